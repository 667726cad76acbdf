/*
 * Shows a bottom sheet 70 percent of the screen tall with two linked lists: groups on the left and
 * the children of the selected group on the right. setData stores the group list and fills both
 * columns, starting with the first group's children. Tapping a left row swaps in that group's
 * children and resets the right selection to its first row. Pressing OK reports the two selected
 * names joined by a hyphen and the two selected IDs to the optional listeners, then dismisses.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class SelectTwoRecycleBottomPop extends Dialog implements View.OnClickListener {
    private ImageView ivClose;
    private ImageView ivOk;
    private OnWheelSelectListener onWheelSelectListener;
    private OnMajorListener onMajorListener;
    private RecyclerView rvListLeft;
    private RecyclerView rvListRight;
    private SelectTwoRecycleBottomAdapter adapterLeft;
    private SelectTwoRecycleBottomAdapter adapterRight;
    /**
     * Kept so that a left tap can look up that group's children by position.
     */
    private List<SchoolEvaluationBean> majorBean;
    private TextView tvTitle;

    public SelectTwoRecycleBottomPop(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public SelectTwoRecycleBottomPop(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // show() at the end of initDialog runs onCreate right away, so the title view and both
        // adapters exist before any setter is called.
        initDialog();
    }

    private void initDialog() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The screen height is scaled and truncated, so for example a 1920-pixel screen gives
        // 1344.
        attr.height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        window.setAttributes(attr);
        setCanceledOnTouchOutside(false);
        show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_select_rv_two);
        ivClose = findViewById(R.id.iv_close);
        ivOk = findViewById(R.id.iv_ok);
        rvListLeft = findViewById(R.id.rv_list_left);
        rvListRight = findViewById(R.id.rv_list_right);
        tvTitle = findViewById(R.id.tv_title);
        ivClose.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        initRv();
    }

    private void initRv() {
        rvListLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListLeft.setHasFixedSize(true);
        adapterLeft = new SelectTwoRecycleBottomAdapter(R.layout.pop_select_rv_two_item);
        rvListLeft.setAdapter(adapterLeft);
        adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (majorBean != null) {
                    // Reset before loading the new children so the right selection points at row 0
                    // of the new group rather than at an index left over from the previous group.
                    adapterRight.setSelectItem(0);
                    // Indexing majorBean by the tapped position relies on the left adapter showing
                    // exactly this list, which setData keeps in step.
                    adapterRight.setNewData(majorBean.get(position).getChild());
                }
                adapterLeft.setSelectItem(position);

                // setSelectItem does not refresh by itself, so the whole list is redrawn to move
                // the highlight.
                adapterLeft.notifyDataSetChanged();
            }
        });
        rvListRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListRight.setHasFixedSize(true);
        adapterRight = new SelectTwoRecycleBottomAdapter(R.layout.pop_select_rv_two_item);
        rvListRight.setAdapter(adapterRight);
        adapterRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                adapterRight.setSelectItem(position);
                adapterRight.notifyDataSetChanged();
            }
        });
    }

    public SelectTwoRecycleBottomPop setTitle(String title) {
        // tvTitle is null only before onCreate has run, in which case the title is skipped.
        if (tvTitle != null)
            tvTitle.setText(title);
        return this;
    }

    public SelectTwoRecycleBottomPop setData(List<SchoolEvaluationBean> bean) {
        majorBean = bean;
        // Before onCreate the list is only stored; onCreate does not load it, so nothing appears
        // until setData is called again.
        if (adapterRight == null)
            return this;
        adapterLeft.setNewData(bean);
        // The list must hold at least one group, because the first group's children fill the right
        // column.
        adapterRight.setNewData(bean.get(0).getChild());
        return this;

    }

    public SelectTwoRecycleBottomPop setSelectListener(OnWheelSelectListener listener) {
        onWheelSelectListener = listener;
        return this;
    }

    public SelectTwoRecycleBottomPop setMajorListener(OnMajorListener listener) {
        onMajorListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.iv_ok:
                if (onWheelSelectListener != null) {
                    // A left row named "Business" and a right row named "Finance" give
                    // "Business-Finance"; the int argument is always 0 here.
                    onWheelSelectListener.onSelect(adapterLeft.getSelectText() + "-" + adapterRight.getSelectText(), 0);
                }
                if (onMajorListener != null) {
                    // Sends the left and right row IDs, with 0 as the third argument.
                    onMajorListener.onMajor(adapterLeft.getMajorId(), adapterRight.getMajorId(), 0);
                }
                // Dismisses whether or not any listener is set.
                this.dismiss();
                break;
        }
    }


}
