/*
 * Shows one image as a titled page, loading the data string of a ProcessModel from the fragment
 * arguments. create puts the model in a fresh Bundle; initViews looks up the ImageView and passes
 * that string to Glide.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.fragment

import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide

import school.lg.overseas.school.R
import school.lg.overseas.school.base.v3.BaseFragment
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.ProcessModel

class ProcessFragment : BaseFragment(R.layout.fragment_study_abroad_product_process) {
    lateinit var img: ImageView
    // Kept in the arguments, which the system hands back when it recreates the fragment.
    val model get() = requireArguments().getParcelable<ProcessModel>("model")!!

    companion object {
        fun create(processModel: ProcessModel): ProcessFragment {
            return ProcessFragment().apply { arguments = Bundle().apply { putParcelable("model", processModel) } }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        img = contentView.findViewById(R.id.img)
        // Glide.with(this) binds the load to this fragment's lifecycle, so it is cancelled when
        // the fragment is destroyed.
        Glide.with(this).load(model.data).into(img)
    }

    override fun getTitle(): String {
        return "流程"
    }

    override fun handleEvents() {

    }

    override fun initVariables() {
    }

    override fun onLoadData() {

    }
}
