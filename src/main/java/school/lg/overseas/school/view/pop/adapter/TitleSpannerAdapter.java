/*
 * Renders strings as rows and marks a row selected when its text exactly matches defaultValue. The
 * match is case-sensitive, so duplicate matching strings are all highlighted.
 */
package school.lg.overseas.school.view.pop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;

import school.lg.overseas.school.R;

public class TitleSpannerAdapter extends QuikRecyclerAdapter<String> {

    private String defaultValue = "";

    public TitleSpannerAdapter(String defaultValue) {
        super(R.layout.item_title_spanner_layout);
        this.defaultValue = defaultValue;
    }

    /**
     * Does not refresh the list, so the caller must notify the adapter to see the new highlight.
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView itemTv = helper.getView(R.id.itemTv);
        // A null defaultValue matches nothing, since equals returns false for null.
        itemTv.setSelected(item.equals(defaultValue));
        itemTv.setText(item);
    }
}
