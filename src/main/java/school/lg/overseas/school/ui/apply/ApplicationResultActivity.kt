/*
 * Shows the user's generated study-abroad plan list and offers two menu actions: a calendar
 * reminder for the nearest upcoming plan start, or clearing every plan on the server. initData
 * loads the plans once. The adapter shows mAllPlan, while a separate copy in mTagAllPlan feeds the
 * adapter's full list and judgeLatestTime. judgeLatestTime also sets calendarTitle, which the
 * reminder text then reads. A successful clear reopens StudyAbroadApplicationActivity with its
 * form dialog and closes this page, and an RxBus relay closes this page before a community tab
 * switch is passed on.
 */
package school.lg.overseas.school.ui.apply

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.TimeUtil

import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.ApplicationAdapter
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.GeneraPlan
import school.lg.overseas.school.bean.GeneraPlanResult
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.callback.onNormalDialogListener
import school.lg.overseas.school.event.RxBusCode
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.utils.CalendarReminderUtils
import school.lg.overseas.school.utils.ListUtil
import school.lg.overseas.school.utils.MyToastUtils
import school.lg.overseas.school.utils.user.IdentSPUtil
import school.lg.overseas.school.view.dialog.SlidMenuDialog
import school.lg.overseas.school.view.pop.AddWeChatSimplePop

/**
 * 留学申请计划结果页
 */
class ApplicationResultActivity : BaseActivityV2<BaseContract.Presenter>() {

    /**
     * Built in initWidget around the empty applicationList; the real rows arrive later through
     * setNewData in initData.
     */
    var mAdapter: ApplicationAdapter?=null
    /**
     * Empty starting list for the adapter; this class never fills or reassigns it.
     */
    var applicationList: List<GeneraPlan> = ArrayList()
    /**
     * Rows the adapter displays; each successful load appends to it.
     */
    private var mAllPlan= ArrayList<GeneraPlan>()

    override fun getContentLayoutId(): Int = R.layout.activity_application_result

    override fun initWidget() {
        super.initWidget()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Menu type 0 is the calendar reminder and type 1 is clearing all plans, as handled in
        // showSlideMenuDialog.
        findViewById<TextView>(R.id.tv_calender).setOnClickListener{
            showSlideMenuDialog(0)
        }
        findViewById<TextView>(R.id.tv_my_right).setOnClickListener{
            showSlideMenuDialog(1)
        }
        findViewById<TextView>(R.id.tv_ask).setOnClickListener { AddWeChatSimplePop(this, "wechat_demo").showPop() }
        mAdapter= ApplicationAdapter(applicationList)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
        //跳转社群页面
        RxBus.getDefault().subscribe(this, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE, object :
                RxBus.Callback<Int>() {
            // Closes this page first, then re-posts the same tab index under the step-two code, so
            // the step-two subscriber runs after this page has started finishing.
            override fun onEvent(tabPosition: Int) {
                finish()
                RxBus.getDefault().post(tabPosition, RxBusCode.GO_COMMUNITY_PAGE_STEP_TWO)
            }
        })
    }

    override fun initData() {
        super.initData()
        HttpUtil.getGeneraPlan().compose(this.bindToLifecycle()).subscribe(object : AweSomeSubscriber<GeneraPlanResult>(){

            override fun _onNext(result: GeneraPlanResult) {
                // Only code 1 counts as success; any other code shows a toast and ends the page.
                if (result.code==1){
                    mAllPlan.addAll(result.allPlan)
                    // Kept apart from mAllPlan through ListUtil.deepCopy; this is the list
                    // judgeLatestTime reads for the reminder.
                    mTagAllPlan.addAll(ListUtil.deepCopy(result.allPlan))
                    mAdapter?.setNewData(mAllPlan)
                    mAdapter?.setAllPlanList(mTagAllPlan)
                    // Six per-category counts; china is passed as it is, and the other five are
                    // converted with toString.
                    mAdapter?.setBackUpItemCount(
                        result.data.china,
                        result.data.learn.toString(),
                        result.data.foreign.toString(),
                        result.data.scientific.toString(),
                        result.data.project.toString(),
                        result.data.gy.toString())

                }else{
                    ToastUtils.showShort("出现错误，暂无申请计划")
                    finish()
                }
            }

            // A request failure only shows the message and leaves the page open, unlike a non-1
            // code, which finishes it.
            override fun _onError(code: Int, msg: String) {
                MyToastUtils.showNormalToast(this@ApplicationResultActivity,msg)
            }

        })
    }
    /**
     * Declared after initData, but as a property initializer it exists from construction, before
     * any callback can use it.
     */
    val mTagAllPlan = mutableListOf<GeneraPlan>()

