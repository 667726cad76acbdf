/*
 * Fills each row of a ranking list from a RankingSubItemData item. It loads the image from a fixed
 * host plus the item's image path, and shows the names and the rank. It also shows two numbers
 * computed from the item id. Rank 1 to 3 gets a selected badge with white text. Tapping the row
 * opens SchoolDetailsActivity for the item's relation id.
 */
package school.lg.overseas.school.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.RankingSubItemData;
import school.lg.overseas.school.ui.home.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.utils.GlideUtil;

public class RankSubItemAdapterV2 extends BaseQuickAdapter<RankingSubItemData, BaseViewHolder> {

    public RankSubItemAdapterV2() {
        super(R.layout.item_rank_subitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankingSubItemData item) {
        GlideUtil.load("http://img.example" + item.getImage(), (ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.cn_name, item.getChineseName());
        helper.setText(R.id.en_name, item.getEnglishName());
        // The hot figure is derived from the id, not read from the item. With integer division, id
        // "12" gives 12*10/3+5 = 45. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        helper.setText(R.id.hot, (Integer.valueOf(item.getId()) * 10 / 3 + 5) + "");
        // The comment count also comes from the id: id "12" gives 12*3/2+10 = 28.
        helper.setText(R.id.comment, (Integer.valueOf(item.getId()) * 3 / 2 + 10) + "");
        helper.setText(R.id.rank_tv, item.getRanking());
        // Ranks 1, 2 and 3 (any value below 4) get the selected state and white text. Every other
        // rank is reset to unselected with the dark_line colour, which matters because recycled
        // rows keep their old state. A ranking that is not a number throws here.
        if (Integer.valueOf(item.getRanking()) < 4) {
            helper.getView(R.id.rank_tv).setSelected(true);
            helper.setTextColor(R.id.rank_tv, mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.rank_tv).setSelected(false);
            helper.setTextColor(R.id.rank_tv, mContext.getResources().getColor(R.color.dark_line));
        }
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SchoolDetailsActivity.class);
                // The detail screen receives the relation id under the "id" extra, not the row's
                // own id.
                intent.putExtra("id", item.getRelationId());
                mContext.startActivity(intent);
            }
        });
    }
}
