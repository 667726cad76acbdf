/*
 * Checks the free-course list and the video screen it opens: the list shows open lessons and
 * leaves out others, a tap sends the lesson's id, and the video screen shows the player and the
 * consult button and loads the lesson's text into a WebView.
 */
package school.lg.overseas.school.ui.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.found.activite.FreeCourseFragment;
import school.lg.overseas.school.ui.playvideo.VideoActivity;

@RunWith(RobolectricTestRunner.class)
public class OldVideoTest {
    /**
     * The server starts once for all tests in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    public void browseOldLessonsAndPlayOne() {
        FragmentActivity list = host(new FreeCourseFragment());
        assertTrue(waitFor(() -> withText(list, "美国留学申请第一课") != null));
        assertTrue(shows(list, "雅思听力提分技巧"));
        assertFalse(shows(list, "英国硕士选校技巧"));   // not an open lesson
        clickRow(withText(list, "美国留学申请第一课"));
        // The tap only records an intent, which is checked here and then used to build the video
        // activity.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7101", open.getStringExtra("id")); // the lesson tapped: 美国留学申请第一课

        VideoActivity video = start(VideoActivity.class, open);
        assertTrue(video.findViewById(R.id.video).isShown());
        assertTrue(video.findViewById(R.id.consult).isShown());
        // the page's text comes from the goods detail of the lesson's id
        assertTrue(waitFor(() -> shadowOf((WebView) video.findViewById(R.id.t_date)).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf((WebView) video.findViewById(R.id.t_date)).getLastLoadDataWithBaseURL().data.contains("美国留学申请第一课：课程要点"));
    }
}
