/*
 * Renders each condition label with its iv_state image marked selected when the label is in
 * selectContent. Taps toggle labels in and out of that list, in the order they were picked.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;

public class AdmissionView2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> selectContent = new ArrayList<>();
    public AdmissionView2Adapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content,item);
        ImageView view = helper.getView(R.id.iv_state);
        // Rows are recycled, so the state is reset first. Without this reset, a reused row could
        // keep a stale check mark.
        view.setSelected(false);
        if (selectContent.size()>0){
            for (String text:selectContent){
                if (text.equals(item)){
                    view.setSelected(true);
                }
            }
        }
    }

    public void setSelectItem(int pos){
        addAndRemoveData(getData().get(pos));
    }
    /**
     * 有该数据删除 没有添加
     */
    public void addAndRemoveData(String text){
        if (selectContent.size()==0){//没数据直接添加
            selectContent.add(text);
        }else {
            boolean isNew = true;//默认添加
            for (int i=selectContent.size()-1; i >= 0; i--){
                if (selectContent.get(i).equals(text)) {//有相同的删除
                    selectContent.remove(i);
                    isNew = false;
                }
            }
            if (isNew) {
                selectContent.add(text);//剩余的添加
            }
        }
    }

    /**
     * Returns the live selection list, not a copy.
     */
    public List<String> getSelect(){
        return selectContent;
    }
}
