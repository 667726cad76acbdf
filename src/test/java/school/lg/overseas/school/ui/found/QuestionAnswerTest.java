/*
 * Exercises the Q&A fragment and the topic screens with the server started once for the class.
 * Questions are split into one child page per tag, and page finds a page through the tag argument
 * its fragment carries, so the lists for tag 1 and tag 3 can be checked apart. The second test
 * reaches a topic from the topic zone and checks that following it on the detail screen shows on
 * the tag 2 page and on the row's box in the list, then unfollows from the list.
 * ServiceTestSupport.enableClicks and the trailing waitFor keep click handling on for other
 * classes.
 */
package school.lg.overseas.school.ui.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ServiceTestSupport;
import school.lg.overseas.school.ui.commitquestion.QuestionDetailActivity;
import school.lg.overseas.school.ui.commitquestion.TopicDetailActivity;
import school.lg.overseas.school.ui.dicovery.ReleasePostActivity;
import school.lg.overseas.school.ui.found.questionanswer.QAndAFragment;
import school.lg.overseas.school.ui.found.questionanswer.topic.TopicSectionActivity;

/** The old Q&A screens: questions by tag, topics to follow, the way to a question and to asking one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class QuestionAnswerTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
        ServiceTestSupport.enableClicks(); // an earlier class may have left ButterKnife's clicks off
    }

    /** The page (one per tag or tab) whose arguments name the given tag. */
    private static View page(Fragment parent, String tag) {
        // Looks only at fragments the child manager holds now; it returns null when none carries
        // the tag, and the view is null until the page is made, which is why callers wait on it.
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (f.getArguments() != null && tag.equals(f.getArguments().getString("tag"))) return f.getView();
        return null;
    }

    /**
     * Finds the topic's text view, climbs to the row that is a direct child of the RecyclerView,
     * and returns that row's follow box.
     */
    private static CheckBox focusOf(View page, String topic) {
        View row = withText(page, topic);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row.findViewById(R.id.cb_focus);
    }

    @Test
    public void browseQuestionsByTagOpenOneAndAsk() {
        login();
        QAndAFragment qa = new QAndAFragment();
        FragmentActivity a = host(qa);
        // The four tag names show in the tab strip once the tags load.
        assertTrue(waitFor(() -> shows(a, "雅思备考") && shows(a, "英国留学") && shows(a, "美研申请") && shows(a, "签证")));
        assertTrue(shows(a, "热门话题") && shows(a, "1提问·12讨论"));
        // 签证 is the fourth name but the pager lands on index 2, and its page carries tag 3; the
        // tag 1 page keeps its own question and not this one.
        clickRow(withText(a, "签证"));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(waitFor(() -> page(qa, "3") != null && texts(page(qa, "3")).contains("英国签证需要存款证明多久？")));
        assertFalse(texts(page(qa, "3")).contains("GPA 3.2能申请美国TOP30吗？"));
        assertTrue(waitFor(() -> texts(page(qa, "1")).contains("GPA 3.2能申请美国TOP30吗？")));

        // Tapping a question row opens its detail screen.
        clickRow(withText(page(qa, "3"), "英国签证需要存款证明多久？"));
        assertEquals(QuestionDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The ask button opens the post screen.
        a.findViewById(R.id.iv_commit_question).performClick();
        waitFor(() -> true); // lets ButterKnife take clicks again, for the classes after this one
        assertEquals(ReleasePostActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followTopicsAndReadOne() {
        login();
        FragmentActivity qa = host(new QAndAFragment());
        View zone = withText(qa, "话题专区");
        // The zone label is tapped through its parent only once it has a height, that is, once the
        // header is laid out.
        assertTrue(waitFor(() -> zone.getHeight() > 0));
        ((View) zone.getParent()).performClick();
        Intent open = shadowOf(qa).getNextStartedActivity();
        assertEquals(TopicSectionActivity.class.getName(), open.getComponent().getClassName());
        TopicSectionActivity s = start(TopicSectionActivity.class, open);
        // The section screen hosts one fragment whose child pages carry tags 1 and 2; before
        // following, only the tag 1 page lists 美研申请.
        Fragment section = s.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(() -> page(section, "1") != null && texts(page(section, "1")).contains("美研申请")));
        assertTrue(shows(s, "热门") && shows(s, "全部") && shows(s, "关注"));
        assertFalse(texts(page(section, "2")).contains("美研申请"));

        clickRow(withText(page(section, "1"), "美研申请"));
        TopicDetailActivity t = start(TopicDetailActivity.class, shadowOf(s).getNextStartedActivity());
        assertTrue(waitFor(() -> shows(t, "GPA 3.2能申请美国TOP30吗？") && shows(t, "美研申请相关讨论")));
        // The question's text sits in a layout with id ll, and a tap on that layout opens the
        // question.
        View question = (View) withText(t, "GPA 3.2能申请美国TOP30吗？").getParent();
        assertEquals(R.id.ll, question.getId());
        question.performClick();
        assertEquals(QuestionDetailActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        CheckBox follow = t.findViewById(R.id.cb_focus);
        assertEquals("关注", follow.getText().toString());
        // Following from the detail screen changes the box's text and check, shows a toast, and
        // adds the topic to the tag 2 page.
        follow.performClick();
        assertTrue(waitFor(() -> "已关注".equals(follow.getText().toString()) && follow.isChecked()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> texts(page(section, "2")).contains("美研申请")));

        // The list row's box picks up the follow state; tapping it there unfollows and its text
        // goes back to 关注.
        assertTrue(waitFor(() -> "已关注".equals(focusOf(page(section, "1"), "美研申请").getText().toString())));
        focusOf(page(section, "1"), "美研申请").performClick();
        assertTrue(waitFor(() -> "关注".equals(focusOf(page(section, "1"), "美研申请").getText().toString())));
    }
}
