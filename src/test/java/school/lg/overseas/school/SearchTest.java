package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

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

    private static View page(SearchActivity a, int tab) {
        return a.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static void search(SearchActivity a, int tab, String word) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(tab, false);
        // The page's first load (no keyword: everything) must land first, or it can overwrite the results.
        RecyclerView list = page(a, tab).findViewById(R.id.common_recycler);
        assertTrue(waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()));
        ((EditText) a.findViewById(R.id.et)).setText(word);
        a.findViewById(R.id.searchBtn).performClick();
    }

    @Test
    public void searchEachTabOpenAResultAndSeeTheEmptyView() {
        SearchActivity a = start(SearchActivity.class, new Intent().putExtra("source", 3).putExtra("cat", 1));
        String[][] cases = {{"麻省", "麻省理工学院", "ui.schoollib.SchoolDetailsActivity"},
                {"张同学", "张同学", "ui.example.activity.CaseDetailActivity"},
                {"会计", "会计学", "ui.schoollib.MajorDetailsActivity"},
                {"推荐信", "推荐信怎么写", "ui.other.KnowledgeDetailActivity"}};
        for (int tab = 0; tab < 4; tab++) {
            String[] c = cases[tab];
            search(a, tab, c[0]);
            View page = page(a, tab);
            assertTrue(c[0] + ": " + texts(page), waitFor(() -> texts(page).size() < 9 && texts(page).contains(c[1])));
            clickRow(withText(page, c[1]));
            assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
            assertEquals("school.lg.overseas.school." + c[2], shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        search(a, 0, "无此学校");
        assertTrue(waitFor(() -> texts(page(a, 0)).equals(java.util.Arrays.asList("请输入搜索关键字"))));
    }
}
