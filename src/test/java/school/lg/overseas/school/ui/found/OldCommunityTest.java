/*
 * Walks the community screens against the server started once for the class: the dynamic list
 * opens an article, the article lists its comments, and a comment opens its replies.
 * FoundTestSupport supplies host, which shows a fragment inside a FragmentActivity, along with
 * waitFor, withText, shows, clickRow, start and login. Screens are chained by reading the intent
 * each one fires from its shadow and building the next activity from it. A third test likes a
 * reply and checks that its count goes up by one.
 */
package school.lg.overseas.school.ui.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.dicovery.adapter.AbroadCommentAdapter;
import school.lg.overseas.school.ui.found.community.CommunityFragment;
import school.lg.overseas.school.ui.found.community.StudyingTheDynamicFragment;
import school.lg.overseas.school.ui.found.community.detail.AbroadDetailActivity;
import school.lg.overseas.school.ui.found.community.detail.AbroadReplyActivity;

/**
 * The tall screen qualifier gives more height, so more rows are laid out at once for the text
 * lookups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OldCommunityTest {
    /**
     * The server starts once for every test in the class, before any fragment loads.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    public void readAnArticleWithItsCommentsAndACommentsReplies() {
        FragmentActivity list = host(new StudyingTheDynamicFragment());
        // Waiting for the headline makes sure the list has loaded before its row is tapped.
        assertTrue(waitFor(() -> withText(list, "雅思7分备考经验分享") != null));
        assertTrue(shows(list, "留学社区"));
        clickRow(withText(list, "雅思7分备考经验分享"));
        Intent open = shadowOf(list).getNextStartedActivity();
        // The tap only records an intent; the test checks its target and then starts that activity
        // itself.
        assertEquals(AbroadDetailActivity.class.getName(), open.getComponent().getClassName());

        AbroadDetailActivity article = start(AbroadDetailActivity.class, open);
        assertTrue(waitFor(() -> "雅思7分备考经验分享".equals(((TextView) article.findViewById(R.id.title)).getText().toString())));
        // The article loads its comment count and first comment, and a reply shows under it as
        // name：text.
        assertTrue(waitFor(() -> shows(article, "评论1") && shows(article, "口语部分写得很详细")));
        assertTrue(shows(article, "留学小白：同感，范文很有用"));

        RecyclerView comments = article.findViewById(R.id.all_commend);
        // The replies screen is started directly with the first comment from the adapter's data,
        // not through a tap on the comment row; the string other is passed as it stands.
        AbroadReplyActivity.start(article, ((AbroadCommentAdapter) comments.getAdapter()).getDataBeanXList().get(0), "other");
        AbroadReplyActivity replies = start(AbroadReplyActivity.class, shadowOf(article).getNextStartedActivity());
        // The replies screen shows the reply count, the parent comment and each reply with a
        // 回复name prefix.
        assertTrue(waitFor(() -> shows(replies, "1条回复")));
        assertTrue(shows(replies, "口语部分写得很详细"));
        assertTrue(shows(replies, "回复Lisa学姐：同感，范文很有用"));
    }

    @Test
    public void eachCommunityTabHasItsPage() {
        FragmentActivity a = host(new CommunityFragment());
        assertTrue(waitFor(() -> withText(a, "美国研究生申请全流程指南") != null)); // a headline on the first tab
        ((RecyclerView) a.findViewById(R.id.tab_rv)).scrollToPosition(1); // each tab is as wide as the strip
        // Scrolling the strip to position 1 brings the second tab into view; tapping it turns the
        // pager to page 1.
        assertTrue(waitFor(() -> withText(a, "申请指南") != null));
        clickRow(withText(a, "申请指南"));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void likingAReplyCountsItOnItsRow() {
        // Liking a reply needs a signed-in user.
        login();
        FragmentActivity list = host(new StudyingTheDynamicFragment());
        assertTrue(waitFor(() -> withText(list, "雅思7分备考经验分享") != null));
        clickRow(withText(list, "雅思7分备考经验分享"));
        AbroadDetailActivity article = start(AbroadDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(waitFor(() -> shows(article, "口语部分写得很详细")));
        RecyclerView comments = article.findViewById(R.id.all_commend);
        AbroadReplyActivity.start(article, ((AbroadCommentAdapter) comments.getAdapter()).getDataBeanXList().get(0), "other");
        AbroadReplyActivity replies = start(AbroadReplyActivity.class, shadowOf(article).getNextStartedActivity());
        assertTrue(waitFor(() -> shows(replies, "回复Lisa学姐：同感，范文很有用")));
        RecyclerView rows = replies.findViewById(R.id.rv_reply);
        // The count is read from the first attached reply row; after the tap the view is looked up
        // again because the row may be rebound.
        TextView likes = rows.getChildAt(0).findViewById(R.id.num);
        String before = likes.getText().toString();
        likes.performClick();
        assertTrue(waitFor(() -> !before.equals(((TextView) rows.getChildAt(0).findViewById(R.id.num)).getText().toString())));
        // An empty count means none, so the expected text is 1; otherwise it is one more, for
        // example 3 becomes 4.
        assertEquals(String.valueOf(before.isEmpty() ? 1 : Integer.parseInt(before) + 1),
                ((TextView) rows.getChildAt(0).findViewById(R.id.num)).getText().toString());
    }
}
