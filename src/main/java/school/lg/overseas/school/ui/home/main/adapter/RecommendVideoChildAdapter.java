/*
 * Binds single video rows with a name, a duration and play-count line, and a tap that opens
 * VideoActivity.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.ui.playvideo.VideoActivity;

public class RecommendVideoChildAdapter extends BaseQuickAdapter<HomBaseBean.ClassBean, BaseViewHolder> {
    public RecommendVideoChildAdapter() {
        super(R.layout.item_recommend_video_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomBaseBean.ClassBean item) {
        helper.setText(R.id.tv_decs, item.getName());
        // Shows duration "12:30" with 45 views as "12:30 | 45次播放"; an empty or null duration gives
        // "-- | 45次播放".
        helper.setText(R.id.tv_time, String.format("%s | %s次播放", TextUtils.isEmpty(item.getDuration()) ? "--" : item.getDuration(), item.getViewCount()));
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty question type selects the overload taking id and type; otherwise the
                // id, audio and image are passed.
                if (!TextUtils.isEmpty(item.getQuestionType())) {
                    VideoActivity.show(mContext, item.getId(), item.getQuestionType());
                } else {
                    //没有题型时传入视频地址和封面
                    VideoActivity.show(mContext, item.getId(), item.getAudio(), item.getImage());
                }
            }
        });
    }
}
