/*
 * Sub-form for applicants still at high school: it records the province, the type of high school
 * from a local list, and the school's full name from an edit text. Province and school type go
 * into the shared param as soon as they are picked. The name is copied in only when getParam
 * checks the form. Because the param is the same object the degree sub-form fills, a school type
 * chosen there is still present after switching to this form.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class BackgroundView2_2 extends RelativeLayout implements View.OnClickListener {

    private TextView etProvince;

    private TextView etSchool;

    private EditText etSchoolName;

    private RelativeLayout rlProvince, rlSchool;

    private SelectRecycleBottomPop provincePop;

    private SelectListBottomPop schoolTypePop;

    private List<SchoolEvaluationBean> majorBeans;

    private BackgroundEvaluationParam param;

    private Context mContext;

    public BackgroundView2_2(Context context) {
        this(context, null);
    }

    public BackgroundView2_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView2_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_evaluation_two_2, this);
        findView(view);
    }

    private void findView(View view) {
        etProvince = view.findViewById(R.id.et_province);
        etSchool = view.findViewById(R.id.et_school);
        etSchoolName = view.findViewById(R.id.et_school_name);
        rlProvince = view.findViewById(R.id.rl_province);
        rlSchool = view.findViewById(R.id.rl_school);
        rlProvince.setOnClickListener(this);
        rlSchool.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_province:
                if (provincePop == null) {
                    provincePop = new SelectRecycleBottomPop(getContext());
                }
                // Single choice is requested twice, through setMultipleChoice(false) and through
                // the false flag passed with the data; the picked text goes straight into the
                // param as the province.
                provincePop.setTitle("省份")
                        .setMultipleChoice(false)
                        .setData(EvaluationDataUtil.getProvinceData(), false)
                        .setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int index) {
                                etProvince.setText(content);
                                param.setProvince(content);
                            }
                        })
                        .show();
                break;
            case R.id.rl_school:
                if (schoolTypePop == null) {
                    schoolTypePop = new SelectListBottomPop(getContext());
                }
                schoolTypePop.setTitle("学校")
                        .setData(EvaluationDataUtil.getHighSchoolData())
                        .setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int index) {
                                etSchool.setText(content);
                                // As in the degree sub-form, the type is the one-based list
                                // position as a string, so index 1 is stored as "2".
                                param.setGraduateSchoolType(String.valueOf(index + 1));
                            }
                        })
                        .show();

                break;
        }

    }


    /**
     * Must be set before either row is tapped or getParam runs, since both listeners and every
     * check use param.
     */
    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
    }

    /**
     * Checks province, school type and typed name in that order, toasting the first one missing
     * and returning null. On success it stores the name exactly as typed and returns the same
     * param; a name of only spaces counts as non-empty and passes.
     */
    public BackgroundEvaluationParam getParam() {
        if (TextUtils.isEmpty(param.getProvince())) {
            MyToastUtils.showNormalToast(mContext, mContext.getString(R.string.str_tip_province));
            return null;
        }
        if (TextUtils.isEmpty(param.getGraduateSchoolType())) {
            MyToastUtils.showNormalToast(mContext, mContext.getString(R.string.str_tip_school_type));
            return null;
        }
        String schoolName = etSchoolName.getText().toString();
        if (TextUtils.isEmpty(schoolName)) {
            MyToastUtils.showNormalToast(mContext, mContext.getString(R.string.str_tip_school_name));
            return null;
        } else {
            param.setGraduateSchoolFullName(schoolName);
        }
        return param;
    }
}
