package school.lg.overseas.school.ui.adviser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;

/**
 * Each item is a list of strings: index 1 goes to tvUp, index 0 to tvDown. For ["A", "B"], tvUp
 * shows "B" and tvDown shows "A".
 */
public class AdviserServiceAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {
    public AdviserServiceAdapter() {
        super(R.layout.item_adviser_service);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder helper, List<String> item) {
        // With a single entry only tvDown is set; tvUp is cleared so a reused holder shows no old text.
        if (item.size() >1) {
            helper.setText(R.id.tvUp, item.get(1));
        } else {
            helper.setText(R.id.tvUp, "");
        }
        if (item.size() > 0) {
            helper.setText(R.id.tvDown, item.get(0));
        }
    }
}
