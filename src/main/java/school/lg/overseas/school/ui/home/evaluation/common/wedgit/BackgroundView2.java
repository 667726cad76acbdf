/*
 * Second page of the evaluation form: a radio group for the current education level writes that
 * level into the shared param and swaps one of two child forms into the body area. "硕士" and "本/专科"
 * both show BackgroundView2_1, while "高中" shows BackgroundView2_2. Each child receives the same
 * param object, so all three views fill one instance. getParam checks that a level was chosen and
 * then hands validation to the child matching it.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;
import school.lg.overseas.school.utils.MyToastUtils;

public class BackgroundView2 extends LinearLayout {

    private RadioGroup radioGroup;

    private RelativeLayout llBody;

    private BackgroundView2_1 view21;

    private BackgroundView2_2 view22;

    private BackgroundEvaluationParam param;

    private Context mContext;

    public BackgroundView2(Context context) {
        this(context, null);
    }

    public BackgroundView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_evaluation_two, this);
        findView(v);
    }

    private void findView(View v) {
        radioGroup = v.findViewById(R.id.radio);
        llBody = v.findViewById(R.id.ll_view_body);
        // Each change rewrites nowDegree before the child is shown, because BackgroundView2_1
        // reads it when its school popup opens.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        param.setNowDegree("硕士");
                        addView1();
                        break;
                    case R.id.rb2:
                        param.setNowDegree("本/专科");
                        addView1();
                        break;
                    case R.id.rb3:
                        param.setNowDegree("高中");
                        addView2();
                        break;
                }
            }
        });
    }

    private int type;

    /**
     * Each child is built once and kept, so switching back shows what was typed into it before;
     * the body is cleared first so only one child is attached at a time.
     */
    private void addView1() {
        type = 1;
        if (view21 == null) {
            view21 = new BackgroundView2_1(getContext());
        }
        view21.setParam(param);
        llBody.removeAllViews();
        llBody.addView(view21);
    }

    private void addView2() {
        type = 2;
        if (view22 == null) {
            view22 = new BackgroundView2_2(getContext());
        }
        view22.setParam(param);
        llBody.removeAllViews();
        llBody.addView(view22);
    }

    /**
     * Must be called before the radio group changes, since the listener writes into param and
     * passes it on to the children.
     */
    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
    }

    public BackgroundEvaluationParam getParam() {

        if (TextUtils.isEmpty(param.getNowDegree())) {
            MyToastUtils.showNormalToast(mContext, "请选择您目前的学历");
            return null;
        }
        // The branch follows the stored level, not the checked button: "高中" asks
        // BackgroundView2_2, any other non-empty level asks BackgroundView2_1, and a null from the
        // child is passed on unchanged.
        if (param.getNowDegree().equals("高中")) {
            if (view22.getParam() == null)
                return null;
            else
                return view22.getParam();
        } else {
            if (view21 == null)
                return null;
            else
                return view21.getParam();
        }

    }
}
