/*
 * Shows a paged, filterable goods list. A single MallParams object holds the page, sort, country
 * and category. The tabs, the two selection popups, pull-to-refresh and load-more all change it
 * and send it to the presenter, which calls back showCountry, showService and showData. initWidget
 * must run before initData, because it creates mallParams and the popups that the first request
 * and its callbacks use.
 */
package school.lg.overseas.school.ui.home.main.fragment.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.bean.Country;
import school.lg.overseas.school.bean.GoodsDetail;
import school.lg.overseas.school.bean.params.MallParams;
import school.lg.overseas.school.ui.home.main.adapter.MallAdapter;
import school.lg.overseas.school.ui.other.GoodsDetailActivity;
import school.lg.overseas.school.view.pop.ListSelectPop;

/**
 * describe:商城
 */

public class MallFragment extends BaseFrgmentV2<MallConstruct.Presenter> implements MallConstruct.View {

    @BindView(R.id.country_tv)
    TextView countryTv;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.country_ll)
    LinearLayout countryLl;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.type_tv)
    TextView typeTv;

    private ListSelectPop popCountry;

    private MallAdapter mallAdapter;

    /**
     * Shared filter state sent with every request; changing one filter or the sort leaves the
     * other fields as they are.
     */
    private MallParams mallParams;
    /**
     * A 1-based page number; refresh resets it and loadMore increments it before the request goes
     * out.
     */
    private int page = 1;

    //国家、服务数据
    private List<Country> dataCountry;
    private List<Country> dataService;

    //国家、服务弹框数据，第一项为“所有”
    private List<String> dataCountryPop;
    private List<String> dataServicePop;
    private ListSelectPop popService;


    @Override
    protected MallConstruct.Presenter initPresenter() {
        return new MallPresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mallParams = new MallParams();

        popCountry = new ListSelectPop(getContext());
        dataCountryPop = new ArrayList<>();
        dataServicePop = new ArrayList<>();
        // The "all" entries are added before any data arrives, so country and service names are
        // appended after them at positions 1 and up.
        dataServicePop.add("所有服务");
        dataCountryPop.add("所有国家");

        popCountry.isShowBottom(false);
        popService = new ListSelectPop(getContext());
        popService.isShowBottom(false);
        setCountryPopListener();
        setServicePopListener();

        // Load-more and pull-to-refresh both end in the same presenter call and differ only in the
        // page number.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Tab order sets the sort: 0 clears both sort flags, 1 sets buyNum to "1", and 2 sets time
        // to "1", so at most one flag is set at a time.
        tabLayout.addTab(tabLayout.newTab().setText("综合"));
        tabLayout.addTab(tabLayout.newTab().setText("销量"));
        tabLayout.addTab(tabLayout.newTab().setText("最新"));

        mallAdapter = new MallAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(mallAdapter);

        mallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which covers every page loaded
                // so far.
                GoodsDetail goodsDetail = (GoodsDetail) adapter.getData().get(position);
                GoodsDetailActivity.start(getContext(),goodsDetail.getId());
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any sort change goes through refresh, so the list restarts at page 1 instead of
                // mixing in results from the previous order.
                int index = tab.getPosition();
                switch (index) {
                    case 0:
                        mallParams.setBuyNum("");
                        mallParams.setTime("");
                        break;
                    case 1:
                        mallParams.setBuyNum("1");
                        mallParams.setTime("");

                        break;
                    case 2:
                        mallParams.setBuyNum("");
                        mallParams.setTime("1");
                        break;
                    default:
                        break;
                }
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request asks for page 1, and the page field already starts at 1, so showData
        // will replace the list.
        mallParams.setPage(1);
        mPresenter.getFirstData(mallParams);
    }

    private void refresh() {
        page = 1;
        mallParams.setPage(page);
        // Refresh and load-more call the same method, so showData relies on the page field to know
        // which one finished.
        mPresenter.getData(mallParams);
    }

    private void loadMore() {
        // The page is incremented before the response arrives; for example, after pages 1 and 2
        // are loaded, the next pull asks for page 3.
        page++;
        mallParams.setPage(page);
        mPresenter.getData(mallParams);
    }

    private void setCountryPopListener() {
        popCountry.setOnSelectCallBack(new ListSelectPop.onSelectCallBack() {
            @Override
            public void onSelect(String content, int position) {
                countryTv.setText(content);
                // Position 0 is the "all" entry, and it clears the country filter with an empty
                // string.
                if (position == 0) {
                    mallParams.setCountry("");
                } else {
                    // Shifts by one to skip the "all" entry, so popup position 3 selects
                    // dataCountry index 2; this needs showCountry to have run first.
                    mallParams.setCountry(dataCountry.get(position - 1).getId());
                }
                refresh();
            }
        });
    }

    private void setServicePopListener() {
        popService.setOnSelectCallBack(new ListSelectPop.onSelectCallBack() {
            @Override
            public void onSelect(String content, int position) {
                typeTv.setText(content);
                if (position == 0) {
                    mallParams.setCategory("");
                } else {
                    // Uses the same shift by one as the country popup, against dataService.
                    mallParams.setCategory(dataService.get(position - 1).getId());
                }
                refresh();
            }
        });
    }

    @OnClick({R.id.country_ll, R.id.type_ll})
    public void onViewClicked(View view) {
        // Both layouts share this handler, and each popup opens anchored on the tapped view.
        switch (view.getId()) {
            case R.id.country_ll:
                popCountry.showPop(view);
                break;
            case R.id.type_ll:

                popService.showPop(view);
                break;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mall;
    }


    @Override
    public void showCountry(List<Country> datas) {
        dataCountry = datas;
        // Names are appended in the same order as the list, which keeps popup position p aligned
        // with dataCountry index p - 1.
        for (Country data : datas) {
            dataCountryPop.add(data.getName());
        }
        popCountry.setData(dataCountryPop);

    }


    @Override
    public void showService(List<Country> datas) {
        dataService = datas;
        // Same alignment as the country list: popup position p maps to dataService index p - 1.
        for (Country data : datas) {
            dataServicePop.add(data.getName());
        }
        popService.setData(dataServicePop);
    }

    @Override
    public void showData(List<GoodsDetail> data) {
        // Page 1 replaces the list and ends the refresh animation. Later pages append and end
        // load-more, and an empty page switches the layout to its no-more-data state.
        if (page == 1) {
            mallAdapter.setNewData(data);
            smartRefresh.finishRefresh();
        } else {
            mallAdapter.addData(data);
            if (data.size() == 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();

            } else {
                smartRefresh.finishLoadMore();
            }
        }
    }


}
