/*
 * Two Robolectric tests of LgwVodPlayActivity, each opened through its static show(host, entry,
 * "1") from a plain host activity, with one server started for the class. In one test the entry is
 * a lesson id, and the lesson's name must appear on screen. In the other the entry is a full media
 * address, checked through the LGWVideoView log line that reports the play path.
 */
package school.lg.overseas.school.ui.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.app.Activity;

import com.privetix.lgwvideo.vod.LgwVodPlayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A recorded lesson, opened as a banner or a push of that type opens it: its path and name come from LGWHttp. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    public void playsTheLessonNamedBySdk() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // show() only starts the activity from the host; the intent is then built with start(...).
        LgwVodPlayActivity.show(from, "vod0001", "1");
        LgwVodPlayActivity vod = start(LgwVodPlayActivity.class, shadowOf(from).getNextStartedActivity());
        assertTrue(waitFor(() -> shows(vod, "美国留学申请第一课")));
    }

    @Test
    public void playsAnEntryThatIsAlreadyAnAddress() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LgwVodPlayActivity.show(from, "http://media.example/media/vod0001.mp4", "1");
        start(LgwVodPlayActivity.class, shadowOf(from).getNextStartedActivity());
        // The address must be used unchanged: the logged message must be exactly 播放路径: followed by
        // the given address.
        assertTrue(ShadowLog.getLogsForTag("LGWVideoView").stream().anyMatch(l -> l.msg.equals("播放路径:http://media.example/media/vod0001.mp4")));
    }
}
