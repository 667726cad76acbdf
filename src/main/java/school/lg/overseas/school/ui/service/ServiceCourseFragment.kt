/*
 * Reuses the apply-screen layout for two course lists. It renames the two section headers, points
 * each "more" button at ServiceCourseMoreActivity with type 3 or 4, and puts a
 * ServiceCourseListFragment of the same type in each container. Types 3 and 4 match the titles
 * ServiceCourseMoreActivity picks.
 */
package school.lg.overseas.school.ui.service

import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.ui.service.fragment.ServiceCourseListFragment

class ServiceCourseFragment : BaseFrgmentV2<BaseContract.Presenter>() {
    override fun initData() {
        super.initData()
        requireView().findViewById<TextView>(R.id.tvServiceMoreName1).setText("雅思课程")
        requireView().findViewById<TextView>(R.id.tvServiceMoreName2).setText("GMAT课程")
        requireView().findViewById<TextView>(R.id.llApplyMore).setOnClickListener {
            ServiceCourseMoreActivity.show(requireContext(), 3)
        }
        requireView().findViewById<TextView>(R.id.llDiyMore).setOnClickListener {
            ServiceCourseMoreActivity.show(requireContext(), 4)
        }
        // This commit is queued and runs later, while the one below runs at once. Both allow state
        // loss, so neither throws if state was already saved.
        childFragmentManager.beginTransaction()
            .add(R.id.flApply, ServiceCourseListFragment.newInstance(3, false))
            .commitAllowingStateLoss()
        childFragmentManager.beginTransaction()
            .add(R.id.flDiy, ServiceCourseListFragment.newInstance(4, false))
            .commitNowAllowingStateLoss()
    }
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_service_apply
    }

}
