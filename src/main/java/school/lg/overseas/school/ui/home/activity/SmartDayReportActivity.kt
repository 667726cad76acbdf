/*
 * Shows a daily report screen with a horizontal calendar strip of roughly the last month, a report
 * list for the chosen day, and a share action that captures the page as an image. Setup runs in a
 * fixed order: initRecycle builds the day list, which fills the today fields (nowYear, nowMonth,
 * nowDayNumber), and getData then loads today's reports from them. Tapping a past day updates the
 * date label and reloads the list. Horizontal swipes page the strip by whole weeks through
 * nowShowWeek, allWeekCount and allDayCount.
 */
package school.lg.overseas.school.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TouchUtils
import com.privetix.common.factory.presenter.BaseContract

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_smart_day_report.*

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.SmartDayReportBean
import school.lg.overseas.school.bean.SmartDayReportDayBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.home.adapter.SmartDayReportAdapter
import school.lg.overseas.school.ui.home.adapter.SmartDayReportDayAdapter
import school.lg.overseas.school.ui.home.adapter.SmartDayReportWeekTitleAdapter
import school.lg.overseas.school.ui.other.SaveImgSuccessPop
import school.lg.overseas.school.ui.other.ShareNormalImgDialog
import school.lg.overseas.school.utils.CalenderUtil
import school.lg.overseas.school.utils.CenterAlignImageSpan
import school.lg.overseas.school.utils.ScreenShotUtil
import school.lg.overseas.school.utils.ShareProxy
import school.lg.overseas.school.view.overscroll.TopSmoothScroller

/**
 * The presenter type is only the base contract; all loading goes straight through HttpUtil in
 * getData.
 */
class SmartDayReportActivity : BaseActivityV2<BaseContract.Presenter>() {

    private val weekTitleAdapter: SmartDayReportWeekTitleAdapter = SmartDayReportWeekTitleAdapter()
    private val dayAdapter: SmartDayReportDayAdapter = SmartDayReportDayAdapter()
    private val dataAdapter: SmartDayReportAdapter = SmartDayReportAdapter()
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Index of today in the day list, set before the list is built: 31 earlier days come before
     * today. getAllNeedDayList raises it by one for each blank placeholder it inserts in front, so
     * it assumes a single build per activity.
     */
    private var initSelectPos: Int = 31

    /**
     * Size of the day list. Always a multiple of 7 once getAllNeedDayList returns, because the
     * list runs Monday to Sunday.
     */
    private var allDayCount: Int = 0
    /**
     * Number of week rows, allDayCount / 7; for example, 42 days gives 6.
     */
    private var allWeekCount: Int = 0
    //实时选中的周
    private var nowShowWeek: Int = 0
    /**
     * Swipe debounce flag. A swipe clears it and a delayed runnable sets it back after 300 ms, so
     * one drag pages at most one week.
     */
    private var isCouldScore:Boolean=true
    lateinit var scroller: TopSmoothScroller
    /**
     * nowDayNumber, nowMonth and nowYear stay 0 until getAllNeedDayList fills them from the
     * current time.
     */
    private var nowDayNumber:Int=0//当前日期
    private var nowMonth:Int=0
    private var nowYear:Int=0

