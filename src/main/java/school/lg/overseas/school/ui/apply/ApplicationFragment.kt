/*
 * A fragment for the application plan screen that switches between an empty-plan layout and a list
 * of plan rows shown by ApplicationAdapter. onFirstInit wires the click targets, attaches the
 * adapter to applicationList and starts in the empty-plan state. The presenter then pushes data
 * through setProjectNoPlanCount, setAllPlanForChangeData and setProjectPlanDataWithBgData. The
 * last of these fills the header and calls setProjectPlanData, which refills applicationList,
 * rebuilds showItemTag and picks the layout. The custom-plan dialog submits its choices over
 * HttpUtil and, on success, posts REGENERATE_THE_PLAN on RxBus.
 */
package school.lg.overseas.school.ui.apply

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.SpanUtils
import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.ApplicationAdapter
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.GeneraPlan
import school.lg.overseas.school.bean.GeneraPlanData
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.event.RxBusCode
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.MainActivity
import school.lg.overseas.school.ui.apply.contract.ApplicationConstruct
import school.lg.overseas.school.ui.example.activity.CaseIndexActivity
import school.lg.overseas.school.ui.example.activity.KnowMoneyActivity
import school.lg.overseas.school.ui.login.LoginTipHelper
import school.lg.overseas.school.ui.login.UserSource
import school.lg.overseas.school.ui.other.OnlineActivity
import school.lg.overseas.school.utils.ConstantBySean
import school.lg.overseas.school.utils.ListUtil
import school.lg.overseas.school.utils.MyToastUtils
import school.lg.overseas.school.utils.WindowsXY
import school.lg.overseas.school.view.CustomMadeProDialog

class ApplicationFragment : BaseFrgmentV2<ApplicationConstruct.Presenter>(), ApplicationConstruct.View {


    /**
     * Keeps the dialog opened most recently so the network callback can dismiss it after a
     * successful save.
     */
    var dialog: CustomMadeProDialog? = null
    var mAdapter: ApplicationAdapter? = null
    /**
     * The adapter is built on this exact list instance, so setProjectPlanData clears and refills
     * it in place instead of assigning a new list.
     */
    var applicationList = mutableListOf<GeneraPlan>()
    /**
     * Assigned to a fresh ListUtil.deepCopy result in setAllPlanForChangeData, so the adapter may
     * hold an older instance until setAllPlanList is called again.
     */
    var allPlanList = mutableListOf<GeneraPlan>()
    /**
     * Maps a row's itemType to its index in applicationList, and a later row of the same type
     * overwrites an earlier one. For example, types [0, 2, 2] give {0=0, 2=2}. smoothToRvPosition
     * reads this map.
     */
    var showItemTag = hashMapOf<Int, Int>()
    override fun onFirstInit() {
        super.onFirstInit()

        requireView().findViewById<ImageView>(R.id.showSlide).setOnClickListener {
            if (context is MainActivity) {
            }
        }
        // Starts OnlineActivity with the ConstantBySean.SHANG_QIAO value.
        requireView().findViewById<ImageView>(R.id.floatIv).setOnClickListener {
            OnlineActivity.start(context, ConstantBySean.SHANG_QIAO)
        }

        // Opens the case index only when the fragment still has a context. The viewCase text below
        // does the same.
        requireView().findViewById<ImageView>(R.id.viewCaseIv).setOnClickListener {
            context?.let { it1 ->
                CaseIndexActivity.start(it1)
            }
        }
        requireView().findViewById<TextView>(R.id.viewCase).setOnClickListener {
            context?.let { it1 ->
                CaseIndexActivity.start(it1)
            }
        }
        // Both goMadePro and reCustom open the same custom-plan dialog.
        requireView().findViewById<TextView>(R.id.goMadePro).setOnClickListener {
            showCustomMadeProjectDialog()
        }
        requireView().findViewById<TextView>(R.id.reCustom).setOnClickListener {
            showCustomMadeProjectDialog()
        }
        // The seven top entries pass the indices 0 through 6 to topIconClick, which first requires
        // a login.
        requireView().findViewById<TextView>(R.id.studyPlan).setOnClickListener {
            topIconClick(0)
        }
        requireView().findViewById<TextView>(R.id.languageTrain).setOnClickListener {
            topIconClick(1)
        }
        requireView().findViewById<TextView>(R.id.backgroundUp).setOnClickListener {
            topIconClick(2)

        }
        requireView().findViewById<TextView>(R.id.bookPra).setOnClickListener {
            topIconClick(3)

        }
        requireView().findViewById<TextView>(R.id.postApplication).setOnClickListener {
            topIconClick(4)

        }
        requireView().findViewById<TextView>(R.id.askForVasa).setOnClickListener {
            topIconClick(5)

        }
        requireView().findViewById<TextView>(R.id.outService).setOnClickListener {
            topIconClick(6)

        }
        requireView().findViewById<TextView>(R.id.knowMoney).setOnClickListener {
            context?.let { it1 ->
                KnowMoneyActivity.start(it1)
            }
        }

        // The adapter is created on the still-empty list before any data arrives, and later
        // in-place refills plus setNewData make the rows appear.
        mAdapter = ApplicationAdapter(applicationList)
        requireView().findViewById<RecyclerView>(R.id.studyProjectRv)
            .layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.studyProjectRv).adapter = mAdapter

