/*
 * Compound view for the first admission-evaluation step. The user picks a target school through a
 * searchable bottom sheet and a major through a two-level picker, while the embedded
 * BackgroundView2 collects current-education details. Picker choices are written straight into the
 * shared BackgroundEvaluationParam as they are made. getParam then validates the input and copies
 * BackgroundView2's fields into that same bean. setParam must be called before any picker
 * selection or getParam, because the listeners and getParam write into param without null checks.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class AdmissionView1 extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private TextView tvSchoolName;
    private TextView tvMajor;
    private BackgroundView2 bView;
    private LinearLayout ll_Major;

    private BackgroundEvaluationParam param;
    /**
     * Caches the major list after the first fetch. While it is null, a tap on the major row
     * fetches the list, and later taps reuse it.
     */
    private List<SchoolEvaluationBean> majorBean;
    private LinearLayout ll_search;
    /**
     * Both popups are created lazily on first use and then reused for every later tap.
     */
    private SelectTwoRecycleBottomPop majorPop;
    private SelectSearchSchoolBottomPop schoolBottomPop;


    public AdmissionView1(Context context) {
        this(context,null);
    }

    public AdmissionView1(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AdmissionView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_addmission_one,this);
        findView(view);
    }

    private void findView(View view) {
        tvSchoolName = (TextView) view.findViewById(R.id.tv_school_name);
        tvMajor = (TextView) view.findViewById(R.id.tv_major);
        bView = (BackgroundView2) view.findViewById(R.id.bv_background);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        ll_Major = (LinearLayout) view.findViewById(R.id.ll_major);

        ll_search.setOnClickListener(this);
        ll_Major.setOnClickListener(this);
    }

    /**
     * 设置学校和专业,页面跳入后赋值
     */
    public void setSchoolAnrMajor(String s,String m){
        if (!TextUtils.isEmpty(s)){tvSchoolName.setText(s);}
        if (!TextUtils.isEmpty(m)){tvMajor.setText(m);}
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_major:
                //弹出专业
                if (null==majorBean) {
                    //请求数据
                    getData();
                }else {
                    //展示
                    showMajorPop(majorBean);
                }
                break;
            case R.id.ll_search:
                // The listeners are set again on every tap and replace those from the previous
                // show of the reused popup.
                if (null== schoolBottomPop){schoolBottomPop = new SelectSearchSchoolBottomPop(getContext());}
                schoolBottomPop.setSelectListener(new OnWheelSelectListener() {
                    @Override
                    public void onSelect(String main, int sub) {
                        tvSchoolName.setText(main);
                        param.setAdmissionSchool(main);
                        // The picker's int is stored as schoolRank text.
                        // getAdmissionEvaluationParam later replaces an empty value or "0" with a
                        // random rank.
                        param.setSchoolRank(String.valueOf(sub));
                    }
                }).setMajorListener(new OnMajorListener() {
                    @Override
                    public void onMajor(String main, String sub,int gatherId) {
                        // Replaces the country list with a single entry holding gatherId as text.
                        // getAdmissionEvaluationParam sends this entry through get(0).
                        List<String> countrys = new ArrayList<>();
                        countrys.add(gatherId+"");
                        param.setCountry(countrys);
                    }
                })
                        .show();
                break;
        }
    }

    /**
     * On success the major list is cached and the popup is shown. On error a toast appears and
     * majorBean stays null, so the next tap retries the request.
     */
    private void getData() {
        HttpUtil.getMajorData().subscribe(new AweSomeSubscriber<EvaluationCountryBean>() {
            @Override
            public void _onNext(EvaluationCountryBean evaluationCountryBean) {
                majorBean=evaluationCountryBean.getMajor();
                showMajorPop(majorBean);
            }
            @Override
            public void _onError(int status, String msg) {
                MyToastUtils.showNormalToast(mContext, msg);
            }
        });
    }

    private void showMajorPop(List<SchoolEvaluationBean> abroadData) {
        if (null==majorPop){
            majorPop = new SelectTwoRecycleBottomPop(getContext());
        }
        // The data and listener are set again on each show, so the reused popup always reflects
        // the current list.
        majorPop.setTitle("\u4e13\u4e1a").setData(abroadData)
                .setSelectListener(new OnWheelSelectListener() {
                    @Override
                    public void onSelect(String main, int sub) {
                        tvMajor.setText(main);
                        param.setAdmissionMajor(main);
                    }
                }).show();
    }


    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
        bView.setParam(param);
    }

    /**
     * Shows a toast and returns null when the school or major text is empty, and returns null when
     * bView yields no result. School and major are read back from the text views, so values
     * prefilled by setSchoolAnrMajor reach the bean even if no picker was used.
     */
    public BackgroundEvaluationParam getParam(){
        if (TextUtils.isEmpty(tvSchoolName.getText().toString())){
            MyToastUtils.showNormalToast(mContext,"\u8bf7\u8f93\u5165\u5b66\u6821\u540d\u79f0");
            return null;
        }
        param.setAdmissionSchool(tvSchoolName.getText().toString());
        if (TextUtils.isEmpty(tvMajor.getText().toString())){
            MyToastUtils.showNormalToast(mContext,"\u8bf7\u8f93\u9009\u62e9\u4e13\u4e1a");
            return null;
        }
        param.setAdmissionMajor(tvMajor.getText().toString());

        if (null==bView.getParam()){
            return null;
        }
        // Copies five fields from the background view's result into this step's param, so the
        // admission request sees the current-education data.
        param.setNowDegree(bView.getParam().getNowDegree());
        param.setGraduateSchoolFullName(bView.getParam().getGraduateSchoolFullName());
        param.setGraduateSchoolType(bView.getParam().getGraduateSchoolType());
        param.setNowMajor(bView.getParam().getNowMajor());
        param.setProvince(bView.getParam().getProvince());
        return param;
    }
}
