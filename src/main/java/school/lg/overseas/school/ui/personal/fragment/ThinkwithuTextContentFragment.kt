/*
 * Shows a stored HTML description in a CommenWebView. The secondary constructor puts the
 * description into the arguments. initWidget finds the web view and then reads the description
 * back, so the view is in place before setContent runs.
 */
package school.lg.overseas.school.ui.personal.fragment

import android.os.Bundle
import android.view.View
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.bean.ThinkuAboutThinkuModel
import school.lg.overseas.school.view.web.CommenWebView

class ThinkwithuTextContentFragment() : BaseFrgmentV2<BaseContract.Presenter?>() {
    // The description is kept in the arguments, which the system hands back when it recreates the fragment.
    constructor(mData: ThinkuAboutThinkuModel) : this() {
        arguments = Bundle().apply { putString("description", mData.description) }
    }
    /**
     * Stays null until initWidget finds the view, and setContent does nothing while it is null.
     */
    private var webTextView: CommenWebView? = null

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_web_text
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)
        webTextView = root?.findViewById(R.id.web_text)
        // The !! throws if the description stored in the arguments was null.
        setContent(requireArguments().getString("description")!!)
    }

    private fun setContent(content:String) {
        webTextView?.setText(content,"https://study.app-host.example/")
    }


}
