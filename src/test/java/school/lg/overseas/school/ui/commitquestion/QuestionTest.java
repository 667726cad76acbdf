/*
 * Drives the question screens end to end under Robolectric, using helpers from MineTestSupport
 * such as next, waitFor, click, textOf, login and toast. Each test starts screens from a bare host
 * Activity and follows the started intents to the next screen, so every step depends on the one
 * before it. The first test checks that a logged-out like goes to login and leaves the box
 * unchecked. It then logs in to like, collect and answer question 9701, and reopens it to see that
 * the like and the collection were kept before undoing both. The second test asks a question with
 * a picked image and a chosen topic, then finds it among the user's own questions.
 */
package school.lg.overseas.school.ui.commitquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import school.lg.overseas.school.MineTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.dicovery.ReleasePostActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.personal.MyQuestionActivity;

/** A question's detail with its answers; like, collect and answer it; ask a question with a photo and a topic. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest extends MineTestSupport {

    /**
     * Opens the detail screen for the given id from host and waits until its message text begins
     * with the question's opening words, so callers work on loaded data and not an empty layout.
     */
    private static Activity detail(Activity host, String id) throws Exception {
        QuestionDetailActivity.start(host, id);
        Activity d = next(host);
        assertTrue(waitFor(() -> textOf(d.findViewById(R.id.tv_message)).startsWith("GPA 3.2")));
        return d;
    }

    @Test
    public void detailLikeCollectAndAnswer() throws Exception {
        // With no user, the like tap below goes to login instead of the server.
        UserSource.clearUser();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity d = detail(host, "9701");
        assertEquals("全部回答(1)", textOf(d.findViewById(R.id.tv_all_answer)));
        assertTrue(layout(d.findViewById(R.id.answer_list)).contains("可以冲刺部分学校"));
        click(d, R.id.tv_give_like);
        assertEquals("LoginActivity", nextName(d));
        assertFalse(((CheckBox) d.findViewById(R.id.tv_give_like)).isChecked());

        login();
        // A fresh detail screen is opened after login so it loads for the signed-in user; q is an
        // effectively final copy of d so the lambdas below can capture it.
        d = detail(host, "9701");
        Activity q = d;
        click(q, R.id.tv_give_like);
        assertTrue(waitFor(() -> "1".equals(textOf(q.findViewById(R.id.tv_give_like)))));
        click(q, R.id.collection);
        assertTrue(waitFor(() -> "收藏成功".equals(toast())));
        click(q, R.id.tv_comment);
        // The answer tap opens an input dialog, which is the latest dialog shown; confirming it
        // sends the text, and the answer count goes from 1 to 2.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_answer)).setText("先考雅思再选校。");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "全部回答(2)".equals(textOf(q.findViewById(R.id.tv_all_answer)))));

        // Reopening the question checks that the server kept the like count of 1 and the
        // collection; tapping each again undoes them, so the count drops to 0.
        Activity again = detail(host, "9701");
        assertTrue(waitFor(() -> ((CheckBox) again.findViewById(R.id.collection)).isChecked()));
        assertTrue(((CheckBox) again.findViewById(R.id.tv_give_like)).isChecked());
        assertEquals("1", textOf(again.findViewById(R.id.tv_give_like)));
        click(again, R.id.tv_give_like);
        assertTrue(waitFor(() -> "0".equals(textOf(again.findViewById(R.id.tv_give_like)))));
        click(again, R.id.collection);
        assertTrue(waitFor(() -> "已取消收藏".equals(toast())));
    }

    @Test
    public void askQuestionWithPhotoAndTopic() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 105 is used so that the ask screen has a caller to return a result to; the
        // test later reads RESULT_OK from its shadow.
        host.startActivityForResult(new Intent(host, ReleasePostActivity.class), 105);
        Activity ask = next(host);
        // Four buttons in the tag group show that the tag list has loaded.
        assertTrue(waitFor(() -> ((RadioGroup) ask.findViewById(R.id.rg_tag)).getChildCount() == 4));
        // Submitting with no question text shows the prompt toast and stays on this screen.
        click(ask, R.id.title_right);
        assertEquals("请输入问题", toast());

        type(ask, R.id.et_question, "毕业后能留在英国工作吗？");
        RecyclerView photos = ask.findViewById(R.id.photo_list);
        layout(photos);
        // Position 0 of the photo list starts a picker; its intent is answered with a file URI to
        // a three-byte temp image, after which the list's count grows to 2.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        Intent pick = shadowOf(ask).getNextStartedActivity();
        File image = File.createTempFile("ask", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 2));

        // With text present, submitting opens the topic screen instead of posting at once.
        click(ask, R.id.title_right);
        Activity topics = next(ask);
        RecyclerView topicList = topics.findViewById(R.id.recycle_topic);
        assertTrue(waitFor(() -> topicList.getHeight() > 0 && textOf(topicList).contains("英国留学")));
        ((CheckBox) topicList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_focus)).setChecked(true);
        // Checking the box on row 1, 英国留学, makes that row show 移除, which the joined text of the
        // list shows at its start.
        assertTrue(waitFor(() -> textOf(topicList).startsWith("英国留学|移除|")));
        // Confirming the topics posts the question; the ask screen then finishes with RESULT_OK.
        click(topics, R.id.title_right);
        assertTrue(waitFor(ask::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());

        // The user's own question list, opened from the host, must show the newly posted text.
        MyQuestionActivity.start(host, 0, "");
        Activity mine = next(host);
        assertTrue(waitFor(() -> layout(mine.getWindow().getDecorView()).contains("毕业后能留在英国工作吗？")));
    }
}
