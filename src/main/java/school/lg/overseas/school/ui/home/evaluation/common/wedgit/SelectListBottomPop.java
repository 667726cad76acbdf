/*
 * Builds a full-width bottom dialog whose list highlights one row, chosen by the shared
 * selectPosition field. Tapping a row moves selectPosition and redraws the list, so only that row
 * takes the highlight colour; setData resets it to 0. The close and OK icons both dismiss the
 * dialog, but only OK passes the text at selectPosition and its index to the listener. Callers
 * chain setTitle, setData and setSelectListener before showing it.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

/**
 * Bottom dialog with a one-column list of texts, one of which is always picked (the first at each
 * setData); OK hands the picked text and its position to the listener.
 */
public class SelectListBottomPop extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Index into the adapter's data of the highlighted row; convert and onClick read it, and row
     * taps and setData write it.
     */
    private int selectPosition;
    private OnWheelSelectListener onWheelSelectListener;

    public SelectListBottomPop(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public SelectListBottomPop(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.pop_select_list);
        Window window = getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width set below span the whole window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        tvTitle = findViewById(R.id.tv_title);
        ImageView ivClose = findViewById(R.id.iv_close);
        ImageView ivOk = findViewById(R.id.iv_ok);
        ivClose.setOnClickListener(this);
        ivOk.setOnClickListener(this);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.pop_select_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
                // The highlight is decided at each bind from the layout position, so a recycled
                // row gets the right colour; with selectPosition 2, only row 2 takes the first
                // colour and every other row takes the second.
                helper.setTextColor(R.id.tv_content, Color.parseColor(helper.getLayoutPosition() == selectPosition ? "#522689" : "#6a6a6a"));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPosition = position;
                // A full refresh repaints the old highlighted row in the plain colour as well as
                // the new one in the highlight.
                mAdapter.notifyDataSetChanged();
            }
        });
        rvList.setAdapter(mAdapter);
    }

    public SelectListBottomPop setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public SelectListBottomPop setData(List<String> data) {
        // Each new list starts with its first item picked, so tapping OK without touching a row
        // returns item 0.
        selectPosition = 0;
        mAdapter.setNewData(data);
        return this;
    }

    public SelectListBottomPop setSelectListener(OnWheelSelectListener onWheelSelectListener) {
        this.onWheelSelectListener = onWheelSelectListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The size check keeps OK from reading past the list; if setData gave an empty list and
        // selectPosition is 0, the listener is skipped and only the dismiss runs.
        if (view.getId() == R.id.iv_ok && onWheelSelectListener != null && selectPosition < mAdapter.getData().size()) {
            onWheelSelectListener.onSelect(mAdapter.getData().get(selectPosition), selectPosition);
        }
        // Runs for both icons, so close and OK alike end the dialog.
        dismiss();
    }
}
