/*
 * Expandable list adapter for the apply guide with three row types. Type 0 rows are
 * ApplyChildModel group headers that expand or collapse their children. Type 1 rows are ApplyModel
 * entries that open a detail screen, and the type 2 row opens the rankings home screen. Expanding
 * or collapsing inserts or removes child rows in the flat data list, so adapter positions shift as
 * groups open and close. setExpand lets ApplyGuideChildFragment open the n-th group by counting
 * header rows.
 */
package school.lg.overseas.school.ui.found.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.privetix.common.utils.LogUtil;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.found.ApplyChildModel;
import school.lg.overseas.school.bean.found.ApplyModel;
import school.lg.overseas.school.ui.found.community.ApplyGuideChildFragment;
import school.lg.overseas.school.ui.home.NewHomeFragmentActivity;
import school.lg.overseas.school.ui.home.rank.RankingSubitemActivity;
import school.lg.overseas.school.ui.other.KnowledgeDetailActivity;
import school.lg.overseas.school.utils.ArrTranslateUtil;

public class ApplyGuideAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ApplyGuideAdapter(List<MultiItemEntity> data) {
        super(data);
        // The type numbers match the view types set on the models; header rows use 0, which is
        // also the value of ApplyGuideChildFragment.TYPE_A checked in setExpand.
        addItemType(0, R.layout.item_apply_new);
        addItemType(1, R.layout.item_apply_child);
        addItemType(2, R.layout.item_apply_more);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        int viewType = item.getItemType();
        switch (viewType) {
            case 0:
                final ApplyChildModel applyChildModel = (ApplyChildModel) item;
                helper.setText(R.id.title, applyChildModel.getName());
                // The arrow icon is set from the expanded state on every bind, because a recycled
                // view may still show the other state.
                final ImageView imageView = helper.getView(R.id.arrLayout);
                if (applyChildModel.isExpanded()) {
                    imageView.setImageResource(R.mipmap.discovery_ic_arrows_up);
                } else {
                    imageView.setImageResource(R.mipmap.discovery_ic_arrows_below);
                }
                // The position is read from the holder at click time, not captured at bind time,
                // because opening or closing an earlier group moves this header.
                helper.getView(R.id.arrLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.logE("测试位置：", helper.getLayoutPosition() + "====");
                        // An open group rotates its arrow and collapses; a closed group animates
                        // its arrow the other way and expands. The true argument animates the row
                        // change.
                        if (applyChildModel.isExpanded()) {
                            ArrTranslateUtil.rotateAnimation(imageView);
                            collapse(helper.getLayoutPosition(), true);
                        } else {
                            ArrTranslateUtil.hideAnimator(imageView);
                           expand(helper.getLayoutPosition(), true);
                        }
                    }
                });
                break;
            case 1:
                final ApplyModel applyModel = (ApplyModel) item;
                helper.setText(R.id.name, applyModel.getName());
                helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries whose category is "大学排名" are the ranking rows added by
                        // ApplyGuideChildFragment.getCollageRank and open the ranking screen with
                        // their id and name; all other entries open a knowledge article by id.
                        // getCatId must not be null here, or equals throws.
                        if (!applyModel.getCatId().equals("大学排名")) {
                            KnowledgeDetailActivity.start(mContext, applyModel.getId());
                        } else {
                            RankingSubitemActivity.start(mContext, applyModel.getId(), applyModel.getName());
                        }
                    }
                });
                break;
            case 2:
                helper.getView(R.id.moreLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the home screen with the fixed arguments 1 and "院校排名".
                        NewHomeFragmentActivity.start(mContext, 1,"院校排名");
                    }
                });
                break;
        }
    }


    /**
     * 设置默认展开第几项
     *
     * @param expandPos
     */
    public void setExpand(int expandPos) {
        // expandPos is a zero-based count over header rows only, and expandFaPos becomes that
        // header's adapter position. Example: with data [header, child, child, header, …] and
        // expandPos 1, the second header is found at i = 3, so expandFaPos is 3.
        int expandFaPos = 0;
        int fatherItem = 0;
        for (int i = 0; i < getData().size(); i++) {
            int viewType = getData().get(i).getItemType();
            if (viewType == ApplyGuideChildFragment.TYPE_A) {
                fatherItem += 1;
                if (fatherItem == (expandPos + 1)) {
                    expandFaPos = i;
                    break;
                }
            }
        }
        // If no header matches (expandPos is negative or too large), expandFaPos stays 0 and the
        // first row is used instead; an empty list makes get(0) throw.
        int viewType = getData().get(expandFaPos).getItemType();
        if (viewType == ApplyGuideChildFragment.TYPE_A) {
            ApplyChildModel applyChildModel = (ApplyChildModel) getData().get(expandFaPos);
            // getViewByPosition works only because the adapter was attached with
            // bindToRecyclerView.
            ImageView imageView = (ImageView) getViewByPosition(expandFaPos, R.id.arrLayout);
            // Only a closed group is opened, so repeating the call for an open group changes
            // nothing.
            if (!applyChildModel.isExpanded()) {
                ArrTranslateUtil.hideAnimator(imageView);
                expand(expandFaPos, true);
            }
        }
    }


}
