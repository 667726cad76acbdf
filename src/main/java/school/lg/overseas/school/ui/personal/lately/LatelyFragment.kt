/*
 * Lists locally stored Reading records of one type, chosen by the tag argument that getInstance
 * sets. bindData wraps a PracticeManager query in a Flowable. When records exist, it tells the
 * hosting LatelyActivity to show its clear option, and it delivers the list on the main thread.
 * Load-more is switched off, so the single query is the whole list.
 */
package school.lg.overseas.school.ui.personal.lately

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.db.PracticeManager
import school.lg.overseas.school.db.Reading

class LatelyFragment : BaseListFragment<Reading>() {

    // Kept in the arguments, which the system hands back when it recreates the fragment.
    val tag get() = requireArguments().getInt("tag")

    override fun getBaseAdapter(): BaseQuickAdapter<*, *>
        = LatelyAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager?
        = LinearLayoutManager(context)

    /**
     * The cast in doOnNext requires the host activity to be a LatelyActivity.
     */
    override fun bindData(page: Int): Flowable<List<Reading>> {
        // Each subscription emits the query result once, and BUFFER holds it until the subscriber
        // requests it.
        val flowable = Flowable.create<List<Reading>>({ emitter ->
            emitter.onNext(PracticeManager.getInstance().queryForType(tag))
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext { t ->
                // records exist, so the activity can offer clearing them
                if (!t.isNullOrEmpty()){
                    (activity as LatelyActivity).setClearUI()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return flowable
    }

    /**
     * Returning false keeps the base list from asking for further pages. bindData ignores the page
     * number in any case.
     */
    override fun isLoadMore(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun getInstance(tag:Int): LatelyFragment {
            // Use this factory. The tag getter calls requireArguments, which throws on an instance
            // made without arguments.
            val fragment=LatelyFragment()
            fragment.arguments = Bundle().apply { putInt("tag", tag) }
            return fragment
        }
    }
}
