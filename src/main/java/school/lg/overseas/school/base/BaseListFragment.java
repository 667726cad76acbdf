/*
 * Runs a paged list with pull-to-refresh and load-more. A subclass supplies an adapter, a layout
 * manager and a Flowable for each page number, and initWidget wires them into the bound
 * RecyclerView and SmartRefreshLayout. The first refresh comes from initData or lazyData; later
 * pulls go through refresh and loadMore. Both paths reach getData, which subscribes to bindData
 * and passes the result to updateData, or updates the empty view on failure. These steps share the
 * page counter and the isLoadData flag.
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

public abstract class BaseListFragment<T> extends BaseFrgmentV2 {
    @BindView(R.id.rv_list)
    protected RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    protected SmartRefreshLayout smartRefresh;

    /**
     * Created once in initRv from getBaseAdapter. It stays null if initRv returned early, which
     * isCanLoadData checks.
     */
    private BaseQuickAdapter adapter;

    /**
     * Both views live inside the empty view, so they show only while the adapter has no items.
     * getData hides the bar and rewrites the text after each request.
     */
    private ProgressBar progressBar;
    private TextView tvEmpty;
    /**
     * The 1-based page of the latest request. refresh sets it to 1, loadMore increments it before
     * requesting, and a failed load-more steps it back.
     */
    private int page;
    private View emptyView;
    /**
     * Set by the first refresh and never cleared. initData and lazyData therefore start a load
     * only until the first refresh; manual refreshes are not affected.
     */
    private boolean isLoadData = false;

    //------------------------- 1. 必须实现 ↓ ---------------------

    protected abstract BaseQuickAdapter getBaseAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Called with 1 on refresh and with 2, 3 and so on for each load-more. A null list counts as
     * no data, and an empty list during load-more ends paging.
     */
    protected abstract Flowable<List<T>> bindData(int page);

    //------------------------- 2. 可选重写 ↓ ---------------------

    @Override
    protected void initWidget(View root) {
        // getArgs runs before initRv, so whatever it reads is in place when getBaseAdapter and
        // getLayoutManager are called.
        super.initWidget(root);
        getArgs();
        initRv();
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads only when the fragment is visible to the user, nothing has been requested yet and
        // the base class flag mIsFirstInitData is false.
        if (getUserVisibleHint() && !isLoadData && !mIsFirstInitData) {
            refresh();
        }
    }

    @Override
    protected void lazyData() {
        super.lazyData();
        if (!isLoadData) {
            refresh();
        }
    }

    /**
     * 第一次加载完成
     */
    protected void firstLoadComplete() {

    }

    protected void getArgs() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_list;
    }

    private void initRv() {
        if (rvList == null) {
            return;
        }

        if (smartRefresh == null) {
            return;
        }

        adapter = getBaseAdapter();

        // Inflated with no parent and shown by the adapter while it holds no items. It starts in
        // the loading state until the first result arrives.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        progressBar = emptyView.findViewById(R.id.pb_bar);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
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

        // isLoadMore and isRefresh return Boolean and are unboxed here, so an override must not
        // return null.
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

    private void refresh() {
        isLoadData = true;
        page = 1;
        getData(page, true);
    }

    private void loadMore() {
        // The page number is advanced before the request and is stepped back if the request fails.
        getData(++page, false);
    }


    private void getData(final int page, final boolean isRefresh) {
        bindData(page)
                .compose(bindToLifecycle())
                .subscribe(new AweSomeSubscriber<List<T>>() {
                    @Override
                    public void _onNext(List<T> bean) {
                        // AweSomeSubscriber calls _onNext once per emitted list. A Flowable that
                        // emits several lists updates the view for each one.
                        progressBar.setVisibility(View.INVISIBLE);
                        updateData(bean, isRefresh);
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        progressBar.setVisibility(View.INVISIBLE);
                        tvEmpty.setText("加载错误请重试");
                        // Only a failed load-more rolls the counter back, and only if no newer
                        // request has moved it. Example: a load of page 3 fails while page is
                        // still 3, so page becomes 2 and the next pull-up asks for page 3 again.
                        // If a refresh had set page to 1 in the meantime, it stays 1.
                        if (!isRefresh && BaseListFragment.this.page == page) {
                            BaseListFragment.this.page--;
                        }
                        MyToastUtils.showNormalToast(getContext(), msg);
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        tvEmpty.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refresh();
                            }
                        });

                    }
                });

    }

    private void updateData(List<T> data, boolean isRefresh) {
        if (smartRefresh == null) {
            return;
        }

        // A null list ends both indicators, blocks further load-more and leaves the existing items
        // untouched.
        if (data == null) {
            tvEmpty.setText("还没有数据哦");
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.finishRefresh();
            return;
        }

        if (isRefresh) {
            if (data.size() == 0) {
                tvEmpty.setText("还没有数据哦");
            }

            adapter.setNewData(data);

            smartRefresh.finishRefresh();
            // Reads the field, not the parameter. The field is 1 after any refresh unless a
            // load-more advanced it before this result arrived.
            if (page == 1) {
                firstLoadComplete();
            }
        } else {
            adapter.addData(data);
            if (data.size() == 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                smartRefresh.finishLoadMore();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected Boolean isLoadMore() {
        return true;
    }

    protected Boolean isRefresh() {
        return true;

    }

    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    protected void setOnListItemLongClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    protected void setOnListChildClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    public void setBaseListRefresh() {
        refresh();
    }

    public boolean isCanLoadData() {
        if (adapter == null) {
            return false;
        }
        return adapter.getData().size() == 0;
    }
}
