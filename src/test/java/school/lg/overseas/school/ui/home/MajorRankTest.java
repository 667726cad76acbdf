/*
 * Drives the major library and the school rankings through their lists into the detail screens,
 * against the stub server that startServer brings up before each test. host puts the list on
 * screen, either in its usual host activity or, when that host cannot be found, as a bare fragment
 * in a plain FragmentActivity. follow then starts the screen that a tap asked for, reusing the
 * intent recorded by Robolectric. The last test reaches the same rankings from the main screen's
 * Found tab.
 */
package school.lg.overseas.school.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.SchoolLibTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import school.lg.overseas.school.R;
import school.lg.overseas.school.db.PracticeManager;

/** The major library and the rankings, both hosted by NewHomeFragmentActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2400dp")
public class MajorRankTest {
    @Before
    public void server() throws Exception {
        // Runs before every test, so each one begins with the stub data as startServer sets it up.
        startServer();
    }

    /**
     * The app shows these lists in NewHomeFragmentActivity (type 1 rankings, 2 majors); while that host is out of
     * the build (its evaluation page is), the list fragment is shown in a plain activity.
     */
    private static FragmentActivity host(int type, String fragment) throws Exception {
        // The first path returns the real host, started with the type extra; if screen's lookup of
        // the host fails as an assumption, the catch builds the fallback instead.
        try {
            Class<? extends Activity> host = screen("ui.home.NewHomeFragmentActivity");
            return (FragmentActivity) start(host, new Intent(RuntimeEnvironment.getApplication(), host).putExtra("type", type));
        } catch (org.junit.AssumptionViolatedException notInBuild) {
            ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
            // The theme is set on the activity before setup runs, so it is in place when the
            // fragment's views, such as the TabLayout, are inflated.
            c.get().setTheme(R.style.AppTheme);
            FragmentActivity a = c.setup().get();
            a.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) type("ui.home.main.fragment." + fragment).newInstance()).commitNow();
            idle();
            return a;
        }
    }

    /** Starts the screen that a tap on the current screen asked for. */
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The component holds the full class name, while screen takes names relative to the app
        // package, as its other calls here show; that prefix is cut off first.
        return start(screen(next.getComponent().getClassName().substring("school.lg.overseas.school.".length())), next);
    }

    @Test
    public void majorLibraryByCategoryThenMajorDetailLikeAndSchools() throws Exception {
        FragmentActivity a = host(2, "MajorAnalysisFragment");
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The tabs come from the server, so the test waits for all four before reading the first
        // one.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("商科", tabs.getTabAt(0).getText());
        Fragment lib = a.getSupportFragmentManager().getFragments().get(0);
        // Fragment 0 of the activity is the library, and child 0 of the library is the page behind
        // the first tab.
        View business = lib.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(business).contains("会计学"));
        login();   // likes are kept per user
        clickRow(business.findViewById(R.id.rv_list), 0);

        // Peeking leaves the intent in place for follow to consume, and keeps a copy so the same
        // major can be opened again further down.
        Intent open = shadowOf(a).peekNextStartedActivity();
        Activity major = follow(a);
        waitFor(() -> "会计学".contentEquals(((TextView) major.findViewById(R.id.majorName)).getText()));
        // Once the detail screen is open, the local PracticeManager store must return at least one
        // row for these arguments.
        assertTrue(PracticeManager.getInstance().queryForId(0, 1, "5001").size() > 0);
        TextView praise = major.findViewById(R.id.tvPraise);
        String before = praise.getText().toString();
        praise.performClick();
        waitFor(() -> praise.isSelected());
        // Only the digits of the label are kept: "点赞(12)" gives n = 12, so after the click the
        // label must read "点赞(13)".
        int n = Integer.parseInt(before.replaceAll("\\D", ""));
        assertEquals("点赞(" + (n + 1) + ")", praise.getText().toString());
        TextView again = start(major.getClass(), open).findViewById(R.id.tvPraise);   // a like on a reopened screen adds too
        // Before anything is clicked, the reopened screen must already show n+1, so the first like
        // has to have been kept.
        waitFor(() -> again.getText().toString().equals("点赞(" + (n + 1) + ")"));
        again.performClick();
        waitFor(again::isSelected);
        assertEquals("点赞(" + (n + 2) + ")", again.getText().toString());

        RecyclerView schools = major.findViewById(R.id.school_list);
        waitFor(() -> schools.getAdapter().getItemCount() > 0);
        clickRow(schools, 0);
        // Tapping the first school row must ask for the school detail screen.
        assertTrue(shadowOf(major).getNextStartedActivity().getComponent().getClassName().endsWith("ui.schoollib.SchoolDetailsActivity"));
    }

    @Test
    public void rankingsByYearWithLoadMoreThenOpenSchool() throws Exception {
        FragmentActivity a = host(1, "SchoolRankListFragment");
        View list = a.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(list).contains("QS世界大学排名"));
        clickRow(list.findViewById(R.id.rv_list), 0);

        Activity rank = follow(a);
        RecyclerView years = rank.findViewById(R.id.rankYearRV);
        RecyclerView rows = rank.findViewById(R.id.rankContentRV);
        // Years and rows load separately, so the wait covers both: the year list must begin with
        // 2026 and the first page must hold at least 10 rows.
        waitFor(() -> texts(years).startsWith("2026") && rows.getAdapter().getItemCount() >= 10);
        layout(rows);   // shows the load-more row, which asks for page 2
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 18);   // 18 ranked, 10 a page
        // Year rows run from the newest, so index 0 is 2026, 1 is 2025 and 2 is 2024.
        clickRow(years, 2);   // 2024
        waitFor(() -> texts(rows).startsWith("剑桥大学"));
        // Laying out again binds row 0 for the new year, so that findViewHolderForAdapterPosition
        // does not return null.
        layout(rows);
        // The click goes to the rl view inside the row, not to the row's itemView.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl).performClick();
        Intent next = shadowOf(rank).getNextStartedActivity();
        // The school id travels to the next screen as a string extra named "id".
        assertEquals("202", next.getStringExtra("id"));
    }

    /** From the start: the Found tab's application guide lists the rankings and opens one, and "more" the ranking list. */
    @Test
    public void foundTabGuideOpensRankings() throws Exception {
        // The main screen is started with no intent and with its Found tab selected.
        FragmentActivity main = (FragmentActivity) start(screen("ui.MainActivity"), null);
        main.findViewById(R.id.main_tab_found).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("QS世界大学排名") && texts(root).contains("更多排名"));
        ((View) school.lg.overseas.school.CasesTestSupport.find(root, "QS世界大学排名").getParent()).performClick();
        // Tapping the ranking's row must open that ranking's subitem screen.
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("RankingSubitemActivity"));
        school.lg.overseas.school.CasesTestSupport.find(root, "更多排名").performClick();
        // "更多排名" asks for the ranking list with type 1, the same type that host(1, ...) uses for
        // rankings.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
    }
}
