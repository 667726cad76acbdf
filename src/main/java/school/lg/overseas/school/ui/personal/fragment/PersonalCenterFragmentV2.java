/*
 * Shows the personal-center tab: a header with the user's name, avatar and counts, plus a list of
 * function entries, each opening another screen. initWidget builds the list from
 * FunactionBean.getFunactionData() and then draws the logged-out state. Each onResume asks the
 * presenter for user data, and the result lands in showData or showUnLogin. Header taps pass
 * through a login check first, but list taps do not. The last list entry's state flag is shared by
 * both display paths and acts as the unread-message badge.
 */
package school.lg.overseas.school.ui.personal.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.bean.FunactionBean;
import school.lg.overseas.school.bean.PersonalDetail;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.personal.FansListActivity;
import school.lg.overseas.school.ui.personal.FeedbackActivity;
import school.lg.overseas.school.ui.personal.lately.LatelyActivity;
import school.lg.overseas.school.ui.personal.MyEvaluationActivity;
import school.lg.overseas.school.ui.personal.MyQuestionActivity;
import school.lg.overseas.school.ui.personal.PersonalCenterActivity;
import school.lg.overseas.school.ui.personal.adapter.FuncationAdapter;
import school.lg.overseas.school.ui.personal.collection.CollectionActivity;
import school.lg.overseas.school.ui.personal.message.SystemMessageActivity;
import school.lg.overseas.school.ui.personal.sharerecord.ShareRecordActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;

/**
 * Pairs with PersonalCenterConstruct.Presenter through BaseFrgmentV2; the presenter comes from
 * initPresenter and is reached as mPresenter.
 */
public class PersonalCenterFragmentV2 extends BaseFrgmentV2<PersonalCenterConstruct.Presenter> implements PersonalCenterConstruct.View {


    /**
     * These views are assigned by PersonalCenterFragmentV2_ViewBinding and set back to null by its
     * unbind, so they are usable only while the binding is live.
     */
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initWidget. setMassageNum reads it, so any call that reaches setMassageNum before
     * initWidget would fail.
     */
    private FuncationAdapter funcationAdapter;

    @Override
    protected PersonalCenterConstruct.Presenter initPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // A vertical linear list, with fixed size declared because item changes do not alter the
        // RecyclerView's own bounds.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setHasFixedSize(true);
        funcationAdapter = new FuncationAdapter();
        funcationAdapter.setNewData(FunactionBean.getFunactionData());
        rvList.setAdapter(funcationAdapter);
        // Clicks are routed by adapter position, so the order in FunactionBean.getFunactionData()
        // must match these cases; positions above 6 fall through and do nothing.
        funcationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0: {
                        MyEvaluationActivity.start(getActivity());
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(getActivity(), ShareRecordActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 2: {
                        LatelyActivity.start(getActivity());
                        break;
                    }
                    case 3: {
                        PersonalCenterActivity.start(getActivity());
                        break;
                    }
                    case 4: {
                        // Opens the online service screen with the same ConstantBySean.SHANG_QIAO
                        // key that VideoActivity's consult button uses.
                        OnlineActivity.start(getActivity(), ConstantBySean.SHANG_QIAO);
                        break;
                    }
                    case 5: {
                        FeedbackActivity.start(getActivity());
                        break;
                    }
                    case 6: {
                        SystemMessageActivity.start(getActivity());
                        break;
                    }
                }
            }
        });
        // Runs after the adapter is filled because showUnLogin writes the badge on the last list
        // item; on an empty list that lookup would have no item to read.
        showUnLogin();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once at creation, so the header is refreshed after login or
        // profile edits made on other screens.
        mPresenter.getUserData();
    }

    @OnClick({R.id.user_head, R.id.ll_fans, R.id.ll_follow, R.id.ll_question,R.id.ll_collection,R.id.ll_answer})
    public void onViewClicked(View view) {
        // All six header targets need a logged-in user; otherwise the login screen opens and the
        // tap is dropped.
        if (!UserSource.isLogin()) {
            LoginActivity.start(getContext(), 2);
            return;
        }
        switch (view.getId()) {
            case R.id.user_head:    // 个人中心
                PersonalCenterActivity.start(getActivity());
                break;
            case R.id.ll_fans:  // TA的粉丝
                // FansListActivity is called with 0 for the fans list and 1 for the follow list,
                // matching the Chinese labels on these cases.
                FansListActivity.start(getActivity(), 0, "");
                break;
            case R.id.ll_follow:    // TA的关注
                FansListActivity.start(getActivity(), 1, "");
                break;
            case R.id.ll_question:  // TA的提问
                // MyQuestionActivity takes the same kind of selector: 0 for questions, 1 for
                // answers.
                MyQuestionActivity.start(getActivity(), 0, "");
                break;
            case R.id.ll_answer:  // TA的回答
                MyQuestionActivity.start(getActivity(), 1, "");
                break;
            case R.id.ll_collection:  // 收藏
                CollectionActivity.start(getActivity());
                break;
        }
    }

    // 显示界面
    @Override
    public void showData(PersonalDetail detail) {
        // The login state is checked again, so detail is ignored and the placeholder state is
        // drawn whenever the user is not logged in.
        if (!UserSource.isLogin()) {
            showUnLogin();
        } else {
            userName.setText(detail.getNickname());
            // The image value from detail is appended to a fixed host prefix, so it must be a path
            // and not a full URL.
            GlideUtil.load("http://app.example" + detail.getImage(), userHead, R.mipmap.short_defult);
            // Fans and follow counts carry a text label, while the question, answer and collection
            // counts are shown bare; showUnLogin writes plain "0" for all five.
            tvFansNum.setText("粉丝：" + detail.getFans());
            tvFollowNum.setText("关注：" + detail.getFollow());
            tvQuestionNum.setText(detail.getQuestionNum());
            tvAnswerNum.setText(detail.getAnswerNum());
            tvCollectionNum.setText(detail.getCollectCount());
            // Unread count feeds the badge on the last list entry, e.g. 3 unread gives the flag
            // "3".
            setMassageNum(detail.getUnread());
        }

    }

    // 未登陆界面
    @Override
    public void showUnLogin() {

        // Clears the badge and puts the default avatar and zero counts back, so nothing from a
        // previous user remains on screen.
        setMassageNum(0);
        userName.setText("请登录");
        GlideUtil.load(R.mipmap.short_defult, userHead);
        tvFansNum.setText("0");
        tvFollowNum.setText("0");
        tvQuestionNum.setText("0");
        tvAnswerNum.setText("0");
        tvCollectionNum.setText("0");
    }

    /**
     * Always targets the last item in the adapter's data, e.g. with seven entries, index 6. Zero
     * clears the flag to an empty string, and any other value is written as its decimal text.
     */
    private void setMassageNum(int number) {
        int index = funcationAdapter.getData().size() - 1;
        FunactionBean bean = funcationAdapter.getData().get(index);
        if (number != 0) {
            bean.setStateFlag("" + number);
            // Both branches redraw only that one row, not the whole list.
            funcationAdapter.notifyItemChanged(index);
        } else {
            bean.setStateFlag("");
            funcationAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void bindInvitationSuccess() {
    }

    @Override
    public void showInvitationBanner(String url) {
    }
}
