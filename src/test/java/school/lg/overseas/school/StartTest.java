/*
 * Robolectric tests of the app's entry path: the launcher splash with its consent dialog and skip
 * button, the main activity's tab switching and its response to RxBus events, and the static start
 * helpers of MainActivity and OnlineActivity. Each test relies on setUp having started the local
 * API server through StartTestSupport, so the home, found, plan and service tabs fill from its
 * answers. waitFor idles the main looper between polls, which lets posted work and network
 * callbacks run before the assertions read views.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import school.lg.overseas.school.event.RxBusCode;
import school.lg.overseas.school.ui.AdvertisingActivity;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // This runs before every test, but startServer starts the server only once per process and
        // otherwise points the system property back at it, so calling it each time is cheap.
        StartTestSupport.startServer();
    }

    @Test
    public void splashOpensMainAfterCountdownOrSkip() throws Exception {
        Activity splash = StartTestSupport.startLauncher();
        assertTrue(splash instanceof AdvertisingActivity);
        assertTrue(StartTestSupport.agreeConsent().contains("隐私政策")); // a first run asks first
        // The splash finishes on its own once its countdown ends; 8000 ms leaves room for the
        // countdown, and waitFor returns false if the splash never finishes.
        assertTrue(StartTestSupport.waitFor(splash::isFinishing, 8000));
        // follow builds the activity that the splash last started, which shows that the countdown
        // path leads to MainActivity.
        assertTrue(StartTestSupport.follow(splash) instanceof MainActivity);

        Activity skipped = StartTestSupport.startLauncher();
        // getShownDialogs keeps every dialog shown since the test began, so a count of 1 after the
        // second launch means the second run did not ask again.
        assertEquals("the answer is remembered", 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof school.lg.overseas.school.ui.dialog.ShowAskPermissionDialog).count());
        // Clicking the countdown view skips the wait: the activity finishes at once, and its next
        // started intent is read through the shadow without building the activity.
        skipped.findViewById(R.id.advertising_counter_down).performClick();
        assertTrue(skipped.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsStandInDataAndTabsSwitch() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        RecyclerView list = main.findViewById(R.id.home_rv);
        TextView top = main.findViewById(R.id.home_top);
        // The list and the top text both fill asynchronously from the server, so the test polls
        // until each has content.
        assertTrue(StartTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && top.length() > 0, 8000));
        assertTrue(top.getText().toString().contains("入学"));

        main.findViewById(R.id.main_tab_service).performClick();
        assertEquals(MainActivity.TAB_SERVICE, main.getCurrentTab());
        // A one-element array lets the anonymous callback write a value that the test reads; null
        // means no event has arrived yet.
        Boolean[] stopped = {null};
        // The subscription must exist before the test leaves the service tab, or the invisibility
        // event sent by the switch would be missed.
        RxBus.getDefault().subscribe(this, RxBusCode.SERVICE_FRAGMENT_CHANGE_INVISIBLE, new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean b) {
                stopped[0] = b;
            }
        });
        main.findViewById(R.id.main_tab_mine).performClick();
        StartTestSupport.waitFor(() -> stopped[0] != null, 1000);
        // Unregistering before the assertion keeps this subscription from outliving the test even
        // when the assertion fails.
        RxBus.getDefault().unregister(this);
        assertEquals(Boolean.TRUE, stopped[0]);

        // GO_MAIN_PAGE carries the tab index as its payload, so posting 3 should make 3 the
        // current tab.
        RxBus.getDefault().post(3, RxBusCode.GO_MAIN_PAGE);
        StartTestSupport.waitFor(() -> main.getCurrentTab() == 3, 1000);
        assertEquals(3, main.getCurrentTab());
        app.pause().stop();   // another screen over it: a guide link waits for its start, no fragment is committed
        RxBus.getDefault().post(2, RxBusCode.GO_COMMUNITY_PAGE_STEP_TWO);
        ShadowLooper.idleMainLooper();
        // While the activity is stopped the tab stays at 3, which shows that the step-two event is
        // held rather than applied.
        assertEquals(3, main.getCurrentTab());
        app.restart().resume();
        // Only after restart and resume does the held event take effect and move the current tab
        // to TAB_FOUND.
        assertEquals(MainActivity.TAB_FOUND, main.getCurrentTab());
        main.findViewById(R.id.main_tab_home).performClick();
        // isShown requires the view and every ancestor to be visible, so this proves the home
        // fragment is back on screen.
        assertTrue(main.findViewById(R.id.home_rv).isShown());
    }

    @Test
    public void foundPlanAndServiceTabsShowStandInData() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab ids and the expected texts pair by index.
        int[] tabs = {R.id.main_tab_found, R.id.main_tab_apply, R.id.main_tab_service};
        String[] shown = {"美国研究生申请公开课", "名同学申请", "英国硕士选校技巧"}; // an activity, the plan count, a course
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            String want = shown[i];
            // want is copied into an effectively final local so the lambda can capture it, and it
            // doubles as the failure message naming the missing text; each tab loads from the
            // server, hence the poll.
            assertTrue(want, StartTestSupport.waitFor(() -> StartTestSupport.texts(main.findViewById(R.id.main_container)).contains(want), 8000));
        }
    }

    @Test
    public void startFromReceiverContextOpensMainInNewTask() throws Exception {
        // The application context plays the part of a non-activity context, such as a receiver's;
        // starting an activity from it needs FLAG_ACTIVITY_NEW_TASK, which is checked below.
        Context receiverContext = RuntimeEnvironment.getApplication();
        MainActivity.start(receiverContext);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Building MainActivity from that same intent and finding its tab bar shows that the
        // intent alone brings up the screen.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.main_tab_bar));
    }

    @Test
    public void onlinePageLoadsUrlUnderItsTitle() throws Exception {
        // start records its intent on the application, and the activity is then built from that
        // intent, so the extras travel the same way they do in the app.
        OnlineActivity.start(RuntimeEnvironment.getApplication(), "https://liuxue.studyportal.example/a.html", "活动");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(OnlineActivity.class, intent).setup().get();
        assertEquals("活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The shadow WebView records the last URL it loaded, so this checks that the URL reached
        // the web view unchanged.
        assertEquals("https://liuxue.studyportal.example/a.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
