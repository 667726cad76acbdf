package school.lg.overseas.school.ui.personal.fragment

import android.view.View
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.bean.ThinkuAboutThinkuModel
import school.lg.overseas.school.view.web.CommenWebView

class ThinkwithuTextContentFragment(var mData:ThinkuAboutThinkuModel) : BaseFrgmentV2<BaseContract.Presenter?>() {
    private var webTextView: CommenWebView? = null

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_web_text
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)
        // If root is null, webTextView stays null and setContent silently shows nothing.
        webTextView = root?.findViewById(R.id.web_text)
        setContent(mData.description)
    }

    private fun setContent(content:String) {
        webTextView?.setText(content,"https://study.app-host.example/")
    }


}
