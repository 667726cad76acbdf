/*
 * Draws one editable row of a background-experience group and writes the user's input back into
 * its BackViewChildBean. Rows whose hint equals "请选择企业类型" are company rows: they show an extra
 * company-name field and pick a type from EvaluationDataUtil.getCompanyTypeData. Other rows edit
 * free text through a SelectInputBottomPop. isCanDelete decides whether the trailing icon opens
 * the editor or passes a delete tap to the listener set by the owning adapter.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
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

public class BackgroundView4ItemAdapter extends BaseQuickAdapter<BackViewChildBean, BaseViewHolder> {
    private Context context;
    /**
     * Both pop-ups are created on first use and then reused for every row of this adapter; each
     * time one opens it gets a new listener tied to the tapped row's item and field.
     */
    private SelectInputBottomPop inputBottomPop;
    private boolean isCanDelete = false;
    private SelectListBottomPop selectListBottomPop;

    public BackgroundView4ItemAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackViewChildBean item) {
        TextView etHint = helper.getView(R.id.et_hint);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        if (isCanDelete) {
            ivDelete.setImageResource(R.drawable.ic_delet_2);
        } else {
            ivDelete.setImageResource(R.drawable.ic_arr_right);
        }
        if (isCanDelete) {
            // Only in delete mode is iv_delete registered as a child-click view.
            helper.addOnClickListener(R.id.iv_delete);
        }
        if (item.getHint().equals("请选择企业类型")) {
            helper.setGone(R.id.ll_company, true);
            EditText etCompanyName = helper.getView(R.id.et_company_name);
            etHint.setHint(item.getHint());
            // The experience is the picked company type's position + 1.
            etHint.setText(TextUtils.isEmpty(item.getExperience()) ? "" : EvaluationDataUtil.getCompanyTypeData().get(Integer.parseInt(item.getExperience()) - 1));
            // A recycled row keeps its EditText, so the previous bind's watcher, kept as a tag, is
            // removed before setText. Left in place, this setText would write the new name into
            // the item bound before, and watchers would pile up.
            Object oldWatcher = etCompanyName.getTag(R.id.et_company_name);
            if (oldWatcher instanceof TextWatcher) {
                etCompanyName.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            etCompanyName.setText(item.getCompanyName());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke updates the bean, so nothing has to be read back from the
                    // field on submit.
                    item.setCompanyName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            etCompanyName.addTextChangedListener(watcher);
            etCompanyName.setTag(R.id.et_company_name, watcher);
        } else {
            // Other rows show the stored text as it is, or clear the field and show the hint when
            // empty, so a recycled row never keeps the previous item's text.
            if (!TextUtils.isEmpty(item.getExperience())) {
                etHint.setText(item.getExperience());
            } else {
                etHint.setText("");
                etHint.setHint(item.getHint());
            }
            // setGone with false hides the company-name block for rows that are not company rows.
            helper.setGone(R.id.ll_company, false);
        }
        //内容点击
        etHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getHint().equals("请选择企业类型")) {
                    if (selectListBottomPop == null) {
                        selectListBottomPop = new SelectListBottomPop(context);
                    }
                    selectListBottomPop.setTitle("企业类型").setData(EvaluationDataUtil.getCompanyTypeData()).setSelectListener(new OnWheelSelectListener() {
                        @Override
                        public void onSelect(String content, int indexString) {
                            etHint.setText(content);
                            // The picker index counts from 0 and is stored counting from 1:
                            // choosing index 2 stores "3", which convert maps back with get(3 - 1)
                            // and BackgroundView4.getParam parses as 3.
                            item.setExperience((indexString + 1) + "");
                        }
                    }).show();
                } else {
                    if (inputBottomPop == null) {
                        inputBottomPop = new SelectInputBottomPop(context);
                    }
                    // This pop is seeded from the bean's stored experience; the icon path below
                    // seeds it from the displayed text instead.
                    inputBottomPop.setEtContent(item.getExperience()).setSelectListener(new OnWheelSelectListener() {
                        @Override
                        public void onSelect(String content, int indexString) {
                            etHint.setText(content);
                            item.setExperience(content);
                        }
                    }).show();
                }
            }
        });
        //后面icon点击
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In delete mode the tap is passed to the child-click handler; removal is left to
                // the outer adapter's handler.
                if (isCanDelete) { //删除
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(BackgroundView4ItemAdapter.this, v, helper.getAdapterPosition());
                    }
                } else {
                    // Outside delete mode the icon opens the same editor as tapping the field.
                    if (item.getHint().equals("请选择企业类型")) {
                        if (selectListBottomPop == null) {
                            selectListBottomPop = new SelectListBottomPop(context);
                        }
                        selectListBottomPop.setTitle("企业类型").setData(EvaluationDataUtil.getCompanyTypeData()).setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int indexString) {
                                etHint.setText(content);
                                item.setExperience((indexString + 1) + "");
                            }
                        }).show();
                    } else {
                        if (inputBottomPop == null) {
                            inputBottomPop = new SelectInputBottomPop(context);
                        }
                        inputBottomPop.setEtContent(etHint.getText().toString()).setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int indexString) {
                                etHint.setText(content);
                                item.setExperience(content);
                            }
                        }).show();
                    }
                }
            }
        });
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
        // Rebinds every row so each icon and the child-click registration follow the new mode.
        notifyDataSetChanged();
    }

    public boolean getCaDelete() {
        return isCanDelete;
    }
}
