/*
 * Renders application-plan steps in two row modes, chosen by whether a step has a process id. A
 * step without one is user-defined and gets an editable name field; a step with one shows a fixed
 * title and a hint tied to the numeric id. Each row shows its date range or a prompt to pick one,
 * draws connector lines by position, and highlights the time of the row passed to setSelectItem.
 */
package school.lg.overseas.school.ui.apply.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.ApplyStepBean;
import school.lg.overseas.school.utils.TimeUtils;

public class ApplicationCustomItemAdapter extends BaseQuickAdapter<ApplyStepBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; -1 means none.
     */
    private int selectItem = -1;
    private int selectColor = Color.parseColor("#383838");

    public ApplicationCustomItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectItem(int index) {
        int oldItem = selectItem;
        selectItem = index;
        // Redraws the previously selected row so it drops the highlight, unless nothing was
        // selected or the same row is chosen again.
        if (oldItem != -1 && oldItem != index) {
            notifyItemChanged(oldItem);
        }
        notifyItemChanged(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyStepBean item) {
        if (TextUtils.isEmpty(item.getProcessId())) {
            //用于自定义的item
            helper.setGone(R.id.iv_delete, true);
            helper.addOnClickListener(R.id.iv_delete);
            helper.setGone(R.id.tv_title, false);
            helper.setGone(R.id.tv_title_decs, false);
            helper.setGone(R.id.et_input, true);
            final EditText editText = helper.getView(R.id.et_input);
            // Rows are recycled, so the watcher added for the previous item is kept in a tag and
            // removed here; otherwise setting the text below would fire it and write this item's
            // text into the old item's name.
            Object oldWatcher = editText.getTag(R.id.et_input);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (TextUtils.isEmpty(item.getName())) {
                editText.setText("");
                editText.setHint("请输入项目名称");
            } else
                editText.setText(item.getName());
            helper.setVisible(R.id.ic_arr, true);
            helper.addOnClickListener(R.id.ic_arr);
            helper.addOnClickListener(R.id.tv_time);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setName(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // Stored so the next bind of this recycled view can detach it.
            editText.setTag(R.id.et_input, watcher);
        } else {
            helper.setGone(R.id.tv_title, true);
            helper.setGone(R.id.tv_title_decs, true);
            helper.setGone(R.id.et_input, false);
            helper.setText(R.id.tv_title, item.getName());
            int id = Integer.parseInt(item.getProcessId());
            // Example: process id 3 shows the three-month hint, 8 shows the one-month hint, and 10
            // or more hides the hint.
            if (id < 6) {
                helper.setGone(R.id.tv_title_decs, true);
                helper.setText(R.id.tv_title_decs, "(建议备考3个月哦)");
            } else if (id >= 6 && id < 10) {
                helper.setGone(R.id.tv_title_decs, true);
                helper.setText(R.id.tv_title_decs, "(建议预留1个月哦)");
            } else {
                helper.setGone(R.id.tv_title_decs, false);
            }
            // Ids above 7 hide the delete icon, and ids above 9 also hide the arrow; id 8
            // therefore keeps the arrow and time clickable but cannot be deleted.
            if (Integer.parseInt(item.getProcessId()) > 7) {
                helper.setGone(R.id.iv_delete, false);
                if (Integer.parseInt(item.getProcessId()) > 9) {
                    helper.setVisible(R.id.ic_arr, false);
                } else {
                    helper.addOnClickListener(R.id.tv_time);
                    helper.setVisible(R.id.ic_arr, true);
                    helper.addOnClickListener(R.id.ic_arr);
                }
            } else {
                helper.addOnClickListener(R.id.iv_delete);
                helper.addOnClickListener(R.id.ic_arr);
                helper.addOnClickListener(R.id.tv_time);
                helper.setGone(R.id.iv_delete, true);
                helper.setVisible(R.id.ic_arr, true);
            }
        }
        if (!TextUtils.isEmpty(item.getStartTime())) {
            // Times are stored as epoch seconds, hence the multiply by 1000; an item with a start
            // time is expected to carry a parseable end time too.
            helper.setText(R.id.tv_time, TimeUtils.formatDate(Long.parseLong(item.getStartTime()) * 1000, TimeUtils.YYYY_MM_dd) + "-" + TimeUtils.formatDate(Long.parseLong(item.getEndTime()) * 1000, TimeUtils.YYYY_MM_dd));
        } else helper.setText(R.id.tv_time, "请选择时间");
        // The last-row check comes first, so a list of one row hides the bottom line but keeps the
        // top one.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.line, false);
            helper.setVisible(R.id.line_top, true);
        } else if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.line_top, false);
            helper.setVisible(R.id.line, true);
        } else {
            helper.setVisible(R.id.line, true);
            helper.setVisible(R.id.line_top, true);
        }
        TextView timeView = helper.getView(R.id.tv_time);
        // Caches the view's original colors on first bind so an unselected row can be restored
        // after a recycled view was highlighted.
        if (timeView.getTag(R.id.tv_time) == null) {
            timeView.setTag(R.id.tv_time, timeView.getTextColors());
        }
        if (helper.getAdapterPosition() == selectItem) {
            helper.setTextColor(R.id.tv_time, selectColor);
        } else {
            timeView.setTextColor((ColorStateList) timeView.getTag(R.id.tv_time));
        }
    }
}
