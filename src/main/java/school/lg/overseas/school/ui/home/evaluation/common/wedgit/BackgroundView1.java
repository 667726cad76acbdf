/*
 * Collects the first page of a background evaluation form: intended enrolment time, target degree,
 * target countries and target major, each picked from a bottom popup and written straight into a
 * shared BackgroundEvaluationParam. Time and degree come from local lists in EvaluationDataUtil.
 * Countries and majors come from one network call whose result is cached and reused for both
 * popups. The param object must be passed in with setParam before the user taps any row. getParam
 * then checks the picks in order and returns the same object or null.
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
import java.util.Calendar;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;
import school.lg.overseas.school.bean.home.evaluation.EvaluationCountryBean;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

public class BackgroundView1 extends LinearLayout implements View.OnClickListener {

    /**
     * One list popup serves both the time row and the degree row; each tap resets its title, data
     * and listener, so the row tapped last decides what a selection writes.
     */
    private SelectListBottomPop listBottomPop;

    private SelectTwoRecycleBottomPop majorPop;

    private SelectRecycleBottomPop countryPop;

    private ConstraintLayout clTime, clXuwWei, clCountry, clMajor;

    private TextView tvTime, tvSean, tvXueWei, tvCountry, tvMajor, tvTipTime;

    private BackgroundEvaluationParam param;

    private EvaluationCountryBean evaluationCountryBean;

    /**
     * Raw text last chosen in the country popup; getParam checks this rather than the param's
     * country list, and only the country popup's listener sets it.
     */
    private String mCounty;

    private int showType;

    private Context mContext;

    public BackgroundView1(Context context) {
        this(context, null);
    }

    public BackgroundView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout directly under this LinearLayout, so
        // findView can look up every child from the returned view.
        View v = layoutInflater.inflate(R.layout.fragment_evaluation_one, this);
        findView(v);
    }

    private void findView(View v) {
        tvTime = v.findViewById(R.id.tv_time_2);
        tvTipTime = v.findViewById(R.id.tv_tip_time);
        // The tip is built from the device's current calendar year through Calendar, so it follows
        // the clock rather than a fixed value.
        tvTipTime.setText(String.format("(%d年秋季)", Calendar.getInstance().get(Calendar.YEAR)));
        tvSean = v.findViewById(R.id.et_sean);
        tvXueWei = v.findViewById(R.id.tv_xuewei);
        tvCountry = v.findViewById(R.id.tv_country);
        tvMajor = v.findViewById(R.id.tv_major);

        clTime = v.findViewById(R.id.cl_time);
        clXuwWei = v.findViewById(R.id.cl_xuewei);
        clCountry = v.findViewById(R.id.cl_country);
        clMajor = v.findViewById(R.id.cl_major);

        clXuwWei.setOnClickListener(this);
        clTime.setOnClickListener(this);
        clMajor.setOnClickListener(this);
        clCountry.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_time:
                if (listBottomPop == null) {
                    listBottomPop = new SelectListBottomPop(getContext());
                }
                listBottomPop.setTitle("时间")
                        .setData(EvaluationDataUtil.getTimeData())
                        .setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int index) {
                                tvTime.setText(content);
                                // The stored time joins the picked entry with whatever tvSean
                                // holds at the moment of selection; text typed into tvSean
                                // afterwards is not included unless the time is picked again.
                                param.setTime(content + tvSean.getText().toString());
                            }
                        })
                        .show();
                break;

            case R.id.cl_xuewei:
                if (listBottomPop == null) {
                    listBottomPop = new SelectListBottomPop(getContext());
                }
                listBottomPop.setTitle("学位")
                        .setData(EvaluationDataUtil.getXueWeiData())
                        .setSelectListener(new OnWheelSelectListener() {
                            @Override
                            public void onSelect(String content, int index) {
                                tvXueWei.setText(content);
                                param.setDegree(content);
                                // Picking "本科" while one or more countries are already chosen
                                // replaces them with the single entry "美国", both on screen and in
                                // the param, matching the single-choice mode that showCountry uses
                                // for this degree. With no countries chosen yet, nothing changes
                                // here, and mCounty is left as it was.
                                if (param.getCountry() != null && param.getCountry().size() > 0 && TextUtils.equals(content, "本科")) {
                                    tvCountry.setText("美国");
                                    List<String> list = new ArrayList<>();
                                    list.add("美国");
                                    param.setCountry(list);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.cl_country:
                // The country and major rows share one cached EvaluationCountryBean; only a tap
                // made while it is still null goes to the network, and the number passed tells the
                // callback which popup to open once data arrives.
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
     * Fetches the combined country and major data, stores it for later taps and opens the popup
     * chosen by type: 1 for countries, 2 for majors, any other value only caches. On error a toast
     * shows the message and the cache stays null, so the next tap fetches again.
     */
    private void getCountryData(final int type) {
        HttpUtil.getMajorData()
                .subscribe(new AweSomeSubscriber<EvaluationCountryBean>() {
                    @Override
                    public void _onNext(EvaluationCountryBean schoolEvaluationBean) {
                        evaluationCountryBean = schoolEvaluationBean;
                        if (type == 1) {
                            showCountry(evaluationCountryBean.getCountry());
                        } else if (type == 2) {
                            showMajor(evaluationCountryBean.getMajor());
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        MyToastUtils.showNormalToast(mContext, msg);

                    }
                });
    }

    /**
     * Creates the two-level major popup on first use and then reuses it; each call replaces its
     * data and listener, and a pick writes the text both to tvMajor and to the param.
     */
    public void showMajor(List<SchoolEvaluationBean> majorBean) {
        if (majorPop == null) {
            majorPop = new SelectTwoRecycleBottomPop(getContext());
        }
        majorPop.setTitle("专业")
                .setData(majorBean)
                .setSelectListener(new OnWheelSelectListener() {
                    @Override
                    public void onSelect(String content, int index) {
                        tvMajor.setText(content);
                        param.setMajor(content);
                    }
                })
                .show();
    }

    private void showCountry(List<SchoolEvaluationBean> schoolEvaluationBeans) {
        //学位是本科 多选转单选
        boolean isDanXuan = false;
        // Single choice is used only when the degree already stored in the param is exactly "本科";
        // any other or missing degree lets the country popup take several picks.
        if (!TextUtils.isEmpty(param.getDegree()) && TextUtils.equals(param.getDegree(), "本科")) {
            isDanXuan = true;
        }

        if (countryPop == null) {
            countryPop = new SelectRecycleBottomPop(getContext());
        }
        countryPop.setTitle("国家或地区")
                .setData(schoolEvaluationBeans, isDanXuan)
                .setSelectListener(new OnWheelSelectListener() {
                    @Override
                    public void onSelect(String content, int index) {
                        tvCountry.setText(content);
                        mCounty = content;
                        // The popup returns picks joined by semicolons; empty segments are
                        // dropped, so "A;B;" becomes [A, B], and an empty string yields an empty
                        // list that still replaces the old countries.
                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(content)) {
                            for (String s : content.split(";")) {
                                if (!TextUtils.isEmpty(s)) {
                                    list.add(s);
                                }
                            }
                        }
                        param.setCountry(list);
                    }
                })
                .show();
    }


    /**
     * Must be called before any row is tapped or getParam runs, since every listener and every
     * check dereferences param.
     */
    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
    }

    /**
     * Checks time, degree, the chosen country text and major in that order, shows a toast for the
     * first one missing and returns null; when all are present it returns the same param instance
     * that was set.
     */
    public BackgroundEvaluationParam getParam() {
        if (TextUtils.isEmpty(param.getTime())) {
            MyToastUtils.showNormalToast(mContext, "请选择入学时间");
            return null;
        }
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
