/*
 * Binds one ranking entry to a list row. The row shows the logo, both names, a number derived from
 * the id, and either the item's icon or the rank text. Tapping the row opens the school's detail
 * page when it has a relation id, and shows a tip popup otherwise.
 */
package school.lg.overseas.school.ui.home.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.RankingSubItemData;
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.view.pop.BaseTextTipPop;

public class RankSubItemAdapter extends BaseQuickAdapter<RankingSubItemData, BaseViewHolder> {

    public RankSubItemAdapter() {
        super(R.layout.item_rank_subitem);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RankingSubItemData item) {
        // The image field is treated as a path and appended to a fixed host; the app logo is the
        // placeholder while loading or on failure.
        GlideUtil.load("https://images.app.example" + item.getImage(), (ImageView) helper.getView(R.id.iv), R.mipmap.logo);
        helper.setText(R.id.cn_name, item.getChineseName());
        helper.setText(R.id.en_name, item.getEnglishName());
        // Integer arithmetic on the parsed id: id "7" gives 70 / 3 = 23, plus 5, shown as "28". A
        // non-numeric id throws NumberFormatException.
        helper.setText(R.id.textView11, "" + (Integer.valueOf(item.getId()) * 10 / 3 + 5));
        final TextView view = helper.getView(R.id.rank_tv);
        final ImageView imageView = helper.getView(R.id.rank_iv);
        // Ranks below 4, such as "1" to "3", show the item's icon and hide the text; "12" hides
        // the icon and shows the text. Each branch sets both visibilities because rows are
        // recycled.
        if (Integer.valueOf(item.getRanking()) < 4) {
            view.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(item.getRankICON());
        } else {
            view.setText(item.getRanking());
            view.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }

        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null id and "0" both mean there is no linked school.
                if (item.getRelationId() != null && !item.getRelationId().equals("0")) {
                    SchoolDetailsActivity.Companion.show(mContext, item.getRelationId());
                } else {
                    new BaseTextTipPop(mContext, "暂无院校信息").showPop();
                }
            }
        });
    }
}
