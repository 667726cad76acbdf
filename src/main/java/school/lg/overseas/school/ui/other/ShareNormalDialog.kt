/*
 * Shows a bottom sheet with two share targets and reports the chosen one to callBack by number.
 * The setWeChatGone and setWeChatMomentGone switches only take effect if called before showPop,
 * since initPopupContent reads them when it builds the view.
 */
package school.lg.overseas.school.ui.other

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import school.lg.overseas.school.R

/**
 * @desc   : 一般弹框
 */
class ShareNormalDialog(context: Context, var callBack: ShareCallBack) :
    BottomPopupView(context) {

    interface ShareCallBack {
        fun callBack(typeName: Int) //微信 0 ，朋友圈 1
    }

    private var show: BasePopupView? = null

    /**
     * When false, initPopupContent hides wechat_ll; nothing in this class sets it back to true.
     */
    private var isShowWX = true

    private var isShowWXComment = true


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


    /**
     * Returns this so it can be chained before showPop.
     */
    fun setWeChatGone(): ShareNormalDialog {
        isShowWX = false
        return this
    }

    fun setWeChatMomentGone(): ShareNormalDialog {
        isShowWXComment = false
        return this
    }

    override fun initPopupContent() {
        super.initPopupContent()
        if (!isShowWX) {
            findViewById<LinearLayout>(R.id.wechat_ll).visibility = View.GONE
        }
        if (!isShowWXComment) {
            findViewById<LinearLayout>(R.id.wechatmoments_ll).visibility = View.GONE
        }
        // Listeners are attached even to a hidden row; each click sends its code, 0 here or 1
        // below, then dismisses.
        findViewById<LinearLayout>(R.id.wechat_ll).setOnClickListener {
            callBack.callBack(0)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.wechatmoments_ll).setOnClickListener {
            callBack.callBack(1)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_shared
    }
}
