/*
 * Lists popular courses in a two-column grid, reusing the free-course item layout and adapter.
 * bindData unwraps the hot-course endpoint's ResultBean into a plain list; tapping an item opens
 * the video player, or shows a toast and stops when the item has no video URL. The base list's
 * load-more setting is left at its default.
 */
package school.lg.overseas.school.ui.found.activite;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.found.activite.adapter.FreeCourseItemAdapter;
import school.lg.overseas.school.ui.playvideo.VideoActivity;

/**
 * 发现>开放活动>热门课程
 */
public class HotCourseFragment extends BaseListFragment<HomBaseBean.ClassBean> {

    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        return new FreeCourseItemAdapter(school.lg.overseas.school.R.layout.item_free_course);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }


    @Override
    protected Flowable<List<HomBaseBean.ClassBean>> bindData(int page) {
        // The page argument is ignored, so every load fetches the same list.
        return HttpUtil.getHotCourse().map(new Function<ResultBean<List<HomBaseBean.ClassBean>>, List<HomBaseBean.ClassBean>>() {
            @Override
            public List<HomBaseBean.ClassBean> apply(ResultBean<List<HomBaseBean.ClassBean>> listResultBean) throws Exception {
                return listResultBean.getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        HomBaseBean.ClassBean bean = (HomBaseBean.ClassBean) adapter.getData().get(position);
        // An empty or null URL blocks playback; only the id and question type are passed to
        // VideoActivity.
        if (TextUtils.isEmpty(bean.getUrl())) {
            ToastUtils.showShort("没有检测到视频连接");
            return;
        }
        VideoActivity.show(getActivity(), bean.getId(), bean.getQuestionType());
    }
}
