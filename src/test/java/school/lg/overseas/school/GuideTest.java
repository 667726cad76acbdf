/*
 * Starts MainActivity and walks the Found tab's application guide: a group is expanded and one of
 * its articles is opened. A second test makes a smart plan, logs in from the Mine tab and checks
 * that the Plan tab's visa link lands on the right guide section. FoundTestSupport.start gives the
 * package a versionName and lets clicks through before building the activity. waitFor idles the
 * looper in 50 ms steps and returns whether the condition held, so wrapping it in assertTrue turns
 * a timeout into a failure. The qualifiers give a tall screen, so more of each list is laid out at
 * once.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.KnowledgeDetailActivity;

/** From the app's start: the Found tab's application guide, and the Plan tab's links into it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class GuideTest {
    @Before
    public void server() throws Exception {
        startServer();
    }

    @Test
    public void expandAGroupAndReadItsArticle() {
        // A null intent starts the main screen as a launch would.
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_tab_found).performClick();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        assertTrue(waitFor(() -> shows(main, "申请规划")));
        ((View) withText(main, "申请规划").getParent()).findViewById(R.id.arrLayout).performClick();
        assertTrue(waitFor(() -> shows(main, "留学申请时间规划")));

        ((View) withText(main, "留学申请时间规划").getParent()).performClick();   // the entry row, R.id.ll
        // The article screen is built from the Intent that the entry row recorded.
        KnowledgeDetailActivity article = start(KnowledgeDetailActivity.class, shadowOf(main).getNextStartedActivity());
        TextView title = article.findViewById(R.id.title_tv);
        // The title is filled in only after the article loads.
        assertTrue(waitFor(() -> "留学申请时间规划".contentEquals(title.getText())));
    }

    /**
     * After a login from the Mine tab the one main screen comes back, and the visa stage's
     * "签证流程" opens the guide page on "申请后" with "签证办理" expanded, the Found tab made on the way; Back leaves.
     */
    @Test
    public void planLinkLandsOnItsGuideSection() {
        login();
        boolean[] planned = {false};
        // Stores a plan for the account, so the Plan tab later has stages to show; the flag
        // records that the server answered.
        HttpUtil.setSmartPlanTest("英国", "硕士", "大四", "2028").subscribe(m -> planned[0] = true, e -> { });
        assertTrue(waitFor(() -> planned[0]));
        // Signs out again, so the main screen starts signed out and the login goes through its
        // screens.
        UserSource.clearUser();
        // The controller is kept so the lifecycle of this same main screen can be driven later.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.user_name).performClick();
        LoginActivity login = start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        app.pause().stop();   // under the login screen
        ((TextView) login.findViewById(R.id.number_et)).setText("13800000000");
        ((TextView) login.findViewById(R.id.password_et)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkboxLogin)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // A successful login finishes the login screen.
        assertTrue(waitFor(login::isFinishing));
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The flags must match exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        app.newIntent(back).restart().resume();   // as the system does with these flags: the same main screen comes back
        main.findViewById(R.id.main_tab_apply).performClick();
        RecyclerView stages = main.findViewById(R.id.studyProjectRv);
        // Seven stage rows appear once the stored plan is loaded.
        assertTrue(waitFor(() -> stages.getChildCount() == 7));
        // The sixth stage row carries the visa process link.
        stages.getChildAt(5).findViewById(R.id.visaProces).performClick();

        assertTrue(waitFor(() -> main.getCurrentTab() == MainActivity.TAB_FOUND && shows(main, "美国F1签证面签技巧")));
        // The Found tab's fragment is found by its tag and checked through both of its pagers.
        View found = main.getSupportFragmentManager().findFragmentByTag("main_tab_1").getView();
        // The outer pager is on the guide tab and the inner pager on its third page.
        assertEquals(3, ((ViewPager) found.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(2, ((ViewPager) found.findViewById(R.id.view_pager)).getCurrentItem());
        // With one main screen and no stacked activity, Back finishes it.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
