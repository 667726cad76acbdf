/*
 * Exercises the about screen and the feedback screen through MineTestSupport helpers against a
 * test server. With isShowLast on, the about screen opens its three tabs at the last one, shows an
 * office address and offers online consultation. After recreation, its web page still holds the
 * company text. Feedback refuses an empty message, then sends one and closes.
 */
package school.lg.overseas.school.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import school.lg.overseas.school.MineTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.login.UserSource;

/** About the company with its offices and the online consultation; feedback. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndFeedbackTest extends MineTestSupport {

    @Test
    public void aboutOpensOnContactsAndStartsConsultation() throws Exception {
        Intent intent = new Intent().putExtra("isShowLast", true);
        Activity about = start("personal.AboutThinkWithuActivity", intent);
        TabLayout tabs = about.findViewById(R.id.tab_layout);
        // The tabs come from the server, so the test waits for all three before reading them.
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("公司简介", tabs.getTabAt(0).getText().toString());
        // With isShowLast true, the last tab, index 2, is selected.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(waitFor(() -> layout(about.getWindow().getDecorView()).contains("北京市朝阳区建国路88号")));

        click(about, R.id.iv_online_consult);
        // After the first tap, the second view is looked up in the whole window, and tapping it
        // starts OnlineActivity.
        about.getWindow().getDecorView().findViewById(R.id.tv_online_consult).performClick();
        assertEquals("OnlineActivity", nextName(about));
    }

    /** Turning the screen recreates the about pages, which keep their texts. */
    @Test
    public void aboutPagesOutliveRecreation() throws Exception {
        ActivityController<AboutThinkWithuActivity> c = Robolectric.buildActivity(AboutThinkWithuActivity.class, new Intent().putExtra("isShowLast", false)).setup();
        assertTrue(waitFor(() -> ((TabLayout) c.get().findViewById(R.id.tab_layout)).getTabCount() == 3));
        // Recreation plays the part of a rotation; the new instance's web view must load the text
        // again.
        c.recreate();
        assertTrue(shadowOf((WebView) c.get().findViewById(R.id.web_text)).getLastLoadDataWithBaseURL().data.contains("我们专注留学申请服务十余年"));
    }

    @Test
    public void feedbackNeedsTextThenIsSent() throws Exception {
        login();
        Activity feedback = start("personal.FeedbackActivity", null);
        // The phone field starts filled with the logged-in user's phone.
        assertEquals(UserSource.getUser().getPhone(), textOf(feedback.findViewById(R.id.et_phone)));
        // Submitting with no content is refused with a toast, and the screen stays open.
        click(feedback, R.id.bt_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_content, "希望增加更多院校");
        click(feedback, R.id.bt_submit);
        // Sent feedback closes the screen and then thanks the user with a toast.
        assertTrue(waitFor(feedback::isFinishing));
        assertEquals("感谢您的反馈", toast());
    }
}
