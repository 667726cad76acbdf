/*
 * Lays out a month-by-month calendar. Each month row holds a seven-column grid of days run by a
 * TimeChildAdapter. The outer adapter keeps the selected startTime and endTime, copies them into
 * each child adapter at bind time, and after every change calls notifyDataSetChanged so every
 * month is rebuilt with the new range. Clicks move through two states: choosing a start, then an
 * end, and TimeSetCompleteListener reports each finished step.
 */
package school.lg.overseas.school.ui.example.adapter

import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.time.TimeBaseBean

class TimeBaseAdapter(var listener: TimeSetCompleteListener) :
        QuikRecyclerAdapter<TimeBaseBean>(R.layout.item_time_base_layout) {
    var startTime: Long = 0
    var endTime: Long = 0
    var type: Int = 0
    var canTouch: Boolean = true


    /**
     * type chooses the colour theme of the child grids, and the change only shows after the full
     * rebind.
     */
    fun setRangeTime(startTime: Long, endTime: Long, type: Int) {
        this.startTime = startTime
        this.endTime = endTime
        this.type = type
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: TimeBaseBean?) {
        helper?.setText(R.id.itemMonth, item?.mYear.toString() + "-" + item?.mMonth)
        val recyclerView = helper?.getView<RecyclerView>(com.privetix.pay.R.id.recyclerView)
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = true
            recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
            // Seven columns, so each grid row is one week.
            recyclerView.layoutManager = GridLayoutManager(mContext, 7)
            val mAdapter = TimeChildAdapter(startTime, endTime, type)
            recyclerView.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, position ->
                (item!!.timeList!!)[position].also {
                    Log.e("选择日期", "" + it)
                }
                if (!canTouch) return@setOnItemClickListener

                val bean = item.timeList!![position]
                // These values are the range copied into the child when it was last bound, which
                // equals the outer range after each rebind.
                val startTime = mAdapter.getChildStartTime()
                val endTime = mAdapter.getChildEndTime()

                // a selection counts as set when the low 32 bits are non-zero
                if (startTime.toInt() != 0 && endTime.toInt() != 0) {
                    // With a full range already set, a click starts a new range at the clicked
                    // day. Example: range 900..1200, a click on 1500 gives start 1500, end 0, and
                    // setStartTimeComplete(1500).
                    this@TimeBaseAdapter.startTime = bean.timStamp
                    this@TimeBaseAdapter.endTime = 0
                    notifyDataSetChanged()
                    listener.setStartTimeComplete(this@TimeBaseAdapter.startTime)
                }

                if (endTime.toInt() == 0 && startTime.toInt() != 0) {
                    // With only a start set, a click on the same or an earlier day moves the start
                    // and calls no listener. A later day becomes the end. Example: start 1000, a
                    // click on 1200 reports setTimeComplete(1000, 1200).
                    if (startTime >= bean.timStamp) {
                        this@TimeBaseAdapter.startTime = bean.timStamp
                        this@TimeBaseAdapter.endTime = 0
                    } else {
                        this@TimeBaseAdapter.endTime = bean.timStamp
                        listener.setTimeComplete(this@TimeBaseAdapter.startTime, this@TimeBaseAdapter.endTime)
                    }
                    notifyDataSetChanged()
                }
            }


            mAdapter.setNewData(item?.timeList)
        }
    }

    /**
     * While false, day clicks are logged but leave the range unchanged.
     */
    fun setCanTouchTheCalander(change: Boolean) {
        canTouch = change

    }

    interface TimeSetCompleteListener {
        fun setTimeComplete(startTime: Long, endTime: Long)
        fun setStartTimeComplete(startTime: Long)
    }
}
