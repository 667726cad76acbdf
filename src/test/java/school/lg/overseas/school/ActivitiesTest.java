/*
 * Robolectric end-to-end tests of the activities screens, run against a local server started once
 * for the class. The first test loads the recent-activities list and pulls in a second page with
 * load more. It then opens one entry, signs up after logging in, and opens and closes the share
 * sheet. The second test opens an entry whose button claims materials and expects a popup instead
 * of a sign-up. Helpers such as host, start, waitFor, shows and clickRow come from
 * FoundTestSupport through the static import.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity;
import school.lg.overseas.school.ui.found.activite.RecentActivitiesFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ActivitiesTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    public void browseLoadMoreOpenSignUpAndShare() {
        FragmentActivity list = host(new RecentActivitiesFragment());
        assertTrue(waitFor(() -> shows(list, "日本留学线上说明会")));
        assertTrue(shows(list, "进行中"));
        // The second-page entry must be absent before load more, which shows that it arrives
        // through paging.
        assertFalse(shows(list, "美国名校招生官线上见面会"));
        ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh)).autoLoadMore();
        assertTrue(waitFor(() -> shows(list, "美国名校招生官线上见面会")));

        clickRow(withText(list, "日本留学线上说明会"));
        Intent open = shadowOf(list).getNextStartedActivity();
        // Tapping the row starts the detail screen with the entry's id as a string extra; the same
        // Intent then starts the detail.
        assertEquals("2007", open.getStringExtra("id"));
        login();
        ActivitiesDetailActivity detail = start(ActivitiesDetailActivity.class, open);
        TextView sign = detail.findViewById(R.id.activitiesSignNow);
        assertTrue(waitFor(() -> shows(detail, "活动时间：2027-07-16 19:00")));
        assertEquals("立即报名", sign.getText().toString());
        // The body HTML reaches the WebView through loadDataWithBaseURL, so the test reads the
        // last loaded data instead of view text.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.activitiesContent)).getLastLoadDataWithBaseURL().data.contains("现场解答选校、文书与签证问题"));   // the body
        sign.performClick();
        assertTrue(waitFor(() -> shows(detail, "报名成功")));
        assertEquals("已报名", sign.getText().toString());
        // After a sign-up the button text changes and the button is disabled.
        assertFalse(sign.isEnabled());

        // isShown together with a non-zero width checks that the share icon is laid out, not only
        // visible.
        assertTrue("the share icon shows", detail.findViewById(R.id.ivRight).isShown() && detail.findViewById(R.id.ivRight).getWidth() > 0);
        detail.findViewById(R.id.ivRight).performClick();
        assertTrue(waitFor(() -> detail.findViewById(R.id.wechat_ll) != null));
        detail.findViewById(R.id.wechat_ll).performClick();
        // The sheet's view leaving the activity shows that tapping the WeChat option closes the
        // sheet.
        assertTrue(waitFor(() -> detail.findViewById(R.id.wechat_ll) == null));
    }

    @Test
    public void claimingMaterialsShowsTheWeChatPop() {
        login();
        ActivitiesDetailActivity detail = start(ActivitiesDetailActivity.class,
                new Intent().putExtra("id", "2009"));
        TextView sign = detail.findViewById(R.id.activitiesSignNow);
        assertTrue(waitFor(() -> "立即领取".equals(sign.getText().toString())));
        sign.performClick();
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_commit) != null));
        // Claiming materials leaves the button enabled, unlike signing up.
        assertTrue(sign.isEnabled());
    }
}