    /**
     * Sharing needs at least one report row, since the capture is of the report page.
     */
    override fun rightClick() {
        super.rightClick()
        if(dataAdapter.data.size==0){
            return
        }
        ShareNormalImgDialog(this, object : ShareNormalImgDialog.ShareCallBack {
            override fun callBack(typeName: Int) {
                // The calendar is hidden and the share banner shown so the capture contains the
                // banner instead of the date picker. Every branch restores both views after
                // capturing.
                ly_calender.visibility = View.GONE
                ly_share_code.visibility = View.VISIBLE
                when (typeName) {
                    1 -> {
                        // The 300 ms delay makes the capture run after the visibility change above
                        // has had time to be laid out and drawn.
                        Handler().postDelayed({
                            val file: File = ScreenShotUtil.ViewToBitmapToPath(scrollView)
                            ToastUtils.showShort("正在处理图片...")
                            ShareProxy.getInstance().shareToWXImg(file, typeName)
                            ly_calender.visibility = View.VISIBLE
                            ly_share_code.visibility = View.GONE
                        }, 300)
                    }
                    0 -> {
                        Handler().postDelayed({
                            val file: File = ScreenShotUtil.ViewToBitmapToPath(scrollView)
                            val bitmp: Bitmap = ImageUtils.getBitmap(file)
                            ToastUtils.showShort("正在处理图片...")
                            // The bitmap is cut from the top left to the full width and a height
                            // of width * 4 / 5. For example, 1080 px wide gives a 1080 x 864
                            // image.
                            ShareProxy.getInstance().shareWXNew(null, null, ImageUtils.clip(bitmp, 0, 0, bitmp.getWidth(), bitmp.getWidth() * 4 / 5, true), 3, typeName)
                            ly_calender.visibility = View.VISIBLE
                            ly_share_code.visibility = View.GONE
                        }, 300)
                    }
                    else -> {//保存图片
                        Handler().postDelayed({
                            val bitmap: Bitmap = ScreenShotUtil.getBitmapByView(scrollView)
                            // This saves the capture as JPEG to the album and then shows the saved
                            // popup, or a failure message if the save did not succeed. From Android 10 the
                            // answer is the saved picture's path, which can be unknown although it was saved.
                            val saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
                            ly_calender.visibility = View.VISIBLE
                            ly_share_code.visibility = View.GONE
                            if (saved != null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                SaveImgSuccessPop(this@SmartDayReportActivity).showPop()
                            } else {
                                ToastUtils.showShort("保存失败")
                            }
                        }, 300)

                    }
                }

            }
        }).showPop()

    }

    /**
     * Sets the title and share icon, builds the promotional banner text, then the calendar, then
     * requests today's reports.
     */
    override fun initWidget() {
        super.initWidget()
        tv_title.text = "留学日报"
        setRightBtnIcon(R.mipmap.ic_share_black)
        // The drawable gets explicit bounds from its minimum size before it is used in the image
        // span, so it has a size to draw at.
        val leftChar: Drawable = ContextCompat.getDrawable(this@SmartDayReportActivity, R.mipmap.daily_arrows_right)!!
        leftChar.setBounds(0, 0, leftChar.getMinimumWidth(), leftChar.getMinimumHeight())
        // SpanUtils applies each setter to the segment appended just before it. The accent colour
        // goes on the app-name segment, and the trailing placeholder text is drawn as the arrow
        // image.
        tv_share_code.text = SpanUtils()
                .append("留学日报，留学热点早知道！ 就在 ")
                .append("【示例应用】 APP ")
                .setForegroundColor(ContextCompat.getColor(this@SmartDayReportActivity, R.color.colorAccent))
                .append("图片")
                .setSpans(CenterAlignImageSpan(leftChar)).create()
        //初始化日历
        initRecycle()
        // The label starts in zero-padded form, for example 2024年03月05日. Tapped days are formatted
        // later without padding.
        val nowString = TimeUtils.getNowString(SimpleDateFormat("yyyy年MM月dd日"))
        setChooseDay(nowString)
        //初始化列表数据
        getData(nowYear,nowMonth,nowDayNumber)
    }

