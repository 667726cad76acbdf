/*
 * Base activity for a paged list. Subclasses provide the adapter, the layout manager and a
 * bindData(page) Flowable, and this class drives refresh and load-more through SmartRefreshLayout.
 * initWidget reads arguments and wires the RecyclerView, and initData starts the first refresh at
 * page 1. Each result either replaces the adapter data on refresh or appends to it on load-more.
 * One empty view shows the loading, empty and error states, and the page counter rolls back when a
 * load-more request fails.
 */
package school.lg.overseas.school.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.utils.MyToastUtils;

/**
 * 基础列表展示
 */
public abstract class BaseListActivity<T> extends BaseActivityV2  {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private BaseQuickAdapter adapter;
    /**
     * The current 1-based page. It is set to 1 on refresh, incremented before each load-more, and
     * decremented again if that request fails.
     */
    private int page;
    private boolean isLoadData = false;
    private ProgressBar progressBar;
    private TextView tvEmpty;
    private View  emptyView;



    @Override
    protected void initWidget() {
        super.initWidget();
        getArgs();
        initRv();
    }

    @Override
    protected void initData() {
        super.initData();
        refresh();
    }

    private void initRv() {
        // If either view is absent, the adapter and the empty view are never created.
        if (rvList == null) {
            return;
        }
        if (smartRefresh == null) {
            return;
        }
        adapter = getBaseAdapter();
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        progressBar = (ProgressBar) emptyView.findViewById(R.id.pb_bar);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        // The empty view starts in its loading state. The adapter shows it whenever it holds no
        // items.
        tvEmpty.setText("加载中...");
        progressBar.setVisibility(View.VISIBLE);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOnListItemClickListener(adapter, view, position);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                setOnListItemLongClickListener(adapter, view, position);
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setOnListChildClickListener(adapter, view, position);
            }
        });
        rvList.setLayoutManager(getLayoutManager());
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        // Paging is on by default. Turning it off also disables nested scrolling, so the list
        // scrolls together with its parent.
        if (isLoadMore()) {
            smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    loadMore();
                }
            });
        } else {
            rvList.setNestedScrollingEnabled(false);
            smartRefresh.setEnableLoadMore(false);
        }
        if (!isRefresh()) {
            smartRefresh.setEnableRefresh(false);
        } else {

            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    refresh();
                }
            });
        }
    }

    protected Boolean isLoadMore() {
        return true;
    }

    protected Boolean isRefresh() {
        return true;
    }

    /**
     * Restarts from page 1; the result replaces everything in the adapter.
     */
    private void refresh() {
        isLoadData = true;
        page = 1;
        getData(page, true);
    }

    /**
     * From page 2 this requests page 3. If that fails, page returns to 2, so the next pull retries
     * page 3.
     */
    private void loadMore() {
        page++;
        getData(page, false);
    }

    public void setBaseListRefresh() {
        refresh();
    }

    /**
     * The request is tied to the activity lifecycle through bindToLifecycle. isRefresh decides
     * later whether results replace or append.
     */
    private void getData(int page, final boolean isRefresh) {
        bindData(page).compose(bindToLifecycle()).subscribe(new AweSomeSubscriber<List<T>>() {
            @Override
            public void _onNext(List<T> list) {
                // The progress bar is hidden on success and on error, so it only shows during the
                // first load.
                progressBar.setVisibility(View.INVISIBLE);
            	updateData(list, isRefresh);
            }
            @Override 
            public void _onError(int code, String message) {
                progressBar.setVisibility(View.INVISIBLE);
                tvEmpty.setText("加载错误请重试");
                MyToastUtils.showNormalToast(BaseListActivity.this, message);
                // Only load-more advanced the page, so only load-more rolls it back. A refresh
                // stays at 1.
                if (!isRefresh) {
                    BaseListActivity.this.page--;
                }
                // Both finish calls are made, so whichever indicator is running stops.
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                // Tapping the error text retries from page 1.
                tvEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                });
            }
        });
    }

    private void updateData(List<T> list, boolean isFirstPage) {
        // A null list is treated as the end of data. The adapter is left unchanged and the footer
        // shows no more data.
        if (list == null) {
            tvEmpty.setText("还没有数据哦");
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.finishRefresh();
            return;
        }

        // isFirstPage is the isRefresh flag passed by getData.
        if (isFirstPage) {
            if (list.size() == 0) {
                tvEmpty.setText("还没有数据哦");
            }
            adapter.setNewData(list);
            smartRefresh.finishRefresh();
        } else {
            adapter.addData(list);
            // Paging stops only after an empty response. With pages of 10, 10 and 0 items, the
            // third load shows the no-more-data footer.
            if (list.size() == 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {

                smartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * True only when the adapter exists and currently holds no items.
     */
    public boolean isCanLoadData() {
        if (adapter == null) {
            return false;
        }
        return adapter.getData().size() == 0;
    }

    /**
     * Receives 1 for a refresh and the next higher number for each load-more.
     */
    protected abstract Flowable<List<T>> bindData(int page);

    protected void getArgs() {

    }

    protected void setOnListChildClickListener(BaseQuickAdapter adapter, View view, int position){

    }

    protected void setOnListItemLongClickListener(BaseQuickAdapter adapter, View view, int position){

    }

    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position){

    }


    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract BaseQuickAdapter getBaseAdapter();

    /**
     * The default layout must contain rv_list and smart_refresh for the list to be wired.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_list;
    }
}
