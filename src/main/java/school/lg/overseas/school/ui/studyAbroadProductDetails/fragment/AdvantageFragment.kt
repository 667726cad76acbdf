/*
 * Shows one image as a titled page, taking its source from the data string of an AdvantageModel
 * kept in the fragment arguments. The companion's create puts the model in the arguments, and
 * initViews later finds the ImageView and hands that string to Glide.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.fragment

import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide

import school.lg.overseas.school.R
import school.lg.overseas.school.base.v3.BaseFragment
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.AdvantageModel

class AdvantageFragment : BaseFragment(R.layout.fragment_study_abroad_product_adventage) {
    /**
     * Set only in initViews; reading it before then throws.
     */
    lateinit var img: ImageView
    // Kept in the arguments, which the system hands back when it recreates the fragment.
    val model get() = requireArguments().getParcelable<AdvantageModel>("model")!!

    companion object {
        /**
         * Build instances here so the model is present, since reading model otherwise throws.
         */
        fun create(model: AdvantageModel): AdvantageFragment {
            return AdvantageFragment().apply { arguments = Bundle().apply { putParcelable("model", model) } }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        img = contentView.findViewById(R.id.img)
        Glide.with(this).load(model.data).into(img)
    }

    override fun getTitle(): String {
        return "优势"
    }

    override fun handleEvents() {
    }

    override fun initVariables() {
    }

    override fun onLoadData() {
    }
}
