/*
 * Loads one school evaluation from the server and shows it as a notice line plus one inflated row
 * per recommended school. onCreate reads the id extra, binds the views and calls initData.
 * initData shows a loading dialog and requests the result; on success it fills scoreNotice and
 * rebuilds llSchool. addSchools appends the rows in the order reach, match, safe, and labels each
 * row with its band.
 */
package school.lg.overseas.school.ui.home.evaluation.schoolselectionevaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.SchoolEvaluationResult;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;

/**
 * 选校报告：the school report of one school-selection evaluation (an empty id means the user's latest),
 * with the recommended schools in reach, match and safe bands.
 */
public class SchoolEvaluationResultActivity extends BaseActivity {
    // bound by the tree's SchoolEvaluationResultActivity_ViewBinding (ButterKnife.bind)
    TextView scoreNotice;
    private LinearLayout llSchool;
    /**
     * Evaluation id from the start intent; it may be null or empty.
     */
    private String id;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SchoolEvaluationResultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_evaluation_result);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.school_evaluation_result);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnim();
            }
        });
        llSchool = findViewById(R.id.ll_school);
        initData();
    }

    private void initData() {
        showLoadDialog();
        // Both arguments become null rather than empty strings: a logged-out user sends no uid,
        // and an empty id sends no id.
        HttpUtil.getSchoolSchoolEvaluation(UserSource.isLogin() ? UserSource.getUser().getUid() : null, TextUtils.isEmpty(id) ? null : id)
                .subscribe(new AweSomeSubscriber<SchoolEvaluationResult>() {
                    @Override
                    public void _onNext(SchoolEvaluationResult result) {
                        dismissLoadDialog();
                        // A code other than 1 means the server refused; its message is shown as a
                        // toast and the screen keeps whatever it already had.
                        if (result.getCode() != 1) {
                            toast(result.getMessage());
                            return;
                        }
                        // An empty or null major is passed as "" so the format never prints the
                        // word null.
                        scoreNotice.setText(getString(R.string.school_evaluation_score, result.getScore(),
                                TextUtils.isEmpty(result.getMajor()) ? "" : result.getMajor()));
                        // Cleared first, so the rows are rebuilt rather than added after anything
                        // already there.
                        llSchool.removeAllViews();
                        addSchools(getString(R.string.school_band_reach), result.getReach());
                        addSchools(getString(R.string.school_band_match), result.getMatch());
                        addSchools(getString(R.string.school_band_safe), result.getSafe());
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        dismissLoadDialog();
                        toast(msg);
                    }
                });
    }

    private void addSchools(String band, List<SchoolEvaluationResult.School> schools) {
        // A band the server left out (a null list) adds nothing, and an empty list likewise adds
        // no rows.
        if (schools == null) return;
        for (SchoolEvaluationResult.School school : schools) {
            // Inflated against llSchool to get its layout params but not attached (false), because
            // addView attaches it just below.
            View item = LayoutInflater.from(this).inflate(R.layout.item_school_evaluation_result, llSchool, false);
            ((TextView) item.findViewById(R.id.tv_band)).setText(band);
            ((TextView) item.findViewById(R.id.tv_name)).setText(school.getName() + "\n" + school.getTitle());
            ((TextView) item.findViewById(R.id.tv_rank)).setText("QS " + school.getQsrank());
            llSchool.addView(item);
        }
    }
}
