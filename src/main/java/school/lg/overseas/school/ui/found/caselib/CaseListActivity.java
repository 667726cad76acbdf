/*
 * Full-screen list of cases for one category. start puts the category id into the intent, and
 * onCreate picks the title from that id and hosts a CaseListFragment with paging and refresh
 * enabled.
 */
package school.lg.overseas.school.ui.found.caselib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;

public class CaseListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rl_frameLayout)
    FrameLayout rlFrameLayout;
    private String catId;

    public static void start(Context context, String catId) {
        Intent starter = new Intent(context, CaseListActivity.class);
        starter.putExtra("catId", catId);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_case);
        ButterKnife.bind(this);
        // The catId extra is required; without it catId stays null and the equals call below
        // throws NullPointerException.
        if (getIntent() != null) {
            catId = getIntent().getStringExtra("catId");
        }
        // 89 gives the study-abroad title, 88 the hot title, and any other id, such as 91, the
        // high-score title.
        String text = catId.equals(CaseListFragment.CAT_ALL) ? "留学案例" :
                catId.equals(CaseListFragment.CAT_HOT) ? "热门案例" : "高分案例";
        titleTv.setText(text);
        // Passing isLoadMore true makes the fragment return its whole list instead of the
        // three-item preview.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_frameLayout, new CaseListFragment().newInstance(catId, true)).commit();
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finishWithAnim();
    }
}
