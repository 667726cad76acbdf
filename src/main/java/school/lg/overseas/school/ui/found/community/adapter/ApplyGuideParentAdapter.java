/*
 * Binds each Apply group as a title plus an inner vertical list of its children, built with
 * ApplyGuideChildAdapter. Tapping a child opens a detail screen, and the group's name decides
 * which one.
 */
package school.lg.overseas.school.ui.found.community.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.Apply;
import school.lg.overseas.school.bean.ApplyChildData;
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity;
import school.lg.overseas.school.ui.other.KnowledgeDetailActivity;

public class ApplyGuideParentAdapter extends BaseQuickAdapter<Apply, BaseViewHolder> {


    private Context context;

    public ApplyGuideParentAdapter(int layoutRes,Context context) {
        super(layoutRes);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Apply item) {
        // A new layout manager and child adapter are set on every bind, so a recycled row shows
        // the children of the group it is bound to now.
        RecyclerView rv_list = helper.getView(R.id.plan_itme_list);
        // The title is prefixed with "|" and two tabs.
        helper.setText(R.id.title,"|\t\t"+item.getName());
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        ApplyGuideChildAdapter adapter = new ApplyGuideChildAdapter(R.layout.item_apply_child);
        adapter.setNewData(item.getData());
        rv_list.setAdapter(adapter);

        // item is final so the listener captures the group bound here; the adapter parameter is
        // the child adapter that was clicked.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplyChildData bean = (ApplyChildData) adapter.getData().get(position);
                // The group named "大学排名" opens RankingSubitemActivity with the child's id and
                // name; any other group opens KnowledgeDetailActivity with the id only.
                if(!item.getName().equals("大学排名")){
                    KnowledgeDetailActivity.start(context,bean.getId());
                }else {
                    RankingSubitemActivity.start(context,bean.getId(),bean.getName());
                }
            }
        });
    }
}
