/*
 * Bottom sheet popup that lists application-time options and reports the chosen one. setData fills
 * the lazily created adapter. A row tap updates both the adapter's selectIdex and selectResult.
 * The OK button passes selectResult to mListener. showPop builds the XPopup wrapper once and
 * reuses it on later calls.
 */
package school.lg.overseas.school.ui.home.fragment

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.home.HomeResult
import school.lg.overseas.school.ui.home.adapter.HomeApplyTimeAdapter

class HomeApplyTimePop(context: Context): BottomPopupView(context) {
    interface TimeSelectListener {
        fun showSelect(result: HomeResult.DataBean)
    }
    /**
     * Receives the chosen entry when OK is tapped; while it is null, the OK button does nothing.
     */
    var mListener:TimeSelectListener? = null
    /**
     * This is set only by a row tap, never by setData. So OK reports nothing until the user has
     * tapped a row, even though setData highlights row 0.
     */
    var selectResult:HomeResult.DataBean? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_change_apply_time
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.timePopCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.timePopOk).setOnClickListener {
            // Tapping OK does not dismiss the popup itself; only the cancel button calls dismiss
            // here.
            mListener?.let {
                selectResult?.let { data ->
                    it.showSelect(data)
                }
            }
        }
        findViewById<RecyclerView>(R.id.timePopList).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.timePopList).adapter = mAdapter
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener{ adapter, view, position ->
            mAdapter.selectIdex = position
            selectResult = mAdapter.getItem(position)
        }
    }
    /**
     * Being lazy, the adapter exists as soon as either setData or initPopupContent first touches
     * it, and both of them share this one instance.
     */
    val mAdapter by lazy {
        HomeApplyTimeAdapter()
    }
     var show: BasePopupView? = null
    public fun showPop(){
       if (show!=null){
           show()
       }else{
           show = XPopup.Builder(context)
               .dismissOnTouchOutside(true)
               .hasShadowBg(true)
               .dismissOnBackPressed(true)
               .asCustom(this)
               .show()
       }
    }
    public fun setData(data: MutableList<HomeResult.DataBean>){
        mAdapter.setNewData(data)
        // Resets the highlighted row to the first entry of the new list.
        mAdapter.selectIdex = 0
    }
}
