/*
 * Exercises the old home fragment, hosted by the support class, through two of its tabs: the
 * school search, with its country filter and the path from a school into one of its projects, and
 * the mall's goods list with its country filter. home hosts the fragment and switches to a tab by
 * its label. filter works a drop-down filter row from start to end and checks the row's label
 * afterwards. One test points the API at an unreachable address to make the search fail, and
 * restarts the server in a finally block.
 */
package school.lg.overseas.school.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.home.main.HomeFragmentV2;
import school.lg.overseas.school.ui.home.schoollib.ProjectDetailActivity;
import school.lg.overseas.school.ui.home.schoollib.SchoolDetailsActivity;

/** The old home (HomeFragmentV2, which nothing opens): the school search and mall filter rows, a school's project. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
public class OldHomeTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class, so the tests share one stub server.
        startServer();
    }

    /** Hosts the old home and taps the tab of the given page. */
    private static FragmentActivity home(String tab) {
        FragmentActivity a = host(new HomeFragmentV2());
        // Tabs are found by their visible label, so the test waits until that label is on screen.
        assertTrue(waitFor(() -> withText(a, tab) != null));
        clickRow(withText(a, tab));
        return a;
    }

    /** Taps a filter row, which must show with its word, then the given choice in the list it drops; the row then shows the choice. */
    private static void filter(FragmentActivity a, int row, String word, String choice) {
        View r = a.findViewById(row);
        // The row must be enabled and laid out before the tap, or the click would reach nothing.
        assertTrue(waitFor(() -> r.isEnabled() && r.getHeight() > 0));
        // The first text inside the row is its label, which is checked before the choice replaces
        // it.
        assertEquals(word, texts(r).get(0));
        r.performClick();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        View pop = decor.getChildAt(decor.getChildCount() - 1); // the drop-down lies over the window
        assertTrue(waitFor(() -> withText(pop, choice) != null));
        clickRow(withText(pop, choice));
        View ok = pop.findViewById(R.id.tv_ok); // the school filters ask for 确定, the mall's close on the tap
        if (ok.isShown()) ok.performClick();
        waitFor(() -> true); // lets ButterKnife take clicks again
        // After the pick, the row's first text must be the choice in place of the default word.
        assertEquals(choice, texts(r).get(0));
    }

    @Test
    public void schoolSearchFiltersByCountryAndOpensAProject() {
        FragmentActivity a = home("院校");
        filter(a, R.id.country_rl, "国家", "英国");
        View list = a.findViewById(R.id.list_view);
        // Uses the list's current texts as the failure message, so a wrong filter result shows
        // what was loaded.
        assertTrue(texts(list).toString(), waitFor(() -> texts(list).contains("牛津大学")));
        // With 英国 chosen, a school from another country must not be listed.
        assertFalse(texts(list).contains("哈佛大学"));

        clickRow(withText(list, "牛津大学"));
        Intent open = shadowOf(a).getNextStartedActivity();
        // Tapping the school must target the school detail screen, which is then started by hand
        // from that same intent.
        assertEquals(SchoolDetailsActivity.class.getName(), open.getComponent().getClassName());
        Activity school = start(SchoolDetailsActivity.class, open);
        View projects = school.findViewById(R.id.major_content);
        assertTrue(waitFor(() -> !texts(projects).isEmpty()));
        // Taps whichever project is listed first, found by its own text.
        clickRow(withText(projects, texts(projects).get(0)));
        ProjectDetailActivity project = start(ProjectDetailActivity.class, shadowOf(school).getNextStartedActivity());
        // The 学制 field must be present and have a non-zero height, which means it is laid out as
        // well as attached.
        assertTrue(waitFor(() -> shows(project, "学制") && withText(project, "学制").getHeight() > 0));
        assertTrue(withText(project, "写评论").getHeight() > 0);
    }

    @Test
    public void schoolSearchStopsSpinningWhenTheSearchFails() throws Exception {
        FragmentActivity a = home("院校");
        View list = a.findViewById(R.id.list_view);
        // The list must have loaded and the country row must be enabled before the server is taken
        // away, so the first load succeeds.
        assertTrue(waitFor(() -> !texts(list).isEmpty() && a.findViewById(R.id.country_rl).isEnabled()));
        System.setProperty("school.api.stub", "http://127.0.0.1:1");   // no network: the search fails
        try {
            filter(a, R.id.country_rl, "国家", "英国");
            // The SwipeRefreshLayout wrapping the list must stop refreshing once the search fails.
            assertTrue(waitFor(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing()));
        } finally {
            // Sits in finally, so the stub server is started again even when the asserts above
            // fail.
            startServer();
        }
    }

    @Test
    public void mallFiltersByCountry() {
        FragmentActivity a = home("商城");
        View goods = a.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> texts(goods).contains("名校面试辅导")));
        filter(a, R.id.country_ll, "所有国家", "美国");
        // Once 美国 is picked, goods from the unfiltered list must disappear.
        assertTrue(waitFor(() -> !texts(goods).contains("名校面试辅导")));
        assertTrue(texts(goods).contains("美国硕士全程申请"));
        assertFalse(texts(goods).contains("英国硕士文书套餐"));
    }
}
