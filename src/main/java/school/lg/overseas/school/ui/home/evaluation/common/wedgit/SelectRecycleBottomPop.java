/*
 * A bottom dialog listing SchoolEvaluationBean items in a three-column grid backed by
 * SelectRecycleBottomAdapter, reporting the choice through an OnWheelSelectListener. The
 * constructor shows the dialog immediately, which runs onCreate and builds the adapter, so the
 * fluent setters can be chained right after construction. Taps update the adapter's selection.
 * Confirm sends the joined names and the last tapped id to the listener and closes, or shows a
 * toast when nothing is selected.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class SelectRecycleBottomPop extends Dialog implements View.OnClickListener {

    private Context mContext;

    public SelectRecycleBottomPop(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public SelectRecycleBottomPop(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initDialog();
    }

    private ImageView ivClose;
    private ImageView ivOk;
    private SelectRecycleBottomAdapter mAdapter;
    private RecyclerView rvList;
    private TextView tvTitle;

    /**
     * Full-width window of content height, anchored at the bottom with no decor padding; touches
     * outside do not dismiss it.
     */
    private void initDialog() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        this.setCanceledOnTouchOutside(false);
        // show() triggers onCreate, which creates mAdapter; setData and setMultipleChoice use it
        // without a null check, so this call must happen before they are used.
        this.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_select_rv);
        ivClose = findViewById(R.id.iv_close);
        ivOk = findViewById(R.id.iv_ok);
        rvList = findViewById(R.id.rv_list);
        tvTitle = findViewById(R.id.tv_title);
        ivClose.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        initRv();
    }

    private void initRv() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new SelectRecycleBottomAdapter(R.layout.pop_select_rv_item);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is rebound after a tap because in single-choice mode selecting one
                // item also clears another.
                mAdapter.setOnSelectItem(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public SelectRecycleBottomPop setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * isSelectOne enables only the first row. New data replaces the list, but the adapter's
     * selected names are kept, so reopening with the same data shows the earlier pick.
     */
    public SelectRecycleBottomPop setData(List<SchoolEvaluationBean> data,
                                          boolean isSelectOne) {
        mAdapter.setShowSelectOn(isSelectOne);
        mAdapter.setNewData(data);
        return this;
    }

    public SelectRecycleBottomPop setMultipleChoice(boolean multipleChoice) {
        mAdapter.setMultipleChoice(multipleChoice);
        return this;
    }

    private OnWheelSelectListener onWheelSelectListener;

    public SelectRecycleBottomPop setSelectListener(OnWheelSelectListener onWheelSelectListener) {
        this.onWheelSelectListener = onWheelSelectListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Confirm is refused with a toast while the joined selection text is empty; otherwise
            // the listener, if set, gets e.g. "A;" and the id of the last tapped item, and then
            // the dialog closes.
            case R.id.iv_ok:
                if (TextUtils.isEmpty(mAdapter.getSelectText())) {
                    MyToastUtils.showNormalToast(mContext, "请选择！");
                } else {
                    if (onWheelSelectListener != null) {
                        onWheelSelectListener.onSelect(mAdapter.getSelectText(), mAdapter.getSelectId());
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
