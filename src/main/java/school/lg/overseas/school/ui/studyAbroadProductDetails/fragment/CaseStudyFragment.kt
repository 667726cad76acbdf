/*
 * Shows a grid of case-study entries from a list of CaseStudyModel kept in the fragment arguments.
 * create copies the list into the arguments; initViews finds the RecyclerView, and
 * initRecyclerView then gives it a spacing decoration, a two-column layout and a
 * CaseStudyListAdapter over those models.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.fragment

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import school.lg.overseas.school.R
import school.lg.overseas.school.base.v3.BaseFragment
import school.lg.overseas.school.ui.studyAbroadProductDetails.adapter.CaseStudyListAdapter
import school.lg.overseas.school.ui.studyAbroadProductDetails.adapter.GridItemDecoration
import school.lg.overseas.school.ui.studyAbroadProductDetails.model.CaseStudyModel

class CaseStudyFragment : BaseFragment(R.layout.fragment_study_abroad_product_case_study) {
    lateinit var list: RecyclerView
    // Kept in the arguments, which the system hands back when it recreates the fragment.
    private val models get() = requireArguments().getParcelableArrayList<CaseStudyModel>("models")!!

    companion object {
        fun create(models: List<CaseStudyModel>): CaseStudyFragment {
            // putParcelableArrayList needs an ArrayList, so any List is copied into one.
            return CaseStudyFragment().apply { arguments = Bundle().apply { putParcelableArrayList("models", ArrayList(models)) } }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        list = contentView.findViewById(R.id.list)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // getDimension gives pixels as a float, and toInt drops the fraction, so 7.5 px becomes 7.
        list.addItemDecoration(GridItemDecoration(3, resources.getDimension(R.dimen.grid_item_dec).toInt()))
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        // Tells RecyclerView that changes in the adapter's items never change its own size, so it
        // can skip relayout on them.
        list.setHasFixedSize(true)
        list.adapter = CaseStudyListAdapter(models)
    }

    override fun getTitle(): String {
        return "案例"
    }

    override fun handleEvents() {
    }

    override fun initVariables() {
    }

    override fun onLoadData() {
    }
}
