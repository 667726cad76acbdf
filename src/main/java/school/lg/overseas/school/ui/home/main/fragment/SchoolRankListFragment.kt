/*
 * Lists college ranking categories from one unpaged request; tapping one opens
 * RankingSubitemActivity with that category's id and name.
 */
package school.lg.overseas.school.ui.home.main.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Flowable
import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.RankingModel
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.home.main.adapter.SchoolRankAdapter
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity

class SchoolRankListFragment: BaseListFragment<RankingModel>() {
    override fun getBaseAdapter(): BaseQuickAdapter<*, *> =SchoolRankAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /**
     * The page argument is ignored because getCollageRank takes no page, so every call fetches the
     * same full list; isLoadMore returns false to match.
     */
    override fun bindData(page: Int): Flowable<List<RankingModel>> = HttpUtil.getCollageRank().map {
        // The ranking list is read from the response's `class` field.
        return@map it.`class` as MutableList<RankingModel>
    }

    override fun isLoadMore(): Boolean =false


    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        var mData: RankingModel = adapter!!.data[position] as RankingModel

        // start launches through a safe call on the context, so a null context builds the Intent
        // but opens nothing.
        RankingSubitemActivity.start(context,mData.id,mData.name)
    }

}
