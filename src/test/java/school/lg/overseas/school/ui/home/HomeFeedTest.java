/*
 * Drives the home tab of MainActivity, with the server started and a fresh activity built before
 * each test. feed switches the home pager to a tab and waits until that page's list holds data and
 * has a bound first row. open taps the first row and returns the class of the activity it started,
 * or null. The tests check that the banner, the shortcut icons and the rows under them open their
 * screens, and that the season picker changes the top text. They also check that recommend loads
 * more on scroll, that videos send a logged-out user to login, and that a signed-in user sees the
 * message text and opens each kind of item.
 */
package school.lg.overseas.school.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.StartTestSupport.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.youth.banner.Banner;

import school.lg.overseas.school.FoundTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.StartTestSupport;
import school.lg.overseas.school.base.TabPagerAdapter2;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.found.coursevideo.CourseVideoDetailActivity;
import school.lg.overseas.school.ui.home.activity.BaseInfoBrowserActivity;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;

/** Home tab: the banner, the latest activities and news, the season picker, the message dot and the feed tabs, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Set in setUp for each test; the signed-in test replaces it after logging in.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The page view comes from the pager adapter's fragment list at the tab's index, so that
     * fragment must already have its view; the wait gives up after 8 seconds and the assertion
     * fails.
     */
    private RecyclerView feed(int tab, int listId) throws Exception {
        ViewPager pager = main.findViewById(R.id.home_pager);
        pager.setCurrentItem(tab);
        View page = ((TabPagerAdapter2) pager.getAdapter()).getFragments().get(tab).getView();
        RecyclerView list = page.findViewById(listId);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0
                && list.findViewHolderForAdapterPosition(0) != null, 8000));
        return list;
    }

    @Test
    public void pickApplicationSeason() throws Exception {
        TextView top = main.findViewById(R.id.home_top);
        // The top text is filled only after the seasons load, and the picker needs them before it
        // opens.
        assertTrue(waitFor(() -> top.length() > 0, 8000));
        top.performClick();
        View root = main.getWindow().getDecorView();
        RecyclerView seasons = root.findViewById(R.id.timePopList);
        assertTrue(waitFor(() -> seasons.getChildCount() > 1, 5000));
        // The second season's text is read before the tap; after confirming, the top text must
        // equal it.
        String second = ((TextView) seasons.getChildAt(1).findViewById(R.id.itemTime)).getText().toString();
        seasons.getChildAt(1).performClick();
        root.findViewById(R.id.timePopOk).performClick();
        assertEquals(second, top.getText().toString());
    }

    @Test
    public void recommendLoadsMoreAndHotNewsOpensArticle() throws Exception {
        RecyclerView recommend = feed(0, R.id.rv_recycler);
        int first = recommend.getAdapter().getItemCount();
        // Scrolling to the last row starts a further page load, so the count must rise above its
        // first value.
        recommend.scrollToPosition(first - 1);
        assertTrue(waitFor(() -> recommend.getAdapter().getItemCount() > first, 8000));

        RecyclerView hot = feed(1, R.id.rv_list);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AbroadInformationDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videosAskLoggedOutUserToLogIn() throws Exception {
        // With no user, the video row goes to login rather than to the player.
        UserSource.clearUser();
        feed(4, R.id.rv_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps rlContent when the row has it, otherwise the whole row, and returns the class name the
     * main activity started, or null when nothing started.
     */
    private String open(int tab, int listId) throws Exception {
        RecyclerView.ViewHolder row = feed(tab, listId).findViewHolderForAdapterPosition(0);
        View content = row.itemView.findViewById(R.id.rlContent);
        (content != null ? content : row.itemView).performClick();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void bannerOpensItsTargetAndLatestActivitiesLeadToFound() throws Exception {
        Banner<?, ?> banner = main.findViewById(R.id.home_banner);
        assertTrue(waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getItemCount() > 0, 8000));
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The banner's ViewPager2 holds a RecyclerView as its first child; tapping the current
        // page opens NewHomeFragmentActivity.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        assertEquals(NewHomeFragmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView icons = main.findViewById(R.id.home_icons);
        java.util.List<String> shortcuts = new java.util.ArrayList<>();
        // Each icon is tapped in turn and its target recorded as short class name followed by the
        // type extra, 0 when absent; for example the second icon gives NewHomeFragmentActivity1.
        for (int i = 0; i < icons.getChildCount(); i++) {
            icons.getChildAt(i).performClick();
            android.content.Intent next = shadowOf(main).getNextStartedActivity();
            shortcuts.add(next.getComponent().getShortClassName() + next.getIntExtra("type", 0));
        }
        assertEquals("[.ui.schoollib.SchoolLibActivity0, .ui.home.NewHomeFragmentActivity1, .ui.home.NewHomeFragmentActivity2, "
                + ".ui.home.NewHomeFragmentActivity4, .ui.adviser.AdviserIndexActivity0]", shortcuts.toString());

        RecyclerView rows = main.findViewById(R.id.home_rv); // the list under the icons: each row opens its kind
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0, 8000));
        java.util.Set<String> targets = new java.util.TreeSet<>();
        // Each row is scrolled into view so its holder exists, tapped on clItem, and its target
        // added to a sorted set, so the check below compares distinct targets in name order
        // whatever the row order.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            final int at = i;
            rows.scrollToPosition(at);
            assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(at) != null, 3000));
            View row = rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.clItem);
            assertTrue(row.isShown() && row.getHeight() > 0);
            row.performClick();
            targets.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        assertEquals("[.ui.example.activity.CaseDetailActivity, .ui.found.activite.ActivitiesDetailActivity, "
                + ".ui.found.community.detail.AbroadInformationDetailActivity, .ui.home.activity.SmartDayReportActivity, "
                + ".ui.home.evaluation.StudentFeedbackActivity]", targets.toString());

        View activities = main.findViewById(R.id.home_active);
        assertTrue(waitFor(() -> StartTestSupport.texts(activities).contains("美国研究生申请公开课")
                && StartTestSupport.texts(main.findViewById(R.id.home_news)).contains("人阅读"), 8000));
        // the news footer makes the Found tab and hands it its page, 留学资讯
        ((View) FoundTestSupport.withText(main.findViewById(R.id.home_news), "查看更多留学资讯").getParent()).performClick();
        // The footer switches MainActivity to the Found tab, whose fragment is tagged main_tab_1,
        // and that fragment's pager turns to page 1.
        assertTrue(waitFor(() -> main.getCurrentTab() == MainActivity.TAB_FOUND, 3000));
        View found = main.getSupportFragmentManager().findFragmentByTag("main_tab_1").getView();
        assertTrue(waitFor(() -> ((ViewPager) found.findViewById(R.id.viewPager)).getCurrentItem() == 1, 3000));
    }

    @Test
    public void signedInSeesMessageDotAndOpensFeedItems() throws Exception {
        FoundTestSupport.login();
        // MainActivity is built again because the one from setUp was made before the login.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView msg = main.findViewById(R.id.home_msg);
        // The message label changes to the home_msg_new string once the server answers for the
        // signed-in user.
        assertTrue(waitFor(() -> msg.getText().toString().equals(main.getString(R.string.home_msg_new)), 8000));
        RecyclerView recommend = feed(0, R.id.rv_recycler);
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int i = 0; i < 6; i++) { // the recommend feed mixes cases, articles and videos
            final int at = i;
            recommend.scrollToPosition(at);
            assertTrue(waitFor(() -> recommend.findViewHolderForAdapterPosition(at) != null, 3000));
            recommend.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.rlContent).performClick();
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The opened set must equal exactly these three classes, so each kind appears within the
        // first six rows and no other screen opens.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(CaseDetailActivity.class.getName(),
                AbroadInformationDetailActivity.class.getName(), CourseVideoDetailActivity.class.getName())), opened);
        // Rows on tab 2 open the browser activity.
        assertEquals(BaseInfoBrowserActivity.class.getName(), open(2, R.id.rv_list));
        open(3, R.id.rv_list); // a GMAT case first: its picture pops up
        assertTrue(waitFor(() -> main.getWindow().getDecorView().findViewById(R.id.popCaseImage) != null, 3000));
        RecyclerView gmat = feed(3, R.id.rv_list);   // a GMAT article: its page shows the date as the server gives it
        // The list is scrolled to its end so the row with the GMAT title gets laid out.
        gmat.scrollToPosition(gmat.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> FoundTestSupport.withText(gmat, "GMAT数学满分技巧") != null, 3000));
        View row = FoundTestSupport.withText(gmat, "GMAT数学满分技巧");
        while (row.getParent() != gmat) row = (View) row.getParent();
        row.findViewById(R.id.rlContent).performClick();
        // The browser screen is built from the started intent, and its time field must show the
        // date exactly as the server sent it.
        BaseInfoBrowserActivity info = Robolectric.buildActivity(BaseInfoBrowserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> "2026-04-21".contentEquals(((TextView) info.findViewById(R.id.contentTime)).getText()), 3000));
        // Rows on tab 5 open the case detail.
        assertEquals(CaseDetailActivity.class.getName(), open(5, R.id.rv_list));
        // The user is cleared at the end so this login does not carry into later tests in the same
        // JVM.
        UserSource.clearUser();
    }
}
