/*
 * Tests the search screen's four tabs against the server: each tab first loads its full list, then
 * a typed word narrows the results, a tapped result opens the matching detail screen, and a word
 * with no match shows the empty view. A second test checks that a result tapped after the server
 * address turns unreachable still opens a screen.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import school.lg.overseas.school.ui.search.SearchActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SearchTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * The page is the view of the fragment at index tab, so this relies on the fragments being
     * listed in tab order.
     */
    private static View page(SearchActivity a, int tab) {
        return a.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** Types the word, then searches it as the app does: switching tabs searches the typed word on the new page, the button on the same. */
    private static void search(SearchActivity a, int tab, String word) {
        ((EditText) a.findViewById(R.id.et)).setText(word);
        ViewPager pager = a.findViewById(R.id.viewpager);
        if (pager.getCurrentItem() == tab) a.findViewById(R.id.searchBtn).performClick();
        else pager.setCurrentItem(tab, false);
    }

    @Test
    public void searchEachTabOpenAResultAndSeeTheEmptyView() {
        SearchActivity a = start(SearchActivity.class, new Intent().putExtra("source", 3).putExtra("cat", 1));
        // One row per tab 0 to 3: the word typed, the row text expected in the results, and the
        // screen class under the app package that tapping it must start.
        String[][] cases = {{"麻省", "麻省理工学院", "ui.schoollib.SchoolDetailsActivity"},
                {"张同学", "张同学", "ui.example.activity.CaseDetailActivity"},
                {"会计", "会计学", "ui.schoollib.MajorDetailsActivity"},
                {"推荐信", "推荐信怎么写", "ui.other.KnowledgeDetailActivity"}};
        // Each page first loads everything (no keyword) and then its next page: let those answers land, as a later one would
        // replace the results of a search made meanwhile.
        assertTrue(waitFor(() -> a.getSupportFragmentManager().getFragments().size() >= 4
                && java.util.stream.IntStream.range(0, 4).allMatch(t -> texts(page(a, t)).contains("没有更多数据了"))));
        // Tapping before any search checks that rows of the full list open their screen too.
        clickRow(withText(page(a, 0), "哈佛大学"));   // a row of the full list, searched with no keyword
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals("school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        for (int tab = 0; tab < 4; tab++) {
            String[] c = cases[tab];
            search(a, tab, c[0]);
            View page = page(a, tab);
            // The full lists hold more texts; fewer than 9 shows the page now holds search
            // results, and the page's texts go into the failure message.
            assertTrue(c[0] + ": " + texts(page), waitFor(() -> texts(page).size() < 9 && texts(page).contains(c[1])));
            clickRow(withText(page, c[1]));
            assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
            assertEquals("school.lg.overseas.school." + c[2], shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The word matches no school, so the page shows only the empty view's prompt.
        search(a, 0, "无此学校");
        assertTrue(waitFor(() -> texts(page(a, 0)).equals(java.util.Arrays.asList("请输入搜索关键字"))));
    }

    @Test
    public void aResultTappedWhileTheNetworkIsDownStillOpens() throws Exception {
        SearchActivity a = start(SearchActivity.class, new Intent().putExtra("source", 3).putExtra("cat", 1));
        assertTrue(waitFor(() -> a.getSupportFragmentManager().getFragments().size() >= 4 && texts(page(a, 0)).contains("哈佛大学")));
        // Port 1 on the local host serves nothing here; the finally block points the app back at
        // the server so later tests reach it again.
        System.setProperty("school.api.stub", "http://127.0.0.1:1");   // the network drops before the tap
        try {
            clickRow(withText(page(a, 0), "哈佛大学"));
            assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        } finally {
            startServer();
        }
    }
}
