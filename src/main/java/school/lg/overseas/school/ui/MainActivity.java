package school.lg.overseas.school.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.GeneraPlanResult;
import school.lg.overseas.school.event.FoundPageChangeEvent;
import school.lg.overseas.school.event.RxBusCode;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.apply.ApplicationFragment;
import school.lg.overseas.school.ui.found.FoundFragment;
import school.lg.overseas.school.ui.home.NewHomeFragment;
import school.lg.overseas.school.ui.personal.fragment.PersonalCenterFragment;
import school.lg.overseas.school.ui.service.ServiceFragment;
import school.lg.overseas.school.utils.user.IdentSPUtil;

/**
 * Main screen: the home, found, plan, service and mine tabs under a bottom tab bar. It loads the
 * application plan into the plan tab and answers the events that switch tabs.
 */
public class MainActivity extends BaseActivityV2 {

    public static final int TAB_HOME = 0;
    public static final int TAB_FOUND = 1;
    public static final int TAB_APPLY = 2;
    public static final int TAB_SERVICE = 3;
    public static final int TAB_MINE = 4;

    /** Page of the found tab that holds the application guide. */
    private static final int FOUND_PAGE_GUIDE = 3;

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_found, R.id.main_tab_apply,
            R.id.main_tab_service, R.id.main_tab_mine};

    private int current = -1;

    /** Tab switches asked for while this screen is stopped, run when it starts again. */
    private final List<Runnable> whenStarted = new ArrayList<>();

    /** Brings the main screen back over the screens above it (a login from the Mine tab): one main screen, Back leaves. */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getToolBarLayoutId() {
        return 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(tab));
        }
        selectTab(TAB_HOME);
    }

    @Override
    protected boolean needRegister() {
        return true;
    }

    @Override
    protected void registerRxBus() {
        RxBus.getDefault().subscribe(this, RxBusCode.GO_MAIN_PAGE, new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer tab) {
                whenStarted(() -> selectTab(tab));
            }
        });
        // FoundFragment switches its own page on this event; here the found tab is brought up.
        RxBus.getDefault().subscribe(this, RxBusCode.GO_FOUND, new RxBus.Callback<FoundPageChangeEvent>() {
            @Override
            public void onEvent(FoundPageChangeEvent event) {
                whenStarted(() -> {
                    boolean made = tabFragment(TAB_FOUND) == null;
                    selectTab(TAB_FOUND);
                    // A FoundFragment made just now subscribed after this post: the event is handed on to it.
                    if (made) RxBus.getDefault().post(event, RxBusCode.GO_FOUND);
                });
            }
        });
        RxBus.Callback<Integer> toGuide = new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer type) {
                whenStarted(() -> {
                    selectTab(TAB_FOUND);
                    ((FoundFragment) tabFragment(TAB_FOUND)).setShowViewPage(FOUND_PAGE_GUIDE, type);
                });
            }
        };
        RxBus.getDefault().subscribe(this, RxBusCode.GO_COMMUNITY_PAGE_STEP_ONE, toGuide);
        RxBus.getDefault().subscribe(this, RxBusCode.GO_COMMUNITY_PAGE_STEP_TWO, toGuide);
        RxBus.getDefault().subscribe(this, RxBusCode.REGENERATE_THE_PLAN, new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean changed) {
                loadPlan();
            }
        });
    }

    /** Runs a tab switch now, or when this screen starts again: a stopped screen commits no fragment. */
    private void whenStarted(Runnable step) {
        if (getSupportFragmentManager().isStateSaved()) whenStarted.add(step);
        else step.run();
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Runnable step : new ArrayList<>(whenStarted)) step.run();
        whenStarted.clear();
    }

    /** Shows the tab at the given index, creating its fragment the first time. */
    public void selectTab(int tab) {
        if (tab < 0 || tab >= TAB_IDS.length || tab == current) return;
        if (current == TAB_SERVICE) {
            RxBus.getDefault().post(true, RxBusCode.SERVICE_FRAGMENT_CHANGE_INVISIBLE);
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : new ArrayList<>(manager.getFragments())) {
            transaction.hide(fragment);
        }
        Fragment fragment = manager.findFragmentByTag(tag(tab));
        if (fragment == null) {
            transaction.add(R.id.main_container, newTabFragment(tab), tag(tab));
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tabView = findViewById(TAB_IDS[i]);
            tabView.setTextColor(ContextCompat.getColor(this, i == tab ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
        current = tab;
        if (tab == TAB_APPLY) loadPlan();
    }

    public int getCurrentTab() {
        return current;
    }

    private Fragment tabFragment(int tab) {
        return getSupportFragmentManager().findFragmentByTag(tag(tab));
    }

    private static String tag(int tab) {
        return "main_tab_" + tab;
    }

    private static Fragment newTabFragment(int tab) {
        switch (tab) {
            case TAB_FOUND:
                return new FoundFragment();
            case TAB_APPLY:
                return new ApplicationFragment();
            case TAB_SERVICE:
                return new ServiceFragment();
            case TAB_MINE:
                return new PersonalCenterFragment();
            default:
                return new NewHomeFragment();
        }
    }

    /** Loads the plan into the plan tab: the plan with its background counts, or the no-plan count. */
    private void loadPlan() {
        HttpUtil.getGeneraPlan().compose(bindLifecycle()).subscribe(new AweSomeSubscriber<GeneraPlanResult>() {
            @Override
            public void _onNext(GeneraPlanResult result) {
                ApplicationFragment apply = (ApplicationFragment) tabFragment(TAB_APPLY);
                if (apply == null) return;
                if (result.getCode() == 1 && result.getAllPlan() != null && result.getData() != null) {
                    if (result.getTest() != null) IdentSPUtil.setApplicationCountry(result.getTest().getCountry());
                    apply.setAllPlanForChangeData(result.getAllPlan());
                    apply.setProjectPlanDataWithBgData(result.getAllPlan(), result.getData());
                } else {
                    apply.setProjectNoPlanCount(TextUtils.isEmpty(result.getCount()) ? 0 : Integer.parseInt(result.getCount()));
                }
            }

            @Override
            public void _onError(int code, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
