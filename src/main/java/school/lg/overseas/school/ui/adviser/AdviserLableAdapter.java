/*
 * Lists adviser tags in a plain list, one item_adviser_label row per string, with the text placed
 * in itemTxt.
 */
package school.lg.overseas.school.ui.adviser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;

public class AdviserLableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdviserLableAdapter(){
        super(R.layout.item_adviser_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.itemTxt,item);
    }
}
