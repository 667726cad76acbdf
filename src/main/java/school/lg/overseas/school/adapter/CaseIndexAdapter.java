/*
 * Binds admission case cards with a name, admitted-school and original-school lines, a cover
 * image, and a single-line row of labels built from the item's small-photo list.
 */
package school.lg.overseas.school.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.CaseDataBean;
import school.lg.overseas.school.ui.schoollib.comment.SchoolHotMajorHelper;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.view.flowlayout.AutoFlowLayout;
import school.lg.overseas.school.view.flowlayout.FlowAdapter;

public class CaseIndexAdapter extends QuikRecyclerAdapter<CaseDataBean> {

    public CaseIndexAdapter() {
        super(R.layout.item_case_index_layout);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final CaseDataBean item) {
        ImageView imageView = viewHolder.getView(R.id.contentIv);
        viewHolder.setText(R.id.name, item.getName());
        viewHolder.setVisible(R.id.professional, true);
        viewHolder.setVisible(R.id.school, true);
        viewHolder.setText(R.id.professional, "录取院校:" + item.getSchools());
        viewHolder.setText(R.id.school, "本科院校:" + item.getOldSchool());
        GlideUtil.load(item.getImage(), imageView, R.mipmap.major_back);
        AutoFlowLayout autoFlowLayout = viewHolder.getView(R.id.itemAutoLabel);
        autoFlowLayout.setSingleLine(true);
        // Cleared before anything else because the row view is recycled and would otherwise keep
        // the previous case's labels.
        autoFlowLayout.clearViews();
        // A null or empty list sets the layout to GONE so it takes no space. Otherwise
        // SchoolHotMajorHelper builds one label view per list entry.
        if (item.getSmallPhoto() != null && item.getSmallPhoto().size() > 0) {
            autoFlowLayout.setVisibility(View.VISIBLE);
            autoFlowLayout.setAdapter(new FlowAdapter(item.getSmallPhoto()) {
                @Override
                public View getView(int position) {
                    // Reads the item captured at bind time, so the labels always come from the
                    // case this row was bound to.
                    return SchoolHotMajorHelper.INSTANCE.setCaseLabelUI(item.getSmallPhoto().get(position), CaseIndexAdapter.this.mContext);
                }
            });
        } else {
            autoFlowLayout.clearViews();
            autoFlowLayout.setVisibility(View.GONE);
        }
    }
}
