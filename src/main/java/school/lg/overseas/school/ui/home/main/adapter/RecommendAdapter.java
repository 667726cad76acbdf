/*
 * Renders the recommend feed as cards, one per HomeMultiBean. Each card holds a horizontal inner
 * list whose adapter depends on the item type: 1 for videos, 2 for goods, 3 for internships. The
 * card's "more" link opens the matching full screen.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.recommend.HomeMultiBean;
import school.lg.overseas.school.ui.home.activity.FieldWorkActivity;
import school.lg.overseas.school.ui.home.activity.KnowledgeBaseActivity;
import school.lg.overseas.school.ui.home.activity.MallActivity;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<HomeMultiBean, BaseViewHolder> {
    public RecommendAdapter(List<HomeMultiBean> data) {
        super(data);

        // All three types share one layout and differ only in the inner adapter set in convert.
        addItemType(1, R.layout.item_recommend);
        addItemType(2, R.layout.item_recommend);
        addItemType(3, R.layout.item_recommend);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final HomeMultiBean item) {

        // A fresh horizontal layout manager and inner adapter are created on every bind, so a
        // recycled card never keeps the previous item's list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A type outside 1–3 matches no case, so the title and inner adapter are not set on that
        // bind.
        switch (item.getItemType()) {
            case 1://视频
                helper.setText(R.id.tv_title, item.getTitle());
                RecommendVideoAdapter recommendVideoAdapter = new RecommendVideoAdapter();
                recommendVideoAdapter.setNewData(item.getVideoData());
                recyclerView.setAdapter(recommendVideoAdapter);
                break;
            case 2://商品
                helper.setText(R.id.tv_title, item.getTitle());
                RecommendGoodsAdapter recommendGoodsAdapter = new RecommendGoodsAdapter();
                recommendGoodsAdapter.setNewData(item.getGoodsBeans());
                recyclerView.setAdapter(recommendGoodsAdapter);
                break;
            case 3://实习
                helper.setText(R.id.tv_title, item.getTitle());
                RecommendPracticeAdapter recommendPracticeAdapter = new RecommendPracticeAdapter(R.layout.item_recommend_practice);
                recommendPracticeAdapter.setNewData(item.getPracticeBeans());
                recyclerView.setAdapter(recommendPracticeAdapter);
                break;
        }
        // The listener is set again on every bind so it uses the current item. The type picks the
        // destination: KnowledgeBaseActivity for 1, MallActivity for 2 and FieldWorkActivity for
        // 3.
        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (item.getItemType()) {
                    case 1:
                        KnowledgeBaseActivity.start(mContext);
                        break;
                    case 2:
                        MallActivity.start(mContext);
                        break;
                    case 3:
                        FieldWorkActivity.start(mContext);
                        break;
                }
            }
        });
    }
}