    /**
     * judgeLatestTime sets it to the chosen plan's name, and the reminder title uses it; it keeps
     * its previous value when no plan lies in the future.
     */
    var calendarTitle=""

    private fun showSlideMenuDialog(type: Int) {
        SlidMenuDialog(this,type,object : onNormalDialogListener {
            override fun okWithNoParams() {
                when(type)
                {
                    0->{
                        //开始写入日历
                        val setCalenderTime =
                            TimeUtil.getSetCalenderTime(judgeLatestTime(mTagAllPlan))
                        Log.e("日历制定时间", "okWithNoParams: $setCalenderTime", )
                        //设置当前申请对应的时间日历事件
                        rxPermissions.request(*calendarPermissions)
                                .subscribe {
                                    if (it) {
                                        val addCalendarEvent = CalendarReminderUtils.addCalendarEvent(this@ApplicationResultActivity
                                                , setCalenderTime[0], setCalenderTime[1]
                                                , "[示例机构]您要开始准备[$calendarTitle]了", "与上万准留学生一起冲击名校"
                                                , "", "我的",5)
                                        // Only a return of 0 gives the success toast; any other
                                        // result is only logged.
                                        if (addCalendarEvent==0){
                                            MyToastUtils.showNormalToast(this@ApplicationResultActivity,"添加日程成功")
                                        }
                                        Log.d("添加日程", "accept: $addCalendarEvent")
                                    } else {
                                        MyToastUtils.showNormalToast(this@ApplicationResultActivity, "请允许日历操作的权限")
                                    }
                                }
                    }
                    1 ->{
                        clearConditionAsk()
                    }
                }
            }
            override fun cancelWithNoParams() {

            }
        }).showPop()
    }

    //日历读写权限
    private val calendarPermissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * 删除当前账户下面所有的计划
     */
     fun clearConditionAsk(){
        // Loading is hidden on both success and error; a non-1 code hides it and does nothing
        // else.
        showLoading()
        HttpUtil.clearApplicationCondition().compose(bindToLifecycle()).subscribe(object :AweSomeSubscriber<ResultBean<*>>(){
            override fun _onNext(resultBean: ResultBean<*>) {
                hideLoading()
                if (resultBean.code==1){
                    // Resets the upload flag to false, the counterpart of
                    // StudyAbroadApplicationActivity setting it true after a plan is submitted.
                    IdentSPUtil.setIsUploadApplication(false)
                    MyToastUtils.showNormalToast(this@ApplicationResultActivity,"清空成功")
                    // Passing true makes the application page open its plan form dialog at once.
                    StudyAbroadApplicationActivity.show(this@ApplicationResultActivity,true)
                    finish()
                }
            }
            override fun _onError(code: Int, msg: String) {
                hideLoading()
                MyToastUtils.showNormalToast(this@ApplicationResultActivity,msg)
            }
        })
    }

    /**
     * Returns the start time of the plan that starts soonest after now, or 0 when the list is null
     * or no start lies in the future. A negative offset means a future start, and an offset closer
     * to zero replaces the kept one. For example, with now at 1000 and starts at 1500 and 1200,
     * the offsets are -500 and -200, so 1200 wins. A start equal to now is skipped.
     */
    fun judgeLatestTime(mTagAllPlan: List<GeneraPlan>?) :Long{
        // Current time in seconds, the unit each startTime is compared in.
        val nowTime = System.currentTimeMillis()/1000
        var preTime=0L
        var preHintTime=0L

        if (mTagAllPlan != null) {
            for (i in mTagAllPlan.indices) {
                val testPlan = mTagAllPlan[i]
                val startTime=testPlan.startTime.toLong()
                var offset=nowTime - startTime
                if(offset<0){
                    // preTime stays 0 only until the first future plan is found, since every kept
                    // offset is negative.
                    if (preTime==0L){
                        preTime=offset
                        preHintTime=startTime
                        calendarTitle=testPlan.planName
                    }else if(preTime<offset){
                        calendarTitle=testPlan.planName
                        preTime=offset
                        preHintTime=startTime
                    }
                }
            }
        }
        return preHintTime
    }
    override fun getToolBarLayoutId(): Int  = 0

    companion object{
        /**
         * Opens the page with no extras; the plan list always comes from the server in initData.
         */
        fun show(context: Context) {
            context.startActivity(Intent(context, ApplicationResultActivity::class.java))
        }
    }
}
