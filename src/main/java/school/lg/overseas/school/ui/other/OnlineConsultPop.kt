/*
 * Bottom popup shown through XPopup by showPop. The confirm text dismisses the popup and opens
 * OnlineActivity on url with the title 在线咨询; cancel only dismisses.
 */
package school.lg.overseas.school.ui.other

import android.app.Activity
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

import school.lg.overseas.school.R

/**
 * @desc   : 在线咨询 底部弹窗，确认后打开咨询页
 */
class OnlineConsultPop(private val url: String, private val activity: Activity) : BottomPopupView(activity) {

    /**
     * The layout must contain both tv_online_consult and tv_consult_cancel, which initPopupContent
     * looks up.
     */
    override fun getImplLayoutId(): Int = R.layout.pop_online_consult

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_online_consult).setOnClickListener {
            dismiss()
            OnlineActivity.start(activity, url, "在线咨询")
        }
        findViewById<TextView>(R.id.tv_consult_cancel).setOnClickListener { dismiss() }
    }

    fun showPop() {
        XPopup.Builder(activity).asCustom(this).show()
    }
}
