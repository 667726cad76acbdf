/*
 * Shows the signed-in user's profile summary: avatar, nickname, and counts of fans, follows,
 * questions, answers and collections. It also routes taps on its rows to other screens. Each time
 * the fragment resumes, it redraws from the last fetched profile and then asks the server for a
 * fresh one. A reply with code 1 stores that profile, copies its avatar into the saved user and
 * redraws. Any other code clears the saved user and zeroes every count. Views are bound by
 * ButterKnife in onCreateView and released in onDestroyView. Any tap on a bound row, while no one
 * is logged in, sends the user to the login screen instead.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFragment;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.PersonalBaseModel;
import school.lg.overseas.school.bean.PersonalDetail;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.personal.collection.CollectionActivity;
import school.lg.overseas.school.ui.personal.message.SystemMessageActivity;
import school.lg.overseas.school.ui.personal.lately.LatelyActivity;
import school.lg.overseas.school.ui.personal.sharerecord.ShareRecordActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.view.overscroll.FastAndOverScrollScrollView;

public class PersonCenterFragment extends BaseFragment  {
    @BindView(R.id.all)
    FastAndOverScrollScrollView all;
    Unbinder unbinder;
    @BindView(R.id.portrait)
    CircleImageView portrait;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.personal_data_rl)
    RelativeLayout personalDataRl;
    @BindView(R.id.fans_num)
    TextView fansNum;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.fans_rl)
    RelativeLayout fansRl;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.follow_rl)
    RelativeLayout followRl;
    @BindView(R.id.questions_num)
    TextView questionsNum;
    @BindView(R.id.questions_tv)
    TextView questionsTv;
    @BindView(R.id.questions_rl)
    RelativeLayout questionsRl;
    @BindView(R.id.answer_num)
    TextView answerNum;
    @BindView(R.id.answer_tv)
    TextView answerTv;
    @BindView(R.id.answer_rl)
    RelativeLayout answerRl;
    @BindView(R.id.collection_num)
    TextView collectionNum;
    @BindView(R.id.collection_tv)
    TextView collectionTv;
    @BindView(R.id.collection_rl)
    RelativeLayout collectionRl;
    @BindView(R.id.personal_data_iv)
    ImageView personalDataIv;
    @BindView(R.id.portrait_rl)
    RelativeLayout portraitRl;
    @BindView(R.id.fans_iv)
    ImageView fansIv;
    @BindView(R.id.follow_iv)
    ImageView followIv;
    @BindView(R.id.questions_iv)
    ImageView questionsIv;
    @BindView(R.id.answer_iv)
    ImageView answerIv;
    @BindView(R.id.collection_iv)
    ImageView collectionIv;
    @BindView(R.id.last_read_iv)
    ImageView lastReadIv;
    @BindView(R.id.last_read_rl)
    RelativeLayout lastReadRl;
    @BindView(R.id.evaluate_iv)
    ImageView evaluateIv;
    @BindView(R.id.evaluation_iv)
    ImageView evaluationIv;
    @BindView(R.id.evaluation_rl)
    RelativeLayout evaluationRl;
    @BindView(R.id.service_iv)
    ImageView serviceIv;
    @BindView(R.id.service_rl)
    RelativeLayout serviceRl;
    @BindView(R.id.feedback_iv)
    ImageView feedbackIv;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.rl_share)
    LinearLayout rlShare;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;

    /**
     * Last profile returned with code 1. It stays null until the first such reply, and it survives
     * pause and resume, so initView can fill the counts before the new request answers.
     */
    private PersonalDetail data;

    /**
     * Handle to the most recent profile request. Each onResume replaces it, and onPause disposes
     * of it.
     */
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binds every @BindView field and @OnClick handler to this view tree. The returned
        // Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        // Before any profile has arrived there is nothing to show, so the layout keeps its default
        // values.
        if (data == null) return;
        // The avatar path from the profile is appended to a fixed host prefix to form the full
        // image address.
        GlideUtil.load("https://school.example/" + data.getImage(), portrait);
        fansNum.setText(data.getFans());
        followNum.setText(data.getFollow());
        questionsNum.setText(data.getQuestionNum());
        answerNum.setText(data.getAnswerNum());
        collectionNum.setText(data.getCollectCount());
    }


    private void initData() {
        disposable = HttpUtil.getUser()
                .subscribeWith(new AweSomeSubscriber<PersonalBaseModel>() {
                    @Override
                    public void _onNext(PersonalBaseModel bean) {
                        // Code 1 is treated as a valid logged-in profile. Any other code is
                        // handled as a logged-out state.
                        if (bean.getCode() == 1) {
                            name.setText(bean.getData().getNickname());
                            // The field must be assigned before initView runs, because initView
                            // reads only the field and not the bean.
                            data = bean.getData();
                            // Only the image of the stored user is refreshed here. The other
                            // fields of the saved user are written back as they were.
                            User user = UserSource.getUser();
                            user.setImage(data.getImage());
                            UserSource.setUser(user);
                            initView();
                        } else {
                            // The logged-out state resets the nickname and portrait and clears the
                            // stored user. After that, UserSource.isLogin gates later taps to the
                            // login screen.
                            name.setText("未登录");
                            GlideUtil.load(R.mipmap.short_defult, portrait);
                            UserSource.clearUser();
                            fansNum.setText("0");
                            followNum.setText("0");
                            questionsNum.setText("0");
                            answerNum.setText("0");
                            collectionNum.setText("0");
                        }
                    }

                    @Override
                    public void _onError(int code, String message) {
                        // A failed request only shows its message. The views keep whatever they
                        // displayed before.
                        toast(message);
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached values are drawn first, so the screen is filled right away. initData then starts
        // the network refresh, which redraws when it answers.
        initView();
        initData();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending profile request is dropped here; onResume starts a new one.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after onPause in the fragment lifecycle, so the request has already been disposed
        // of before the bound views are released.
        unbinder.unbind();
    }

    @OnClick({R.id.portrait, R.id.fans_rl, R.id.follow_rl, R.id.questions_rl, R.id.answer_rl, R.id.collection_rl, R.id.personal_data_rl, R.id.last_read_rl, R.id.evaluation_rl, R.id.service_rl, R.id.feedback_rl, R.id.rl_share, R.id.rl_message})
    public void onViewClicked(View view) {
        // This check runs before the switch, so every row annotated above requires a login.
        // Request code 11 tags the login screen's result.
        if (!UserSource.isLogin()) { //未登陆
            Intent i = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(i, 11);
            return;
        }
        //已登陆
        switch (view.getId()) {
            // The portrait and the personal data row both open the same screen.
            case R.id.portrait:
                PersonalCenterActivity.start(getActivity());
                break;
            case R.id.fans_rl:
                // The fans and follow rows share one list screen. The second argument picks the
                // list: 0 for fans, 1 for follows. Both pass an empty string as the last argument.
                FansListActivity.start(getActivity(), 0, "");
                break;
            case R.id.follow_rl:
                FansListActivity.start(getActivity(), 1, "");
                break;
            case R.id.questions_rl:
                // Same pattern as the fans list: 0 for questions and 1 for answers, both with an
                // empty string.
                MyQuestionActivity.start(getActivity(), 0, "");
                break;
            case R.id.answer_rl:
                MyQuestionActivity.start(getActivity(), 1, "");
                break;
            case R.id.collection_rl:
                CollectionActivity.start(getActivity());
                break;
            case R.id.personal_data_rl:
                PersonalCenterActivity.start(getActivity());
                break;
            case R.id.last_read_rl:
                LatelyActivity.start(getActivity());
                break;
            case R.id.evaluation_rl:
                MyEvaluationActivity.start(getActivity());
                break;
            case R.id.service_rl:
                // The service row opens the online screen with the SHANG_QIAO constant as its
                // target.
                OnlineActivity.start(getActivity(), ConstantBySean.SHANG_QIAO);
                break;
            case R.id.feedback_rl:
                FeedbackActivity.start(getActivity());
                break;
            case R.id.rl_message:
                SystemMessageActivity.start(getActivity());
                break;
            case R.id.rl_share:
                // Unlike the other rows, the share row builds its Intent here rather than calling
                // a static start helper.
                Intent intent = new Intent(getActivity(), ShareRecordActivity.class);
                startActivity(intent);
                break;
        }
    }
}
