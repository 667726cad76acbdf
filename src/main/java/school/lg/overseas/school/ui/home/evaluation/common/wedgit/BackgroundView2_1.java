/*
 * Sub-form for applicants whose current level is a degree: it records the type of school graduated
 * from, the school's full name typed into an edit text, and the current major. School type comes
 * from a local list chosen by the stored level. The major comes from a network call that is cached
 * after the first success. Picks go into the param supplied by setParam, which the parent form
 * shares. getParam checks them and copies the typed name in.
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

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;
import school.lg.overseas.school.bean.home.evaluation.EvaluationCountryBean;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class BackgroundView2_1 extends RelativeLayout implements View.OnClickListener {

    private TextView etSchoolType;

    private EditText etSchoolName;

    private TextView etMajor;

    private RelativeLayout rlSchoolType, rlMajor;

    private SelectListBottomPop schoolTypePop;

    private SelectTwoRecycleBottomPop majorPop;

    /**
     * Major tree from the first successful fetch; it stays null until then, so a failed or pending
     * call makes the next tap fetch again.
     */
    private List<SchoolEvaluationBean> majorBeans;

    private BackgroundEvaluationParam param;

    private Context mContext;

    public BackgroundView2_1(Context context) {
        this(context, null);
    }

    public BackgroundView2_1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView2_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_evaluation_two_1, this);
        findView(view);
    }

    private void findView(View view) {
        etSchoolType = view.findViewById(R.id.et_school_type);
        etSchoolName = view.findViewById(R.id.et_school_name);
        etMajor = view.findViewById(R.id.et_major);
        rlSchoolType = view.findViewById(R.id.rl_school_type);
        rlMajor = view.findViewById(R.id.rl_major);
        rlSchoolType.setOnClickListener(this);
        rlMajor.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_school_type:
                if (schoolTypePop == null) {
                    schoolTypePop = new SelectListBottomPop(getContext());
                }
                // The stored level chooses the list: exactly "硕士" gives the ShuoShi school list,
                // any other level the general one. nowDegree must be non-null here; when this view
                // is used through BackgroundView2, it is set before the view is shown.
                schoolTypePop.setTitle("学校")
                        .setData(param.getNowDegree().equals("硕士")?
                                EvaluationDataUtil.getShuoShiSchoolData()
                                :EvaluationDataUtil.getSchoolData())
                        .setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int index) {
                                etSchoolType.setText(content);
                                // The school type is stored as the one-based position in the list,
                                // so the first entry gives "1" and the third gives "3"; only the
                                // shown text is the entry itself.
                                param.setGraduateSchoolType(String.valueOf(index+1));
                            }
                        })
                        .show();
                break;
            case R.id.rl_major: {
                if (majorBeans == null) {
                    getData();
                } else {
                    showMajorPop(majorBeans);
                }

                break;
            }
        }
    }

    /**
     * Fetches the same combined data used for countries on the first page but keeps only its major
     * list, then opens the popup; on error it logs and toasts the message and leaves majorBeans
     * null.
     */
    private void getData() {
        HttpUtil.getMajorData()
                .subscribe(new AweSomeSubscriber<EvaluationCountryBean>() {
                    @Override
                    public void _onNext(EvaluationCountryBean evaluationCountryBean) {
                        majorBeans = evaluationCountryBean.getMajor();
                        showMajorPop(majorBeans);
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        LogUtils.d("测试", msg);
                        MyToastUtils.showNormalToast(mContext, msg);
                    }
                });
    }

    private void showMajorPop(List<SchoolEvaluationBean> schoolEvaluationBeans) {
        if (majorPop == null) {
            majorPop = new SelectTwoRecycleBottomPop(getContext());
        }
        // Two listeners split one pick: the major listener stores the parent and child ids, and
        // the select listener stores and shows the display text; the country argument is not used
        // here.
        majorPop.setTitle("专业")
                .setData(schoolEvaluationBeans)
                .setMajorListener(new OnMajorListener() {
                    @Override
                    public void onMajor(String majorParentId, String majorChildId, int country) {
                        param.setNowMajorId(majorParentId);
                        param.setNowMajorChildId(majorChildId);
                    }
                })
                .setSelectListener(new OnWheelSelectListener() {
                    @Override
                    public void onSelect(String content, int index) {
                        etMajor.setText(content);
                        param.setNowMajor(content);
                    }
                })
                .show();
    }


    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
    }

    /**
     * Checks school type, typed name and major in that order, returning null with a toast at the
     * first gap. The name is read from the edit text at this moment and is written into the param
     * only once it is non-empty, so calling getParam also saves it.
     */
    public BackgroundEvaluationParam getParam() {
        if (TextUtils.isEmpty(param.getGraduateSchoolType())) {
            MyToastUtils.showNormalToast(mContext, mContext.getString(R.string.str_tip_school_type));
            return null;
        }
        if (TextUtils.isEmpty(etSchoolName.getText().toString())) {
            MyToastUtils.showNormalToast(mContext, mContext.getString(R.string.str_tip_school_name));
            return null;
        } else {
            param.setGraduateSchoolFullName(etSchoolName.getText().toString());
        }

        if (TextUtils.isEmpty(param.getNowMajor())) {
            MyToastUtils.showNormalToast(mContext, mContext.getString(R.string.str_tip_major));
            return null;
        }
        return param;

    }
}
