/*
 * Centered popup that hands the weChat string to CopyUtil.copyText as soon as its content is set
 * up, then offers a cancel button and a confirm button that calls OpenWeChat.openWechat. showPop
 * builds the XPopup wrapper on the first call and stores it, so later calls take the show()
 * branch. Tapping outside or pressing back also closes it.
 */
package school.lg.overseas.school.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupType

import school.lg.overseas.school.R
import school.lg.overseas.school.utils.CopyUtil
import school.lg.overseas.school.utils.OpenWeChat

@SuppressLint("ViewConstructor")
class AddWeChatSimplePop(
    context: Context,
    val weChat: String
) : CenterPopupView(context) {
    private var show: BasePopupView? = null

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

    override fun initPopupContent() {
        super.initPopupContent()
        // The copy happens during content setup, not on a button press, so it runs whether or not
        // the user confirms.
        CopyUtil.copyText(context, weChat)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // The app switch is requested before the popup closes.
            OpenWeChat.openWechat(context)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
       return R.layout.pop_add_wechat_simple
    }
}
