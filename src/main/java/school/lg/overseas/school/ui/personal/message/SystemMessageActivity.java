/*
 * Message centre with four tabs. The first three are SystemMessageFragment instances for all,
 * unread and read messages, and the fourth is PushMessageFragment. The fragment list and the
 * titles array are parallel: the adapter returns fragments.get(position) and titles supplies the
 * label for the same position. Tapping a tab or swiping pages keeps the tab strip and the pager in
 * step, and the back icon closes the screen with the base class's exit animation.
 */
package school.lg.overseas.school.ui.personal.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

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

public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private List<Fragment> fragments;
    /**
     * These codes are passed to SystemMessageFragment to pick which messages each tab loads; 3
     * stands for all messages and is used for the first tab.
     */
    private static final int TYPE_UNREAD = 1;  // 未读消息
    private static final int TYPE_READ = 2;  // 已读消息
    private static final int TYPE_AOLL = 3;  // 全部消息

    private String[] titles = {"全部消息", "未读消息", "已读消息", "推送消息"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // initViewPager is called only from onCreate, so the list is empty here and exactly four
        // fragments are added.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(SystemMessageFragment.newInstance(TYPE_AOLL));
        fragments.add(SystemMessageFragment.newInstance(TYPE_UNREAD));
        fragments.add(SystemMessageFragment.newInstance(TYPE_READ));
        fragments.add(PushMessageFragment.newInstance());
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
        // setupWithViewPager is called before the adapter exists. TabLayout watches for adapter
        // changes, so the tabs are still filled from titles once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Scrollable mode stops the four titles from being squeezed on narrow screens.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finishWithAnim();
    }
}
