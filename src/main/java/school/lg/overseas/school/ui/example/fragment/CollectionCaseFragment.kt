/*
 * Shows the user's collected cases in a two-column grid. initData first attaches an adapter whose
 * item clicks open CaseDetailActivity with the tapped case's id. It then requests the collected
 * cases and replaces the adapter data only when the response code is 1. Errors are ignored, so a
 * failed request leaves the grid empty.
 */
package school.lg.overseas.school.ui.example.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.privetix.common.factory.presenter.BaseContract
import kotlinx.android.synthetic.main.fragment_collection_case_layout.*
import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.CaseIndexAdapter
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.CaseDataBean
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity

class CollectionCaseFragment : BaseFrgmentV2<BaseContract.Presenter>() {
    var mAdapter: CaseIndexAdapter? = null
    override fun initData() {
        super.initData()
        /**grid样式**/
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        mAdapter = CaseIndexAdapter()
        recyclerView.adapter = mAdapter
        // The tapped item is cast to CaseDataBean, which is the type setNewData fills the adapter
        // with. A click is only acted on while the fragment still has a context.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter!!.data.get(position)
            context?.let { CaseDetailActivity.start(it, (bean as CaseDataBean).id) }
        }

        HttpUtil.myCollectCases()
                .compose(this.bindToLifecycle())
                .subscribe(object : AweSomeSubscriber<ResultBean<List<CaseDataBean>>>() {
                    override fun _onNext(t: ResultBean<List<CaseDataBean>>?) {
                        t?.let {
                            if (it.code == 1) {
                                mAdapter!!.setNewData(it.data);
                            }
                        }
                    }

                    override fun _onError(code: Int, msg: String?) {

                    }
                })
    }

    override fun getContentLayoutId(): Int= R.layout.fragment_collection_case_layout


}
