/*
 * Tests the Mine tab of MainActivity and the screens its grid opens: collections, reading history
 * and system messages, plus binding an invitation code. openMine builds the main screen, switches
 * to the Mine tab and keeps its fragment. entry taps a grid row and starts the screen that row
 * launched. tapRowOf lays the view tree out before looking up a row, because a RecyclerView only
 * has holders for rows it has laid out. Data comes from a test server and from the local
 * PracticeManager store, which the history tests empty first.
 */
package school.lg.overseas.school.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import school.lg.overseas.school.MineTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.FunactionBean;
import school.lg.overseas.school.bean.message.SystemMessageBean;
import school.lg.overseas.school.db.PracticeManager;
import school.lg.overseas.school.db.Reading;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.personal.lately.LatelyActivity;
import school.lg.overseas.school.utils.ConstantBySean;

/** The Mine tab of the main screen (with binding an invitation code), collections, history and system messages. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest extends MineTestSupport {

    /**
     * Set by openMine, so any test that uses entry or the fragment must call openMine first.
     */
    private MainActivity main;
    private Fragment mine;

    /** Starts the main screen and taps its Mine tab. */
    private void openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        // The fragment is found by a tag built from its tab constant, and only after the tab has
        // been tapped.
        mine = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_MINE);
    }

    /** Taps entry i of the Mine tab's grid and starts the screen it opens. */
    private Activity entry(int i) {
        // i is a position in the grid's adapter; the method returns the activity started by that
        // tap.
        tapRowOf(mine.getView(), i);
        return next(main);
    }

    @Test
    public void mineTabShowsProfileUnreadAndInvitation() throws Exception {
        // Logging out first makes the tab show the login prompt and hide the invitation button.
        UserSource.clearUser();
        openMine();
        assertTrue(waitFor(() -> "请登录".equals(textOf(mine.getView().findViewById(R.id.user_name)))));
        assertFalse(mine.getView().findViewById(R.id.btnInvitation).isShown());
        // Row 1 needs a login, so while logged out it opens LoginActivity.
        tapRowOf(mine.getView(), 1);
        assertEquals("LoginActivity", nextName(main));

        login();
        // After logging in, onResume is called by hand so the tab reloads its profile.
        mine.onResume();
        assertTrue(waitFor(() -> "留学小白".equals(textOf(mine.getView().findViewById(R.id.user_name)))));
        assertEquals("我的邀请码：LG1001", textOf(mine.getView().findViewById(R.id.tvMyInvitation)));
        String grid = layout(mine.getView().findViewById(R.id.rv_list));
        assertTrue(grid, grid.contains("邀请码绑定"));
        // Grid item 6 must carry the state flag "6".
        assertEquals("6", ((FunactionBean) ((BaseQuickAdapter) list(mine.getView()).getAdapter()).getData().get(6)).getStateFlag());
        mine.getView().findViewById(R.id.btnInvitation).performClick();
        // The copy button confirms with a toast.
        assertEquals("已复制", toast());

        // Row 9 opens the bind input in the main window, and an empty code is refused with a
        // toast.
        tapRowOf(mine.getView(), 9);
        View pop = main.getWindow().getDecorView();
        pop.findViewById(R.id.btnBindInvitation).performClick();
        assertEquals("邀请码不能为空", toast());
        ((TextView) pop.findViewById(R.id.et_invitation)).setText("LG1002");
        pop.findViewById(R.id.btnBindInvitation).performClick();
        String[] bound = {null};
        // The bind request and this query race: ask again until the bind has landed.
        assertTrue(waitFor(() -> {
            // Each poll starts a new user request. The array lets the lambda hand back
            // isInvitation, which must turn "1" once the bind has landed.
            HttpUtil.getUser().subscribe(r -> bound[0] = r.getData().getIsInvitation(), e -> { });
            return "1".equals(bound[0]);
        }));

        UserSource.clearUser();   // logged out, the login screen fills in the password that the Mine tab's profile answer stored
        tapRowOf(mine.getView(), 1);
        // The login screen comes up with the stored password already filled in.
        assertEquals("123456", textOf(next(main).findViewById(R.id.password_et)));
    }

    @Test
    public void collectionsOpenAndRemove() throws Exception {
        login();
        // Both collections are added through the API before the tab opens; done counts the answers
        // so the test can wait for both.
        int[] done = {0};
        HttpUtil.addCollection("101", 1).subscribe(r -> done[0]++);
        HttpUtil.addCollection("4001", 4).subscribe(r -> done[0]++);
        waitFor(() -> done[0] == 2);
        openMine();
        // Grid row 1 opens collections. Page 2 of its pager lists the guide and page 0 lists the
        // school.
        Activity collections = entry(1);
        View root = collections.getWindow().getDecorView();
        ((ViewPager) collections.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertTrue(waitFor(() -> layout(root).contains("美国研究生申请全流程指南")));
        ((ViewPager) collections.findViewById(R.id.viewPager)).setCurrentItem(0);
        assertTrue(waitFor(() -> layout(root).contains("麻省理工学院")));
        // A tap opens the school's detail screen. A long press asks to delete, and confirming
        // removes the school from the list.
        list(root).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("SchoolDetailsActivity", nextName(collections));
        list(root).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(dialog().contains("确定要删除该记录"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(waitFor(() -> !layout(root).contains("麻省理工学院")));
    }

    @Test
    public void historyOpensDeletesAndClears() throws Exception {
        login();
        // The history store is emptied and given two school reads. Opening article 3069 records a
        // further read, which must appear on tab 3.
        PracticeManager.getInstance().deleteAll();
        PracticeManager.getInstance().insert(new Reading(0, 0, "101", "麻省理工学院"));
        PracticeManager.getInstance().insert(new Reading(0, 0, "102", "哈佛大学"));
        Activity article = start("other.KnowledgeDetailActivity", new android.content.Intent().putExtra(ConstantBySean.THE_OBJECT, "3069"));
        assertTrue(waitFor(() -> textOf(article.findViewById(R.id.title_tv)).length() > 0));
        openMine();
        // Grid row 2 opens the history screen, whose pager tab 0 lists the school reads.
        Activity lately = entry(2);
        View root = lately.getWindow().getDecorView();
        ViewPager tabs = lately.findViewById(R.id.viewpager);
        tabs.setCurrentItem(3);
        assertTrue(waitFor(() -> layout(root).contains("留学文书写作指南"))); // the 知识库 tab holds the article read
        tabs.setCurrentItem(0);
        assertTrue(waitFor(() -> layout(root).contains("哈佛大学")));
        // Taps go to the row's ll child rather than the row itself.
        list(root).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
        assertEquals("SchoolDetailsActivity", nextName(lately));
        int harvard = ((Reading) ((BaseQuickAdapter) list(root).getAdapter()).getData().get(0)).getTitle().equals("哈佛大学") ? 0 : 1; // both may carry the same time
        // Deleting Harvard must leave MIT in place, so a delete that hits the wrong row fails the
        // next check.
        list(root).findViewHolderForAdapterPosition(harvard).itemView.findViewById(R.id.ll).performLongClick();
        assertTrue(dialog().contains("确定删除该记录？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(waitFor(() -> !layout(root).contains("哈佛大学") && layout(root).contains("麻省理工学院")));
        // After confirmation, the right-hand title button clears all history, emptying the type-0
        // store as well as the knowledge tab.
        lately.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(PracticeManager.getInstance().queryForType(0).isEmpty());
        tabs.setCurrentItem(3);
        assertTrue(waitFor(() -> !layout(root).contains("留学文书写作指南"))); // the tab left earlier is cleared too
    }

    /** Turning the screen recreates the history; its major tab still lists the majors read. */
    @Test
    public void historyTabsOutliveRecreation() throws Exception {
        // A single read with 1 as its second argument is stored, and it must still show on tab 1
        // after the screen is recreated.
        PracticeManager.getInstance().deleteAll();
        PracticeManager.getInstance().insert(new Reading(0, 1, "201", "计算机科学"));
        ActivityController<LatelyActivity> c = Robolectric.buildActivity(LatelyActivity.class).setup();
        c.recreate();
        ((ViewPager) c.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(waitFor(() -> layout(c.get().getWindow().getDecorView()).contains("计算机科学")));
    }

    @Test
    public void systemMessageOpensItsTargetAndIsRead() throws Exception {
        login();
        openMine();
        // Grid row 6 opens system messages, and the first message opens NewHomeFragmentActivity.
        Activity messages = entry(6);
        assertTrue(waitFor(() -> layout(messages.getWindow().getDecorView()).contains("剑桥大学院校介绍已更新")));
        list(messages.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("NewHomeFragmentActivity", nextName(messages));
        // Opening the message must turn its status to "2".
        assertTrue(waitFor(() -> "2".equals(((SystemMessageBean) ((BaseQuickAdapter) list(messages.getWindow().getDecorView()).getAdapter()).getData().get(0)).getStatus())));
    }

    /**
     * Lays out root so the list has view holders, taps row i, then idles so the work the tap
     * posted runs before the caller checks.
     */
    private static void tapRowOf(View root, int i) {
        layout(root);
        list(root).findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }
}