        // Starts in the empty-plan layout until the presenter supplies plans.
        setNoProjectUI()
    }

    /**
     * Returns without showing anything when the fragment is detached, because the dialog needs a
     * context.
     */
    fun showCustomMadeProjectDialog() {
        context?.let {
            dialog = CustomMadeProDialog(it, object : CustomMadeProDialog.madeProListener {
                override fun getCommitValue(
                    country: String,
                    educationLevel: String,
                    educationNow: String,
                    studyTime: String
                ) {
                    // The request takes educationNow before educationLevel, which is the reverse
                    // of the callback's parameter order. bindToLifecycle ties the subscription to
                    // the fragment's lifecycle.
                    HttpUtil.setSmartPlanTest(
                        country,
                        educationNow,
                        educationLevel,
                        studyTime
                    )
                        .compose(bindToLifecycle())
                        .subscribe(object : AweSomeSubscriber<ResultBean<Any>>() {
                            override fun _onNext(t: ResultBean<Any>?) {
                                t?.let {
                                    // Only code 1 counts as saved. Any other code is ignored
                                    // silently and the dialog stays open.
                                    if (t.code == 1) {
                                        setProjectInfo(country, educationNow, educationLevel, studyTime)
                                        MyToastUtils.showNormalToast(context, "保存成功")
                                        dialog?.dismiss()
                                        // Posts true under REGENERATE_THE_PLAN so that RxBus
                                        // subscribers for that code can rebuild the plan.
                                        RxBus.getDefault().post(true,RxBusCode.REGENERATE_THE_PLAN)
                                    }
                                }

                            }

                            // A failed request only shows the message, and the dialog stays open
                            // so the user can retry.
                            override fun _onError(code: Int, msg: String?) {
                                MyToastUtils.showNormalToast(context, msg)
                            }

                        })

                }

            })
            // dialog was assigned just above in this block, so the !! cannot fail here.
            dialog!!.showPop()

        }
    }

    fun setProjectInfo(
        country: String,
        educationNow: String,
        educationLevel: String,
        studyTime: String
    ) {

    }

    /**
     * Checks the view through the nullable view property first, because requireView throws when no
     * view exists. It also skips layouts that lack topCenterTip.
     */
    override fun setNoProjectUI() {
        if (context == null) {
            return
        }
        context?.let {
            if (view?.findViewById<View>(R.id.topCenterTip) != null) {
                requireView().findViewById<TextView>(R.id.topCenterTip).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.noProBottomLL).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.rvContainer).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.containerLL)
                    .setBackgroundResource(R.mipmap.application_fg_bg)

            }
            return
        }

    }

    /**
     * The opposite of setNoProjectUI: it hides the empty-plan footer, shows the list container and
     * uses a white background. topCenterTip stays visible in both states.
     */
    override fun setProjectUI() {

        if (view?.findViewById<View>(R.id.topCenterTip) != null) {
            requireView().findViewById<TextView>(R.id.topCenterTip).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.noProBottomLL).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.rvContainer).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.containerLL)
                .setBackgroundResource(R.drawable.white_bg)
        }
    }

    fun topIconClick(type: Int) {
        if (checkIsLogin()) {

        } else {
            return
        }
    }

    /**
     * 滑动屏幕到rv的position位置
     */
    fun smoothToRvPosition(type: Int) {
        // The scroll distance starts at the RecyclerView's on-screen y position and adds the
        // heights of the children before the target row. For example, with the list at y=400 and
        // target index 2, child heights of 300 and 250 give smoothScrollBy(0, 950). A missing or
        // zero index scrolls by the list's offset only.
        var currentH = WindowsXY.getViewLocationOnScreen(
            view?.findViewById<View>(R.id.studyProjectRv)
        )[1]
        val linePosition = showItemTag[type]
        Log.d("点击的type:" + type, "在rv中的第:" + linePosition + "个")
        if (linePosition != null && linePosition > 0) {
            for (i in 0 until linePosition) {
                currentH += requireView().findViewById<RecyclerView>(R.id.studyProjectRv)
                    .getChildAt(i).height
            }
        }
        Log.d("滑动", "smoothToRvPosition: " + currentH)
        requireView().findViewById<NestedScrollView>(R.id.netScrollView)
            .smoothScrollBy(0, currentH)
    }

    /**
     * Shows the login prompt as a side effect whenever the user is not logged in.
     */
    fun checkIsLogin(): Boolean {
        if (UserSource.isLogin()) {
            return true
        }
        LoginTipHelper.needLogin(context, "需要先登录才能继续哦")
        return false
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_application_layout
    }

    /**
     * 没有计划内容的时数据源
     */
    fun setProjectNoPlanCount(count: Int) {
        // Returns early when the view is not created or the layout has no helpCount.
        if (view?.findViewById<View>(R.id.helpCount) == null) {
            return
        }
        val sb = SpanUtils()
        context?.let {
            sb.append("我们已帮助")
                .setForegroundColor(ContextCompat.getColor(it, R.color.color_gray_999999))
                .append(count.toString())
                .setForegroundColor(ContextCompat.getColor(it, R.color.purple_784BCC))
                .append("名同学申请")
                .setForegroundColor(ContextCompat.getColor(it, R.color.color_gray_999999))
            // The span is built from three pieces, with the count coloured purple between two grey
            // text pieces.
            requireView().findViewById<TextView>(R.id.helpCount).text = sb.create()
        }

        // Resets the screen to the empty state. Both lists are cleared, and the adapter receives
        // the same emptied applicationList instance.
        setNoProjectUI()
        applicationList.clear()
        allPlanList.clear()
        mAdapter?.setNewData(applicationList)

    }

    /**
     * 填充所有计划
     * 用于 换计划时数据填充
     */
    fun setAllPlanForChangeData(allPlan: MutableList<GeneraPlan>) {
        // Clears the previous list instance before replacing it with a new copy of allPlan.
        allPlanList.clear()
        allPlanList = ListUtil.deepCopy(allPlan)
        mAdapter?.setAllPlanList(allPlanList)
    }

    /**
     * 设置申请计划的数据源  包括
     *
     * 背景数据填充...
     */
    fun setProjectPlanDataWithBgData(plan: MutableList<GeneraPlan>, data: GeneraPlanData) {
        if (view?.findViewById<View>(R.id.topCenterTip) == null) {
            return
        }
        // Passes the background counts to the adapter as strings. data.china is passed as is,
        // while the other fields go through toString.
        mAdapter?.setBackUpItemCount(
            data.china,
            data.learn.toString(),
            data.foreign.toString(),
            data.scientific.toString(),
            data.project.toString(),
            data.gy.toString()
        )

        val sb = SpanUtils()
        context?.let {
            sb.append("我们已帮助")
                .setForegroundColor(ContextCompat.getColor(it, R.color.color_gray_999999))
                .append(data.count.toString())
                .setForegroundColor(ContextCompat.getColor(it, R.color.purple_784BCC))
                .append("名同学申请")
                .setForegroundColor(ContextCompat.getColor(it, R.color.color_gray_999999))

        }
        // If context is null, the SpanUtils stays empty and topCenterTip is set to empty text.
        view?.findViewById<TextView>(R.id.topCenterTip)?.text = sb.create()

        //设置或者填充 数据
        setProjectPlanData(plan)

    }

    /**
     *  设置申请计划的数据源  包括
     */
    fun setProjectPlanData(plan: MutableList<GeneraPlan>) {
        // Keeps only plans whose status is 0 and copies them into applicationList through
        // ListUtil.deepCopy.
        applicationList.clear()
        val noSuccessList= mutableListOf<GeneraPlan>()
        for (i in plan.indices) {
            if(plan[i].status==0){ //填充成功的数据
                noSuccessList.add(plan[i])
            }
        }

        applicationList.addAll(ListUtil.deepCopy(noSuccessList))

        //设置或者填充 数据
        if (!applicationList.isNullOrEmpty()) {
            // When rows exist, the list layout is shown and showItemTag is rebuilt from scratch,
            // so types from an earlier plan do not linger.
            setProjectUI()
            showItemTag.clear()
            for (i in applicationList.indices) {
                showItemTag[applicationList[i].itemType] = i
            }
            mAdapter?.setNewData(applicationList)
        } else {
            // When no plan has status 0, only the empty layout is shown. setNewData is not called
            // on this path.
            setNoProjectUI()
        }


    }

}
