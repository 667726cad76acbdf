/*
 * Shows a bottom sheet offering two share targets, saving the image, and cancel. Each target click
 * passes its code to callBack and then dismisses; cancel dismisses without calling back.
 */
package school.lg.overseas.school.ui.other

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import school.lg.overseas.school.R

/**
 * @desc   : 一般弹框
 */
class ShareNormalImgDialog(context: Context, var callBack: ShareCallBack) : BottomPopupView(context) {

    interface ShareCallBack {
        fun callBack(typeName: Int) //微信 0 ，朋友圈 1，保存图片 9
    }

    /**
     * Null until the first showPop builds the popup with a shadow and with outside-touch and
     * back-key dismissal; after that, showPop just shows it again.
     */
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
        findViewById<TextView>(R.id.tv_we_chat).setOnClickListener {
            callBack.callBack(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_we_chat_circle).setOnClickListener {
            callBack.callBack(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_save_img).setOnClickListener {
            // Code 9, not 2, marks the save-image choice, matching the interface comment.
            callBack.callBack(9)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // No callback here, so the caller is not told of a cancel.
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_normal_img
    }
}
