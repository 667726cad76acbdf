/*
 * Section adapter for the VideoSectionBean rows built in KnowledgeBaseActivity. Header rows use
 * common_textview and show the name after a bar, so header "A" reads "|A". Content rows use
 * common_recyclerview and hold a two-column grid of the row's videos, shown through
 * KnowApplyLittleAdapter.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.KnowApplyLittleAdapter;
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.bean.video.VideoSectionBean;

public class VideoAdapter extends BaseSectionQuickAdapter<VideoSectionBean, BaseViewHolder> {
    public VideoAdapter(List<VideoSectionBean> data) {
        super(R.layout.common_recyclerview, R.layout.common_textview, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VideoSectionBean item) {
        helper.setText(R.id.tv_title, "|" + item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSectionBean item) {
        // Every content row wraps a list of videos.
        List<? extends HomBaseBean.ClassBean> itemData = item.t;
        // A new inner adapter and grid are built on every bind, so a recycled row shows only the
        // current row's videos.
        RecyclerView rvRecycler = helper.getView(R.id.rv_recycler);
        KnowApplyLittleAdapter knowApplyLittleAdapter = new KnowApplyLittleAdapter(mContext, itemData);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

        rvRecycler.setLayoutManager(gridLayoutManager);
        rvRecycler.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid scrolls with the outer list.
        rvRecycler.setNestedScrollingEnabled(false);
        rvRecycler.setAdapter(knowApplyLittleAdapter);

    }
}
