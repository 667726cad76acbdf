/*
 * Form section for picking a degree, a target country and a major, each through a bottom picker
 * opened by tapping its row. Every pick updates the row's label and writes straight into the
 * BackgroundEvaluationParam given to setParam, so setParam must be called before any row is
 * tapped. The country and major pickers share one EvaluationCountryBean, fetched over HTTP on
 * first use and then cached. getParam checks that all three choices were made before returning the
 * object.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;
import school.lg.overseas.school.bean.home.evaluation.EvaluationCountryBean;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class SchoolEvaluationView1 extends LinearLayout implements View.OnClickListener {
    /**
     * Held by reference: picks are written into the caller's object directly, not into a copy.
     */
    private BackgroundEvaluationParam param;

    public SchoolEvaluationView1(Context context) {
        this(context, null);
    }

    public SchoolEvaluationView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchoolEvaluationView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this view as root puts the layout's children under this LinearLayout,
        // which is where findView looks them up.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_school_evaluation_one, this);
        findView(view);
    }

    private void findView(View view) {
        tvXueWei = view.findViewById(R.id.tv_xuewei);
        tvCountry = view.findViewById(R.id.tv_country);
        tvMajor = view.findViewById(R.id.tv_major);
        clXuwWei = view.findViewById(R.id.cl_xuewei);
        clCountry = view.findViewById(R.id.cl_country);
        clMajor = view.findViewById(R.id.cl_major);
        clXuwWei.setOnClickListener(this);
        clMajor.setOnClickListener(this);
        clCountry.setOnClickListener(this);
    }

    private Context mContext;
    private TextView tvXueWei;
    private TextView tvCountry;
    private TextView tvMajor;
    private ConstraintLayout clXuwWei;
    private ConstraintLayout clCountry;
    private ConstraintLayout clMajor;
    /**
     * Label text of the last country pick; getParam checks this, not the param's country list, to
     * decide whether a country was chosen.
     */
    private String mCounty;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_xuewei:
                if (listBottomPop == null) {
                    listBottomPop = new SelectListBottomPop(getContext());
                }
                listBottomPop.setTitle("学位").setData(EvaluationDataUtil.getXueWeiData()).
                        setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int id) {
                                tvXueWei.setText(content);
                                param.setDegree(content);
                            }
                        }).show();
                break;
            case R.id.cl_country:
                // Fetch only while nothing is cached; showType 1 makes the response open the
                // country picker, and 2 the major picker.
                if (evaluationCountryBean == null) {
                    getCountryData(1);
                } else {
                    showCountry(evaluationCountryBean.getCountry());

                }
                break;
            case R.id.cl_major:
                if (evaluationCountryBean == null) {
                    getCountryData(2);
                } else {
                    showMajor(evaluationCountryBean.getMajor());

                }
                break;

        }
    }

    /**
     * Caches the response so later taps skip the network, then opens the picker chosen by
     * showType. On error only a toast appears and the cache stays null, so the next tap requests
     * again.
     */
    private void getCountryData(int showType) {
       HttpUtil.getMajorData( ).subscribe(new AweSomeSubscriber<EvaluationCountryBean>() {
           @Override
           public void _onNext(EvaluationCountryBean schoolEvaluationBean) {
               evaluationCountryBean = schoolEvaluationBean;
               if (showType == 1) {
                   showCountry(evaluationCountryBean.getCountry());
               } else if (showType == 2) {
                   showMajor(evaluationCountryBean.getMajor());
               }
           }

           @Override
           public void _onError(int status, String message) {
               MyToastUtils.showNormalToast(mContext, message);

           }
       });

    }

    private int showType;
    private SelectTwoRecycleBottomPop majorPop;
    private EvaluationCountryBean evaluationCountryBean;

    /**
     * One pick fills two fields: the select listener stores the shown major name, and the major
     * listener stores the child id; the parent id is not kept.
     */
    public void showMajor(List<SchoolEvaluationBean> schoolEvaluationBean) {
        if (majorPop == null) {
            majorPop = new SelectTwoRecycleBottomPop(getContext());
        }
        majorPop.setTitle("专业").setData(schoolEvaluationBean).setSelectListener(new OnWheelSelectListener() {
            @Override
            public void onSelect(String content, int id) {
                tvMajor.setText(content);
                param.setMajor(content);
            }
        }).setMajorListener(new OnMajorListener() {
            @Override
            public void onMajor(String majorParentId, String majorChildId, int id) {
                param.setMajroId(majorChildId);
            }
        }).show();
    }

    private SelectRecycleBottomPop countryPop;
    private SelectListBottomPop listBottomPop;

    /**
     * In single-choice mode the picker returns one name followed by ';', so the label and mCounty
     * get e.g. "A;". The country goes into the param as a one-element list holding the id as text,
     * e.g. id 12 becomes ["12"].
     */
    private void showCountry(List<SchoolEvaluationBean> schoolEvaluationBeans) {
        if (countryPop == null) {
            countryPop = new SelectRecycleBottomPop(getContext());
        }
        countryPop.setTitle("国家或地区").setData(schoolEvaluationBeans, false)
                .setMultipleChoice(false).setSelectListener(new OnWheelSelectListener() {
            @Override
            public void onSelect(String content, int id) {
                tvCountry.setText(content);
                mCounty = content;
                List<String> list = new ArrayList<>();
                list.add(id + "");
                param.setCountry(list);
            }
        }).show();
    }

    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
    }

    /**
     * Checks degree, then country, then major, and stops at the first empty one with a toast and a
     * null return, so callers must treat null as not ready yet.
     */
    public BackgroundEvaluationParam getParam() {

        if (TextUtils.isEmpty(param.getDegree())) {
            MyToastUtils.showNormalToast(mContext, "请选择想申请的学位");
            return null;
        }
        if (TextUtils.isEmpty(mCounty)) {
            MyToastUtils.showNormalToast(mContext, "请选择想申请的国家");
            return null;
        }
        if (TextUtils.isEmpty(param.getMajor())) {
            MyToastUtils.showNormalToast(mContext, "请选择想申请的专业");
            return null;
        }
        return param;
    }

}