    /**
     * Wires the weekday header, the paged day strip with its swipe handling and tap selection, and
     * the report list with its empty view.
     */
    private fun initRecycle() {
        recycler_week_title.layoutManager = GridLayoutManager(this, 7)
        recycler_week_title.adapter = weekTitleAdapter
        // The header starts on Monday, which matches the weekDay numbering 1 (Monday) to 7
        // (Sunday) used when the day list is built.
        weekTitleAdapter.setNewData(mutableListOf("一", "二", "三", "四", "五", "六", "日"))
        //----------------------------//
        mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_week_number.layoutManager = mLayoutManager
        dayAdapter.bindToRecyclerView(recycler_week_number)
        scroller = TopSmoothScroller(this)
        // Swipes are handled here rather than by free scrolling, so the strip moves one week per
        // gesture.
        TouchUtils.setOnTouchListener(recycler_week_number, object : TouchUtils.OnTouchUtilsListener() {
            override fun onMove(view: View?, direction: Int, x: Int, y: Int, dx: Int, dy: Int, totalX: Int, totalY: Int, event: MotionEvent?): Boolean {
                if(!isCouldScore){
                    return true
                }
                when(direction){
                    1->{//向左滑动 ，一行七个
                        isCouldScore=false
                        recycler_week_number.postDelayed(Runnable {
                            isCouldScore=true
                        },300)
                        // nowShowWeek is 1-based and capped at allWeekCount, the week containing
                        // today.
                        if (nowShowWeek < allWeekCount) {
                            nowShowWeek += 1
                            // The first index of week nowShowWeek is allDayCount - (allWeekCount -
                            // (nowShowWeek - 1)) * 7. With 42 days and 6 weeks, week 6 gives 35
                            // and week 1 gives 0.
                            var i = allDayCount - (allWeekCount - (nowShowWeek - 1)) * 7

                            // The same scroller is reused for each swipe; only its target position
                            // changes.
                            scroller.targetPosition=i
                            mLayoutManager.startSmoothScroll(scroller)
                        }
                    }
                    4->{//向右滑动
                        isCouldScore=false
                        recycler_week_number.postDelayed(Runnable {
                            isCouldScore=true
                        },300)
                        // Week 1 is the earliest row, so a swipe there does nothing.
                        if (nowShowWeek == 1) {
                        } else {
                            nowShowWeek -= 1
                            var i = allDayCount - (allWeekCount - (nowShowWeek - 1)) * 7
                            scroller.targetPosition=i
                            mLayoutManager.startSmoothScroll(scroller)
                        }
                    }
                }
                return true
            }

            override fun onDown(view: View?, x: Int, y: Int, event: MotionEvent?): Boolean {
                return true
            }

            override fun onStop(view: View?, direction: Int, x: Int, y: Int, totalX: Int, totalY: Int, vx: Int, vy: Int, event: MotionEvent?): Boolean {
                return true
            }

        })
        dayAdapter.setOnItemClickListener { adapter, view, position ->
            val data: SmartDayReportDayBean = adapter.data[position] as SmartDayReportDayBean
            // Days after today and the blank padding entries are not clickable, and tapping the
            // day already selected does not reload.
            if (data.isCanClick && dayAdapter.selectPosition != position) {
                dayAdapter.selectPosition = position
                setChooseDay("${data.year}年${data.month}月${data.day}日")
                getData(data.year,data.month,data.day)
            }
        }
        // The list must be built before selectPosition is set, because building it fixes
        // initSelectPos.
        dayAdapter.setNewData(getAllNeedDayList())
        dayAdapter.selectPosition = initSelectPos
        // Scrolling to the last entry brings the week containing today into view, matching
        // nowShowWeek = allWeekCount.
        recycler_week_number.smoothScrollToPosition(dayAdapter.data.size - 1)
        //-----------------------------//
        recycler.layoutManager = LinearLayoutManager(this@SmartDayReportActivity)
        recycler.adapter=dataAdapter
        // The empty view appears whenever getData sets an empty list.
        dataAdapter.setEmptyView(LayoutInflater.from(this@SmartDayReportActivity).inflate(R.layout.layout_day_report_empty,null))
    }

    /**
     * Shows the given text as the selected-date label; the text is not parsed.
     */
    private fun setChooseDay(string: String) {
        tv_main_day.text=string
        tv_main_day.visibility=View.VISIBLE
    }

    /**
     * Loads the reports for one date and replaces the list. A null or empty inner list becomes an
     * empty list so the empty view shows. A response whose code is not 1 leaves the previous rows
     * in place. Loading is shown on start and hidden on error or completion.
     */
    private fun getData(year: Int, month: Int, day: Int) {
        HttpUtil.getSmartDayReport(year,month,day).subscribe(object : AweSomeSubscriber<ResultBean<ResultBean<List<SmartDayReportBean>>>>(){
            override fun onStart() {
                super.onStart()
                showLoading()
            }
            override fun _onNext(t: ResultBean<ResultBean<List<SmartDayReportBean>>>) {
                if(t.code==1){
                    if(t.data.data==null||t.data.data.isEmpty()){
                        dataAdapter.setNewData(ArrayList())
                    }else{
                        dataAdapter.setNewData(t.data.data)
                    }
                }
            }

            override fun _onError(code: Int, msg: String?) {
                hideLoading()
            }

            override fun _onComplete() {
                super._onComplete()
                hideLoading()
            }

        })
    }


