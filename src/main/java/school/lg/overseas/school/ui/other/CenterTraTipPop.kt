/*
 * Shows a centered, shadowless tip that ignores outside touches and the back key, then dismisses
 * itself after a set delay. Callers chain setTextInfo before showPop, because initPopupContent
 * reads content and duration when the view is first built.
 */
package school.lg.overseas.school.ui.other

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import school.lg.overseas.school.R
import school.lg.overseas.school.utils.RxHelper

/**
 *
 * @desc   : 提示框，到时自动关闭
 */
class CenterTraTipPop(context: Context) : CenterPopupView(context) {

    /**
     * Null until the first showPop; once set, later calls show this popup again and schedule their
     * own dismiss.
     */
    private var show: BasePopupView? = null

    private var content: String = ""

    /**
     * Delay in milliseconds before dismiss; 800 unless setTextInfo overrides it.
     */
    private var duration:Int = 800


    fun showPop() {
        if (show != null) {
            show()
            RxHelper.delayMills(duration).subscribe {
                dismiss()
            }
        } else {
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .asCustom(this).show()
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_text).text= content
        RxHelper.delayMills(duration).subscribe {
            dismiss()
        }
    }

    fun setTextInfo(content: String,duration:Int) : CenterTraTipPop {
        this.content = content
        this.duration = duration
        return this
    }

    override fun getImplLayoutId() = R.layout.pop_center_tra_tip

}
