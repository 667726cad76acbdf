/*
 * Hosts the topic section screen: it sets the title, binds the back button through ButterKnife,
 * and adds one TopicSectionFragment with loading of further pages switched on.
 */
package school.lg.overseas.school.ui.found.questionanswer.topic;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;

/**
 * 话题专区
 */
public class TopicSectionActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_topic_section);
        ButterKnife.bind(this);
        titleTv.setText("话题专区");
        // newInstance is called on a throwaway instance, and the fragment it returns, with
        // isLoadMore set to true, is what fills fl_frame.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_frame, new TopicSectionFragment().newInstance(true)).commit();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishWithAnim();
    }
}
