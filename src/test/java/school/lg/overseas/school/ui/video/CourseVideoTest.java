/*
 * Robolectric tests of the course video list fragment and of CourseVideoDetailActivity, run on a
 * w360dp-h2400dp screen and sharing one server started once for the class. The list is hosted in a
 * FragmentActivity, filtered by tapping a category label and opened by tapping a row. detail()
 * logs in and opens a video by id and courseType, the same two extras that a row tap puts in its
 * intent.
 */
package school.lg.overseas.school.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.found.coursevideo.CourseVideoDetailActivity;
import school.lg.overseas.school.ui.found.coursevideo.CourseVideoIndexFragment;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;

/** Course videos: browse by category, the detail and booking a course from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CourseVideoTest {
    /**
     * Started once for the whole class rather than before each test.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * Logs in first, so every detail opened through here has a user; id goes as a String extra and
     * courseType as an int.
     */
    private static CourseVideoDetailActivity detail(String id, int type) {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class)
                .putExtra("id", id).putExtra("courseType", type);
        return start(CourseVideoDetailActivity.class, open);
    }

    @Test
    public void browseByCategoryAndOpen() {
        // Starting logged out makes the first row tap below start LoginActivity instead of the
        // detail.
        UserSource.clearUser();
        FragmentActivity list = host(new CourseVideoIndexFragment());
        assertTrue(waitFor(() -> shows(list, "美国留学申请第一课")));
        // Before a category is chosen, a video from another category must not be listed.
        assertFalse(shows(list, "雅思听力提分技巧"));
        clickRow(withText(list, "雅思"));
        assertTrue(waitFor(() -> shows(list, "雅思听力提分技巧")));
        assertFalse(shows(list, "GMAT逻辑入门"));

        clickRow(withText(list, "雅思听力提分技巧"));
        // A row tap while logged out must ask for login before any detail is opened.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        login();
        clickRow(withText(list, "雅思听力提分技巧"));
        // The intent from a logged-in row tap carries id 7104, courseType 185 and isAutoStartPlay
        // false; the default of true in getBooleanExtra makes a missing extra fail the check.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("7104", open.getStringExtra("id"));
        assertEquals(185, open.getIntExtra("courseType", 0));
        assertFalse(open.getBooleanExtra("isAutoStartPlay", true));
        // 查看详情 is looked up inside the parent of the title's view, and its tap must set
        // isAutoStartPlay to true; the default of false again catches a missing extra.
        withText((View) withText(list, "雅思听力提分技巧").getParent(), "查看详情").performClick();
        assertTrue(shadowOf(list).getNextStartedActivity().getBooleanExtra("isAutoStartPlay", false));
    }

    @Test
    public void detailShowsTheVideoAndPlaysOnTap() {
        CourseVideoDetailActivity d = detail("7101", 191);
        assertTrue(waitFor(() -> shows(d, "美国留学申请第一课")));
        // texts(d) serves as the failure message, listing every text shown if the time line is not
        // found.
        assertTrue(texts(d).toString(), shows(d, "活动时间：2026-06-21 10:00:00"));
        // Only the ending is matched, so any count in front of 人已观看 passes.
        assertTrue(texts(d).stream().anyMatch(t -> t.endsWith("人已观看")));
        assertTrue(shows(d, "视频介绍") && shows(d, "推荐视频"));
        // For courseType 191 the book button is hidden, whereas the 185 course in the next test
        // shows it.
        assertEquals(View.GONE, d.findViewById(R.id.courseVideoBtn).getVisibility());
        // Tapping the cover must make the video view visible.
        d.findViewById(R.id.courseVideoCover).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.courseVideo).getVisibility());
        ((ViewPager) d.findViewById(R.id.courseVideoViewPager)).setCurrentItem(1);
        // Page 1 of courseVideoViewPager must come to show 英国硕士选校技巧.
        assertTrue(waitFor(() -> shows(d, "英国硕士选校技巧")));
    }

    @Test
    public void bookAnIeltsCourseShowsTheWeChatPop() {
        CourseVideoDetailActivity d = detail("7104", 185);
        assertTrue(waitFor(() -> shows(d, "雅思听力提分技巧")));
        assertTrue(shows(d, "推荐课程"));
        View book = d.findViewById(R.id.courseVideoBtn);
        assertEquals(View.VISIBLE, book.getVisibility());
        book.performClick();
        // tv_commit appearing among the activity's views marks the pop-up as shown.
        assertTrue(waitFor(() -> d.findViewById(R.id.tv_commit) != null));
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // By then the clipboard's first item must hold the text service_wechat_b.
        assertEquals("service_wechat_b", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The user must still be logged in after booking.
        assertTrue(UserSource.isLogin());
    }

    /** Turning the screen recreates the detail; its pages keep the introduction and the category's videos. */
    @Test
    public void detailPagesOutliveRecreation() {
        // Built with an ActivityController instead of detail() so that the same controller can
        // recreate the activity.
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class)
                .putExtra("id", "7101").putExtra("courseType", 191);
        ActivityController<CourseVideoDetailActivity> c = Robolectric.buildActivity(CourseVideoDetailActivity.class, open).setup();
        assertTrue(waitFor(() -> shows(c.get(), "美国留学申请第一课")));
        // After recreate, c.get() returns the new instance, so every lookup below goes through
        // c.get() again.
        c.recreate();
        assertTrue(waitFor(() -> shows(c.get(), "美国留学申请第一课")));
        // The fragment's WebView is new after recreation, so its last loadDataWithBaseURL call
        // shows the introduction was loaded again.
        assertTrue(shadowOf((WebView) c.get().findViewById(R.id.fragmentWeb)).getLastLoadDataWithBaseURL().data.contains("美国留学申请第一课：课程要点"));
        ((ViewPager) c.get().findViewById(R.id.courseVideoViewPager)).setCurrentItem(1);
        assertTrue(waitFor(() -> shows(c.get(), "英国硕士选校技巧")));
        // The second page must list the same category's videos, and not the courseType 185 video.
        assertFalse(shows(c.get(), "雅思听力提分技巧"));
    }
}
