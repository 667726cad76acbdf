/*
 * Shows a list of video section beans in a vertical RecyclerView. The parent fragment pushes data
 * in through setData once this view has been built.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.bean.video.VideoSectionBean;
import school.lg.overseas.school.ui.home.main.adapter.VideoAdapter;

/**
 * 视频 课程规划 项目解析
 */

public class VideoPlanFragment extends BaseFrgmentV2{

    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;

    private VideoAdapter videoAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        rvRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecycler.setHasFixedSize(true);
        // The adapter starts empty; content arrives only through setData.
        videoAdapter = new VideoAdapter(null);
        rvRecycler.setAdapter(videoAdapter);
    }


    public void setData(List<VideoSectionBean> data) {
        // Calls made before initWidget has run are dropped, because there is no adapter yet to
        // receive the list.
        if(videoAdapter!=null){
            videoAdapter.setNewData(data);
        }
    }
}
