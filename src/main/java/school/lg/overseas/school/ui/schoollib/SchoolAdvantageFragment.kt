/*
 * Shows a school's advantage entries as a vertical list. initData attaches the lazily built
 * adapter to the recycler, and setData swaps in a new list. Because the adapter is created on
 * first use, whichever of the two runs first creates it.
 */
package school.lg.overseas.school.ui.schoollib

import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.common.factory.presenter.BaseContract
import kotlinx.android.synthetic.main.fragment_school_major.*
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.bean.school.MajorBean
import school.lg.overseas.school.ui.schoollib.adapter.SchoolAdvantageAdapter

class SchoolAdvantageFragment : BaseFrgmentV2<BaseContract.Presenter>() {
    private val advantageAdapter by lazy { SchoolAdvantageAdapter() }
    //学校优势绑定Adapter
    @JvmName("advantageAdapter") fun getAdvantageAdapter() = advantageAdapter
    override fun initData() {
        super.initData()
        schoolMajorRecycler.layoutManager = LinearLayoutManager(context)
        schoolMajorRecycler.adapter = getAdvantageAdapter()
    }

    /**
     * Replaces the adapter's whole list rather than appending to it.
     */
    fun setData(data:MutableList<MajorBean>){
        getAdvantageAdapter().setNewData(data)
    }
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_school_major
    }

}
