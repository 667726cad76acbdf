/*
 * initData sets up a vertical list with ServiceRecommendCourseAdapter and makes one request. Type
 * 4 calls getCourseGmat, and any other type fetches page 1 of 10 from getCourseIELTSNew. Each
 * response is copied into a new list without the current course, and that list replaces the
 * adapter's data. Tapping a row opens ServiceCourseDetailActivity for the tapped id with the same
 * type and finishes the hosting activity, so a new detail screen replaces the current one instead
 * of stacking on it. A failed request leaves the list as it was.
 */
package school.lg.overseas.school.ui.service.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.common.factory.presenter.BaseContract

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.apply.ApplyAllBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.service.ServiceCourseDetailActivity
import school.lg.overseas.school.ui.service.adapter.ServiceRecommendCourseAdapter

/**
 * Lists other courses of the same kind as the one being viewed. `courseId` is that course's id, and it
 * is left out of the list.
 */
class ServiceCourseDetailRecommendFragment : BaseFrgmentV2<BaseContract.Presenter>() {
    // Kept in the arguments, which the system hands back when it recreates the fragment.
    private val courseId get() = requireArguments().getString("courseId")!!
    /**
     * The value 4 is the same as COURSE_GMAT in ServiceCourseListFragment.
     */
    private val type get() = requireArguments().getInt("type")

    companion object {
        fun getInstance(id: String, type: Int): ServiceCourseDetailRecommendFragment {
            val fragment = ServiceCourseDetailRecommendFragment()
            fragment.arguments = Bundle().apply {
                putString("courseId", id)
                putInt("type", type)
            }
            return fragment
        }
    }

    private var data: MutableList<ApplyAllBean> = mutableListOf()
    /**
     * Created once per fragment instance; initData attaches it to the RecyclerView, and each
     * response replaces its contents.
     */
    private var adapter  = ServiceRecommendCourseAdapter()

    override fun initData() {
        super.initData()
        requireView().findViewById<RecyclerView>(R.id.rv_recycler).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_recycler).adapter = adapter
        // The lambda's adapter parameter shadows the field; it is the adapter that was clicked.
        adapter.setOnItemClickListener { adapter, view, position ->
            var data: ApplyAllBean = adapter.data[position] as ApplyAllBean
            // context!! throws if the fragment has been detached before the click is handled.
            ServiceCourseDetailActivity.show(context!!, data.id, type)
            // Finishing the host means Back skips the course that was being viewed.
            activity?.finish()
        }
        // Any type other than 4, including 0 from a missing argument, takes the IELTS request.
        if (type == 4){
            HttpUtil.getCourseGmat().subscribe(object : AweSomeSubscriber<ResultBean<MutableList<ApplyAllBean>>>() {
                public override fun _onNext(t: ResultBean<MutableList<ApplyAllBean>>) {
                    val list : MutableList<ApplyAllBean> = mutableListOf()
                    // Every entry whose id equals `courseId` is dropped. When `courseId` is empty, no
                    // entry is expected to match.
                    t.data.size.let {
                        // Example: response ids [a, b, c] with courseId b give the list [a, c].
                        for (index in 0 until it){
                            if (t.data[index].id != courseId) {
                                list.add(t.data[index])
                            }
                        }
                    }
                    // setNewData replaces the whole list rather than appending.
                    adapter.setNewData(list)
                }

                // Errors are dropped, so on the first load the list stays empty.
                public override fun _onError(code: Int, msg: String?) {
                }

            })
        }
        else{
            // Only page 1 with 10 entries is requested, so the list holds 9 rows when the current
            // course is among them.
            HttpUtil.getCourseIELTSNew(1,10).subscribe(object : AweSomeSubscriber<ResultBean<MutableList<ApplyAllBean>>>() {
                public override fun _onNext(t: ResultBean<MutableList<ApplyAllBean>>) {
                    val list : MutableList<ApplyAllBean> = mutableListOf()
                    // Same filtering as the GMAT branch.
                    t.data.size.let {
                        for (index in 0 until it){
                            if (t.data[index].id != courseId) {
                                list.add(t.data[index])
                            }
                        }
                    }
                    adapter.setNewData(list)
                }

                public override fun _onError(code: Int, msg: String?) {
                }

            })
        }


    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_service_course_detail_recommend
    }

}
