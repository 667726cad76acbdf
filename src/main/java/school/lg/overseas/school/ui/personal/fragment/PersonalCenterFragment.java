/*
 * Renders the personal center: a profile header, an invitation-code panel and a three-column grid
 * of function entries. initWidget wires views and listeners, and every onResume asks the presenter
 * to reload the user, which answers through showData, showUnLogin and showInvitationBanner.
 * showData fills the header, unread badge and invitation panel, then adds or removes the
 * invitation-binding grid entry depending on whether a code is already bound. The grid entries and
 * the header taps require login and open LoginActivity otherwise.
 */
package school.lg.overseas.school.ui.personal.fragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.common.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.bean.FunactionBean;
import school.lg.overseas.school.bean.PersonalDetail;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.OnlineConsultPop;
import school.lg.overseas.school.ui.personal.AboutThinkWithuActivity;
import school.lg.overseas.school.ui.personal.FeedbackActivity;
import school.lg.overseas.school.ui.personal.MyEvaluationActivity;
import school.lg.overseas.school.ui.personal.PersonalCenterActivity;
import school.lg.overseas.school.ui.personal.adapter.FuncationAdapter;
import school.lg.overseas.school.ui.personal.collection.CollectionActivity;
import school.lg.overseas.school.ui.personal.lately.LatelyActivity;
import school.lg.overseas.school.ui.personal.message.SystemMessageActivity;
import school.lg.overseas.school.ui.setting.SettingActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.CopyUtil;
import school.lg.overseas.school.utils.GlideUtil;

public class PersonalCenterFragment extends BaseFrgmentV2<PersonalCenterConstruct.Presenter> implements PersonalCenterConstruct.View {
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    /**
     * Found by id in initWidget, like the invitation views below, so these are null until
     * initWidget has run.
     */
    private TextView user_account;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ImageView arr_person;
    private FuncationAdapter funcationAdapter;

    private LinearLayout layoutInvitation;
    private ImageView ivInvitation;
    private TextView tvMyInvitation;
    private TextView btnCopyInvitation;
    /**
     * Set by showData from the profile; the copy button copies whatever value it holds at click
     * time.
     */
    private String myInvitationCode;


