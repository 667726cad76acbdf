/*
 * Tests the school library, a school's detail screen and its majors screen against a test server.
 * It runs on a tall 600 by 2400 dp screen, so long pages lay out more rows at once. Screen classes
 * come through screen() by path, and page takes the i-th fragment of an activity, which the tests
 * rely on to match country tab i. The library shows six country tabs, and only the first country
 * splits its schools into rank bands; tapping a band replaces the list. A failed country load,
 * recreation, and the detail page's sections and history record are covered too.
 */
package school.lg.overseas.school.ui.schoollib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.SchoolLibTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import school.lg.overseas.school.R;
import school.lg.overseas.school.db.PracticeManager;

/** School library by country, a school's detail and a school's majors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2400dp")
public class SchoolLibTest {
    /**
     * Full class name, compared against the name that next returns.
     */
    private static final String DETAIL = "school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity";

    @Before
    public void server() throws Exception {
        // Each test starts the server; the failure test points requests elsewhere and then starts
        // it again.
        startServer();
    }

    private static View page(FragmentActivity a, int i) {
        // The order of the fragment manager's list is taken as the page order.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static String next(Activity a, String extra, String value) {
        // Takes the next started intent, checks one string extra when extra is not null, and
        // returns the target class name.
        Intent next = shadowOf(a).getNextStartedActivity();
        if (extra != null) assertEquals(value, next.getStringExtra(extra));
        return next.getComponent().getClassName();
    }

    @Test
    public void browseByCountryAndRankBandThenOpenSchool() throws Exception {
        FragmentActivity a = (FragmentActivity) start(screen("ui.schoollib.SchoolLibActivity"), null);
        TabLayout countries = a.findViewById(R.id.schoolLibTab);
        // The country tabs load from the server, so the test waits for all six.
        waitFor(() -> countries.getTabCount() == 6);
        assertEquals("美国", countries.getTabAt(0).getText());
        View us = page(a, 0);
        waitFor(() -> texts(us).contains("麻省理工学院"));
        assertTrue(texts(us).contains("TOP1-10") && texts(us).contains("位置：美国 | 马萨诸塞州剑桥市"));
        assertFalse(texts(us).contains("芝加哥大学"));   // ranks 11-30 are the next band

        // Tapping band row 1 swaps the list over to that band.
        clickRow(us.findViewById(R.id.schoolLibTab), 1);
        waitFor(() -> texts(us).contains("芝加哥大学"));
        assertFalse(texts(us).contains("麻省理工学院"));
        SwipeRefreshLayout refresh = us.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection and onRefresh is called directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The refresh counts as done once the spinner stops and Columbia is listed.
        waitFor(() -> !refresh.isRefreshing() && texts(us).contains("哥伦比亚大学"));

        countries.getTabAt(1).select();
        View uk = page(a, 1);
        waitFor(() -> texts(uk).contains("剑桥大学"));
        assertFalse(texts(uk).contains("TOP1-10"));   // only one country has rank bands
        // Row 0 of the UK list must open the detail screen with id 202.
        clickRow(uk.findViewById(R.id.schoolLibContent), 0);
        assertEquals(DETAIL, next(a, "id", "202"));
    }

    /** Turning the screen recreates the country pages, which keep their own country. */
    @Test
    public void countryPagesOutliveRecreation() throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen("ui.schoollib.SchoolLibActivity")).setup();
        waitFor(() -> ((TabLayout) c.get().findViewById(R.id.schoolLibTab)).getTabCount() == 6);
        // Recreation plays the part of a rotation; page 1 must still hold the UK list, not the US
        // one.
        c.recreate();
        View uk = page((FragmentActivity) c.get(), 1);
        waitFor(() -> texts(uk).contains("剑桥大学"));
        assertFalse(texts(uk).contains("麻省理工学院"));
    }

    @Test
    public void backStillClosesWhenTheCountryListFails() throws Exception {
        // Requests go to local port 1, so every call fails.
        System.setProperty("school.api.stub", "http://127.0.0.1:1");   // no network: nothing answers
        try {
            Activity a = start(screen("ui.schoollib.SchoolLibActivity"), null);
            View back = a.findViewById(R.id.schoolLibBack);
            // The back listener must be set even when the country list fails, so the test waits
            // for it before tapping.
            waitFor(back::hasOnClickListeners);
            back.performClick();
            assertTrue(a.isFinishing());
        } finally {
            // The server is started again in finally, so later tests have one whatever happened
            // here.
            startServer();
        }
    }

    @Test
    public void schoolDetailShowsSectionsOpensEachAndIsKeptInHistory() throws Exception {
        Class<? extends Activity> type = screen("ui.schoollib.SchoolDetailsActivity");
        Activity a = start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", "101"));
        // The test waits for the adviser section before reading texts, and the layout call then
        // measures the whole page.
        waitFor(() -> texts(a).contains("顾问详情"));
        layout(a.getWindow().getDecorView());
        String t = texts(a);
        assertTrue(t, t.contains("麻省理工学院") && t.contains("金融学") && t.contains("王敏"));
        assertTrue(t, t.contains("位于美国马萨诸塞州剑桥市") && t.contains("院系设置"));   // the introduction
        // Opening the detail stores a read of school 101 in history under 0, 0.
        assertTrue(PracticeManager.getInstance().queryForId(0, 0, "101").size() > 0);

        // Each section link opens its own screen, checked by the end of the class name.
        a.findViewById(R.id.tvShowMoreAdvantage).performClick();
        assertTrue(next(a, null, null).endsWith("SchoolAdvantageActivity"));
        a.findViewById(R.id.teacherDetail).performClick();
        assertTrue(next(a, null, null).endsWith("AdviserDetailActivity"));
        clickRow(a.findViewById(R.id.schoolCaseRecycler), 0);
        assertTrue(next(a, null, null).endsWith("CaseDetailActivity"));
        clickRow(a.findViewById(R.id.lateReadRecycler), 0);
        assertTrue(next(a, null, null).endsWith("AbroadInformationDetailActivity"));
    }

    @Test
    public void schoolMajorsByDisciplineTab() throws Exception {
        // Opened for school 101 with its name; fragment 0 is the strong-majors page.
        Activity a = start(SchoolAdvantageActivity.class, new Intent(RuntimeEnvironment.getApplication(), SchoolAdvantageActivity.class)
                .putExtra("id", "101").putExtra("schoolName", "麻省理工学院"));
        RecyclerView tabs = a.findViewById(R.id.advantageTab);
        FragmentActivity host = (FragmentActivity) a;
        View hot = host.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(hot).contains("金融学"));
        assertFalse(texts(hot).contains("商业分析"));   // not one of its strong majors
        assertTrue(texts(tabs).contains("优势专业") && texts(tabs).contains("社科"));
        clickRow(tabs, 1);   // 商科
        // Tapping tab row 1 moves the pager to page 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.advantageViewPager)).getCurrentItem());
        View business = host.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> texts(business).contains("商业分析"));
        clickRow(tabs, 3);   // 理科: its own majors, with the school's fees
        // Page 3 is reached through the activity's own getFragments list.
        View science = ((SchoolAdvantageActivity) a).getFragments().get(3).getView();
        waitFor(() -> texts(science).contains("数学") && texts(science).contains("学费：约5.8万美元/年"));
        assertFalse(texts(science).contains("金融学"));
    }
}
