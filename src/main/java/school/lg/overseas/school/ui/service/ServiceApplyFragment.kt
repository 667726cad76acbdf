/*
 * Shows two ServiceApplyListFragment lists in one layout, type 2 in flApply and type 3 in flDiy,
 * and opens ServiceMoreActivity with the same type from each list's "more" button. initData wires
 * the buttons first, then adds the two children.
 */
package school.lg.overseas.school.ui.service

import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.ui.service.fragment.ServiceApplyListFragment

class ServiceApplyFragment : BaseFrgmentV2<BaseContract.Presenter>() {
    override fun initData() {
        super.initData()
        requireView().findViewById<TextView>(R.id.llApplyMore).setOnClickListener {
            ServiceMoreActivity.show(requireContext(), 2)
        }
        requireView().findViewById<TextView>(R.id.llDiyMore).setOnClickListener {
            ServiceMoreActivity.show(requireContext(), 3)
        }
        // The null check keeps a child that is already in its container, for example one restored
        // by the child fragment manager, from being added a second time.
        if (childFragmentManager.findFragmentById(R.id.flApply) == null) childFragmentManager.beginTransaction().add(R.id.flApply,ServiceApplyListFragment.newInstance(2,true)).commit()
        if (childFragmentManager.findFragmentById(R.id.flDiy) == null) childFragmentManager.beginTransaction().add(R.id.flDiy,ServiceApplyListFragment.newInstance(3,true)).commit()
    }
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_service_apply
    }

}
