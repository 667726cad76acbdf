/*
 * Shows the HTML text of a DetailsModel, kept in the fragment arguments, as a titled page. create
 * stores the model, and initViews finds the TextView and fills it with the parsed text.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.fragment

import android.os.Bundle
import android.text.Html
import android.widget.TextView

import school.lg.overseas.school.R
import school.lg.overseas.school.base.v3.BaseFragment
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.DetailsModel

class DetailsFragment : BaseFragment(R.layout.fragment_study_abroad_product_details) {
    /**
     * Set only in initViews; reading it before then throws.
     */
    lateinit var textView: TextView
    // Kept in the arguments, which the system hands back when it recreates the fragment.
    val model get() = requireArguments().getParcelable<DetailsModel>("model")!!

    companion object {
        fun create(model: DetailsModel): DetailsFragment {
            return DetailsFragment().apply { arguments = Bundle().apply { putParcelable("model", model) } }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        textView = contentView.findViewById(R.id.textView)
        // fromHtml turns the markup into styled spans, so tags show as formatting instead of raw
        // text.
        textView.text = Html.fromHtml(model.data)
    }

    override fun getTitle(): String {
        return "详情"
    }

    override fun handleEvents() {
    }

    override fun initVariables() {

    }

    override fun onLoadData() {
    }
}
