/*
 * Pushes new data lists into the view's recycler adapter, handing each refresh to Run.onUiAsync so
 * the adapter is touched on the UI thread. Both refresh paths drop the update when getView returns
 * null, then tell the view its adapter data changed. The DiffUtil variant also dispatches
 * incremental updates to the adapter.
 */
package com.privetix.common.factory.presenter;

import androidx.recyclerview.widget.DiffUtil;

import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

/**
 * RecyclerView基本逻辑的Presenter实现
 *
 */
public class BaseRecyclerPresenter<ViewMode, View extends BaseContract.RecyclerView> extends BasePresenter<View> {
    public BaseRecyclerPresenter(View view) {
        super(view);
    }

    /**
     * Replaces the adapter's whole list in one step, with no incremental animation.
     */
    protected void refreshData(final List<ViewMode> dataList) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                View view = getView();
                if (view == null)
                    return;

                QuikRecyclerAdapter<ViewMode> adapter = view.getRecyclerAdapter();
                adapter.replaceData(dataList);
                view.onAdapterDataChanged();
            }
        });
    }

    protected void refreshData(final DiffUtil.DiffResult diffResult, final List<ViewMode> dataList) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                refreshDataOnUiThread(diffResult, dataList);
            }
        });
    }

    /**
     * Clears and refills the list returned by getData in place. If dataList is that same list,
     * clear empties it before addAll, leaving the adapter with no data.
     */
    private void refreshDataOnUiThread(DiffUtil.DiffResult diffResult, List<ViewMode> dataList) {
        View view = getView();
        if (view == null)
            return;

        QuikRecyclerAdapter<ViewMode> adapter = view.getRecyclerAdapter();
        List<ViewMode> old = adapter.getData();

        // 进行数据的移除操作
        old.clear();
        // 添加新数据
        old.addAll(dataList);
        // 通知界面刷新
        view.onAdapterDataChanged();
        // 尝试增量更新
        diffResult.dispatchUpdatesTo(adapter);
    }
}
