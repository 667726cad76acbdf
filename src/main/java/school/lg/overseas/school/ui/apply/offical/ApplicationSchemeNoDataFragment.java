/*
 * Shows the application-plan screen for the no-data case. During widget setup it fills in a fixed
 * nickname and a bundled default avatar. It then builds a fixed list of eleven application steps,
 * each stamped with the current time in seconds, and hands them to a timeline view placed inside
 * rlParent. Tapping tv_kefu opens the background-evaluation activity, and view teardown releases
 * the stored binding if there is one.
 */
package school.lg.overseas.school.ui.apply.offical;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.bean.apply.ApplyStepBean;
import school.lg.overseas.school.ui.apply.customer.ApplicationSchemeView1_2;
import school.lg.overseas.school.ui.home.evaluation.backgroundevaluation.BackgroundEvaluationActivity;
import school.lg.overseas.school.utils.GlideUtil;

public class ApplicationSchemeNoDataFragment extends BaseFrgmentV2 {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_nickName)
    TextView tvUserNickName;
    @BindView(R.id.tv_user_goal_school)
    TextView tvUserGoalSchool;
    @BindView(R.id.sl_top)
    ConstraintLayout slTop;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    Unbinder unbinder;
    /**
     * Created on the first addViewTimeLine call and reused after that, so later calls only reload
     * data into the same view instead of building new ones.
     */
    private ApplicationSchemeView1_2 viewTimeLine;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_apply_appliaction_no_data;
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The nickname is a fixed string and the avatar a bundled mipmap; neither is read from any
        // user record in this code.
        tvUserNickName.setText("申友会员");
        GlideUtil.load(R.mipmap.short_defult, ivHead);
        addViewTimeLine(applyStepBeans());
    }


    public List<ApplyStepBean> applyStepBeans() {
        // Epoch seconds are computed once, so all eleven steps get identical values for both time
        // arguments; for example, 12345678 ms becomes "12345".
        String time = System.currentTimeMillis() / 1000 + "";


        List<ApplyStepBean> beans = new ArrayList<>();

        // The second argument is the step's sequence as a string, running from "1" to "11" in
        // insertion order.
        beans.add(new ApplyStepBean("考托福", "1", time, time));
        beans.add(new ApplyStepBean("考雅思", "2", time, time));
        beans.add(new ApplyStepBean("考GMAT", "3", time, time));

        beans.add(new ApplyStepBean("考GRE", "4", time, time));
        beans.add(new ApplyStepBean("考SAT","5", time, time));
        beans.add(new ApplyStepBean("刷GPA", "6", time, time));

        beans.add(new ApplyStepBean("参加背景项目", "7", time, time));
        beans.add(new ApplyStepBean("写文书", "8", time, time));
        beans.add(new ApplyStepBean("填网申", "9", time, time));
        beans.add(new ApplyStepBean("等待offer", "10", time, time));
        beans.add(new ApplyStepBean("办理签证", "11", time, time));
        return beans;
    }

    private void addViewTimeLine(List<ApplyStepBean> applyStepBeans) {
        if (viewTimeLine == null) {
            viewTimeLine = new ApplicationSchemeView1_2(getContext());
        }
        // Data is set before the view is attached. removeAllViews clears whatever rlParent held,
        // including this same view from an earlier call, so addView never meets it while it is
        // still a child of rlParent.
        viewTimeLine.setData(applyStepBeans);
        rlParent.removeAllViews();
        rlParent.addView(viewTimeLine);
        viewTimeLine.setTipGone();
    }


    @OnClick(R.id.tv_kefu)
    public void onViewClicked(View view) {
        // The binding wires only tv_kefu to this method, so this check always passes when called
        // through it.
        if (view.getId() == R.id.tv_kefu) {
            new BackgroundEvaluationActivity().start(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard lets teardown proceed without error when nothing was stored in this field.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
