/*
 * Binds one editable background-experience row per BackViewChildBean into a RecyclerView list. A
 * row whose experience is empty shows its hint in a muted color. A filled row shows its value in a
 * dark color. Tapping the text or the right-hand icon opens a bottom popup, and its callback
 * writes the choice back into the same bean and into the row's views. In work mode a row also has
 * a company-name EditText kept in sync with the bean, and its experience holds a 1-based
 * company-type code. A delete flag shared by all rows turns the right-hand icon into a remove
 * button.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.BackViewChildBean;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class BackgroundView4ItemAdapter_2 extends BaseQuickAdapter<BackViewChildBean, BaseViewHolder> {

    /**
     * When true, every row's icon is the delete drawable and tapping it removes that row. It
     * changes only through setCanDelete, which re-binds all rows.
     */
    private boolean isCanDelete = false;

    /**
     * Fixed for the adapter at construction. True makes each row show the company-name field and
     * treat experience as a company-type code rather than free text.
     */
    private boolean isWork = false;
    //底部弹窗
    private SelectListBottomPop selectListBottomPop;
    /**
     * This popup and the list popup above are created lazily on the first tap. After that they are
     * shared by every row of this adapter, and each show installs a fresh listener bound to the
     * tapped row.
     */
    private SelectInputBottomPop inputBottomPop;
    public BackgroundView4ItemAdapter_2(boolean isWork) {
        super(R.layout.item_background_view_4);

        this.isWork = isWork;
    }

    /**
     * Runs on every bind, including binds of recycled views, so each branch below sets state for
     * both of its cases. Leaving one out would show a previous row's icon, color or text.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final BackViewChildBean item) {
        final TextView et_hint = helper.getView(R.id.et_hint);
        ImageView ivDelete = helper.getView(R.id.iv_delete);

        if (isCanDelete){
            ivDelete.setImageResource(R.drawable.ic_delet_2);
        }else{
            ivDelete.setImageResource(R.drawable.ic_arr_right);
        }

        // An empty experience means nothing has been chosen yet, so the hint is shown in the muted
        // tv_v3 color. Otherwise the value is shown in tv_v1.
        if (TextUtils.isEmpty(item.getExperience())){
            helper.setText(R.id.et_hint,item.getHint());
            helper.setTextColor(R.id.et_hint,mContext.getResources().getColor(R.color.tv_v3));
        }else{
            // In work mode the experience is the picker's position + 1, so the row shows that
            // company type.
            if (!isWork){
                helper.setText(R.id.et_hint,item.getExperience());
            }else{
                // For example, a stored "3" reads index 2 of the four-entry company-type list, so
                // stored codes are expected to lie in 1..4.
                helper.setText(R.id.et_hint,EvaluationDataUtil.getCompanyTypeData().get(Integer.parseInt(item.getExperience()) - 1));
            }
            helper.setTextColor(R.id.et_hint,mContext.getResources().getColor(R.color.tv_v1));
        }

        if (isWork){

            helper.setGone(R.id.ll_company,true);
            EditText editText = helper.getView(R.id.et_company_name);
            // The watcher from this view's previous bind is kept in the view tag and removed
            // before setText. Otherwise setting this row's company name would fire it and
            // overwrite the previous bean's companyName.
            TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_company_name);
            if (oldWatcher != null){
                editText.removeTextChangedListener(oldWatcher);
            }
            if (TextUtils.isEmpty(item.getCompanyName())){
                editText.setText("");
            }else{
                editText.setText(item.getCompanyName());
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is copied straight into the bean, so the adapter's data holds
                    // typed company names without a separate save step.
                    item.setCompanyName(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // Stored under the et_company_name id key so the next bind of this recycled view can
            // find and detach it.
            editText.setTag(R.id.et_company_name, watcher);
        }else{
            helper.setGone(R.id.ll_company,false);
        }


        et_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company-type hint string decides which popup opens. That row gets a fixed
                // wheel list, and any other row gets a free-text input popup.
                if (item.getHint().equals("请选择企业类型")){
                    if (selectListBottomPop == null) {
                        selectListBottomPop = new SelectListBottomPop(mContext);
                    }
                    selectListBottomPop.setTitle("企业类型").setData(EvaluationDataUtil.getCompanyTypeData()).setSelectListener(new OnWheelSelectListener() {
                        @Override
                        public void onSelect(String content, int position) {
                            helper.setTextColor(R.id.et_hint,mContext.getResources().getColor(R.color.tv_v1));
                            helper.setText(R.id.et_hint,content);
                            // Stores the 1-based position, not the label. Choosing the first entry
                            // stores "1", which convert and BackgroundView4_2.getParam later parse
                            // back into a number.
                            item.setExperience(String.valueOf(position+1));
                        }
                    }).show();
                }else{
                    if (inputBottomPop == null){
                        inputBottomPop = new SelectInputBottomPop(mContext);
                    }
                    // The hint doubles as the popup title, and the input is prefilled with the
                    // current experience so re-editing starts from the saved text.
                    inputBottomPop.setTitle(item.getHint()).setEtContent(item.getExperience()).setSelectListener(new OnWheelSelectListener() {
                        @Override
                        public void onSelect(String content, int position) {
                            helper.setTextColor(R.id.et_hint,mContext.getResources().getColor(R.color.tv_v1));
                            helper.setText(R.id.et_hint,content);
                            // Free-text rows store the entered content as typed.
                            item.setExperience(content);
                        }
                    }).show();
                }

            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanDelete){
                    // Uses the layout position at tap time rather than a captured index, since
                    // earlier removals shift the rows below them.
                    remove(helper.getLayoutPosition());
                }else{
                    // Outside delete mode the icon acts like a tap on the text and opens the popup
                    // that fits this row.
                    if (item.getHint().equals("请选择企业类型")){
                        if (selectListBottomPop == null) {
                            selectListBottomPop = new SelectListBottomPop(mContext);
                        }
                        selectListBottomPop.setTitle("企业类型").setData(EvaluationDataUtil.getCompanyTypeData()).setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int position) {
                                helper.setTextColor(R.id.et_hint,mContext.getResources().getColor(R.color.tv_v1));
                                helper.setText(R.id.et_hint,content);
                                item.setExperience(String.valueOf(position+1));
                            }
                        }).show();
                    }else{
                        if (inputBottomPop == null){
                            inputBottomPop = new SelectInputBottomPop(mContext);
                        }
                        inputBottomPop.setEtContent(item.getExperience()).setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int position) {
                                helper.setTextColor(R.id.et_hint,mContext.getResources().getColor(R.color.tv_v1));
                                helper.setText(R.id.et_hint,content);
                                item.setExperience(content);
                            }
                        }).show();
                    }
                }
            }
        });
    }

    /**
     * Flips delete mode for every row and re-binds all of them, so each icon switches between the
     * delete and arrow drawables.
     */
    public void setCanDelete(boolean b){
        isCanDelete = b;
        notifyDataSetChanged();
    }

    /**
     * Read by the owning view so its delete button can toggle the flag.
     */
    public boolean getCaDelete(){
        return isCanDelete;
    }
}
