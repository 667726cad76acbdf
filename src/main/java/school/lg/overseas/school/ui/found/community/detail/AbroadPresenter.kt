/*
 * Loads an article's detail and hands it to the view, and sets up the two lists on the detail
 * screen. getPageData and getCommunityPageData differ only in which HttpUtil call they use; both
 * feed showPage, which splits one AbroadDetailBean response into three view calls. initHotRv and
 * initCommentRv only configure RecyclerViews and do not load data.
 */
package school.lg.overseas.school.ui.found.community.detail

import android.content.Context

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Flowable

import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.dicovery.adapter.AbraodInfoAdapter
import school.lg.overseas.school.ui.dicovery.adapter.AbroadCommentAdapter
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean
import school.lg.overseas.school.ui.dicovery.bean.AbroadDetailBean

class AbroadPresenter : AbroadConstruct.Presenter<AbroadConstruct.BaseView>() {
    override fun getPageData(id: String?) {
        showPage(HttpUtil.getAboardInformationDetail(id))
    }

    /** A community article (the old detail screen), shown the same way. */
    fun getCommunityPageData(keyWord: String?, id: String?) {
        // keyWord is not used; only id reaches the request.
        showPage(HttpUtil.getAbroadCommunityDetail(id))
    }

    /**
     * One subscription per call. On success the view gets the article data, the recommended list
     * and the comments in that order, each possibly null when the response is null. On error only
     * a toast is shown and none of the three is called.
     */
    private fun showPage(page: Flowable<AbroadDetailBean>) {
        page
            .subscribe(object : AweSomeSubscriber<AbroadDetailBean?>() {
                override fun _onError(code: Int, msg: String?) {
                    mView.showToast(msg)
                }

                override fun _onNext(t: AbroadDetailBean?) {
                    mView.showPageData(t?.data)
                    mView.showHotData(t?.recommend)
                    mView.showComment(t?.discuss)
                }
            })
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its enclosing container. The adapter
     * and its tap listener are created even when recyclerView is null; they are simply not
     * attached.
     */
    override fun initHotRv(recyclerView: RecyclerView?, context: Context?, abroadBeans: List<AbroadBean>?) {
        val adapter = AbraodInfoAdapter(context, abroadBeans)
        if (recyclerView != null) {
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
        // A tap on a hot article opens another detail screen through HotArticleSelectListener,
        // using the same list the adapter displays.
        adapter.setSelectListener(HotArticleSelectListener(abroadBeans, context))
    }

    override fun initCommentRv(
        recyclerView: RecyclerView?,
        abroadCommentAdapter: AbroadCommentAdapter?,
        context: Context?
    ) {
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // A vertical divider is added on every call, so calling this twice on the same
            // RecyclerView stacks two decorations.
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            recyclerView.adapter = abroadCommentAdapter
        }
    }
}
