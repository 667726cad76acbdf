/*
 * Base adapter for paged lists built on BaseQuickAdapter, starting with no data. setReplaceData
 * takes one page of results, replaces the list on page 1 or appends it otherwise, and uses
 * isLoadFinish's short-page test to tell the load-more footer whether more pages may follow.
 */
package com.privetix.common.common.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class QuikRecyclerAdapter<DATA> extends BaseQuickAdapter<DATA, BaseViewHolder> {

    public QuikRecyclerAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public void setReplaceData(List<DATA> newData, int PageSize, int currentPage) {
        boolean isResh = isLoadFinish(newData, PageSize);//数据为空或大小不足PageSize则加载完
        // Pages count from 1; any other value is treated as a later page and appended.
        if (currentPage == 1) {

            // Passing true to loadMoreEnd is the library's flag to hide the load-more footer view.
            if (isResh)
                loadMoreEnd(true);
            else
                loadMoreComplete();
            setNewData(newData);
        } else {
            //有数据则添加数据
            if (!isResh) {
                //不为空或者size大小等于PageSize,可继续加载更多
                addData(newData);
                loadMoreComplete();
            } else {
                // A short final page still has its items appended before load-more ends.
                if (newData != null && newData.size() > 0)
                    addData(newData);
                loadMoreEnd(true);
            }

        }
    }

    /**
     * return true 为加载完 false继续加载
     */
    public boolean isLoadFinish(List<? extends DATA> newData, int PageSize) {
        boolean isResh = false;
        // Example: with PageSize 20, a page of 20 items returns false and a page of 13 returns
        // true, so a full last page needs one more, empty, request before loading ends.
        if (newData == null || newData.size() == 0 || newData.size() < PageSize) {
            isResh = true;
        }
        return isResh;
    }

}
