/*
 * Runs a three-step admission evaluation wizard that fills in one shared
 * BackgroundEvaluationParam. Each step view edits that object inside ll_body, and Next replaces it
 * with whatever the current view returns. After step three, the object is converted and posted to
 * the server. onCreate must call findView, initView and addTopView before addStepOne, because
 * addStepOne reads tvPre, uploadParam and topFragment. A success reply opens the result screen and
 * closes this one.
 */
package school.lg.overseas.school.ui.home.evaluation.admissionevaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.JvmStatic

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivity
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.PraiseBack
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.home.evaluation.common.EvaluationCommitParamUtil
import school.lg.overseas.school.ui.home.evaluation.common.EvaluationTitleFragment
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.AdmissionView1
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.AdmissionView2
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.BackgroundView3
import school.lg.overseas.school.ui.login.LoginTipHelper
import school.lg.overseas.school.ui.login.UserSource

class AdmissionEvaluationActivity : BaseActivity(), View.OnClickListener {

    lateinit var tvTitle: TextView

    lateinit var ivBack: ImageView

    lateinit var flTop: FrameLayout

    lateinit var topFragment: EvaluationTitleFragment

    lateinit var ll_body: LinearLayout

    lateinit var tvPre: TextView

    lateinit var tvNext: TextView

    /**
     * Step views are created on first use and then kept, so going back with Previous shows the
     * same instance with whatever state it holds.
     */
    var stepViewOne: AdmissionView1? = null
    var stepViewTwo: BackgroundView3? = null
    var stepViewThree: AdmissionView2? = null

    /**
     * The one object that passes through the steps. Each successful Next overwrites it with the
     * current view's getParam result.
     */
    var uploadParam: BackgroundEvaluationParam? = null
    var schoolName: String? = null
    var majorName: String? = null
    var schoolRank: String? = null

    companion object {
        @JvmStatic
        fun start(c: Context, schoolName: String, schoolRank: String, majorName: String) {
            val intent = Intent(c, AdmissionEvaluationActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, schoolName)
            intent.putExtra(Intent.EXTRA_INDEX, majorName)
            intent.putExtra(Intent.EXTRA_PACKAGE_NAME, schoolRank)
            c.startActivity(intent)
        }
    }

    /**
     * Reading a lateinit field before findView or addTopView sets it throws
     * UninitializedPropertyAccessException, so this call order is required.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background_evaluation_2)
        findView()
        initView()
        addTopView()
        //默认是第一步
        addStepOne()
    }

    fun initView() {
        intent?.apply {
            schoolName = this.getStringExtra(Intent.EXTRA_TEXT)
            majorName = this.getStringExtra(Intent.EXTRA_INDEX)
            schoolRank = this.getStringExtra(Intent.EXTRA_PACKAGE_NAME)
        }
        tvPre.visibility = View.GONE
        tvTitle.text = "录取测评"

        // This is null on the first pass, so a fresh empty param is created once per activity
        // instance.
        if (uploadParam == null) {
            uploadParam = BackgroundEvaluationParam()
        }
    }

    fun addTopView() {
        val topFragment = EvaluationTitleFragment()
        // newInstance is called on a throwaway fragment, and only its return value is stored and
        // added to fl_top. Later setNowStep calls go to that stored instance.
        this.topFragment = topFragment.newInstance(3, getString(R.string.str_admission_evaluation_tip))
        supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_top, this.topFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Holds the current step, 1 to 3, and decides what the Previous and Next branches in onClick
     * do.
     */
    var nowStep = 1;
    val STEP_ONE = 1
    val STEP_TWO = 2
    val STEP_THREE = 3

    fun addStepOne() {
        nowStep = STEP_ONE
        if (stepViewOne == null) {
            stepViewOne = AdmissionView1(this)
        }
        stepViewOne!!.setSchoolAnrMajor(schoolName, majorName)
        // Only non-empty extras overwrite param fields. For example, if schoolRank is "" or null,
        // uploadParam.schoolRank keeps whatever it already held.
        if (!TextUtils.isEmpty(schoolRank)) {
            uploadParam!!.schoolRank = schoolRank
        }

        if (!TextUtils.isEmpty(schoolName)) {
            uploadParam!!.admissionSchool = schoolName
        }

        if (!TextUtils.isEmpty(majorName)) {
            uploadParam!!.admissionMajor = majorName
        }

        // The view gets the shared param before it is attached, so its fields show the values set
        // just above.
        stepViewOne!!.setParam(uploadParam)
        ll_body.removeAllViews()
        ll_body.addView(stepViewOne)
        tvPre.visibility = View.GONE
        topFragment.setNowStep(nowStep)
    }

