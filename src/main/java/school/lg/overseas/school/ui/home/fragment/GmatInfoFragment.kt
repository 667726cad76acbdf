/*
 * Loads a page of GMAT data and merges its two lists, cases and info, into one list shown in a
 * two-column staggered grid. bindData pairs the lists up by index, putting each case before the
 * info item at the same index. It then appends whatever remains of the longer list. Each case is
 * tagged with itemType 1 and each info item with itemType 2, so the merged list keeps track of
 * which source each entry came from.
 */
package school.lg.overseas.school.ui.home.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Flowable

import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.newhome.GmatCaseBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.home.adapter.GmatInfoAdapter

class GmatInfoFragment : BaseListFragment<GmatCaseBean>() {
    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return GmatInfoAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager? {
        return StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
    }

    override fun bindData(page: Int): Flowable<List<GmatCaseBean>> {
        return HttpUtil.getGmatInfo(page).flatMap {
            val arrayResult = mutableListOf<GmatCaseBean>()
            val infoList = it.data.info
            val caseList = it.data.caseX
            // min is the last index that both lists have. For example, 3 cases and 5 infos give
            // min 2: the loop adds case, info three times, and then infos 3 and 4 are appended
            // below. If either list is empty, min is -1 and the pairing loop is skipped.
            val min = Math.min(infoList.size-1,caseList.size-1)
            if (min>=0){
                (0..min).forEach { index->
                    val caseData = caseList[index]
                    caseData.itemType = 1
                    arrayResult.add(caseData)

                    val infoData = infoList[index]
                    infoData.itemType = 2
                    arrayResult.add(infoData)
                }
            }
            // Append the items left over from the longer list
            if (infoList.size-1 >min){
                // The sublist starts at min + 1 so that already paired items are not added twice;
                // when min is -1 the whole list is copied.
                infoList.subList(min + 1,infoList.size)?.forEach {
                    it.itemType = 2
                    arrayResult.add(it)
                }
            }
            if (caseList.size-1>min){
                caseList.subList(min + 1,caseList.size)?.forEach {
                    it.itemType = 1
                    arrayResult.add(it)
                }
            }
            // Wrapping the merged list in Flowable.just emits it as one item, so the caller gets
            // the whole merged page at once.
            Flowable.just(arrayResult)
        }
    }
}