    /**
     * 获取日历
     */
    private fun getAllNeedDayList(): MutableList<SmartDayReportDayBean> {
        // Builds the strip: today, then the rest of its week as unclickable days, then 31 earlier
        // days put in front, then blank entries in front up to Monday. Example: today is Monday
        // the 1st, so 4 blanks + 31 + today + 6 later days = 42 entries, 6 weeks.
        val monthDayList = ArrayList<SmartDayReportDayBean>()
        val dayBean = SmartDayReportDayBean()
        val nowString = TimeUtils.getNowString(SimpleDateFormat("d" ))
        nowDayNumber=nowString.toInt()
        val nowString1 = TimeUtils.getNowString(SimpleDateFormat("M" ))
        nowMonth=nowString1.toInt()
        val nowString2 = TimeUtils.getNowString(SimpleDateFormat("yyyy" ))
        nowYear=nowString2.toInt()

        dayBean.month = nowMonth
        dayBean.year = nowYear
        dayBean.day = nowDayNumber
        val calendar1 = Calendar.getInstance()
        // Only the day of the week is read from this calendar.
        calendar1.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1
                .get(Calendar.DAY_OF_MONTH), 23, 59, 59)
        //今天星期几（1-7，周日为7）
        dayBean.weekDay = if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 7 else calendar1.get(Calendar.DAY_OF_WEEK) - 1
        dayBean.isCanClick = true
        dayBean.isEmpty=false
        monthDayList.add(dayBean)
        // Sunday already ends its week, so nothing follows it.
        if (dayBean.weekDay != 7) {
            val monthLastDay: Int = CalenderUtil.getCurrentMonthLastDay()
            // 当前日期所在周的后缺少的几天 根据周几（1-7）取反一下就可以了，7-周几=缺少天数(eg:今天是周二，缺少5天)
            val needAddAfterDay = 7 - dayBean.weekDay
            //将需要补的后面缺少的天数补齐(需要考虑是不是需要跨月的哦)
            for (i in 1..needAddAfterDay) {
                if (dayBean.day + i <= monthLastDay) {//当前日期+i没有超过这个月的最后一天
                    val monthDayEntity = SmartDayReportDayBean()
                    monthDayEntity.day = dayBean.day + i
                    monthDayEntity.weekDay = dayBean.weekDay + i
                    monthDayEntity.month = dayBean.month
                    monthDayEntity.year = dayBean.year
                    monthDayEntity.isCanClick = false
                    monthDayEntity.isEmpty=false
                    monthDayList.add(monthDayEntity)
                } else {
                    // 跨月的情况
                    val monthDayEntity = SmartDayReportDayBean()
                    // Overflow wraps into the next month. Example: in a 30-day month with today
                    // Thursday the 29th, i = 1 gives the 30th and i = 2 gives the 1st, with
                    // weekDay 6.
                    monthDayEntity.day = dayBean.day + i - monthLastDay
                    monthDayEntity.weekDay = dayBean.weekDay + i
                    // December rolls over to January of the next year.
                    monthDayEntity.month = if (dayBean.month >= 12) 1 else dayBean.month + 1
                    monthDayEntity.year = if (dayBean.month >= 12) dayBean.year + 1 else dayBean.year
                    monthDayEntity.isCanClick = false
                    monthDayEntity.isEmpty=false
                    monthDayList.add(monthDayEntity)
                }
            }
        }
        //补足前面缺少的日期，往前手动推算

