/*
 * Robolectric tests of the adviser screens against a server started once for the class. The first
 * test browses the adviser index and opens one adviser. It then checks the profile, tags and
 * service figures, and that tapping a case starts CaseDetailActivity. The second test logs in,
 * books the adviser and copies the WeChat id, and submits a question after testing the empty and
 * length rules. It then starts a share to WeChat.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import school.lg.overseas.school.ui.adviser.AdviserDetailActivity;
import school.lg.overseas.school.ui.adviser.AdviserIndexActivity;
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class AdviserTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    public void browseAdvisersAndOpenOneWithProfileTagsServicesAndCases() {
        AdviserIndexActivity index = start(AdviserIndexActivity.class, new Intent());
        assertTrue(waitFor(() -> shows(index, "王敏")));
        assertTrue(shows(index, "/6"));
        clickRow(withText(index, "王敏"));
        Intent open = shadowOf(index).getNextStartedActivity();
        // The row passes the adviser id as a string extra, and that Intent starts the detail.
        assertEquals("901", open.getStringExtra("id"));
        AdviserDetailActivity detail = start(AdviserDetailActivity.class, open);
        assertTrue(waitFor(() -> shows(detail, "预约王敏老师") && shows(detail, "语言成绩：托福 95")));
        assertTrue(shows(detail, "美国名校") && shows(detail, "200人") && shows(detail, "累计服务"));
        clickRow(withText(detail, "张同学"));
        // Only the class of the started activity is checked; the case screen itself is not
        // started.
        assertEquals(CaseDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookAskAndShareAnAdviser() {
        login();
        AdviserDetailActivity detail = start(AdviserDetailActivity.class, new Intent().putExtra("id", "901"));
        assertTrue(waitFor(() -> shows(detail, "预约王敏老师")));
        withText(detail, "预约王敏老师").performClick();
        assertTrue(waitFor(() -> detail.findViewById(R.id.copyWechat) != null));
        assertTrue(shows(detail, "微信号：study_helper"));
        detail.findViewById(R.id.copyWechat).performClick();
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the bare id on the primary clip, without the label text shown
        // before it.
        assertEquals("study_helper", cm.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.tvCommitQuestion).performClick();
        assertTrue(waitFor(() -> detail.findViewById(R.id.popQCommit) != null));
        detail.findViewById(R.id.popQCommit).performClick();
        // An empty question is refused with a toast, and the popup stays open, because popQCommit
        // is tapped again below.
        assertEquals("不能提交空数据哦", ShadowToast.getTextOfLatestToast());
        EditText et = detail.findViewById(R.id.popQEt);
        // new char[201] is filled with '\0', and every one is replaced, giving 201 characters; the
        // field keeps only 200, so input is capped at 200.
        et.setText(new String(new char[201]).replace('\0', '问'));
        assertEquals(200, et.length());
        et.setText("想了解美国商科申请");
        detail.findViewById(R.id.popQCommit).performClick();
        // A non-empty question closes the popup when it is submitted.
        assertTrue(waitFor(() -> detail.findViewById(R.id.popQCommit) == null));

        detail.findViewById(R.id.share).performClick();
        assertTrue(waitFor(() -> detail.findViewById(R.id.wechat_ll) != null));
        detail.findViewById(R.id.wechat_ll).performClick();
        // Sharing to WeChat first shows a toast while the image is prepared; the test stops at
        // that point.
        assertTrue(waitFor(() -> "正在处理图片...".equals(ShadowToast.getTextOfLatestToast())));
    }
}
