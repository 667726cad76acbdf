/*
 * Renders each FieldWorkBean as a titled card that holds its own two-column grid of practice
 * entries. Each time a row is bound, convert builds a new RecommendPracticeAdapter with the
 * compact item layout and gives it that bean's data list, so the nested grids never share an
 * adapter between rows.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.FieldWorkBean;

public class FieldWorkAdapter
        extends BaseQuickAdapter<FieldWorkBean, BaseViewHolder> {

    public FieldWorkAdapter() {
        super(R.layout.item_field_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldWorkBean item) {
        helper.setText(R.id.tv_title, item.getName());
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvContent.setHasFixedSize(true);
        // With nested scrolling off, the inner grid lays out all of its children and the outer
        // list does all the scrolling.
        rvContent.setNestedScrollingEnabled(false);
        RecommendPracticeAdapter adapter = new RecommendPracticeAdapter(R.layout.item_recommend_practice_2);
        adapter.setNewData(item.getData());
        rvContent.setAdapter(adapter);
    }
}
