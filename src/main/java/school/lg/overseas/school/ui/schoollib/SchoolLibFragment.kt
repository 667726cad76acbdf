/*
 * Lists one country's schools with pull-to-refresh and paged load-more, querying the server with a
 * SchoolParams object turned into a map. The country id arrives in the arguments and goes into
 * params in initWidget. initData then wires refresh, the rank tabs for one country, the list and
 * the first request. Every request goes through getData, which replaces the list for page 1 and
 * appends otherwise. Refresh, tab clicks and load-more change page and rank in the shared params
 * before calling it.
 */
package school.lg.overseas.school.ui.schoollib

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.MapUtil
import kotlinx.android.synthetic.main.fragment_school_lib.*
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.params.SchoolParams
import school.lg.overseas.school.bean.school.SchoolListData
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.schoollib.adapter.SchoolLibAdapter
import school.lg.overseas.school.ui.schoollib.adapter.SchoolTabAdapter

class SchoolLibFragment:BaseFrgmentV2<BaseContract.Presenter>() {
    /**
     * Throws if the fragment was built without arguments or without the countryId key, so the
     * fragment must come from getInstance.
     */
    val countryId get() = requireArguments().getString("countryId")!!
    var params:SchoolParams? = null
    /**
     * Size of the latest page-1 response. A later page with fewer items than this is taken as the
     * end: for example, 20 items and then 12 ends load-more.
     */
    var pageSize = 0
    /**
     * Builds a new fragment and never touches the receiver. countryId goes into the arguments, which
     * the system hands back when it recreates the fragment; initWidget copies it into params.
     */
    fun getInstance(id: String):SchoolLibFragment{
        val fragment = SchoolLibFragment()
        fragment.arguments = Bundle().apply { putString("countryId", id) }
        return fragment
    }
    override fun initWidget(root: View?) {
        super.initWidget(root)
        params = SchoolParams()
        // An empty rank means no ranking filter; getData checks for this to decide whether
        // load-more stays open.
        params?.rank = ""
        params?.id = countryId

    }
    override fun initData() {
        super.initData()
        swipeRefreshLayout.setOnRefreshListener {
            params?.page = 1
            getData()
        }
        // Only this country gets the rank tabs, and it starts on the first rank band.
        if (countryId == "6378") {//此国家显示排名Tab
            params?.rank = "1"
            dealTab()
        }
        LogUtil.logI("countryId", countryId)
        dealContent()
        getData()
    }

    val tabAdapter by lazy { SchoolTabAdapter() }
    /**
     * 排名Tab -》 Top1-10...
     */
    private fun dealTab(){
        tabAdapter.setNewData(mutableListOf<String>("TOP1-10","11-30","31-50","51-100"))
        val manager = GridLayoutManager(context,4)
        schoolLibTab.layoutManager = manager
        schoolLibTab.adapter = tabAdapter
        // Highlights the first tab to match the rank "1" set before dealTab is called.
        tabAdapter.setIndex(0)
        tabAdapter.setOnItemClickListener { _, _, i ->
            tabAdapter.setIndex(i)
            params?.page = 1
            // Maps the tab index to a one-based rank; for example, the 31-50 tab at index 2 sends
            // rank 3.
            params?.rank = (i+1).toString()
            schoolAdapter.setEnableLoadMore(false)
            getData()
        }
    }

    val schoolAdapter by lazy { SchoolLibAdapter() }
    private fun dealContent(){
        var manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        schoolLibContent.layoutManager = manager
        schoolLibContent.adapter = schoolAdapter
        // The adapter shows this view whenever its list is empty, such as when a response brings
        // no schools.
        schoolAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_text_view,null))
        schoolAdapter.setOnItemClickListener { _, _, i ->
            val data = schoolAdapter.getItem(i)
            data?.let {
                context?.let { it1 ->
                    SchoolDetailsActivity.show(it1,data.relationId)
                }
            }
        }
        schoolAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Advances the shared page, so getData appends the response rather than replacing the
            // list.
            params?.page = params!!.page+1
            getData()
        },schoolLibContent)

    }

    private fun getData(){
        // Only page 1 shows the loading view, and _onComplete hides it under the same check.
        if(params!=null&& params!!.page==1) showLoading()
        HttpUtil.getSchoolByCondition(MapUtil.objectToMap(params)).compose<SchoolListData>(bindToLifecycle<SchoolListData>())
            .subscribe(object : AweSomeSubscriber<SchoolListData>() {
                override fun _onNext(t: SchoolListData?) {
                    t?.let {
                        // Page 1 replaces the list and records its size. A later page shorter than
                        // that size adds its items and ends load-more. Any other page adds its
                        // items and waits for more.
                        if (params !=null && params!!.page == 1) {
                            pageSize = t.data.size
                            schoolAdapter.setNewData(t.data)
                        } else if ((params ==null || params!!.page != 1) && t.data.size<pageSize) {
                            schoolAdapter.addData(t.data)
                            schoolAdapter.loadMoreEnd()
                        } else {
                            schoolAdapter.addData(t.data)
                            schoolAdapter.loadMoreComplete()
                        }
                        // With a rank filter set, load-more is ended after every response, so a
                        // ranked list stays a single page.
                        if (!TextUtils.isEmpty(params?.rank)) {
                            schoolAdapter.loadMoreComplete()
                            schoolAdapter.loadMoreEnd()
                        }

                    }

                }

                // Stops both spinners, keeps the items already shown and steps a failed later page
                // back so the next load-more asks for it again.
                override fun _onError(code: Int, msg: String?) {
                    if (params != null && params!!.page > 1) params!!.page = params!!.page - 1
                    schoolAdapter.loadMoreComplete()
                    swipeRefreshLayout.isRefreshing = false
                }

                override fun _onComplete() {
                    super._onComplete()
                    if (params!=null&& params!!.page==1) hideLoading()
                    swipeRefreshLayout.isRefreshing = false
                }
            })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_school_lib
    }
}
