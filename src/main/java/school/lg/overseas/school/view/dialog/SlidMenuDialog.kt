/*
 * Centered confirmation popup whose tip text is picked by type and whose two buttons report to the
 * listener and then close. showPop builds the XPopup wrapper on its first call and stores it in
 * show; later calls take the show() branch instead of building again. initPopupContent fills the
 * tip and wires the buttons when the library sets up the content.
 */
package school.lg.overseas.school.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupType

import school.lg.overseas.school.R
import school.lg.overseas.school.callback.onNormalDialogListener

@SuppressLint("ViewConstructor")
class SlidMenuDialog(
    context: Context,
    val type:Int,
    val listener: onNormalDialogListener,
): CenterPopupView(context) {
    private var show: BasePopupView? = null
    override fun initPopupContent() {
        super.initPopupContent()
        // Types 0, 1 and 2 each pick one of three string resources; any other value leaves the
        // layout's own tipTv text.
        if (type == 0){
            findViewById<TextView>(R.id.tipTv).text = context.resources.getString(R.string.slide_sync_canclader_str)
        }else  if (type == 1){
            findViewById<TextView>(R.id.tipTv).text = context.resources.getString(R.string.slide_clear_condition_str)
        }else  if (type == 2){
            findViewById<TextView>(R.id.tipTv).text = context.resources.getString(R.string.slide_edit_project_str)
        }

        findViewById<TextView>(R.id.cancel).setOnClickListener {
            // The callback runs before dismiss, for both buttons.
            listener?.cancelWithNoParams()
            this.dismiss()
        }
        findViewById<TextView>(R.id.ok).setOnClickListener {
            listener?.okWithNoParams()
            this.dismiss()
        }
    }

    fun showPop(){
        if (show != null){
            show()
        }else{
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(true) //点击阴影区域是否关闭弹窗
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .popupType(PopupType.Center)
                .asCustom(this).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_slide_menu_layout
    }
}
