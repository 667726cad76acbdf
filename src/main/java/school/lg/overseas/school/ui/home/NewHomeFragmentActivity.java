/*
 * Hosts one of several home-section fragments in a single container, chosen by an integer type
 * carried in the launching Intent. The static starters put the type, the toolbar title and an
 * optional scroll position into extras. initBefore reads those extras into fields. initWidget then
 * sets the title, creates the fragment for the type and adds it to the fragment_fl container. Type
 * 5 comes from startBackGroundUp, which passes its scroll position on to the fragment.
 */
package school.lg.overseas.school.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.ui.home.main.fragment.EvaluationFragment;
import school.lg.overseas.school.ui.home.main.fragment.FieldWorkFragment;
import school.lg.overseas.school.ui.home.main.fragment.MajorAnalysisFragment;
import school.lg.overseas.school.ui.home.main.fragment.SchoolRankListFragment;

public class NewHomeFragmentActivity extends BaseActivityV2 {
    /**
     * Values of the "type" extra that initWidget switches on; type 5 is matched as a literal in
     * the switch.
     */
    public static final int PAGE_SCHOOL_RANK = 1;
    public static final int PAGE_MAJOR_LIB = 2;
    public static final int PAGE_EVALUATION_INDEX = 4;
    @BindView(R.id.fragment_fl)
    FrameLayout fragmentFl;
    private int type = 0;
    private String title;
    private int pos;
    private int mScrollPos = 0;
    private Fragment fragment;

    public static void start(Context context, int type, String title) {
        Intent intent = new Intent(context, NewHomeFragmentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Opens the activity at type 5 with a fixed title, and sends pos under the "scrollPos" key so
     * that initBefore stores it in mScrollPos.
     */
    public static void startBackGroundUp(Context context, int pos) {
        Intent intent = new Intent(context, NewHomeFragmentActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("title", "实习");
        intent.putExtra("scrollPos", pos);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_new_home_fragment_layout;
    }


    @Override
    protected void initBefore() {
        super.initBefore();
        // Any missing extra reads as 0, so an Intent without extras gives type 0 and mScrollPos 0.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        pos = getIntent().getIntExtra("pos", 0);
        mScrollPos = getIntent().getIntExtra("scrollPos", 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText(title);

        switch (type) {
            case PAGE_SCHOOL_RANK:
                // Only the school rank page changes the toolbar background.
                setToolBarBgColor(R.color.bg_normal_grey_color);
                fragment = new SchoolRankListFragment();
                break;
            case PAGE_MAJOR_LIB:
                fragment = new MajorAnalysisFragment();
                break;
            case PAGE_EVALUATION_INDEX:
                fragment = new EvaluationFragment();
                break;
            case 5:
                fragment = FieldWorkFragment.newInstance(mScrollPos);
                break;
        }
        // The fragment goes into the fragment_fl container inside the layout from
        // getContentLayoutId.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_fl, fragment).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills fragmentFl through NewHomeFragmentActivity_ViewBinding after super.onCreate has
        // run.
        ButterKnife.bind(this);
    }

}
