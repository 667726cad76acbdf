/*
 * Fetches the user's application plan on each resume and picks a display from its status. Status
 * 1, a non-1 code or a failed request puts an ApplicationSchemeNoDataFragment in the name_nodata
 * container, and status 3 puts an ApplicationCustomFragment there. Status 2 shows the scrollable
 * panel with the target-countries line, the user header and an ApplicationSchemeView2 that offers
 * postponement or online consultation. Pending requests are cleared on pause, and a RefreshEvent
 * of type 610 reloads the plan for as long as the fragment stays registered with EventBus.
 */
package school.lg.overseas.school.ui.apply.offical;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.bean.apply.ApplyStepBean;
import school.lg.overseas.school.bean.apply.SchemeBean;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.apply.ApplicationDataUtil;
import school.lg.overseas.school.ui.apply.ApplicationFragment;
import school.lg.overseas.school.ui.apply.customer.ApplicationCustomFragment;
import school.lg.overseas.school.ui.apply.customer.ApplicationSchemeView1;
import school.lg.overseas.school.ui.apply.customer.ApplicationSchemeView2;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;

public class ApplicationSchemeFragmentV2 extends BaseFrgmentV2 {

    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.name_nodata)
    FrameLayout nameNodata;
    /**
     * The show methods make this panel or nameNodata visible and hide the other; only status 2
     * uses this panel.
     */
    @BindView(R.id.sc_data)
    ScrollView nameData;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_nickName)
    TextView tvUserNickName;
    @BindView(R.id.tv_user_goal_school)
    TextView tvUserGoalSchool;
    private ApplicationSchemeView1 viewTimeLine;
    private ApplicationSchemeView2 viewTimeTip;
    /**
     * Collects getData's subscriptions; clear in onPause cancels them and keeps the container
     * reusable on the next resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These are final fields with constant initialisers, so they are compile-time constants that
     * the switch in getData can use as case labels.
     */
    final int stauts_1 = 1;
    final int stauts_2 = 2;
    final int stauts_3 = 3;


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Stays registered until onDestroy, so refresh events still arrive while the fragment is
        // paused.
        EventBus.getDefault().register(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_apply_appliaction;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads, so the display follows the server's current status whenever the
        // fragment comes back.
        getData();
    }

    @Override
    public void onPause() {
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /***
     * 设置用户数据
     */
    private void setUserData() {
        // If no user is stored, the header is left as it was.
        User user = UserSource.getUser();
        if (user == null) {
            return;
        }
        tvUserNickName.setText(user.getNickname());
        GlideUtil.load("http://images.example" + user.getImage(), ivHead, R.mipmap.short_defult);
    }


    /***
     * tyep == 1 没有申请
     * type=2 延迟的情况
     * type==3 正在申请
     */
    private void getData() {
        Disposable disposable = HttpUtil.getScheme().subscribeWith(new AweSomeSubscriber<SchemeBean>() {
            @Override
            public void _onNext(SchemeBean bean) {
                // Only code 1 is switched on; a code-1 status outside 1–3 matches no case and
                // leaves the views unchanged.
                if (bean.getCode() == 1) {
                    switch (bean.getStatus()) {
                        case stauts_1:
                            showNoSchemView();
                            break;
                        case stauts_2:
                            showSchemDelayView(bean);
                            break;
                        case stauts_3:

                            showSchemView();
                            break;
                    }

                } else {
                    showNoSchemView();
                }
            }

            @Override
            public void _onError(int status, String error) {
                // A failure ends the loading indicator and then falls back to the empty display,
                // the same as a non-1 code.
                hideLoading();

                showNoSchemView();

            }
        });
        disposables.add(disposable);
    }


    /**
     * 显示无申请数据的情况
     */
    private void showNoSchemView() {
        nameData.setVisibility(View.GONE);
        nameNodata.setVisibility(View.VISIBLE);
        // replace drops any child already in the container, whether a no-data or a custom
        // fragment, so only one child lives there.
        getChildFragmentManager().beginTransaction().replace(R.id.name_nodata, new ApplicationSchemeNoDataFragment()).commit();
    }

    /***
     * 延迟申请的情况
     */
    private void showSchemDelayView(SchemeBean bean) {
        nameData.setVisibility(View.VISIBLE);
        nameNodata.setVisibility(View.GONE);
        setTip(bean);
        addViewTimeTip();
        setUserData();

    }

    /***
     * 显示状态
     */
    private void showSchemView() {
        // Status 3 reuses the name_nodata container and hides the scroll panel; the custom
        // fragment takes over the whole area.
        nameNodata.setVisibility(View.VISIBLE);
        nameData.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().replace(R.id.name_nodata, new ApplicationCustomFragment()).commit();
    }

    /***
     * 设置目标院校及国家
     */
    private void setTip(SchemeBean bean) {
        List<String> country = bean.getCountry();
        // Joins countries with "、" and none after the last, so ["UK","US"] becomes "UK、US"; a null
        // list gives an empty string.
        String countries = "";
        if (country != null) {
            for (int i = 0; i < bean.getCountry().size(); i++) {
                if (i == bean.getCountry().size() - 1) {
                    countries += bean.getCountry().get(i);
                } else {
                    countries += bean.getCountry().get(i) + "、";
                }
            }
        }
        String finishStr = String.format(getResources().getString(R.string.str_apply_tip), countries, bean.getFinish());

        tvUserGoalSchool.setText(ApplicationDataUtil.filterData(finishStr));
    }


    /****
     * 顺延的情况
     */
    private void getNext() {
        // Requests postponement; a code-1 reply runs getData again so the new status is redrawn.
        // Other codes and errors change nothing.
        Disposable disposable = HttpUtil.getNextScheme().subscribeWith(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean bean) {
                if (bean.getCode() == 1) {
                    getData();
                }
            }

            @Override
            public void _onError(int status, String error) {
            }
        });
    }


    /***
     * 添加时间轴界面
     */
    private void addViewTimeLine(List<ApplyStepBean> list) {
        // Created lazily and reused, with setData refreshing its steps every time.
        if (viewTimeLine == null) {
            viewTimeLine = new ApplicationSchemeView1(getContext());
        }
        viewTimeLine.setData(list);
        // rlParent holds one child at a time, so the previous view is removed first.
        rlParent.removeAllViews();
        rlParent.addView(viewTimeLine);
        viewTimeLine.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is cast at tap time and must be an ApplicationFragment.
                ApplicationFragment fragmentParent = (ApplicationFragment) getParentFragment();
                fragmentParent.showCustomMadeProjectDialog();
            }
        });
    }


    /***
     * 添加提示界面
     */
    private void addViewTimeTip() {
        if (viewTimeTip == null) {
            viewTimeTip = new ApplicationSchemeView2(getContext());
        }
        // Setting both listeners on every call keeps the cached view wired to this fragment: tv_ok
        // postpones, tv_util opens online consulting.
        viewTimeTip.setOnLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNext();
            }
        });
        viewTimeTip.setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineActivity.start(getActivity(), ConstantBySean.SHANG_QIAO, "在线咨询");
            }
        });
        rlParent.removeAllViews();
        rlParent.addView(viewTimeTip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshApply(RefreshEvent event) {
        // Only events marked refresh with type 610 reload. The header refresh uses local user data
        // right away, ahead of the network result.
        if (event.isRefresh() && event.getRefreshType() == 610) {
            getData();
            setUserData();
        }
    }


    @OnClick(R.id.iv_head)
    public void onViewClicked() {
        // The avatar tap opens login only when no one is signed in.
        if (!UserSource.isLogin()) {
            LoginActivity.start(getContext(), 2);
        }
    }
}
