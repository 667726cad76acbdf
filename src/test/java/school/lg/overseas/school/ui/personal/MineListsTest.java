package school.lg.overseas.school.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.MineTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.FunactionBean;
import school.lg.overseas.school.bean.message.SystemMessageBean;
import school.lg.overseas.school.db.PracticeManager;
import school.lg.overseas.school.db.Reading;

/** Jobs 1, 7 and 8 of #18, on screens that need other areas' classes (skipped until those are in the build). */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest extends MineTestSupport {

    @Test
    public void mineTabShowsProfileUnreadAndInvitation() throws Exception {
        try {
            Class.forName("school.lg.overseas.school.ui.personal.fragment.PersonalCenterFragment");
        } catch (ClassNotFoundException e) {
            org.junit.Assume.assumeNoException(e);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) Class.forName("school.lg.overseas.school.ui.personal.fragment.PersonalCenterFragment").newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertTrue(waitFor(() -> "请登录".equals(textOf(mine.getView().findViewById(R.id.user_name)))));
        tapRowOf(mine.getView(), 1);
        assertEquals("LoginActivity", nextName(host));

        login();
        mine.onResume();
        assertTrue(waitFor(() -> "留学小白".equals(textOf(mine.getView().findViewById(R.id.user_name)))));
        assertEquals("我的邀请码：LG1001", textOf(mine.getView().findViewById(R.id.tvMyInvitation)));
        String grid = layout(mine.getView().findViewById(R.id.rv_list));
        assertTrue(grid, grid.contains("邀请码绑定"));
        assertEquals("6", ((FunactionBean) ((BaseQuickAdapter) list(mine.getView()).getAdapter()).getData().get(6)).getStateFlag());
        mine.getView().findViewById(R.id.btnInvitation).performClick();
        assertEquals("已复制", toast());
    }

    @Test
    public void historyOpensDeletesAndClears() throws Exception {
        PracticeManager.getInstance().deleteAll();
        PracticeManager.getInstance().insert(new Reading(0, 0, "101", "麻省理工学院"));
        PracticeManager.getInstance().insert(new Reading(0, 0, "102", "哈佛大学"));
        Activity lately = startHeld("personal.lately.LatelyActivity", null);
        assertTrue(waitFor(() -> layout(lately.getWindow().getDecorView()).contains("哈佛大学")));
        list(lately.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
        assertEquals("SchoolDetailsActivity", nextName(lately));
        list(lately.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performLongClick();
        assertTrue(dialog().contains("确定删除该记录？"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(1, PracticeManager.getInstance().queryForType(0).size());
        lately.findViewById(R.id.tv_right).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(PracticeManager.getInstance().queryForType(0).isEmpty());
    }

    @Test
    public void systemMessageOpensItsTargetAndIsRead() throws Exception {
        login();
        Activity messages = startHeld("personal.message.SystemMessageActivity", null);
        assertTrue(waitFor(() -> layout(messages.getWindow().getDecorView()).contains("剑桥大学院校介绍已更新")));
        list(messages.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("NewHomeFragmentActivity", nextName(messages));
        assertTrue(waitFor(() -> "2".equals(((SystemMessageBean) ((BaseQuickAdapter) list(messages.getWindow().getDecorView()).getAdapter()).getData().get(0)).getStatus())));
    }

    private static void tapRowOf(View root, int i) {
        layout(root);
        list(root).findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }
}
