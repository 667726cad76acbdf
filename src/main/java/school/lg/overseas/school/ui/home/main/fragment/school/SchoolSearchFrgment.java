/*
 * Runs a school search screen with country, ranking and major filter pop-ups above a paged,
 * pull-to-refresh list. The filter options are requested once, and the filter buttons stay
 * disabled until those options arrive and fill the pop-ups. Picking a filter writes its id into
 * the shared SchoolParams and starts again from page 1. Scrolling to the end asks for the next
 * page with the same params. The presenter answers through showSchoolData or showError, which use
 * the current page to decide whether to replace or append rows and whether paging continues.
 */
package school.lg.overseas.school.ui.home.main.fragment.school;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.bean.ScreenData;
import school.lg.overseas.school.bean.ScreenLittleData;
import school.lg.overseas.school.bean.SearchSchoolBean;
import school.lg.overseas.school.bean.params.SchoolParams;
import school.lg.overseas.school.ui.home.main.adapter.SchoolSearchAdapter;
import school.lg.overseas.school.ui.home.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.view.pop.ListSelectPop;
import school.lg.overseas.school.view.pop.MajorListSelectPop;

/*
 *  检索页面
 */

public class SchoolSearchFrgment extends BaseFrgmentV2<SchoolSearchConstruct.Presenter> implements
        SchoolSearchConstruct.View {
    @BindView(R.id.country_tv)
    TextView countryTv;
    @BindView(R.id.country_rl)
    RelativeLayout countryRl;
    @BindView(R.id.ranking_rl)
    RelativeLayout rankingRl;
    @BindView(R.id.ranking_tv)
    TextView rankingTv;
    @BindView(R.id.major_tv)
    TextView majorTv;
    @BindView(R.id.major_rl)
    RelativeLayout majorRl;
    @BindView(R.id.nothing)
    TextView nothing;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Page currently requested: 1 after a refresh, raised by one for each load-more, and lowered
     * again if that load fails.
     */
    private int page;
    private SchoolSearchAdapter contentAdapter;
    /**
     * Query state sent with every request, so later pages keep the current filters. It is created
     * in initData, so refresh and the pop-up callbacks need initData to have run first.
     */
    private SchoolParams schoolParams;

    private ListSelectPop countryPop;
    private ListSelectPop rankPop;
    private MajorListSelectPop majorPop;

    /**
     * Kept in the order they arrived so that a pop-up position maps back to the matching option
     * id.
     */
    private List<ScreenLittleData> countryData;
    private List<ScreenLittleData> rankData;
    private List<ScreenLittleData> majorData;

    @Override
    protected void lazyData() {
        super.lazyData();
        refresh();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_school;
    }

    @Override
    protected SchoolSearchConstruct.Presenter initPresenter() {
        return new SchoolSearchPersenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initPop();
        initRecycler();
        refresh.setOnRefreshListener(SchoolSearchFrgment.this::refresh);
    }

    @Override
    protected void initData() {
        super.initData();
        setFilterEnable(false);
        schoolParams = new SchoolParams();

        // Filter options are fetched before any results. If this request fails, the filter buttons
        // stay disabled.
        mPresenter.getFilterTag();
    }

    private void refresh() {
        // Resetting to page 1 makes showSchoolData replace the list instead of appending to it.
        SchoolSearchFrgment.this.page = 1;
        refresh.setRefreshing(true);
        schoolParams.setPage(SchoolSearchFrgment.this.page);
        mPresenter.getSchoolData(schoolParams);
    }

    private void loadMore() {
        // The page is raised before the request. showError lowers it again if the request fails,
        // so the counter matches the last page shown.
        SchoolSearchFrgment.this.page++;
        schoolParams.setPage(SchoolSearchFrgment.this.page);
        mPresenter.getSchoolData(schoolParams);
    }

    private void initRecycler() {
        contentAdapter = new SchoolSearchAdapter();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setHasFixedSize(true);
        listView.setAdapter(contentAdapter);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        contentAdapter.setEmptyView(empty);

        // The adapter calls loadMore as the list nears its end, until loadMoreEnd is called.
        contentAdapter.setOnLoadMoreListener(this::loadMore, listView);
        // A row tap opens the detail screen with the id of the school at that position in the
        // adapter's current data.
        contentAdapter.setOnItemClickListener((adapter, view, position) ->
                SchoolDetailsActivity.show(
                        getContext(),
                        contentAdapter.getData().get(position).getId()
                )
        );
    }

    private void initPop() {
        countryPop = ListSelectPop.creat(getContext());
        countryPop.setSelectIndex(0);
        rankPop = ListSelectPop.creat(getContext());
        majorPop = new MajorListSelectPop(getContext());

        // position indexes countryData, which has the same order as the names given to the pop-up
        // in showFilterTag. For example, choosing the third name sends the id of
        // countryData.get(2).
        countryPop.setOnSelectCallBack((name, position) -> {
            countryTv.setText(name);
            schoolParams.setCountry(countryData.get(position).getId());
            refresh();
        });
        rankPop.setOnSelectCallBack((name, position) -> {
            rankingTv.setText(name);
            schoolParams.setRank(rankData.get(position).getId());
            refresh();
        });
        // The major pop-up returns the id directly instead of a position. Choosing a major also
        // tells the adapter to show the major in its rows.
        majorPop.setOnSelectCallBack((name, id) -> {
            majorTv.setText(name);
            contentAdapter.setShowMajor(true);
            schoolParams.setMajor(id);
            refresh();
        });
    }

    @OnClick({R.id.country_rl, R.id.major_rl, R.id.ranking_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.country_rl:
                countryPop.showPop(view);
                break;
            case R.id.ranking_rl:
                rankPop.showPop(view);
                break;
            case R.id.major_rl:
                majorPop.showPop(view);

                break;
            default:
        }
    }

    /**
     * 防止在筛选条件未获取到的时候发起筛选请求
     */
    private void setFilterEnable(boolean isEnable) {
        countryRl.setEnabled(isEnable);
        rankingRl.setEnabled(isEnable);
        majorRl.setEnabled(isEnable);
    }

    @Override
    public void showFilterTag(ScreenData data) {
        countryData = data.getCountry();
        rankData = data.getRank();
        majorData = data.getMajor();

        List<String> countryStr = new ArrayList<>();
        List<String> rankStr = new ArrayList<>();
        for (ScreenLittleData countryBean : countryData) {
            countryStr.add(countryBean.getName());
        }
        for (ScreenLittleData rankBean : rankData) {
            rankStr.add(rankBean.getName());
        }
        countryPop.setData(countryStr);
        rankPop.setData(rankStr);
        majorPop.setData(majorData);
        setFilterEnable(true);
    }

    @Override
    public void showError() {
        refresh.setRefreshing(false);
        // A failed load-more gives its page back and ends paging; a refresh starts again from page 1.
        if (page > 1) {
            page--;
            contentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showSchoolData(List<SearchSchoolBean> data) {
        refresh.setRefreshing(false);
        if (this.page == 1) {
            contentAdapter.setNewData(data);
        } else {
            contentAdapter.addData(data);
            // A page shorter than the page size means no rows are left. With a page size of 10, a
            // page of 7 rows ends paging, while a full page of 10 lets the next load-more run.
            if (data == null || data.size() < schoolParams.getPageSize()) {
                contentAdapter.loadMoreEnd();
            } else {
                contentAdapter.loadMoreComplete();
            }
        }
    }
}
