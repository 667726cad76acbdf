/*
 * Lists free courses in a two-column grid, filled from the free-course endpoint through the base
 * list fragment. bindData unwraps each server ResultBean to its data list, and a tap on an item
 * opens the video player unless the item has no video URL.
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

public class FreeCourseFragment extends BaseListFragment<HomBaseBean.ClassBean> {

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
        // The page argument is not sent; each call asks for the same full list.
        return HttpUtil.getFreeCourse().map(new Function<ResultBean<List<HomBaseBean.ClassBean>>, List<HomBaseBean.ClassBean>>() {
            @Override
            public List<HomBaseBean.ClassBean> apply(ResultBean<List<HomBaseBean.ClassBean>> listResultBean) throws Exception {
                return listResultBean.getData();
            }
        });
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // The item is read back from the adapter's data at the tapped position.
        HomBaseBean.ClassBean classBean = (HomBaseBean.ClassBean) adapter.getData().get(position);
        // The URL is only checked for presence; the player gets the course id and question type,
        // not the URL.
        if (TextUtils.isEmpty(classBean.getUrl())) {
            ToastUtils.showShort("没有检测到视频连接");
            return;
        }
        VideoActivity.show(getActivity(), classBean.getId(), classBean.getQuestionType());
    }

    @Override
    protected Boolean isLoadMore() {
        // Returns false, the value the base list fragment asks for through this hook.
        return false;
    }
}
