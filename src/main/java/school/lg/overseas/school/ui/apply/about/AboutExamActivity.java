/*
 * Hosts a paging screen with one list fragment per exam category, chosen through a horizontal tab
 * strip. start puts a category id into the intent, and onCreate reads it before calling initTag
 * and then initViewPager. initViewPager builds five fragments in the same order as tabTitles and
 * catIds, then turns the id into a page index. Tapping a tab highlights it and moves the pager to
 * the same index.
 */
package school.lg.overseas.school.ui.apply.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.TabPagerAdapter;
import school.lg.overseas.school.ui.found.adapter.CommunityTabAdapter;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.view.overscroll.NoScrollViewPager;

public class AboutExamActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private List<String> tabTitles = Arrays.asList("托福", "雅思", "GMAT", "GRE", "SAT");
    //托福 116 雅思 172 GMAT 115 GRE 171 SAT 173

    private List<Integer> catIds = Arrays.asList(116, 172, 115, 171, 173);

    private CommunityTabAdapter tabAdapter;
    private List<Fragment> fragments;
    private int catId;



    /**
     * Passing 0 as catId opens the first tab.
     */
    public static void start(Context context, int catId) {
        Intent intent = new Intent(context, AboutExamActivity.class);
        intent.putExtra(ConstantBySean.THE_OBJECT, catId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_activity);
        ButterKnife.bind(this);
        titleTv.setText("备考");

        // When the extra is missing, catId stays 0, which initViewPager treats as the first tab.
        if (getIntent() != null) {
            catId = getIntent().getIntExtra(ConstantBySean.THE_OBJECT, 0);
        }

        initTag();
        initViewPager();
    }

    private void initTag() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(mManager);
        tabAdapter = new CommunityTabAdapter(R.layout.item_community_tab, tabTitles);
        rvTab.setAdapter(tabAdapter);

        // Keeps the highlight and the page in step. tabAdapter is created in this method, so
        // initTag must run before initViewPager, which also calls setSelectItem.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabAdapter.setSelectItem(position);
            viewPager.setCurrentItem(position, true);
        });
    }

    private void initViewPager() {

        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        fragments.add(new AboutExamFragment().newInstance(116));
        fragments.add(new AboutExamFragment().newInstance(172));
        fragments.add(new AboutExamFragment().newInstance(115));
        fragments.add(new AboutExamFragment().newInstance(171));
        fragments.add(new AboutExamFragment().newInstance(173));

        // The limit equals the page count, so with five pages every fragment stays attached while
        // switching tabs instead of being torn down when off screen.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        // getItem returns the prebuilt fragments by index, so the pager never creates its own.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabTitles) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
        viewPager.setScanScroll(false);

        // Example: catId 115 matches index 2, so the third page and tab are selected, and the loop
        // stops at the first match. Only an id found in catIds moves the pager in this branch.
        if (catId != 0) {
            for (int i = 0; i < catIds.size(); i++) {
                if (catId == catIds.get(i)) {
                    viewPager.setCurrentItem(i);
                    tabAdapter.setSelectItem(i);
                    break;
                }
            }
        }else {
            viewPager.setCurrentItem(0);
            tabAdapter.setSelectItem(0);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finishWithAnim();
    }
}