    @Override
    protected PersonalCenterConstruct.Presenter initPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    protected void initWidget(android.view.View root) {
        super.initWidget(root);

        layoutInvitation = root.findViewById(R.id.layoutInvitation);
        ivInvitation = root.findViewById(R.id.ivInvitation);
        tvMyInvitation = root.findViewById(R.id.tvMyInvitation);
        btnCopyInvitation = root.findViewById(R.id.btnInvitation);

        user_account = root.findViewById(R.id.user_account);
        arr_person = root.findViewById(R.id.arr_person);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.setHasFixedSize(true);
        funcationAdapter = new FuncationAdapter();
        // Starts from the default entry list; showData may later append or remove the
        // invitation-binding entry at the end.
        funcationAdapter.setNewData(FunactionBean.getFunactionData());
        rvList.setAdapter(funcationAdapter);
        rvList.setNestedScrollingEnabled(false);
        arr_person.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                toUserSetting();
            }
        });
        funcationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // Every entry requires login; a logged-out tap opens the login screen with
                // argument 2 and stops.
                if (!UserSource.isLogin()) {
                    LoginActivity.start(getContext(), 2);
                    return;
                }
                // Dispatches on the entry's type, not its position, so entries still work when the
                // list grows or shrinks; an unknown type does nothing.
                switch (funcationAdapter.getData().get(position).getType()) {
                    case 1:
                        MyEvaluationActivity.start(getActivity());
                        break;
                    case 2:
                        CollectionActivity.start(getActivity());
                        break;
                    case 3:
                        LatelyActivity.start(getActivity());
                        break;
                    case 4:
                        AboutThinkWithuActivity.show(requireActivity(), AboutThinkWithuActivity.class);
                        break;
                    case 5:
                        AboutThinkWithuActivity.Companion.show(requireActivity(), true);
                        break;
                    case 6:
                        OnlineConsultPop consultPop = new OnlineConsultPop(ConstantBySean.SHANG_QIAO, requireActivity());
                        consultPop.showPop();
                        break;
                    case 7:
                        SystemMessageActivity.start(getActivity());
                        break;
                    case 8:
                        FeedbackActivity.start(getActivity());
                        break;
                    case 9:
                        SettingActivity.start(getActivity());
                        break;
                    case 10:
                        // Type 10 is present only while no code is bound; the entered code is
                        // passed to the presenter for binding.
                        BindInvitationPop pop = new BindInvitationPop(new BindInvitationPop.OnContentListener() {
                            @Override
                            public void onCode(String content) {
                                mPresenter.bindInvitation(content);
                            }
                        }, requireActivity());
                        pop.showPop();
                        break;
                }
            }
        });
        btnCopyInvitation.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                CopyUtil.copyText(requireContext(), myInvitationCode);
                ToastUtils.showShort("已复制");
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes the header reflect changes made while another screen was
        // on top.
        mPresenter.getUserData();
    }

    @OnClick(R.id.user_name)
    public void onViewClicked(android.view.View view) {
        toUserSetting();
    }

    /**
     * Shared by the name and arrow taps: logged-out users go to login, others to the profile
     * screen.
     */
    private void toUserSetting() {
        if (!UserSource.isLogin()) {
            LoginActivity.start(getContext(), 2);
            return;
        }
        PersonalCenterActivity.start(getActivity());
    }

    @Override
    public void showData(PersonalDetail detail) {
        // A response that arrives after logout shows the logged-out state instead of profile data.
        if (!UserSource.isLogin()) {
            showUnLogin();
            return;
        }
        userName.setText(detail.getNickname());
        GlideUtil.load("https://images.example" + detail.getImage(), userHead, R.mipmap.short_defult);
        setMassageNum(detail.getUnread());
        // Any exception while reading the stored user's phone is caught and printed, leaving the
        // account line unchanged while the rest of showData still runs.
        try {
            String phone = UserSource.getUser().getPhone();
            user_account.setText("账号：" + StringUtil.hideAccountStaticWord(phone));
        } catch (Exception e) {
            e.printStackTrace();
        }

        myInvitationCode = detail.getMyCode();
        layoutInvitation.setVisibility(android.view.View.VISIBLE);
        tvMyInvitation.setText("我的邀请码：" + myInvitationCode);

        // The invitation-binding entry, type 10, is only ever added at the end, so the last item
        // tells whether it is present; the list must not be empty here. Example: unbound user,
        // last type not 10, entry appended; next resume the last type is 10, nothing added; once
        // isInvitation is "1", it is removed.
        int lastColumn = funcationAdapter.getData().get(funcationAdapter.getItemCount() - 1).getType();
        if (TextUtils.equals(detail.getIsInvitation(), "1")) {
            if (lastColumn == 10) {
                funcationAdapter.remove(funcationAdapter.getData().size() - 1);
            }
            return; //已绑定邀请码
        }
        if (lastColumn == 10) {
            return;
        }

        funcationAdapter.addData(new FunactionBean("邀请码绑定", R.mipmap.personal_ic_invitation, 10));
    }

    @Override
    public void showUnLogin() {
        // Clears the unread badge and hides the invitation panel so nothing from the previous
        // account stays on screen.
        setMassageNum(0);
        userName.setText("请登录");
        user_account.setText("");
        GlideUtil.load(R.mipmap.short_defult, userHead);

        layoutInvitation.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showInvitationBanner(String url) {
        // An empty or null url keeps whatever image is already shown.
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.load("https://images.example" + url, ivInvitation);
        }
    }

    /**
     * Index of the message entry whose badge shows the unread count; setMassageNum needs the list
     * to hold at least seven entries.
     */
    private static final int MASSAGE_POSITION = 6;

    /**
     * A non-zero count becomes the badge text, e.g. 3 becomes "3", and zero clears it to an empty
     * string; either way the row is refreshed so it rebinds.
     */
    private void setMassageNum(int messge) {
        FunactionBean mess = funcationAdapter.getData().get(MASSAGE_POSITION);
        if (messge != 0) {
            mess.setStateFlag(messge + "");
            funcationAdapter.notifyItemChanged(6);
        } else {
            mess.setStateFlag("");
            funcationAdapter.notifyItemChanged(6);
        }
    }

    @Override
    public void bindInvitationSuccess() {
    }
}
