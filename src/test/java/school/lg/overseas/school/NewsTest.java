/*
 * Tests the news list and article screens against the server that the class starts once: paging
 * the list, opening an article and one of its hot articles, commenting and liking, collecting and
 * uncollecting, and reporting an error. Each test starts its screens with the shared start helper
 * and waits on the main looper for server answers before asserting on what the views show.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import school.lg.overseas.school.ui.dicovery.ReportErrorActivity;
import school.lg.overseas.school.ui.found.community.AbroadInformationFragment;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class NewsTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * Opens the article with the given tag id and returns only once its title view reads the
     * expected title, so callers always work on a loaded article; the test fails if the title
     * never arrives.
     */
    private static AbroadInformationDetailActivity article(String id, String title) {
        AbroadInformationDetailActivity a = start(AbroadInformationDetailActivity.class,
                new Intent().putExtra("tag_id", id));
        assertTrue(waitFor(() -> title.equals(((TextView) a.findViewById(R.id.title)).getText().toString())));
        return a;
    }

    @Test
    public void browseLoadMoreAndOpenAnArticleWithItsHotArticles() {
        FragmentActivity list = host(new AbroadInformationFragment());
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The first page holds 10 rows and loading more adds 2, giving 12.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 10));
        ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh)).autoLoadMore();
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 12));

        clickRow(withText(list, "美国研究生申请全流程指南"));
        // A row tap only records the intent, so the detail screen is built from that intent here.
        Intent open = shadowOf(list).getNextStartedActivity();
        AbroadInformationDetailActivity detail = start(AbroadInformationDetailActivity.class, open);
        assertTrue(waitFor(() -> shows(detail, "美国研究生申请全流程指南")));
        // The body is read from the last loadDataWithBaseURL call recorded by the WebView shadow.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("本文从准备时间"));   // the body
        // Either of two hot articles may be shown, so the tap picks whichever is on screen and
        // only checks that it opens another detail screen.
        assertTrue(shows(detail, "雅思7分备考经验分享") || shows(detail, "GMAT数学满分技巧"));
        clickRow(withText(detail, shows(detail, "GMAT数学满分技巧") ? "GMAT数学满分技巧" : "雅思7分备考经验分享"));
        assertEquals(AbroadInformationDetailActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commentRefusesEmptyTextListsTheCommentAndLikesOne() {
        login();
        AbroadInformationDetailActivity a = article("4001", "美国研究生申请全流程指南");
        // The article starts with two comments; a posted comment raises the count to three.
        assertTrue(waitFor(() -> shows(a, "评论2")));
        a.findViewById(R.id.content).performClick();
        withText(a, "发送").performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The input is found as the first child of the send button's parent.
        EditText input = (EditText) ((android.view.ViewGroup) withText(a, "发送").getParent()).getChildAt(0);
        input.setText("写得很清楚，谢谢");
        withText(a, "发送").performClick();
        assertTrue(waitFor(() -> shows(a, "评论3") && shows(a, "写得很清楚，谢谢")));
        // The input closes after a successful send, so the send button is no longer found.
        assertTrue(waitFor(() -> withText(a, "发送") == null));

        android.view.View row = withText(a, "很实用的攻略，收藏了！");
        while (!(row.getParent() instanceof RecyclerView)) row = (android.view.View) row.getParent();
        TextView likes = row.findViewById(R.id.num);
        String before = likes.getText().toString();
        likes.performClick();
        assertTrue(waitFor(() -> !before.equals(likes.getText().toString())));
        // An empty count counts as zero: "" becomes "1", "5" becomes "6".
        assertEquals(String.valueOf(before.isEmpty() ? 1 : Integer.parseInt(before) + 1), likes.getText().toString());
        String once = likes.getText().toString();
        likes.performClick();   // a second like adds, on screen and on the server
        assertTrue(waitFor(() -> !once.equals(likes.getText().toString())));
        // A freshly opened article reads the count from the server, which must match the screen
        // after both likes.
        AbroadInformationDetailActivity again = article("4001", "美国研究生申请全流程指南");
        assertTrue(waitFor(() -> withText(again, "很实用的攻略，收藏了！") != null));
        android.view.View stored = withText(again, "很实用的攻略，收藏了！");
        while (!(stored.getParent() instanceof RecyclerView)) stored = (android.view.View) stored.getParent();
        assertEquals(likes.getText().toString(), ((TextView) stored.findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void collectAndUncollectStayOnTheServer() {
        login();
        AbroadInformationDetailActivity a = article("4002", "英国硕士一年制值得读吗");
        CheckBox box = a.findViewById(R.id.collection);
        pause();
        assertFalse(box.isChecked());
        // Each later check opens the article anew, so the box state shown must come from the
        // server, not from the old screen.
        box.performClick();
        pause();
        CheckBox again = article("4002", "英国硕士一年制值得读吗").findViewById(R.id.collection);
        assertTrue(waitFor(again::isChecked));
        again.performClick();
        pause();
        CheckBox third = article("4002", "英国硕士一年制值得读吗").findViewById(R.id.collection);
        pause();
        assertFalse(third.isChecked());
    }

    @Test
    public void reportAnErrorNeedsAReason() {
        AbroadInformationDetailActivity a = article("4003", "雅思7分备考经验分享");
        a.findViewById(R.id.error).performClick();
        ReportErrorActivity report = start(ReportErrorActivity.class, shadowOf(a).getNextStartedActivity());
        report.findViewById(R.id.bt_report).performClick();
        // With no reason chosen, submitting only shows the error_type_first toast and the screen
        // stays open.
        assertEquals(report.getString(R.string.error_type_first), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        RecyclerView reasons = report.findViewById(R.id.recycle);
        // The reason rows arrive asynchronously; the result of this wait is not asserted.
        waitFor(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).findViewById(R.id.cb).performClick();
        ((EditText) report.findViewById(R.id.et_detail)).setText("第二段的时间写错了");
        report.findViewById(R.id.bt_report).performClick();
        assertTrue(waitFor(report::isFinishing));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
