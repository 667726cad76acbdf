/*
 * Shows the user's saved items as four swipeable tabs: three ShareRecordFragment pages created
 * with different record types and one CollectionCaseFragment page. start launches it, and onCreate
 * inflates the share-record layout, binds views with ButterKnife, sets the title and builds the
 * pager. Tab selection and page swipes are wired to drive each other, so either control keeps the
 * other in step.
 */
package school.lg.overseas.school.ui.personal.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.TabPagerAdapter;
import school.lg.overseas.school.ui.example.fragment.CollectionCaseFragment;
import school.lg.overseas.school.ui.personal.sharerecord.ShareRecordFragment;

/**
 * <pre>
 *     desc   : 我的收藏
 * </pre>
 */
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels by position; keep them in the same order as the pages added in initViewPager,
     * since one position index serves both.
     */
    private String[] titles = {"学校", "专业", "留学资讯", "案例"};
    private List<Fragment> fragments;

    /**
     * 启动当前Activity
     *
     * @param context
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CollectionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_record);
        ButterKnife.bind(this);
        titleTv.setText("我的收藏");
        initViewPager();
    }

    private void initViewPager() {
        // The list is created on first use and the four pages are appended, so this is meant to
        // run once per activity instance.
        if (fragments == null)
            fragments = new ArrayList<>();
        // record types: 1 school, 2 major, 4 news
        fragments.add(new ShareRecordFragment().newInstance(1, 1));
        fragments.add(new ShareRecordFragment().newInstance(2, 1));
        fragments.add(new ShareRecordFragment().newInstance(4, 1));
        fragments.add(new CollectionCaseFragment());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This is called before the adapter exists; TabLayout listens for the adapter being set
        // and fills its tabs from the page titles at that point.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                // Pages come from the prebuilt list, so each position always returns the same
                // fragment instance.
                return fragments.get(position);
            }

        });
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Moves the selected tab as the user swipes, the reverse direction of the tab listener
        // above.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finishWithAnim();
    }
}
