/*
 * Shows a centered, shadowed success notice that an outside touch or the back key can close;
 * otherwise it closes itself one second after its content is built.
 */
package school.lg.overseas.school.ui.other

import android.content.Context
import android.os.Handler

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import school.lg.overseas.school.R

/**
 *
 * @desc   : 保存图片成功
 */
class SaveImgSuccessPop(context: Context) : CenterPopupView(context) {

    private var show: BasePopupView? = null


    fun showPop() {
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .asCustom(this).show()
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Handler() binds to the looper of the thread running initPopupContent, so dismiss runs
        // there after 1000 ms.
        Handler().postDelayed({
            dismiss()
        }, 1000)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_save_img_success
    }
}
