/*
 * Lets the user see one application plan's start and end dates on a calendar of a whole year,
 * change them, and send the new range to the server. The type code and the plan list come from the
 * intent. initBefore picks the plan whose name matches the type's label. Title callbacks switch
 * the plan, reload a year or scroll to a month, and the adapter reports picked dates into the
 * bottom text views. updateTime sends those texts back, and onDestroy posts on the RxBus whether a
 * save succeeded.
 */
package school.lg.overseas.school.ui.example.activity

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.TimeUtil

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_change_time_layout.*

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ApplicationData
import school.lg.overseas.school.bean.GeneraPlan
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.time.TimeBaseBean
import school.lg.overseas.school.event.RxBusCode
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.example.adapter.TimeBaseAdapter
import school.lg.overseas.school.utils.CalenderUtil
import school.lg.overseas.school.utils.MyToastUtils
import school.lg.overseas.school.view.example.CalendarSetTitleView

class ChangeTimeActivity : BaseActivityV2<BaseContract.Presenter>(), TimeBaseAdapter.TimeSetCompleteListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_change_time_layout
    }

    /**
     * Set only when the server accepts a change, and posted by onDestroy so listeners know whether
     * to rebuild the plan.
     */
    var isChangeTime = false
    var mGeneraPlan: GeneraPlan? = null
    var mType: Int = 0

    val timeBaseAdapter: TimeBaseAdapter by lazy {
        TimeBaseAdapter(this)
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    /**
     * Default label, replaced in initBefore by ApplicationData.getStrByType. It is matched against
     * planName and passed to the title view.
     */
    var mTypeStr = "留学规划"

    override fun initBefore() {
        super.initBefore()
        mType = intent.getIntExtra("type", 0)
        mTypeStr = ApplicationData.getStrByType(mType)
        // The list is read under the key that start uses. The first plan whose planName equals
        // mTypeStr becomes mGeneraPlan, which stays null when none matches.
        mDataList = intent.getSerializableExtra("list") as ArrayList<GeneraPlan>
        if (mDataList != null) {
            val size = mDataList.size
            if (size > 0) {
                for (i in 0 until size) {
                    val generaPlan = mDataList[i]
                    if (generaPlan.planName == mTypeStr) {
                        mGeneraPlan = generaPlan
                        break
                    }
                }
            }
        }

    }

    /**
     * Replaced by the intent's list in initBefore. notityData indexes into it by the title view's
     * position.
     */
    var mDataList: MutableList<GeneraPlan> = ArrayList()

    var TAG = "ChangeTimeActivity"

    override fun initWidget() {
        super.initWidget()
        initTimeRv()
        mDataList?.let {
            titleContainer.setTitleData(it, mTypeStr, object : CalendarSetTitleView.CalendarListener {
                override fun onBack() {
                    finish()
                }

                override fun notifyChangeState(isChange: Boolean) {
                    // The flag and the adapter's touch state are switched together, so editing is
                    // locked or unlocked in both places at once.
                    canTouchChangeTime = isChange
                    timeBaseAdapter.setCanTouchTheCalander(isChange)
                }

                override fun notityData(pos: Int) {
                    Log.d(TAG, "notityData:$pos ")
                    // pos must follow the order of mDataList. The bottom dates and the calendar
                    // are then redrawn for the newly chosen plan.
                    mGeneraPlan = mDataList[pos]
                    notifyBottomTime()
                }

                override fun notifyYear(year: String?) {
                    Log.d(TAG, "notifyYear:${year} ")
                    // Rebuilds the calendar for the chosen year, keeping the current plan's range
                    // marked.
                    initTimeListByYearAndMonth(year!!.toInt())
                }

                override fun notifyMonth(month: String?) {
                    Log.d(TAG, "notifyMonth:${month} ")
                    smoothToMonth(month!!.toInt())

                }

            })
        }
        // With no matching plan, the title, the bottom dates and the calendar stay empty until a
        // title callback selects one.
        mGeneraPlan?.let {
            setTitleData(it)
            notifyBottomTime()
            notifyRvData()
        }
        okAsk.setOnClickListener {
            updateTime()
        }
    }

    //滚动到第几个月
    private fun smoothToMonth(postion: Int) {
        // Sums the heights of the first month minus one children, treating child i as month i + 1.
        // Month 3 scrolls past children 0 and 1, and months 0 and 1 scroll to the top.
        var finalHeight = 0
        if (postion > 0) {
            val posTang = postion - 1
            if (posTang > 0) {
                for (i in 0 until posTang) {
                    finalHeight += recyclerView.getChildAt(i).height
                }
            }
        }
        // The outer netScrollView does the scrolling, with the list nested inside it.
        netScrollView.smoothScrollTo(0, finalHeight)
    }


    private fun notifyRvData() {
        mGeneraPlan?.let {
            // Only the year of the start time picks the calendar, so a range that crosses into the
            // next year opens on its start year.
            val yearByTimeSecond = TimeUtil.getYearByTimeSecond(it.startTime)
            val monthByTimeSecond = TimeUtil.getMonthByTimeSecond(it.startTime)
            initTimeListByYearAndMonth(yearByTimeSecond.toInt())
        }

    }

    private fun initTimeListByYearAndMonth(year: Int) {
        val allDataFromYear = CalenderUtil.getAllDataFromYear(year)
        timeBeanList.clear()
        timeBeanList.addAll(allDataFromYear)
        // The plan's range is set before the new rows so they draw with the current selection.
        // It is skipped while no plan is chosen.
        mGeneraPlan?.let { timeBaseAdapter.setRangeTime(it.startTime.toLong(), it.endTime.toLong(), it.itemType) }
        timeBaseAdapter.setNewData(timeBeanList)
    }

    /**
     * The adapter is handed this list in initTimeRv, and initTimeListByYearAndMonth refills it in
     * place before passing it again.
     */
    var timeBeanList: MutableList<TimeBaseBean> = ArrayList()
    private fun initTimeRv() {
        // Runs first in initWidget, so the adapter is attached with an empty list before any plan
        // data loads.
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(true)
        recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
        recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        recyclerView.adapter = timeBaseAdapter
        timeBaseAdapter.setNewData(timeBeanList)
    }

    /**
     * Shows the plan's stored seconds as dates, then rebuilds the calendar, so one call refreshes
     * both after a plan switch.
     */
    private fun notifyBottomTime() {
        mGeneraPlan?.let {
            bottomStartTimeTv.text = TimeUtil.getYYYYMMDDBySecond(it.startTime)
            bottomEndTimeTv.text = TimeUtil.getYYYYMMDDBySecond(it.endTime)
            notifyRvData()
        }
    }

    var canTouchChangeTime = true

    fun setTitleData(plan: GeneraPlan) {
        titleContainer.setPlanData(plan)
    }

    /**
     * Adapter callback once both ends are picked, with times in seconds like the plan's own
     * fields.
     */
    override fun setTimeComplete(startTime: Long, endTime: Long) {
        bottomStartTimeTv.text = TimeUtil.getYYYYMMDDBySecond(startTime.toString())
        bottomEndTimeTv.text = TimeUtil.getYYYYMMDDBySecond(endTime.toString())
    }

    override fun setStartTimeComplete(startTime: Long) {
        bottomStartTimeTv.text = TimeUtil.getYYYYMMDDBySecond(startTime.toString())
        // Clearing the end text leaves the range unfinished, so updateTime refuses to send until a
        // second date is picked.
        bottomEndTimeTv.text = ""
    }

    fun updateTime() {
        // The request is built from the dates shown at the bottom, so what the user sees is what
        // is sent. An end stamp of 0 is taken to mean the range is not complete.
        val ask_start = TimeUtil.getSecondStampByYYYY_MM_DD(bottomStartTimeTv.text.toString())
        val ask_end = TimeUtil.getSecondStampByYYYY_MM_DD(bottomEndTimeTv.text.toString())
        if (ask_end.toInt() == 0) {
            MyToastUtils.showNormalToast(this, "请把时间设置完整")
            return
        }
        // Nothing is sent while no plan is selected.
        mGeneraPlan?.let {
            HttpUtil.changeApplicationTime(it.id, ask_start.toString(), ask_end.toString())
                    .compose(bindToLifecycle())
                    .subscribe(object : AweSomeSubscriber<ResultBean<Any>>() {
                        override fun _onNext(t: ResultBean<Any>?) {
                            // Code 1 is success. The local plan then takes the new seconds, so
                            // later redraws show them, and isChangeTime records the change for
                            // onDestroy.
                            if (t?.code == 1) {
                                MyToastUtils.showNormalToast(this@ChangeTimeActivity, "修改成功")
                                mGeneraPlan!!.startTime = ask_start.toString()
                                mGeneraPlan!!.endTime = ask_end.toString()
                                isChangeTime = true
                            }
                        }

                        // The message is shown and the plan keeps its old dates.
                        override fun _onError(code: Int, msg: String?) {
                            MyToastUtils.showNormalToast(this@ChangeTimeActivity, msg)
                        }
                    })
        }
    }

    companion object {
        fun start(c: Context, type: Int, applicationList: MutableList<GeneraPlan>) {
            val intent = Intent(c, ChangeTimeActivity::class.java)
            intent.putExtra("type", type)
            // The list is cast to Serializable for putExtra, and initBefore reads it back under
            // the same key.
            intent.putExtra("list", applicationList as Serializable)

            c.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Posted on REGENERATE_THE_PLAN before super.onDestroy. It is true only if a save
        // succeeded during this screen's life.
        RxBus.getDefault().post(isChangeTime, RxBusCode.REGENERATE_THE_PLAN)
        super.onDestroy()
    }
}