    fun addStepTwo() {
        nowStep = STEP_TWO
        if (stepViewTwo == null) {
            stepViewTwo = BackgroundView3(this)
        }
        // nowDegree comes from the param returned by step one, so step two is set up from what
        // step one entered.
        stepViewTwo!!.setType(uploadParam!!.nowDegree)
        stepViewTwo!!.setParam(uploadParam)
        ll_body.removeAllViews()
        ll_body.addView(stepViewTwo)
        tvPre.visibility = View.VISIBLE
        // The label is reset because returning from step three leaves it reading "提交". Step one
        // needs no reset, since it is only reached from step two.
        tvNext.text = "下一步"
    }

    fun addStepThree() {
        nowStep = STEP_THREE
        if (stepViewThree == null) {
            stepViewThree = AdmissionView2(this)
        }
        // Unlike addStepOne, this does not update topFragment. onClick calls setNowStep right
        // after this method runs.
        stepViewThree!!.param = uploadParam
        ll_body.removeAllViews()
        ll_body.addView(stepViewThree)
        tvPre.visibility = View.VISIBLE
        tvNext.text = "提交"
    }

    fun findView() {
        tvTitle = findViewById(R.id.title_tv)
        ivBack = findViewById(R.id.back)
        flTop = findViewById(R.id.fl_top)
        ll_body = findViewById(R.id.ll_body)
        tvPre = findViewById(R.id.tv_pre)
        tvNext = findViewById(R.id.tv_next)
        ivBack.setOnClickListener(this)
        tvPre.setOnClickListener(this)
        tvNext.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finishWithAnim()
            }
            R.id.tv_pre -> {
                when (nowStep) {
                    // Previous is hidden on step one, and this empty branch makes a click there do
                    // nothing.
                    STEP_ONE -> {

                    }
                    STEP_TWO -> {
                        addStepOne()
                    }
                    STEP_THREE -> {
                        addStepTwo()
                    }
                }
                topFragment.setNowStep(nowStep)
            }
            R.id.tv_next -> {
                // A step advances only when its view returns a non-null param. A null result keeps
                // the current step and leaves uploadParam unchanged.
                when (nowStep) {
                    STEP_ONE -> {
                        if (stepViewOne!!.getParam() != null) {
                            uploadParam = stepViewOne!!.getParam()
                            addStepTwo()
                        }

                    }
                    STEP_TWO -> {
                        if (stepViewTwo!!.getParam() != null) {
                            uploadParam = stepViewTwo!!.getParam()
                            addStepThree()
                        }
                    }
                    STEP_THREE -> {
                        if (stepViewThree!!.param != null) {
                            uploadParam = stepViewThree!!.param
                            commit()
                        }
                    }
                }
                // This runs even when no step changed, so the header always matches nowStep.
                topFragment.setNowStep(nowStep)
            }
        }
    }

    /**
     * nowStep stays 3 throughout, so after a failed or cancelled login, tapping Submit again
     * retries from here.
     */
    fun commit() {

        // This returns before the loading dialog is shown, so no dialog is left open.
        if (!UserSource.isLogin()) {
            LoginTipHelper.needLogin(this, "请登录")
            return
        }

        showLoadDialog()

        HttpUtil.commitAdmissionEvaluation(EvaluationCommitParamUtil.getAdmissionEvaluationParam(uploadParam))
                .subscribe(object : AweSomeSubscriber<PraiseBack>() {
                    override fun _onNext(t: PraiseBack?) {
                        dismissLoadDialog()
                        // A code of 1 opens the result screen with t.num and finishes this
                        // activity. Any other code only shows the server message and stays on step
                        // three.
                        if (t!!.code == 1) {
                            AdmissionEvaluationResultActivity.start(this@AdmissionEvaluationActivity, t.num)
                            finishWithAnim()
                        } else {
                            toast(t.message)
                        }
                    }

                    override fun _onError(code: Int, msg: String?) {
                        // The dialog is dismissed on both the reply and the error path, so it
                        // never stays on screen after the request ends.
                        dismissLoadDialog()
                        toast(msg)
                    }
                })

    }
}