        //先从上个月开始补起
        // 上个月的最后一天
        val freOneMonth = if (dayBean.month == 1) 12 else dayBean.month - 1
        val freOneYear = if (dayBean.month == 1) dayBean.year - 1 else dayBean.year
        val equalNum = CalenderUtil.getMonthLastDay(freOneYear, freOneMonth)
        // 上上个月末
        val freTwoMonth = if (freOneMonth == 1) 12 else freOneMonth - 1
        val freTwoYear = if (freOneMonth == 1) freOneYear - 1 else freOneYear
        val freTwoNum = CalenderUtil.getMonthLastDay(freTwoYear, freTwoMonth)
        var nowAddNum = 1//用于固定的日加减
        // nowAddNum counts days back from today, 1 to 31. Each entry is inserted at index 0 so the
        // list stays in date order.
        while (true) {
            if (dayBean.day - nowAddNum > 0) {
                val entity = SmartDayReportDayBean()
                entity.day = dayBean.day - nowAddNum
                // Weekday going backwards: when weekDay - nowAddNum <= 0, it is 7 - (nowAddNum -
                // weekDay) % 7. Example: Wednesday (3) with nowAddNum 5 gives 7 - 2 = 5, Friday.
                entity.weekDay = if (dayBean.weekDay - nowAddNum <= 0) 7 - (nowAddNum - dayBean.weekDay) % 7 else dayBean.weekDay - nowAddNum
                entity.month = dayBean.month
                entity.year = dayBean.year
                entity.isCanClick = true
                entity.isEmpty=false
                monthDayList.add(0, entity)
            } else {
                // The previous month is used while its day stays positive. Example: today 10th,
                // previous month has 30 days, nowAddNum 31 gives 30 - 21 = the 9th.
                if (equalNum - (nowAddNum - dayBean.day) > 0) {//上个月
                    val entity = SmartDayReportDayBean()
                    entity.day = equalNum - (nowAddNum - dayBean.day)
                    entity.weekDay = if (dayBean.weekDay - nowAddNum <= 0) 7 - (nowAddNum - dayBean.weekDay) % 7 else dayBean.weekDay - nowAddNum
                    entity.month = freOneMonth
                    entity.year = freOneYear
                    entity.isCanClick = true
                    entity.isEmpty=false
                    monthDayList.add(0, entity)
                } else {//上上个月
                    val entity = SmartDayReportDayBean()
                    // Example: today is 2 March in a non-leap year. nowAddNum 31 gives 31 - (31 -
                    // 2 - 28) = 30 January.
                    entity.day = freTwoNum - (nowAddNum - dayBean.day - equalNum)
                    entity.weekDay = if (dayBean.weekDay - nowAddNum <= 0) 7 - (nowAddNum - dayBean.weekDay) % 7 else dayBean.weekDay - nowAddNum
                    entity.month = freTwoMonth
                    entity.year = freTwoYear
                    entity.isCanClick = true
                    entity.isEmpty=false
                    monthDayList.add(0, entity)
                }
            }
            nowAddNum++
            if (nowAddNum > 31) {
                val entity1 = monthDayList[0]
                 // Starting on Monday means the list already fills whole weeks.
                 if(entity1.weekDay==1){//刚好是周一，不需要补齐
                     allDayCount=monthDayList.size
                     allWeekCount=monthDayList.size/7
                     nowShowWeek=allWeekCount
                            return monthDayList
                }else {
                     // If the earliest day is Friday (5), blanks with weekDay 4, 3, 2 and 1 are
                     // inserted in front, giving Monday to Friday order. Each blank moves today
                     // one index right.
                     val length = entity1.weekDay
                     if(1<length){
                         for(i in 1 until  length){
                             val entity11 = SmartDayReportDayBean()
                             // Blank entries carry only a weekDay and the empty flag, with no date
                             // fields set.
                             entity11.weekDay = entity1.weekDay - i//周五，补齐周一，周二，周三，周四
                             entity11.isCanClick = false
                             entity11.isEmpty=true
                             monthDayList.add(0, entity11)
                             initSelectPos++
                         }
                     }
                 }
                // After padding, the size is a multiple of 7, so the integer division loses
                // nothing.
                allDayCount=monthDayList.size
                allWeekCount=monthDayList.size/7
                nowShowWeek=allWeekCount
                return monthDayList
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_smart_day_report
    }


    /**
     * Starts this screen from any Context through a plain explicit Intent, without extras.
     */
    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, SmartDayReportActivity::class.java))
        }
    }
}
