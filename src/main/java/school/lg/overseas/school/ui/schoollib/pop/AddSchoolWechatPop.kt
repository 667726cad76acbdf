/*
 * Shows a centered popup with a WeChat contact, made up of a title, an HTML article and the WeChat
 * ID. Tapping copy puts the ID on the clipboard and opens WeChat. Callers should call setWechat
 * before the first showPop, because init reads dataWechat when the content is set up. The XPopup
 * wrapper is built once and then reused.
 */
package school.lg.overseas.school.ui.schoollib.pop

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupType
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.WeChatBean
import school.lg.overseas.school.utils.CopyUtil
import school.lg.overseas.school.utils.HtmlUtil
import school.lg.overseas.school.utils.OpenWeChat

class AddSchoolWechatPop(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_add_wechat

    var show: BasePopupView? = null
    var dataWechat: WeChatBean? = null

    override fun init() {
        super.init()
        // If dataWechat is still null here, the three text views keep their layout defaults.
        val data = dataWechat
        if (data != null) {
            findViewById<TextView>(R.id.textView5).text = data.title
            findViewById<TextView>(R.id.textView8).text = HtmlUtil.fromHtml(data.article)
            findViewById<TextView>(R.id.popTvWechat).text = "微信号：${data.answer}"
        }

        findViewById<TextView>(R.id.copyWechat).setOnClickListener {
            // The ID is read at click time, so data set after init is still what gets copied, even
            // though the texts on screen are not refreshed.
            CopyUtil.copyText(context, dataWechat?.answer)
            ToastUtils.showShort("微信号已复制到粘贴板")
            OpenWeChat.openWechat(context)
        }
    }

    /**
     * 设置微信号及提问和回答内容
     * @param data 提问和回答的内容
     */
    fun setWechat(data: WeChatBean) {
        this.dataWechat = data
    }

    /**
     * 显示弹窗
     */
    fun showPop() {
        when (show) {
            null -> {
                show = XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .popupType(PopupType.Center)
                    .asCustom(this)
                show!!.show()
            }
            else -> show!!.show()
        }
    }
}
