/*
 * Robolectric tests of the study-abroad product list and of the product details screen. The
 * details are reached either from MainActivity's service tab, with StartTestSupport.follow
 * building each activity that the previous one started, or by building
 * StudyAbroadProductDetailsActivity directly with a title and type 1. On the details screen three
 * tab bars work together: tab_main picks the main category, tab_two its sub category, and tab_sub
 * which of four pages the ViewPager shows. Each tab selection is therefore followed by a wait for
 * the pager's text to change.
 */
package school.lg.overseas.school.ui.studyAbroadProduct;

import static school.lg.overseas.school.ServiceTestSupport.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import school.lg.overseas.school.R;
import school.lg.overseas.school.StartTestSupport;
import school.lg.overseas.school.base.v3.BasePagerAdapter;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.studyAbroadProductDetails.StudyAbroadProductDetailsActivity;
import school.lg.overseas.school.ui.studyAbroadProductDetails.fragment.CaseStudyFragment;

/** A base.v3.BaseActivity screen opens: the product page lists its sections and the stand-in's videos. */
@RunWith(RobolectricTestRunner.class)
public class StudyAbroadProductTest {

    @Test
    public void productPageShowsItsSections() throws Exception {
        startServer();
        login();
        // An empty Intent is enough, because the product page is opened here with no extras.
        StudyAbroadProductActivity a = start(StudyAbroadProductActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.list);
        waitFor("sections", () -> shows(list, "留学产品"));
        // The second wait needs more than nine adapter items, so it passes only once the count
        // grows past nine, not merely once the section text appears.
        waitFor("videos", () -> list.getAdapter().getItemCount() > 9);
    }

    /** From MainActivity: Service tab, 北美留学, categories, each category loads its own pages;
     *  its case page opens a case, and consulting asks a logged-out user to log in. */
    @Test
    public void productDetailsSwitchCategoriesFromTheServiceTab() throws Exception {
        startServer();
        // The user is cleared before MainActivity starts, so the first consult tap below must lead
        // to LoginActivity.
        UserSource.clearUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_service).performClick();
        // relat_northAmerica is looked up inside the wait because it may not exist yet when the
        // tab click returns; clicking it too early would fail on null.
        waitFor("product matrix", () -> main.findViewById(R.id.relat_northAmerica) != null);
        main.findViewById(R.id.relat_northAmerica).performClick();
        // follow(main) builds the activity that main last started, and the loop then drains every
        // other started intent, so a later nextStarted() sees only intents started after this
        // point.
        Activity d = StartTestSupport.follow(main);
        while (nextStarted() != null) ;
        TabLayout tabMain = d.findViewById(R.id.tab_main), tabTwo = d.findViewById(R.id.tab_two), pages = d.findViewById(R.id.tab_sub);
        ViewPager pager = d.findViewById(R.id.view_page);
        // Two sub categories and an adapter on the pager show that the category data has loaded;
        // the tab counts checked next depend on it.
        waitFor("sub categories", () -> tabTwo.getTabCount() == 2 && pager.getAdapter() != null);
        assertEquals(3, tabMain.getTabCount());
        // The four page titles are joined with | so that a single assertion checks both their
        // order and their text.
        assertEquals("详情|流程|优势|案例", pages.getTabAt(0).getText() + "|" + pages.getTabAt(1).getText() + "|" + pages.getTabAt(2).getText() + "|" + pages.getTabAt(3).getText());
        assertTrue(shows(pager, "美国本科申请服务内容"));
        // Choosing the second sub category must reload the pager with that sub category's content.
        tabTwo.getTabAt(1).select();
        waitFor("the second sub category", () -> shows(pager, "美国硕士申请服务内容"));
        // Changing the main category must also change the pager's content, here to the second main
        // category's.
        tabMain.getTabAt(1).select();
        waitFor("the next main category", () -> shows(pager, "英国申请服务内容"));
        pages.getTabAt(3).select();
        // Both texts are checked: 李同学 must appear and 张同学 must not, so cases left over from an
        // earlier category would fail the wait.
        waitFor("the category's cases", () -> shows(pager, "李同学") && !shows(pager, "张同学"));
        ((CaseStudyFragment) ((BasePagerAdapter) pager.getAdapter()).getItem(3)).getList().getChildAt(0).performClick();
        // follow(d) builds the case screen that was started by clicking the first row of the case
        // page (adapter item 3); its id extra must be 3002.
        Activity c = StartTestSupport.follow(d);
        assertEquals("3002", c.getIntent().getStringExtra("id"));
        waitFor("the case", () -> shows(decor(c), "录取学校：哥伦比亚大学"));
        while (nextStarted() != null) ;
        // With the started intents drained and no user logged in, the consult button must start
        // LoginActivity.
        d.findViewById(R.id.relat_question).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login();
        // After login(), the same button no longer asks for a login; the result is looked for in a
        // toast instead.
        d.findViewById(R.id.relat_question).performClick();
        // shownToastCount is checked first because getLatestToast has nothing to return before any
        // toast has been shown.
        waitFor("the consult toast", () -> ShadowToast.shownToastCount() > 0
                && StartTestSupport.texts(ShadowToast.getLatestToast().getView()).contains("稍后留学小助手会主动跟您联系！"));
    }

    /** Turning the screen recreates the details with the pages they had, which keep what they show. */
    @Test
    public void productDetailsOutliveRecreation() throws Exception {
        startServer();
        // Type 1 with the title 北美留学 opens details whose first page shows the same 美国本科申请服务内容 text
        // that the service tab route reached.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StudyAbroadProductDetailsActivity.class).putExtra("title", "北美留学").putExtra("type", 1);
        ActivityController<StudyAbroadProductDetailsActivity> c = Robolectric.buildActivity(StudyAbroadProductDetailsActivity.class, open).setup();
        waitFor("the pages", () -> shows(c.get().findViewById(R.id.view_page), "美国本科申请服务内容"));
        c.recreate();
        // The check runs at once after recreate, without any wait, so the content must already be
        // present when the recreated activity has been set up.
        assertTrue(shows(c.get().findViewById(R.id.view_page), "美国本科申请服务内容"));
    }
}
