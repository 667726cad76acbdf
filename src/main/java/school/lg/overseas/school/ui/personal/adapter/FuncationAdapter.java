/*
 * Adapts FunactionBean entries to item_funcation rows for BaseQuickAdapter, loading each entry's
 * drawable resource into the iv image through GlideUtil and setting its title as text; the
 * personal center grid uses it.
 */
package school.lg.overseas.school.ui.personal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.FunactionBean;
import school.lg.overseas.school.utils.GlideUtil;

public class FuncationAdapter extends BaseQuickAdapter<FunactionBean, BaseViewHolder> {

    public FuncationAdapter() {
        super(R.layout.item_funcation);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunactionBean item) {
        GlideUtil.load(item.getDrawableResId(), (ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.getTitle());
    }
}
