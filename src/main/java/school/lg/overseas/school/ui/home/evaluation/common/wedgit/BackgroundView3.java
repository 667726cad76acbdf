/*
 * Collects test scores for the evaluation form. Each of three yes/no radio groups writes a boolean
 * flag into a shared BackgroundEvaluationParam. setType reveals ll_high or ll_benke, setParam then
 * clears the flags for the visible section, and getParam checks the GPA and every section whose
 * flag is set, copying the text into the param. Calls must run in that order, because setParam
 * reads ll_high's visibility and the listeners and getParam dereference param. getParam shows a
 * toast and returns null on the first field that fails.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;
import school.lg.overseas.school.utils.MyToastUtils;

public class BackgroundView3 extends LinearLayout {
    private LinearLayout ll_benke, ll_high;
    private Context mContext;
    private EditText etGPA, etTOFEL, etIETLS, etSAT, etGMAT, etGRE;
    /**
     * Supplied by setParam and changed in place; it stays null until then, so no radio change or
     * getParam call may come first.
     */
    private BackgroundEvaluationParam param;
    private RadioGroup rgTOEFL, rgSAT, rgGMAT;

    public BackgroundView3(Context context) {
        this(context, null);
    }

    public BackgroundView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_evaluation_three, this);
        findView(view);
    }

    private void findView(View view) {
        etGPA = view.findViewById(R.id.et_gpa);
        etTOFEL = view.findViewById(R.id.et_toefl);
        etIETLS = view.findViewById(R.id.et_IELTS);
        etSAT = view.findViewById(R.id.et_sat);
        etGMAT = view.findViewById(R.id.et_gmat);
        etGRE = view.findViewById(R.id.et_gre);
        rgTOEFL = view.findViewById(R.id.rg_tofel);
        rgSAT = view.findViewById(R.id.rg_sat);
        rgGMAT = view.findViewById(R.id.rg_gmat);
        ll_benke = view.findViewById(R.id.ll_benke);
        ll_high = view.findViewById(R.id.ll_high);
        // Checked ids other than the two listed buttons, such as the -1 a RadioGroup reports when
        // cleared, leave the flag as it was.
        rgGMAT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_gmat_yes:
                        param.setGmat_GRE(true);
                        break;
                    case R.id.rg_gmat_no:
                        param.setGmat_GRE(false);
                        break;
                }
            }
        });
        rgSAT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.bg_sat_yes:
                        param.setSat(true);
                        break;
                    case R.id.bg_sat_no:
                        param.setSat(false);
                        break;
                }
            }
        });
        rgTOEFL.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.bg_toefl_yes:
                        param.setToefl_IETLS(true);
                        break;
                    case R.id.bg_toefl_no:
                        param.setToefl_IETLS(false);
                        break;
                }
            }
        });
    }

    public void setType(String type) {
        if (ll_high == null) {
            return;
        }
        // Only the exact text "高中" shows ll_high, and any other type shows ll_benke. The other
        // section is not hidden here, so it keeps the visibility the layout gave it.
        if (type.equals("高中")) {
            ll_high.setVisibility(VISIBLE);
        } else {
            ll_benke.setVisibility(VISIBLE);
        }
    }

    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
        // The TOEFL/IELTS flag is always reset, but only the visible section's flag is: with
        // ll_high visible the SAT flag is cleared, otherwise the GMAT/GRE flag. Run before
        // setType, this clears the GMAT/GRE flag whenever the layout starts with ll_high not
        // visible.
        param.setToefl_IETLS(false);
        if (ll_high.getVisibility() == VISIBLE) {
            param.setSat(false);
        } else {
            param.setGmat_GRE(false);
        }
    }

    public BackgroundEvaluationParam getParam() {
        // GPA passes in two inclusive bands, 2.5 to 4 and 50 to 100: 3.7 and 85 pass, while 2.4,
        // 4.5, 45 and 101 fail. Text that is not a number makes Double.valueOf throw
        // NumberFormatException instead of showing the toast.
        if (TextUtils.isEmpty(etGPA.getText().toString()) || Double.valueOf(etGPA.getText().toString()) < 2.5 ||
                (Double.valueOf(etGPA.getText().toString()) > 4 && Double.valueOf(etGPA.getText().toString()) < 50) ||
                Double.valueOf(etGPA.getText().toString()) > 100) {
            Toast.makeText(getContext(), "gpa 成绩在2.5至4.0之间或50至100之间", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The GPA is stored before the remaining checks, so a later failure returns null with the
        // param already holding it.
        param.setGpa(etGPA.getText().toString());
        if (param.isToefl_IETLS()) {
            // One of TOEFL or IELTS is enough; when both are filled, each is range-checked and
            // stored.
            if (TextUtils.isEmpty(etTOFEL.getText().toString()) && TextUtils.isEmpty(etIETLS.getText().toString())) {
                MyToastUtils.showNormalToast(mContext, "请填写您的托福或者雅思成绩，必填一项");
                return null;
            }
            if (!TextUtils.isEmpty(etTOFEL.getText().toString())) {
                // Inclusive 60 to 120, so 59 fails and 120 passes.
                if (Double.valueOf(etTOFEL.getText().toString()) < 60 || Double.valueOf(etTOFEL.getText().toString()) > 120) {
                    MyToastUtils.showNormalToast(mContext, "托福成绩在60至120之间");
                    return null;
                }
                param.setToefl(etTOFEL.getText().toString());
            }
            if (!TextUtils.isEmpty(etIETLS.getText().toString())) {
                // Inclusive 5 to 9, so 8.5 passes and 4.5 fails.
                if (Double.valueOf(etIETLS.getText().toString()) < 5 || 9 < Double.valueOf(etIETLS.getText().toString())) {
                    MyToastUtils.showNormalToast(mContext, "雅思成绩在5.0至9.0之间");
                    return null;
                }
                param.setIETLS(etIETLS.getText().toString());
            }
        }
        if (param.isSat()) {
            if (TextUtils.isEmpty(etSAT.getText().toString())) {
                MyToastUtils.showNormalToast(mContext, "请填写您的SAT成绩");
                return null;
            }
            if (1600 < Double.valueOf(etSAT.getText().toString()) || Double.valueOf(etSAT.getText().toString()) < 0) {
                MyToastUtils.showNormalToast(mContext, "SAT成绩在0至1600之间");
                return null;
            }
            // Stores the score text through the String overload of setSat, apart from the boolean
            // flag the radio group sets.
            param.setSat(etSAT.getText().toString());
        }
        if (param.isGmat_GRE()) {
            // As with the language tests, one of GMAT or GRE is required, and each filled one is
            // checked on its own inclusive range: GMAT 400 to 780, GRE 300 to 340.
            if (TextUtils.isEmpty(etGMAT.getText().toString()) && TextUtils.isEmpty(etGRE.getText().toString())) {
                MyToastUtils.showNormalToast(mContext, "请填写您的GMAT或者GRE成绩");
                return null;
            }
            if (!TextUtils.isEmpty(etGMAT.getText().toString())) {
                if (780 < Double.valueOf(etGMAT.getText().toString()) || Double.valueOf(etGMAT.getText().toString()) < 400) {
                    MyToastUtils.showNormalToast(mContext, "GMAT成绩在400至780之间");
                    return null;
                }
                param.setGmat(etGMAT.getText().toString());
            }
            if (!TextUtils.isEmpty(etGRE.getText().toString())) {
                if (340 < Double.valueOf(etGRE.getText().toString()) || Double.valueOf(etGRE.getText().toString()) < 300) {
                    MyToastUtils.showNormalToast(mContext, "GRE成绩在300至340之间");
                    return null;
                }
                param.setGre(etGRE.getText().toString());
            }
        }
        // Reached only when every enabled section passed; the object returned is the one given to
        // setParam.
        return param;
    }
}
