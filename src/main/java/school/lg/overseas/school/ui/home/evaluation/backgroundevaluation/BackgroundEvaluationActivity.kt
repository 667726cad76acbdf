/*
 * Runs a four-step background-evaluation form and submits it to the server. One
 * BackgroundEvaluationParam, uploadParam, is handed to each step view when that step is shown. The
 * next button reads the view's param back and advances only when it is non-null. On the fourth
 * step, next sends the param through commit instead. Step views are created on first use and
 * cached, and ll_body holds one step at a time. nowStep records the shown step and is pushed to
 * the title fragment after each move.
 */
package school.lg.overseas.school.ui.home.evaluation.backgroundevaluation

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
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.BackgroundView1
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.BackgroundView2
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.BackgroundView3
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.BackgroundView4_2
import school.lg.overseas.school.ui.login.LoginTipHelper
import school.lg.overseas.school.ui.login.UserSource

/**
 * 背景测评
 */

class BackgroundEvaluationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Previous-step button; it is hidden on steps one and four, so only steps two and three offer
     * going back.
     */
    lateinit var tvPre: TextView
    lateinit var tvNext: TextView
    lateinit var topFragment: EvaluationTitleFragment
    lateinit var tvTitle: TextView
    lateinit var ivBack: ImageView
    lateinit var flTop: FrameLayout
    lateinit var ll_body: LinearLayout
    /**
     * Each step view is created on its first visit and kept, so a step shown again reuses the same
     * instance.
     */
    var stepOneView: BackgroundView1? = null
    var stepTwoView: BackgroundView2? = null
    var stepThreeView: BackgroundView3? = null
    var stepFourView: BackgroundView4_2? = null
    /**
     * Shared answers object: initView creates it, each addStep method assigns it to the step view,
     * and next replaces it with the view's param.
     */
    var uploadParam: BackgroundEvaluationParam? = null
    /**
     * Holds one of STEP_ONE to STEP_FOUR. It is changed only inside the addStep methods, so a next
     * that is not accepted leaves it as it was.
     */
    var nowStep = 1
    val STEP_ONE = 1
    val STEP_TWO = 2
    val STEP_THREE = 3
    val STEP_FOUR = 4
    companion object {
        @JvmStatic
        fun start(c: Context) {
            val intent = Intent(c, BackgroundEvaluationActivity::class.java)
            c.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background_evaluation_2)
        // The order matters: initView, addTopView and addStepOne all use the lateinit views set
        // here, and addStepOne also needs topFragment from addTopView.
        findView()
        initView()

        addTopView()
        addStepOne()
    }




    fun initView() {
        tvPre.visibility = View.GONE
        tvTitle.text = "留学背景测评"
        // An already existing param is kept, so calling this again does not drop the answers.
        if (uploadParam == null)
            uploadParam = BackgroundEvaluationParam()
    }

    fun addTopView() {
        topFragment = EvaluationTitleFragment()
        supportFragmentManager.beginTransaction().add(R.id.fl_top, topFragment)
                .commit()
    }

    /**
     * Unlike the other addStep methods, this one updates the title fragment itself, because
     * onCreate calls it without going through onClick.
     */
    fun addStepOne() {
        nowStep = STEP_ONE
        if (stepOneView == null)
            stepOneView = BackgroundView1(this)
        stepOneView!!.param = uploadParam
        ll_body.removeAllViews()
        ll_body.addView(stepOneView)
        tvPre.visibility = View.GONE
        topFragment.setNowStep(nowStep)
    }

    fun addStepTwo() {
        nowStep = STEP_TWO
        if (stepTwoView == null)
            stepTwoView = BackgroundView2(this)
        stepTwoView!!.param = uploadParam
        ll_body.removeAllViews()
        ll_body.addView(stepTwoView)
        tvPre.visibility = View.VISIBLE
        tvNext.text = "下一步"
    }

    fun addStepThree() {
        nowStep = STEP_THREE
        if (stepThreeView == null)
            stepThreeView = BackgroundView3(this)
        // setType receives the degree already stored in uploadParam before the param is assigned,
        // so step three is configured from earlier answers.
        stepThreeView!!.setType(uploadParam!!.nowDegree)
        stepThreeView!!.param = uploadParam
        ll_body.removeAllViews()
        ll_body.addView(stepThreeView)
        tvPre.visibility = View.VISIBLE
        tvNext.text = "下一步"
    }

    fun addStepFour() {
        nowStep = STEP_FOUR
        if (stepFourView == null)
            stepFourView = BackgroundView4_2(this)
        stepFourView!!.param = uploadParam
        ll_body.removeAllViews()
        ll_body.addView(stepFourView)
        // Previous is hidden on the last step, so from here the user can only submit or leave with
        // the back arrow.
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
            R.id.back -> {
                finishWithAnim()
            }
            R.id.tv_pre -> {
                // From step two previous goes to step one, and from step three it goes to step
                // two.
                if (nowStep == STEP_ONE) {
                    addStepTwo()
                } else if (nowStep == STEP_TWO) {
                    addStepOne()
                } else if (nowStep == STEP_THREE) {
                    addStepTwo()
                }
                // The addStep call has already updated nowStep, so the fragment receives the new
                // step.
                topFragment.setNowStep(nowStep)
            }
            R.id.tv_next -> {
                if (nowStep == STEP_ONE) {
                    // A null param from the view means the step is not accepted; nothing changes
                    // and the same step stays on screen.
                    if (stepOneView!!.param != null) {
                        uploadParam = stepOneView!!.param
                        addStepTwo()
                    }
                } else if (nowStep == STEP_TWO) {
                    if (stepTwoView!!.param != null) {
                        uploadParam = stepTwoView!!.param
                        addStepThree()
                    }
                } else if (nowStep == STEP_THREE) {
                    if (stepThreeView!!.param != null) {
                        uploadParam = stepThreeView!!.param
                        addStepFour()
                    }
                } else if (nowStep == STEP_FOUR) {
                    // The last step's param is taken without a null check and submitted.
                    uploadParam = stepFourView!!.param
                    commit()
                }
                topFragment.setNowStep(nowStep)
            }

        }
    }

    /**
     * Login is required: a logged-out user gets a prompt and the method returns before any dialog
     * or request. The loading dialog shown here is dismissed in both the error and next callbacks.
     */
    fun commit() {
        if (!UserSource.isLogin()) {
            LoginTipHelper.needLogin(this, "请登录")
            return
        }
        showLoadDialog()
        val param = EvaluationCommitParamUtil.getBackEvaluationParam(uploadParam)
        // The converted param is sent together with four fields read directly from uploadParam,
        // which must be non-null at this point.
        HttpUtil.commitBackgroundEvaluation(param, uploadParam!!.country, uploadParam!!.projectExperience, uploadParam!!.studyAbroadExperience, uploadParam!!.publicWelfareExperience)
                .subscribe(object : AweSomeSubscriber<PraiseBack>() {
                    public override fun _onError(code: Int, msg: String) {
                        dismissLoadDialog()
                        toast(msg)
                    }

                    public override fun _onNext(t: PraiseBack) {
                        dismissLoadDialog()
                        // Only code 1 counts as success. Any other code shows the server message, so
                        // the user stays on step four and can submit again.
                        if (t.code == 1) {
                            toast(t.message)
                            // On success the result screen opens and this one finishes, so back
                            // does not return to the filled form.
                            val intent = Intent(this@BackgroundEvaluationActivity, BackgroundEvaluationResultActivity::class.java)
                            startActivity(intent)
                            finishWithAnim()
                        } else {
                            toast(t.message)
                        }
                    }
                })
    }


}
