/*
 * Binds one card per video category: a title, a vertical list of the category's videos and a
 * background resource. Tapping the card posts a VideoRefreshEvent carrying the category type, and
 * HomeFragmentV2.freshVideo receives it and switches the home pager to its video page.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.recommend.VideoMultiBean;
import school.lg.overseas.school.event.VideoRefreshEvent;

public class RecommendVideoAdapter extends BaseQuickAdapter<VideoMultiBean, BaseViewHolder> {
    public RecommendVideoAdapter() {
        super(R.layout.item_recommend_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoMultiBean item) {
        helper.setText(R.id.tv_title, item.getCatName());

        RecyclerView rvVideo = helper.getView(R.id.rv_video);
        rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        rvVideo.setNestedScrollingEnabled(false);
        RecommendVideoChildAdapter recommendVideoChildAdapter = new RecommendVideoChildAdapter();
        // Copies the videos into a new list so the child adapter does not hold the bean's own
        // list. A null data list throws NullPointerException here.
        recommendVideoChildAdapter.setNewData(new java.util.ArrayList<>(item.getData()));

        rvVideo.setAdapter(recommendVideoChildAdapter);

        helper.setBackgroundRes(R.id.ll_bg, item.getBgResId());

        helper.getView(R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting an event instead of starting a screen lets the home fragment change its
                // page without a reference from this adapter.
                LogUtil.logI("测试","去导航栏视频页面"+item.getCatType());
                //跳转到视频
                EventBus.getDefault().post(new VideoRefreshEvent(item.getCatType()));
            }
        });
    }
}
