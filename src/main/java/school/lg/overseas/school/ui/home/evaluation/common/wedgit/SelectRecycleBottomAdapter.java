/*
 * Binds SchoolEvaluationBean items as text rows and tracks the selected ones by name in
 * selectContent. setOnSelectItem either toggles a name (multiple choice) or replaces the whole
 * selection with it (single choice), and convert repaints each row from that list, so the owner
 * must refresh the rows after every change.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;

public class SelectRecycleBottomAdapter extends BaseQuickAdapter<SchoolEvaluationBean, BaseViewHolder> {

    public List<String> selectContent = new ArrayList<>();
    private int normalColor = Color.parseColor("#6a6a6a");
    private int selectColor = Color.parseColor("#522689");
    private boolean isMultipleChoice = true;//是否是多选
    private boolean isShowSelectOn = false;//是否只允许选择第一项

    public SelectRecycleBottomAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Selection state is reset before matching because rows are recycled; matching is by name, so
     * items sharing a name highlight together. With isShowSelectOn, only the row at position 0 is
     * enabled.
     */
    @Override
    protected void convert(BaseViewHolder helper, SchoolEvaluationBean item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getName());
        if (isShowSelectOn){
            if (helper.getLayoutPosition() == 0){
                textView.setEnabled(true);
            }else {
                textView.setEnabled(false);
            }
        }else {
            textView.setEnabled(true);
        }
        textView.setSelected(false);
        textView.setTextColor(normalColor);
        if (selectContent != null && selectContent.size() > 0) {
            for (String bean : selectContent) {
                if (bean.equals(item.getName())) {
                    textView.setSelected(true);
                    textView.setTextColor(selectColor);
                }
            }
        }
    }

    private int selectItem;

    public void setOnSelectItem(int selectItem) {
        this.selectItem = selectItem;
        if (isMultipleChoice) {
            addAndRemoveData(getData().get(selectItem).getName());
        }else {
            selectContent.clear();
            selectContent.add(getData().get(selectItem).getName());
        }
    }

    /**
     * Walks backwards so removals don't shift unvisited indices, and removes every copy of
     * content; e.g. [A, B] toggling A gives [B], then toggling C gives [B, C].
     */
    private void addAndRemoveData(String content) {
        boolean isAdd = true;
        if (selectContent.size() == 0) {//如果size为零直接添加
            selectContent.add(content);
            return;
        }
        for (int i = selectContent.size() - 1; i >= 0; i--) {
            //是否有相同的 相同移除   无相同则添加
            if (selectContent.get(i).equals(content)) {
                selectContent.remove(i);
                isAdd = false;
            }
        }
        if (isAdd) {
            selectContent.add(content);
        }
    }

    /**
     * Each name is followed by ';': [A, B] gives "A;B;", while an empty selection gives "", which
     * callers use to detect no choice.
     */
    public String getSelectText() {
        String content = "";
        for (String s : selectContent) {
            content += s + ";";
        }
        return content;
    }

    /**
     * Returns the id of the last tapped item only, not of every selected one; an empty id yields
     * 0, and a non-numeric id makes parseInt throw.
     */
    public int getSelectId() {
        return Integer.parseInt(TextUtils.isEmpty(getData().get(selectItem).getId()) ? "0" : getData().get(selectItem).getId());
    }

    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
    }

    public void setShowSelectOn(boolean showSelectOn) {
        isShowSelectOn = showSelectOn;
    }
}
