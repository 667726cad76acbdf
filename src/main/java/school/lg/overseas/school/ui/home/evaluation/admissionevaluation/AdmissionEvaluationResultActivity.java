/*
 * Shows the result of an admission evaluation. It takes an evaluation id from the launching Intent
 * and, once the user is logged in, fetches the result over HTTP. The response fills the view with
 * the school and major, a success percentage on a circular bar, a score line and a list of
 * analysis items. onCreate binds the views, reads the id, sets the static text and then starts the
 * request, so the id is known before the request is sent. The same id is reused to build the share
 * link.
 */
package school.lg.overseas.school.ui.home.evaluation.admissionevaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.AnalysisAdapter;
import school.lg.overseas.school.adapter.AnalysisdisadvantageAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.AdmissionResultsBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.LoginTipHelper;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.other.ShareNormalDialog;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.ShareProxy;
import school.lg.overseas.school.view.CirclePgBarView;

public class AdmissionEvaluationResultActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.circle_bar)
    CirclePgBarView circleBar;
    @BindView(R.id.tv_textman)
    TextView tvTextman;
    @BindView(R.id.score_notice)
    TextView scoreNotice;
    @BindView(R.id.recycleview_analyze)
    RecyclerView recycleviewAnalyze;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_impove)
    TextView tvImpove;
    @BindView(R.id.main)
    RelativeLayout main;

    /**
     * Evaluation id read from the Intent; sent with the result request and appended to the share
     * URL.
     */
    String enroll;
    /**
     * Latest response; assigned in _onNext before any view is filled from it.
     */
    private AdmissionResultsBean datas;
    /**
     * Band text picked from the numeric score; shown only when the response has no percent.
     */
    String score;

    /**
     * Stores the id under ConstantBySean.THE_OBJECT as a Serializable. getArgs reads it back with
     * getStringExtra, which works because a String is Serializable.
     */
    public static void start(Context context, String enroll) {
        Intent intent = new Intent(context, AdmissionEvaluationResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstantBySean.THE_OBJECT, enroll);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admissionr_result);
        // Binding must come before setText and the request callback, because both write to the
        // bound views.
        ButterKnife.bind(this);
        // The id is read first so that initdata has it for the request.
        getArgs();
        setText();
        initdata();
    }

    private void getArgs() {
        enroll = getIntent().getStringExtra(ConstantBySean.THE_OBJECT);
    }

    private void setText() {
        User user = UserSource.getUser();
        titleTv.setText(R.string.admission_results);
        // Falls back to the username when the nickname is null or empty.
        tvName.setText(TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname());
        // Builds the note as a red star string followed by the uncoloured notice text.
        tvNotice.setText(new SpanUtils().append(getString(R.string.star)).setForegroundColor(getResources().getColor(R.color.red)).append(getString(R.string.notice)).create());
        // Starts the bar at zero; it only moves if the response carries a percent.
        circleBar.setProgressCurrent(0);
    }

    private void initdata() {
        // Without a login only the prompt is shown. No request is made, and the result views keep
        // their initial text.
        if (!UserSource.isLogin()) {
            LoginTipHelper.needLogin(this, "需要登录才能继续哦");
        } else {
            // The dialog is dismissed in both _onNext and _onError.
            showLoadDialog();
            HttpUtil.commitProbabilitySchoolEvaluationResultContent(enroll)
                    .subscribe(new AweSomeSubscriber<AdmissionResultsBean>() {
                        @Override
                        public void _onNext(AdmissionResultsBean admissionResultsBean) {
                            dismissLoadDialog();
                            datas = admissionResultsBean;
                            // Only code 1 fills the views; any other code just shows a failure
                            // toast.
                            if (datas.getCode() == 1) {
                                // The school-major pair is the only coloured span, placed between
                                // the two uncoloured phrases.
                                tvUniversity.setText(new SpanUtils()
                                        .append("您申请到")
                                        .append(datas.getData().getSchool() + "-" + datas.getData().getMajor())
                                        .setForegroundColor(getResources().getColor(R.color.colorAccent))
                                        .append("专业\n的成功率为")
                                        .create());
                                // The percent arrives as a string and is parsed to an int for the
                                // bar; an empty value leaves the bar at zero.
                                if (!TextUtils.isEmpty(datas.getData().getPercent())) {
                                    circleBar.setProgressCurrent(Integer.parseInt(datas.getData().getPercent()));
                                }


                                //判断每一档的分数
                                int intScore = Integer.valueOf(datas.getData().getScore()).intValue();
                                // Maps the score to a band: up to 50 gives 30, 51–60 gives 40,
                                // 61–70 gives 55, 71–80 gives 70, 81–90 gives 80, 91–100 gives 85.
                                // For example, 75 gives 70. A score over 100 matches no branch and
                                // leaves score as it was.
                                if (intScore <= 50) {
                                    score = "30";
                                } else if (intScore > 50 && intScore <= 60) {
                                    score = "40";
                                } else if (intScore > 60 && intScore <= 70) {
                                    score = "55";
                                } else if (intScore > 70 && intScore <= 80) {
                                    score = "70";
                                } else if (intScore > 80 && intScore <= 90) {
                                    score = "80";
                                } else if (intScore > 90 && intScore <= 100) {
                                    score = "85";
                                }

                                // Prefers the percent followed by a % sign. Only when the percent
                                // is empty is the band text shown, with no sign.
                                tvTextman.setText(new SpanUtils()
                                        .append(getString(R.string.more))
                                        .append(TextUtils.isEmpty(datas.getData().getPercent()) ? score
                                                : datas.getData().getPercent() + "%")
                                        .setForegroundColor(getResources().getColor(R.color.colorAccent))
                                        .append(getString(R.string.text_man))
                                        .create());


                                // A non-null advantage list replaces the per-test breakdown and is
                                // shown in a two-column grid through AnalysisdisadvantageAdapter.
                                if (datas.getData().getRes().getAdvantage() != null) {
                                    //入学风险分析
                                    scoreNotice.setVisibility(View.VISIBLE);
                                    GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                                    recycleviewAnalyze.setLayoutManager(layoutManager);
                                    AnalysisdisadvantageAdapter adapter = new AnalysisdisadvantageAdapter(AdmissionEvaluationResultActivity.this, datas.getData().getRes().getAdvantage());
                                    recycleviewAnalyze.setAdapter(adapter);

                                } else {
                                    // Collects the per-test items in the fixed order GPA, GMAT,
                                    // TOEFL, school, SAT, skipping null ones. Each gets a tag (0,
                                    // 1, 2, 3 or 11) before the list is handed to AnalysisAdapter
                                    // in a single-column list.
                                    List analysisList = new ArrayList<>();
                                    //入学风险分析
                                    if (datas.getData().getRes().getGpa() != null) {
                                        datas.getData().getRes().getGpa().setTag(0);
                                        analysisList.add(datas.getData().getRes().getGpa());
                                    }
                                    if (datas.getData().getRes().getGmat() != null) {
                                        datas.getData().getRes().getGmat().setTag(1);
                                        analysisList.add(datas.getData().getRes().getGmat());
                                    }
                                    if (datas.getData().getRes().getToefl() != null) {
                                        datas.getData().getRes().getToefl().setTag(2);
                                        analysisList.add(datas.getData().getRes().getToefl());
                                    }
                                    if (datas.getData().getRes().getSchool() != null) {
                                        datas.getData().getRes().getSchool().setTag(3);
                                        analysisList.add(datas.getData().getRes().getSchool());
                                    }
                                    if (datas.getData().getRes().getSat() != null) {
                                        datas.getData().getRes().getSat().setTag(11);
                                        analysisList.add(datas.getData().getRes().getSat());
                                    }
                                    AnalysisAdapter adapter = new AnalysisAdapter(AdmissionEvaluationResultActivity.this, analysisList);
                                    recycleviewAnalyze.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    recycleviewAnalyze.setAdapter(adapter);
                                }
                            } else {
                                // Shown for any response whose code is not 1.
                                toast("获取数据失败！");
                            }
                        }

                        @Override
                        public void _onError(int code, String msg) {
                            // Errors close the dialog and show the message as given.
                            dismissLoadDialog();
                            toast(msg);
                        }
                    });
        }
    }

    @OnClick({R.id.back, R.id.iv_share, R.id.tv_impove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_share:
                // isShare is set before the dialog is shown and cleared as soon as showPop
                // returns.
                if (!isShare) {
                    isShare = true;
                    new ShareNormalDialog(AdmissionEvaluationResultActivity.this, new ShareNormalDialog.ShareCallBack() {
                        @Override
                        public void callBack(int typeName) {
                            // The link is the result share URL with the evaluation id appended;
                            // typeName from the dialog is passed through unchanged.
                            ShareProxy.getInstance().shareToWXUrl(ConstantBySean.EVALUATION_RESULTS_SHAREURL + enroll, typeName, "你离目标院校还差多远？一键获取你的选校报告~"
                                    , getResources().getString(R.string.admission_result));
                        }
                    }).showPop();
                    isShare = false;
                }
                break;
            case R.id.tv_impove:
                // Opens OnlineActivity with the SHANG_QIAO constant.
                OnlineActivity.start(AdmissionEvaluationResultActivity.this, ConstantBySean.SHANG_QIAO);
                break;
        }
    }

    private boolean isShare;

}
