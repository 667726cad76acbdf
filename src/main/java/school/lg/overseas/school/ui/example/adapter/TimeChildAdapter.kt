/*
 * Draws the days of one month grid and highlights a selection range. The range is held in
 * startTime and endTime, and type picks the theme. The start day and end day get rounded end
 * shapes and a label. Days strictly between them get a band shape chosen by their column in the
 * seven-wide grid. The setters replace the range and redraw all cells, and the getters hand the
 * range back to the outer calendar.
 */
package school.lg.overseas.school.ui.example.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.time.TimeBean

class TimeChildAdapter(var startTime: Long, var endTime: Long, var type: Int) :
    QuikRecyclerAdapter<TimeBean>(R.layout.item_time_child_layout) {
    fun setChildEndTime(end: Long) {
        this.endTime = end
        notifyDataSetChanged()
    }

    fun getChildStartTime(): Long {
        return startTime
    }

    fun getChildEndTime(): Long {
        return endTime
    }


    fun setChildTime(start: Long, end: Long) {
        startTime = start
        endTime = end
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: TimeBean?) {
        // Items with type -1 return before any binding, so their views keep whatever the layout or
        // a recycled holder left there.
        if (item != null && item.type == -1) return
        var pinkLeft = R.drawable.shape_item_time_bg_pink_left
        var pinkRight = R.drawable.shape_item_time_bg_pink_right
        var pinkCenter = R.drawable.shape_item_time_bg_pink_center
        var color = mContext.resources.getColor(R.color.color_guihua_pink)
        var drawable: Drawable = mContext.resources.getDrawable(R.drawable.selector_time_tv_pink_bg)
        val rlContainer = helper?.getView<LinearLayout>(R.id.rlContainer)
        val dayItem = helper?.getView<TextView>(R.id.dayItem)
        val itemBottomTag = helper?.getView<TextView>(R.id.itemBottomTag)
        // Types 1 to 6 each swap in their own shapes, text colour and day selector. Any other
        // value, including the outer default of 0, keeps the pink defaults set above.
        when (type) {
            1 -> {
                pinkLeft = R.drawable.shape_item_time_bg_yuyan_left
                pinkRight = R.drawable.shape_item_time_bg_yuyan_right
                pinkCenter = R.drawable.shape_item_time_bg_yuyan_center
                color = mContext.resources.getColor(R.color.color_yuyan_green)
                drawable = mContext.resources.getDrawable(R.drawable.selector_time_tv_yuyan_bg)
            }
            2 -> {
                pinkLeft = R.drawable.shape_item_time_bg_beijing_left
                pinkRight = R.drawable.shape_item_time_bg_beijing_right
                pinkCenter = R.drawable.shape_item_time_bg_beijing_center
                color = mContext.resources.getColor(R.color.color_beijing_red)
                drawable = mContext.resources.getDrawable(R.drawable.selector_time_tv_beijing_bg)
            }
            3 -> {
                pinkLeft = R.drawable.shape_item_time_bg_wenshu_left
                pinkRight = R.drawable.shape_item_time_bg_wenshu_right
                pinkCenter = R.drawable.shape_item_time_bg_wenshu_center
                color = mContext.resources.getColor(R.color.color_wenshu_blue)
                drawable = mContext.resources.getDrawable(R.drawable.selector_time_tv_wenshu_bg)
            }
            4 -> {
                pinkLeft = R.drawable.shape_item_time_bg_shenqing_left
                pinkRight = R.drawable.shape_item_time_bg_shenqing_right
                pinkCenter = R.drawable.shape_item_time_bg_shenqing_center
                color = mContext.resources.getColor(R.color.color_shenqing_blue)
                drawable = mContext.resources.getDrawable(R.drawable.selector_time_tv_shenqing_bg)
            }
            5 -> {
                pinkLeft = R.drawable.shape_item_time_bg_visa_left
                pinkRight = R.drawable.shape_item_time_bg_visa_right
                pinkCenter = R.drawable.shape_item_time_bg_visa_center
                color = mContext.resources.getColor(R.color.color_visa_orange)
                drawable = mContext.resources.getDrawable(R.drawable.selector_time_tv_visa_bg)
            }
            6 -> {
                pinkLeft = R.drawable.shape_item_time_bg_service_left
                pinkRight = R.drawable.shape_item_time_bg_service_right
                pinkCenter = R.drawable.shape_item_time_bg_service_center
                color = mContext.resources.getColor(R.color.color_service_blue)
                drawable = mContext.resources.getDrawable(R.drawable.selector_time_tv_service_bg)
            }
        }
        itemBottomTag?.setTextColor(color)
        dayItem?.background = drawable
        dayItem?.text = item?.day.toString()

        Log.e(TAG, "startTime:" + startTime + "+endTime:" + endTime + "+item.time:" + item?.timStamp + " ")
        // With no range set, only the theme and the day number are applied, and no selection
        // styling is drawn.
        if (startTime.toInt() == 0 && endTime.toInt() == 0) return

        // If start and end share a timestamp, the start styling wins because it is checked first.
        if (item != null && item.timStamp == startTime) {
            itemBottomTag?.visibility = View.VISIBLE
            rlContainer?.setBackgroundResource(pinkLeft)
            dayItem?.isSelected = true
            itemBottomTag?.text = "开始"
        } else if (item != null && item.timStamp == endTime) {
            itemBottomTag?.visibility = View.VISIBLE
            rlContainer?.setBackgroundResource(pinkRight)
            dayItem?.isSelected = true
            itemBottomTag?.text = "结束"
        } else {
            dayItem?.isSelected = false
            itemBottomTag?.visibility = View.INVISIBLE
            rlContainer?.setBackgroundResource(0)
        }

        // Only days strictly inside the range match. With endTime 0, no positive timestamp can
        // pass the upper bound. This background replaces the cleared one set above.
        if (item!!.timStamp > startTime && item.timStamp < endTime) {
            val indexOf = data.indexOf(item)
            // The position modulo 7 gives the grid column, so a week row's band has rounded ends.
            // Example: index 13 gives 13 % 7 = 6, which is the last column, so it gets the right
            // shape. indexOf returns the first equal item, so duplicate beans share one position.
            val i = indexOf % 7
            when (i) {
                0 -> {
                    rlContainer?.setBackgroundResource(pinkLeft)
                }
                6 -> {
                    rlContainer?.setBackgroundResource(pinkRight)
                }
                else -> {
                    rlContainer?.setBackgroundResource(pinkCenter)
                }
            }

        }

    }
}
