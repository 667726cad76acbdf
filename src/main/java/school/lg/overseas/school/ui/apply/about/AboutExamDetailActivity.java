/*
 * Shows one exam-prep article's HTML body in a web view under a fixed title. The body arrives as a
 * string extra set by start.
 */
package school.lg.overseas.school.ui.apply.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.view.web.BaseWebView;

public class AboutExamDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.web_view)
    BaseWebView webView;

    private String content = "";

    /**
     * The whole HTML body travels inside the intent as a string extra, not as an id to fetch
     * later.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, AboutExamDetailActivity.class);
        intent.putExtra(ConstantBySean.THE_OBJECT, content);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_exam_detail);
        ButterKnife.bind(this);
        titleTv.setText("备考详情");

        // When the intent is present, the extra replaces the empty-string default.
        if (getIntent() != null) {
            content = getIntent().getStringExtra(ConstantBySean.THE_OBJECT);
        }
        // The body is handed to the web view together with a fixed base address.
        webView.setHtmlText(content, "https://www.overseas-school.example/");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishWithAnim();
    }
}
