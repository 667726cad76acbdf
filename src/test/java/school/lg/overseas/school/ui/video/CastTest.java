/*
 * One Robolectric test of CastActivity. A plain host activity calls CastActivity.show with a
 * LiveSdk holding a classroom and a user id, plus a display name, and the intent this starts is
 * used to build the live screen. The test checks the failure dialog and the refresh control left
 * by the join attempt, then sends a chat message through the comment field's send action.
 */
package school.lg.overseas.school.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lg.dengpan.videolibrary.R;
import com.lg.dengpan.videolibrary.activity.CastActivity;
import com.lg.dengpan.videolibrary.bean.LiveSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The live class: joining on the live SDK stand-in, which answers "connect failed", and the public chat. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    @Test
    public void joinTellsWhyAndChatShowsTheSentMessage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LiveSdk sdk = new LiveSdk();
        sdk.setClassroom("88001234");
        sdk.setUserId(5);
        // show() only asks the host to start the screen; the intent is read back from the host's
        // shadow and built with start(...).
        CastActivity.show(from, sdk, "小明");
        Intent open = shadowOf(from).getNextStartedActivity();
        CastActivity cast = start(CastActivity.class, open);
        assertTrue(shows(cast, "直播"));
        // The dialog follows the join attempt, so the test waits for it to appear before reading
        // its message.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("连接直播失败，请下拉重试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        SwipeRefreshLayout refresh = cast.findViewById(R.id.refresh);
        // After the failure, the refresh spinner must be stopped but the control left enabled, so
        // a pull to retry is still possible.
        assertFalse(refresh.isRefreshing());
        assertTrue(refresh.isEnabled());

        EditText comment = cast.findViewById(R.id.et_comment);
        comment.setText("老师好");
        // onEditorAction with IME_ACTION_SEND acts like pressing send on the keyboard; the field
        // must be empty immediately afterwards.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", comment.getText().toString());
        RecyclerView list = cast.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && shows(cast, "老师好")));
        // The sender shown with the message is the name that was passed to show().
        assertTrue(shows(cast, "小明"));
    }
}
