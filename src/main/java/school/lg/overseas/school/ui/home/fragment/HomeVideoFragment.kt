/*
 * Shows home videos in a two-column grid, loaded page by page through BaseListFragment, and opens
 * a tapped video's detail screen only for logged-in users. bindData unwraps each response to its
 * list, and the click hook checks the login state before navigating.
 */
package school.lg.overseas.school.ui.home.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Flowable

import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.newhome.HomeVideoBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.found.coursevideo.CourseVideoDetailActivity
import school.lg.overseas.school.ui.home.adapter.HomeVideoAdapter
import school.lg.overseas.school.ui.login.LoginActivity
import school.lg.overseas.school.ui.login.UserSource

class HomeVideoFragment : BaseListFragment<HomeVideoBean>() {
    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return HomeVideoAdapter()
    }

    override fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context,2)
    }

    override fun bindData(page: Int): Flowable<List<HomeVideoBean>> {
        return HttpUtil.getHomeVideo(page).map {
            it.data.list
        }
    }

    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        val bean = adapter.getItem(position) as HomeVideoBean
        if (UserSource.isLogin()){
            // catId is passed on as an Int: for example "12" becomes 12, while a null or
            // non-numeric value such as "abc" becomes 0.
            CourseVideoDetailActivity.start(requireContext(), bean.id, bean.catId?.toIntOrNull() ?: 0,true)
        }else{
            // A user who is not logged in is sent to the login screen instead of the video detail.
            LoginActivity.start(activity)
        }
    }


}
