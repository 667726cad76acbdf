/*
 * Landing page for the study-abroad application, with a four-column grid of seven fixed step
 * icons, a helper-count line and a form dialog whose answers are submitted to generate a plan.
 * initBefore reads the isShowPop extra, which initWidget then uses to open the dialog at once. A
 * successful submission marks the plan as uploaded, opens ApplicationResultActivity, finishes this
 * page and posts REGENERATE_THE_PLAN so other listeners can react.
 */
package school.lg.overseas.school.ui.apply

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.GeneraPlanResult
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.home.center.IconBean
import school.lg.overseas.school.event.RxBusCode
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.apply.adapter.ApplicationStepAdapter
import school.lg.overseas.school.utils.MyToastUtils
import school.lg.overseas.school.utils.user.IdentSPUtil
import school.lg.overseas.school.view.CustomMadeProDialog

/**
 *  留学申请页
 */
class StudyAbroadApplicationActivity : BaseActivityV2<BaseContract.Presenter>() {

    /**
     * Comes from the extra set by show; when true, the form dialog opens as soon as the widgets
     * are set up, as ApplicationResultActivity asks for after clearing plans.
     */
    private var isShowPop = false
    override fun getContentLayoutId(): Int = R.layout.activity_study_abroad_application

    override fun initBefore() {
        super.initBefore()
        // A missing extra defaults to false, so a launch without it shows only the page.
        isShowPop = intent.getBooleanExtra("isShowPop", false)
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Four columns and seven icons give a row of four and a row of three.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recycler).adapter = stepAdapter
        stepAdapter.setNewData(
                mutableListOf(IconBean("留学规划", R.mipmap.studyabroad_ic_project),
                        IconBean("语言培训", R.mipmap.studyabroad_ic_language),
                        IconBean("背景提升", R.mipmap.studyabroad_ic_back),
                        IconBean("文书准备", R.mipmap.studyabroad_ic_writ),
                        IconBean("境外服务", R.mipmap.studyabroad_ic_overseas),
                        IconBean("签证申请", R.mipmap.studyabroad_ic_qianzheng),
                        IconBean("递交申请", R.mipmap.studyabroad_ic_save_application)))
        findViewById<TextView>(R.id.goMadePro).setOnClickListener {
            showCustomMadeProjectDialog()

        }
        // The same dialog as the button opens automatically here, which relies on isShowPop having
        // been read in initBefore.
        if (isShowPop) {
            showCustomMadeProjectDialog()
        }
    }

    /**
     * As a property initializer, the adapter exists from construction even though it is declared
     * below initWidget, which uses it.
     */
    private val stepAdapter = ApplicationStepAdapter()
    private fun showCustomMadeProjectDialog() {
        // The callback gets the four form answers and passes them on in the order dream,
        // entCountry, preBg, other, which differs from the parameter order.
        val customMadeProDialog = CustomMadeProDialog(this) { dream: String?, preBg: String?, entCountry: String?, other: String?
            ->
            HttpUtil.setSmartPlanTest(dream, entCountry, preBg, other).compose(this.bindToLifecycle())
                    .subscribe(object : AweSomeSubscriber<ResultBean<Any?>>() {
                        override fun _onNext(t: ResultBean<Any?>?) {
                            t?.let {
                                // Only code 1 goes on; a null result or any other code does
                                // nothing and leaves the page as it is.
                                if (it.code == 1) {
                                    IdentSPUtil.setIsUploadApplication(true)
                                    ApplicationResultActivity.show(this@StudyAbroadApplicationActivity)
                                    // Finishing before posting REGENERATE_THE_PLAN means this page
                                    // is already closing when listeners react.
                                    finish()
                                    RxBus.getDefault().post(true, RxBusCode.REGENERATE_THE_PLAN)
                                }
                            }
                        }

                        // Request errors only toast the message and keep this page open for
                        // another try.
                        override fun _onError(code: Int, msg: String?) {
                            MyToastUtils.showNormalToast(this@StudyAbroadApplicationActivity, msg)
                        }
                    })
        }
        customMadeProDialog.showPop()
    }


    override fun initData() {
        super.initData()
        HttpUtil.getGeneraPlan().compose(this.bindToLifecycle()).subscribe(object : AweSomeSubscriber<GeneraPlanResult>() {

            override fun _onNext(result: GeneraPlanResult) {
                // The help count is filled only when the code is not 1; with code 1 the text keeps
                // whatever the layout sets.
                if (result.code != 1) {
                    // Builds one spanned line, with a gray lead-in, the count in purple and a gray
                    // tail.
                    findViewById<TextView>(R.id.helpCount).text =
                            SpanUtils()
                                    .append("我们已帮助")
                                    .setForegroundColor(ContextCompat.getColor(this@StudyAbroadApplicationActivity, R.color.color_gray_999999))
                                    .append(result.count.toString())
                                    .setForegroundColor(ContextCompat.getColor(this@StudyAbroadApplicationActivity, R.color.purple_784BCC))
                                    .append("名同学申请")
                                    .setForegroundColor(ContextCompat.getColor(this@StudyAbroadApplicationActivity, R.color.color_gray_999999))
                                    .create()

                }
            }

            // Errors are ignored, leaving the help count unchanged.
            override fun _onError(code: Int, msg: String) {

            }

        })
    }

    override fun getToolBarLayoutId(): Int = 0

    companion object {
        /**
         * When isShowPop is true, the form dialog opens on arrival; when false, the page shows
         * alone.
         */
        fun show(context: Context, isShowPop: Boolean) {
            context.startActivity(Intent(context, StudyAbroadApplicationActivity::class.java).apply {
                putExtra("isShowPop", isShowPop)
            })
        }
    }
}
