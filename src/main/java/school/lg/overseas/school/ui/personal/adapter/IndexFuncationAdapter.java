/*
 * Binds FunactionBean entries to item_index_funcation rows, loading each entry's drawable resource
 * into the iv image through GlideUtil and setting tv_name to its title; binding matches the other
 * function adapter, only the layout differs.
 */
package school.lg.overseas.school.ui.personal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.FunactionBean;
import school.lg.overseas.school.utils.GlideUtil;

public class IndexFuncationAdapter extends BaseQuickAdapter<FunactionBean, BaseViewHolder> {

    public IndexFuncationAdapter() {
        super(R.layout.item_index_funcation);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunactionBean item) {
        GlideUtil.load(item.getDrawableResId(), (ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.getTitle());
    }
}
