/*
 * Shows browsing history as a ViewPager of LatelyFragment tabs, one per record type, built by
 * initView, which the base activity's initWidget hook calls. The right toolbar button opens a
 * confirmation dialog. Confirming it blanks the button and tells each tab that has been attached
 * to reload its list. The fragments list is shared between initView, which fills it, and
 * rightClick, which walks it, so initView must have run before the button can be used.
 */
package school.lg.overseas.school.ui.personal.lately;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.ui.other.LatelyDeleteAllDialog;

/**
 * Browsing history screen with one LatelyFragment tab per record type; the right toolbar button
 * clears the whole history and refreshes every tab.
 */
public class LatelyActivity extends BaseActivityV2 {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled only with LatelyFragment instances by initView, which is what makes the cast in
     * rightClick hold.
     */
    private List<Fragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LatelyActivity.class));
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        tv_title.setText("浏览历史");
    }

    /**
     * Only sets the button label; the click handling lives in rightClick.
     */
    public void setClearUI() {
        tv_right.setText("全部清空");
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        LatelyDeleteAllDialog dialog = new LatelyDeleteAllDialog(this, R.style.AlphaDialogAct);
        dialog.setContext("确定要全部清空吗？");
        // Runs only when the user confirms in the dialog, not when the dialog is dismissed.
        dialog.setmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_right.setText("");
                // Fragments with no context have not been attached yet, and are skipped because
                // they cannot refresh; they load fresh data when first shown.
                for (Fragment f : fragments) if (f.getContext() != null) ((LatelyFragment) f).setBaseListRefresh(); // every tab loaded so far
            }
        });
        dialog.show();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
    }

    /**
     * type : 0代表学校
     * 1代表专业
     * 3代表活动
     * 4代表知识库
     */
    public void initView() {

        fragments = new ArrayList<>();

        // Titles and type codes are parallel lists and must stay the same length and order: tab i
        // shows the title at i and the type at i. For example, the third tab "活动" gets type 3.
        // Type 2 has no tab here, although LatelyAdapter can open it.
        List<String> titles = Arrays.asList("学校", "专业", "活动", "知识库");
        List<Integer> integers = Arrays.asList(0, 1, 3, 4);

        for (int i : integers) {
            fragments.add(LatelyFragment.getInstance(i));
        }

        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_lately;
    }

}
