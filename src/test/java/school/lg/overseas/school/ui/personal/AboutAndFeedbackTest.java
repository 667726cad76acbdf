package school.lg.overseas.school.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("公司简介", tabs.getTabAt(0).getText().toString());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(waitFor(() -> layout(about.getWindow().getDecorView()).contains("北京市朝阳区建国路88号")));

        click(about, R.id.iv_online_consult);
        about.getWindow().getDecorView().findViewById(R.id.tv_online_consult).performClick();
        assertEquals("OnlineActivity", nextName(about));
    }

    @Test
    public void feedbackNeedsTextThenIsSent() throws Exception {
        login();
        Activity feedback = start("personal.FeedbackActivity", null);
        assertEquals(UserSource.getUser().getPhone(), textOf(feedback.findViewById(R.id.et_phone)));
        click(feedback, R.id.bt_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_content, "希望增加更多院校");
        click(feedback, R.id.bt_submit);
        assertTrue(waitFor(feedback::isFinishing));
        assertEquals("感谢您的反馈", toast());
    }
}
