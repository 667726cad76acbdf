/*
 * Binds each background-experience group as a card with a title, an add action, a delete-mode
 * toggle and a nested list of rows run by its own BackgroundView4ItemAdapter. The row beans edited
 * in that nested list are the children BackgroundView4.getParam later reads from each group.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.BackViewChildBean;
import school.lg.overseas.school.bean.home.evaluation.BackViewParam;
import school.lg.overseas.school.view.pop.BaseDeletePop;

public class BackgroundView4Adapter extends BaseQuickAdapter<BackViewParam, BaseViewHolder> {
    private BaseDeletePop baseDeletePop;

    public BackgroundView4Adapter() {
        super(R.layout.fragment_evaluation_four_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackViewParam item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_add, item.getAddHint());
        TextView tv_delete = helper.getView(R.id.tv_delete);
        // The delete label is the add hint with "添加" replaced by "删除"; a hint without that text
        // shows unchanged.
        tv_delete.setText(item.getAddHint().replace("添加", "删除"));
        RecyclerView rv_item = helper.getView(R.id.rv_item);
        rv_item.setNestedScrollingEnabled(false);

        rv_item.setLayoutManager(new LinearLayoutManager(rv_item.getContext()));
        // A new nested adapter is built on every bind, so delete mode starts off again whenever
        // the card is bound anew.
        BackgroundView4ItemAdapter adapter = new BackgroundView4ItemAdapter(R.layout.item_background_view_4, mContext);
        rv_item.setAdapter(adapter);
        // A card without children gets a single fresh row built from its hint; rows already
        // entered are kept across rebinds.
        if (item.getChild() == null || item.getChild().isEmpty()) {
            List<BackViewChildBean> bean = new ArrayList<>();
            bean.add(new BackViewChildBean(item.getHint()));
            item.setChild(bean);
        }
        adapter.setNewData(item.getChild());
        //点击添加
        ((TextView) helper.getView(R.id.tv_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New rows reuse the group's hint and start with empty experience, so getParam
                // skips them until filled.
                adapter.addData(new BackViewChildBean(item.getHint(), ""));
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setCanDelete(!adapter.getCaDelete());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The nested adapter only sends this tap in delete mode, so it removes the tapped
                // row.
                adapter.remove(position);
            }
        });
    }
}
