/*
 * Tests the case lists: the Found tab's case overview leading into CaseListActivity and on to a
 * case's detail, keyword search in SearchCaseFragment, and the Plan tab's case index with its
 * banner, filters and search box. Screens are reached by clicking and popping the Intent that the
 * shadow recorded, then building the target activity from it. Each wait polls the main looper
 * until the awaited rows or texts appear.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.CasesTestSupport.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.found.caselib.CaseListActivity;
import school.lg.overseas.school.ui.found.caselib.CaseListFragment;
import school.lg.overseas.school.ui.search.SearchCaseFragment;

@RunWith(RobolectricTestRunner.class)
public class CaseListTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @Test
    public void browsesAllCasesAndOpensOneInTheCaseDetail() {
        // Hosting commits the fragment at once, so its view can be searched right away.
        androidx.fragment.app.Fragment overview = host(new school.lg.overseas.school.ui.found.caselib.CaseFragment());
        android.widget.TextView header = find(overview.getView(), "留学案例");
        // Waits for the header to be laid out before clicking its parent, the clickable row around
        // it.
        waitUntil(() -> header.getHeight() > 0);
        ((android.view.View) header.getParent()).performClick();
        Intent start = shadowOf(overview.getActivity()).getNextStartedActivity();
        // The "all" category is passed through the catId extra.
        assertEquals(CaseListFragment.CAT_ALL, start.getStringExtra("catId"));
        CaseListActivity a = Robolectric.buildActivity(CaseListActivity.class, start).setup().get();
        assertEquals("留学案例", text(a, R.id.title_tv));
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Waits for any admitted-school row, since rows arrive after the list request answers.
        waitUntil(() -> find(list, "录取学校:") != null);
        assertNotNull(find(list, "录取学校:帝国理工学院"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CaseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row hands its case id to the detail screen through the "id" extra.
        assertEquals("3010", next.getStringExtra("id"));
    }

    @Test
    public void searchesCasesByKeyword() {
        // The keyword reaches the fragment through getInstance, and the fragment searches with it
        // on creation.
        SearchCaseFragment f = (SearchCaseFragment) host(SearchCaseFragment.Companion.getInstance("哥伦比亚"));
        waitUntil(() -> find(f.getView(), "李同学") != null);
        assertNotNull(find(f.getView(), "李同学"));
        // A case that does not match the keyword must be absent, not merely listed below the
        // matches.
        assertNull("only matching cases", find(f.getView(), "张同学"));
    }

    /** Picks the row with the given text in the open filter list and confirms it. */
    private static void choose(android.app.Activity a, String row) {
        // The matched TextView may not be clickable itself, so the loop climbs to the first
        // ancestor that has a click listener.
        android.view.View v = find(a.getWindow().getDecorView(), row);
        while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        v.performClick();
        // litSure confirms the selection, which closes the list and applies the filter.
        a.findViewById(R.id.litSure).performClick();
    }

    @Test
    public void browsesCaseIndexFromThePlanTabOpensItsBannerFiltersByCountryAndBackgroundAndSearches() throws Exception {
        school.lg.overseas.school.ui.MainActivity main = Robolectric.buildActivity(school.lg.overseas.school.ui.MainActivity.class).setup().get();
        // The apply tab is switched by click; idling lets its fragment attach before viewCase is
        // looked up.
        main.findViewById(R.id.main_tab_apply).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.viewCase).performClick();
        android.app.Activity a = Robolectric.buildActivity(school.lg.overseas.school.ui.example.activity.CaseIndexActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> find(a.findViewById(R.id.recyclerView), "张同学") != null);
        // Labels of the first index row, read to check their spacing.
        android.view.ViewGroup labels = ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.itemAutoLabel);
        android.view.View first = labels.getChildAt(0);
        // The second label's left edge must lie beyond the first label's left plus its text view's
        // right edge, which shows a gap between them.
        assertTrue("labels stand apart", labels.getChildAt(1).getLeft() > first.getLeft() + first.findViewById(R.id.itemCaseLable).getRight());
        androidx.viewpager2.widget.ViewPager2 pager = ((com.youth.banner.Banner<?, ?>) a.findViewById(R.id.banner)).getViewPager2();
        // A ViewPager2's only child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Waits until the current page has a bound view holder, which is needed before it can be
        // clicked.
        waitUntil(() -> pages.findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick(); // first banner: seed 9006, a case
        Intent banner = shadowOf(a).getNextStartedActivity();
        assertEquals(CaseDetailActivity.class.getName(), banner.getComponent().getClassName());
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class, banner).setup().get();
        waitUntil(() -> text(detail, R.id.studentNameTv).length() > 0);
        assertEquals("李同学", text(detail, R.id.studentNameTv));
        // The country filter opens a list; idling lets it show before choose searches the window.
        a.findViewById(R.id.ly_country).performClick();
        ShadowLooper.idleMainLooper();
        choose(a, "英国");
        // Filtering is proven by a case disappearing, and the next assertion by another staying.
        waitUntil(() -> find(a.findViewById(R.id.recyclerView), "张同学") == null);
        assertNotNull(find(a.findViewById(R.id.recyclerView), "吴同学"));
        // The background filter is chosen next, while the country choice is still in place on
        // screen.
        a.findViewById(R.id.ly_background).performClick();
        ShadowLooper.idleMainLooper();
        choose(a, "双非院校");
        waitUntil(() -> find(a.findViewById(R.id.recyclerView), "吴同学") == null);
        assertNotNull(find(a.findViewById(R.id.recyclerView), "王同学"));
        assertNotNull(find(a.findViewById(R.id.recyclerView), "录取院校:伦敦政治经济学院"));   // the admitted school, not the background
        // Tapping the search box starts a search screen instead of typing in place.
        a.findViewById(R.id.et_search).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        // The search screen receives its keyword through the keyWord extra.
        assertEquals("帝国理工学院", search.getStringExtra("keyWord"));
    }
}
