/*
 * A bottom pop-up that lists strings, with cancel and confirm buttons. Tapping a row only moves
 * the highlight and the local index. The owner hears of the choice only when confirm is pressed,
 * which calls rvSelection with the current index, then onDismiss, then closes the pop-up. Cancel
 * closes it with no callback. showPop wraps this view in an XPopup on the first call and reshows
 * that wrapper afterwards.
 */
package school.lg.overseas.school.ui.example.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.example.adapter.ShowListAdapter;

public class ShowListPopView extends BottomPopupView {

    private RecyclerView recyclerView;
    private BasePopupView show;
    private TextView listCancel;
    private TextView listSelect;
    /**
     * The row highlighted right now. It starts at the constructor's value and follows each row
     * tap.
     */
    private int index;
    private List<String> valueList;
    private ShowListAdapter showListAdapter;
    private RVSelectListener rvSelectListener;

    public void setRvSelectListener(RVSelectListener rvSelectListener) {
        this.rvSelectListener = rvSelectListener;

    }

    /**
     * If index is outside the list, no row is highlighted, because the adapter compares it with
     * each row's indexOf.
     */
    public ShowListPopView(Context context, int index, List<String> valueList) {
        super(context);
        this.valueList = valueList;
        this.index = index;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_show_list_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        listCancel = (TextView) findViewById(R.id.litCancel);
        listSelect = (TextView) findViewById(R.id.litSure);
        listCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        listSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvSelectListener != null) {
                    rvSelectListener.rvSelection(index);
                }
                if (rvSelectListener != null) {
                    rvSelectListener.onDismiss();
                }
                dismiss();
            }
        });
        recyclerView = findViewById(com.privetix.pay.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        showListAdapter = new ShowListAdapter();
        // The index is set before setNewData, so the rows are bound with the right highlight the
        // first time.
        showListAdapter.setIndex(index);
        recyclerView.setAdapter(showListAdapter);
        showListAdapter.setNewData(valueList);
        showListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the adapter and the field must change, because confirm reads the field, not
                // the adapter.
                showListAdapter.setIndex(position);
                index = position;
            }
        });
    }

    public void showPop() {
        // Keeps the first BasePopupView, so later calls reshow it instead of wrapping this view a
        // second time.
        if (show == null) {
            show = new XPopup.Builder(getContext()).enableDrag(false).asCustom(this).show();
        } else {
            show.show();
        }
    }


    public interface RVSelectListener {
        void rvSelection(int index);

        void onDismiss();
    }


}
