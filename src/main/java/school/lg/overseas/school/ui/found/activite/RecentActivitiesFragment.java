/*
 * Shows a paged vertical list of activity items loaded through HttpUtil, and opens a detail screen
 * when one is tapped. BaseListFragment calls these hooks: getBaseAdapter and getLayoutManager set
 * up the list, bindData supplies each page, and setOnListItemClickListener handles taps.
 */
package school.lg.overseas.school.ui.found.activite;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;

import java.util.List;

import school.lg.overseas.school.base.BaseListFragment;
import school.lg.overseas.school.bean.LittleData;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.found.adapter.RecentActivitiesItemAdapter;

public class RecentActivitiesFragment extends BaseListFragment<LittleData> {
    @Override
    protected BaseQuickAdapter getBaseAdapter() {
        return new RecentActivitiesItemAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void setOnListItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        super.setOnListItemClickListener(adapter, view, position);
        // Reads the tapped item from the adapter's own data by position, so the position must
        // index that list; only the item's id is passed on to ActivitiesDetailActivity.start.
        LittleData data = (LittleData) adapter.getData().get(position);
        ActivitiesDetailActivity.start(getActivity(), data.getId());
    }
    @Override
    protected Flowable<List<LittleData>> bindData(int page) {
        // Requests the given page with a fixed size of 8 items per request.
        return HttpUtil.getMoreActivity(page, 8);
    }

}
