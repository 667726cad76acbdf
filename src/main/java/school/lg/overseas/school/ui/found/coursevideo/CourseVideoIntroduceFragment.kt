/*
 * Shows an HTML description, passed in through getInstance, inside a web view taken from its
 * layout.
 */
package school.lg.overseas.school.ui.found.coursevideo

import android.os.Bundle
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.view.web.CommenWebView

class CourseVideoIntroduceFragment : BaseFrgmentV2<BaseContract.Presenter>() {


    /**
     * Set through getInstance and kept in the arguments, which the system hands back when it
     * recreates the fragment.
     */
    val contentHtml get() = requireArguments().getString("contentHtml")!!

    companion object {
        fun getInstance(contentHtml: String): CourseVideoIntroduceFragment {
            return CourseVideoIntroduceFragment().apply {
                arguments = Bundle().apply { putString("contentHtml", contentHtml) }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The lookup goes through view, so content appears only when initData runs after the
        // fragment's view exists; otherwise the safe calls skip it without error.
        setDataSource(contentHtml)
    }

    private fun setDataSource(contentHtml: String) {
        // An empty string leaves the web view untouched.
        if (contentHtml.isNotEmpty()) {
            view?.findViewById<CommenWebView>(R.id.fragmentWeb)?.setText(contentHtml)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.framgent_web
    }
}
