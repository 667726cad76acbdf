/*
 * Menu screen with no data of its own. onCreate sets the title and sends three clicks to one
 * onClick. There, back finishes the activity and the two text rows open MyChooseSchoolActivity and
 * MyEnrollActivity.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;

/**
 * 我的测评：leads to the user's two report lists, school-selection reports and admission reports.
 */
public class MyEvaluationActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyEvaluationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluation);
        ((TextView) findViewById(R.id.title_tv)).setText("我的测评");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_choose_school).setOnClickListener(this);
        findViewById(R.id.tv_enroll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views with other ids that use this listener fall through and do nothing.
        switch (v.getId()) {
            case R.id.back:
                // A plain finish, unlike the animated finishWithAnim that other screens here use
                // for back.
                finish();
                break;
            case R.id.tv_choose_school:
                MyChooseSchoolActivity.start(this);
                break;
            case R.id.tv_enroll:
                MyEnrollActivity.start(this);
                break;
        }
    }
}
