/*
 * Lists case entries for one school in a two-column grid, with the loading handled by
 * BaseListActivity. The school name comes from the intent in initBefore and is the only request
 * parameter. bindData maps each response to its similar list, and isLoadMore returns false.
 */
package school.lg.overseas.school.ui.example.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Flowable

import school.lg.overseas.school.base.BaseListActivity
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.school.SchoolOfferResult
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.example.adapter.SchoolOfferAdapter

class SchoolOfferActivity : BaseListActivity<SchoolOfferResult.SimilarBean>() {
    private var schoolName: String = ""

    override fun initBefore() {
        super.initBefore()
        // getStringExtra may give null, and toString keeps the field a non-null String either way.
        schoolName = intent.getStringExtra("schoolName").toString()
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "名校案例"
    }

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return SchoolOfferAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun bindData(page: Int): Flowable<MutableList<SchoolOfferResult.SimilarBean>> {
        // The page argument is not used, so every call asks for the same school and yields
        // data.similar.
        return HttpUtil.getSchoolOffer(schoolName).map { result: ResultBean<SchoolOfferResult> -> result.data.similar }
    }

    override fun isLoadMore(): Boolean? {
        return false
    }

    var mAdapter: SchoolOfferAdapter? = null

    companion object {
        fun start(c: Context, schoolName: String) {
            val intent = Intent(c, SchoolOfferActivity::class.java)
            // initBefore reads the name back under this key.
            intent.putExtra("schoolName", schoolName)
            c.startActivity(intent)
        }
    }
}
