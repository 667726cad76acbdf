/*
 * This screen runs a four-step form for a school-selection evaluation and keeps every step's input
 * in one BackgroundEvaluationParam, uploadParam. Each step view is put into ll_body, one at a
 * time, and is handed uploadParam through setParam. When Next is pressed, the current view's
 * getParam result becomes the new uploadParam before the next step is shown. After step four, the
 * data is posted through HttpUtil and the reply code decides the outcome. In onCreate, findView
 * must run before initView, and addTopView before addStepOne, because those methods use lateinit
 * fields set by the earlier calls.
 */
package school.lg.overseas.school.ui.home.evaluation.schoolselectionevaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivity
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.PraiseBack
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.home.evaluation.common.EvaluationCommitParamUtil
import school.lg.overseas.school.ui.home.evaluation.common.EvaluationTitleFragment
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.BackgroundView2
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.BackgroundView3
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.BackgroundView4
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.SchoolEvaluationView1
import school.lg.overseas.school.ui.login.LoginTipHelper
import school.lg.overseas.school.ui.login.UserSource
import school.lg.overseas.school.ui.other.NeedLoginDialog

class SchoolEvaluationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Each step view is created on first use and then kept, so going back shows the same instance
     * again rather than a new one.
     */
    var stepOneView: SchoolEvaluationView1? = null
    var stepTwoView: BackgroundView2? = null
    var stepThreeView: BackgroundView3? = null
    var stepFourView: BackgroundView4? = null
    /**
     * Set up in initView if it is still null; it is then replaced by each step's getParam result
     * on Next.
     */
    var uploadParam: BackgroundEvaluationParam? = null
    lateinit var topFragment: EvaluationTitleFragment


    /**
     * Holds the current step, 1 to 4; both click branches and the title fragment's indicator read
     * it.
     */
    var nowStep = 1
    val STEP_ONE = 1
    val STEP_TWO = 2
    val STEP_THREE = 3
    val STEP_FOUR = 4

    lateinit var ivBack: ImageView
    lateinit var tvTitle: TextView
    lateinit var flTop: FrameLayout
    lateinit var ll_body: LinearLayout
    lateinit var tvPre: TextView
    lateinit var tvNext: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background_evaluation_2)
        findView()
        initView()
        addTopView()
        addStepOne()
    }

    fun initView() {
        tvPre.visibility = View.GONE
        tvTitle.text = "选校测评"

        // This must be non-null before step one gets it and before addStepThree dereferences it
        // with !!.
        if (uploadParam == null)
            uploadParam = BackgroundEvaluationParam()
    }


    fun addTopView() {

        // The fragment is kept in topFragment so that each step change can update its indicator
        // with setNowStep.
        topFragment = EvaluationTitleFragment().newInstance(4, getString(R.string.str_school_evaluation_tip))
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_top, topFragment)
                .commit()
    }

    fun addStepOne() {
        nowStep = STEP_ONE
        if (stepOneView == null) {
            stepOneView = SchoolEvaluationView1(this)
        }
        stepOneView!!.setParam(uploadParam)
        // Clearing the body first keeps only one step view shown; adding a view that still has a
        // parent throws IllegalStateException.
        ll_body.removeAllViews()
        ll_body.addView(stepOneView)
        tvPre.visibility = View.GONE

        // Only this method updates the indicator itself; the other steps depend on onClick calling
        // setNowStep after its when block.
        topFragment.setNowStep(nowStep)
    }


    fun addStepTwo() {
        nowStep = STEP_TWO
        if (stepTwoView == null) {
            stepTwoView = BackgroundView2(this)
        }
        stepTwoView!!.setParam(uploadParam)
        ll_body.removeAllViews()
        ll_body.addView(stepTwoView)
        tvPre.visibility = View.VISIBLE
        tvNext.text = "下一步"

    }

    fun addStepThree() {
        nowStep = STEP_THREE
        if (stepThreeView == null)
            stepThreeView = BackgroundView3(this)

        // The type comes from nowDegree in the param returned by step two, and it is set before
        // setParam.
        stepThreeView!!.setType(uploadParam!!.nowDegree)
        stepThreeView!!.setParam(uploadParam)
        ll_body.removeAllViews()
        ll_body.addView(stepThreeView)
        tvPre.visibility = View.VISIBLE
        tvNext.text = "下一步"
    }

    fun addStepFour() {
        nowStep = STEP_FOUR
        if (stepFourView == null)
            stepFourView = BackgroundView4(this)

        stepFourView!!.setParam(uploadParam)
        ll_body.removeAllViews()
        ll_body.addView(stepFourView)
        // Previous is hidden on the last step, so the tv_pre branch is never reached from step
        // four.
        tvPre.visibility = View.GONE
        tvNext.text = "点击生成我的留学申请报告"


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

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back -> finishWithAnim()
            R.id.tv_pre -> {

                when (nowStep) {
                    STEP_ONE -> addStepTwo()
                    STEP_TWO -> addStepOne()
                    STEP_THREE -> addStepTwo()
                }
                // Runs after the addStep call has already changed nowStep, so the indicator shows
                // the new step.
                topFragment.setNowStep(nowStep)
            }
            R.id.tv_next -> {
                when (nowStep) {
                    // If getParam returns null, the screen stays on the current step and nowStep
                    // and the indicator are unchanged.
                    STEP_ONE -> {
                        if (stepOneView!!.getParam() != null) {
                            uploadParam = stepOneView!!.getParam()
                            addStepTwo()
                        }
                    }
                    STEP_TWO -> {
                        if (stepTwoView!!.getParam() != null) {
                            uploadParam = stepTwoView!!.getParam()
                            addStepThree()
                        }
                    }
                    STEP_THREE -> {
                        if (stepThreeView!!.getParam() != null) {
                            uploadParam = stepThreeView!!.getParam()
                            addStepFour()
                        }
                    }
                    STEP_FOUR -> {
                        // Unlike the earlier steps, this result has no null check; commit runs
                        // whatever it returns.
                        uploadParam = stepFourView!!.getParam()
                        commit()
                    }
                }
                topFragment.setNowStep(nowStep)
            }
        }
    }

    fun commit() {
        // When the user is not logged in, no request is sent and the activity stays open, so
        // uploadParam is kept and Next can be pressed again.
        if (!UserSource.isLogin()) {
            LoginTipHelper.needLogin(this, "请登录")
            return
        }
        // The loading dialog opened here is closed in both _onNext and _onError.
        showLoadDialog()
        HttpUtil.commitSchoolEvaluation(EvaluationCommitParamUtil.getSchoolEvaluationParam(uploadParam))
                .subscribe(object : AweSomeSubscriber<PraiseBack>() {
                    override fun _onNext(t: PraiseBack?) {
                        dismissLoadDialog()
                        // Code 0 opens a login dialog, code 1 opens the result screen and finishes
                        // this one so Back does not return to the form, and any other code shows
                        // the server message as a toast.
                        when (t!!.code) {
                            0 -> NeedLoginDialog(this@SchoolEvaluationActivity, R.style.AlphaDialogAct).show()

                            1 -> {
                                SchoolEvaluationResultActivity.start(this@SchoolEvaluationActivity, "")
                                finish()
                            }
                            else -> {
                                toast(t.message)
                            }
                        }
                    }

                    override fun _onError(code: Int, msg: String?) {
                        dismissLoadDialog()
                        toast(msg)
                    }

                })


    }


    companion object {
        @JvmStatic
        fun start(c: Context) {
            c.startActivity(Intent(c, SchoolEvaluationActivity::class.java))
        }
    }

}
