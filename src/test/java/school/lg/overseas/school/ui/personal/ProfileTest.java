/*
 * Covers the profile screen reached from settings, and the Mine tab's fragment after logout. The
 * nickname edit and the head image pick are played back as activity results: the test keeps each
 * request intent and feeds the result to the profile. Logging out must clear the user and close
 * both the profile and settings. The fragment, hosted on its own, must drop its account line once
 * it resumes without a user.
 */
package school.lg.overseas.school.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import school.lg.overseas.school.MineTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.personal.fragment.PersonalCenterFragment;
import school.lg.overseas.school.ui.login.UserSource;

/** The profile screen edits the nickname and head image, and logs out (closing settings). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MineTestSupport {

    @Test
    public void editNicknameAndHeadThenLogOut() throws Exception {
        login();
        Activity settings = start("setting.SettingActivity", null);
        click(settings, R.id.personInfo);
        Activity profile = next(settings);
        assertEquals("留学小白", textOf(profile.findViewById(R.id.tv_nickname)));
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0000", textOf(profile.findViewById(R.id.tv_phone)));

        click(profile, R.id.rl_nickname);
        // Peeking leaves the request queued, so next(profile) still starts the name screen; the
        // intent is kept so its result can be returned.
        Intent nameIntent = shadowOf(profile).peekNextStartedActivityForResult().intent;
        Activity name = next(profile);
        type(name, R.id.et_name, "新昵称");
        click(name, R.id.bt_save);
        assertTrue(waitFor(name::isFinishing));
        // Robolectric does not hand a finished screen's result back to its caller, so the result
        // is sent by hand and the profile then shows the new name.
        shadowOf(profile).receiveResult(nameIntent, Activity.RESULT_OK, null);
        assertEquals("新昵称", textOf(profile.findViewById(R.id.tv_nickname)));

        click(profile, R.id.rl_head);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A three-byte temporary file comes back as the picked image. The upload counts as done
        // once the user's image path starts with /upload/.
        File image = File.createTempFile("head", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(waitFor(() -> UserSource.getUser().getImage().startsWith("/upload/")));

        // Logging out must finish both the profile and the settings screen beneath it.
        click(profile, R.id.bt_login_out);
        assertTrue(waitFor(profile::isFinishing));
        assertFalse(UserSource.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void mineTabDropsTheAccountLineAfterLogOut() throws Exception {
        login();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so its views can be looked up right away.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalCenterFragment()).commitNow();
        TextView account = host.get().findViewById(R.id.user_account);
        // The account line shows the phone masked the same way as on the profile.
        assertTrue(waitFor(() -> "账号：138****0000".equals(textOf(account))));
        UserSource.clearUser();
        // Pausing and resuming runs onResume again, so the fragment refreshes without a user.
        host.pause().resume();
        assertTrue(waitFor(() -> "请登录".equals(textOf(host.get().findViewById(R.id.user_name)))));
        assertEquals("", textOf(account));
    }
}
