/*
 * Rebinds the logged-in user's email and then phone from the profile, each with a code the screen
 * sends and codeFor reads back. After each confirm, the stored user must hold the new value. The
 * phone change also shows a success tip, then closes the screen and opens the login screen.
 */
package school.lg.overseas.school.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.MineTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.login.UserSource;

/** From the profile, rebind the email and then the phone with a code. */
@RunWith(RobolectricTestRunner.class)
public class RebindTest extends MineTestSupport {

    @Test
    public void rebindEmailThenPhone() throws Exception {
        login();
        Activity profile = start("personal.PersonalCenterActivity", null);
        click(profile, R.id.rl_email);
        Activity email = next(profile);
        type(email, R.id.phone_et, "new@example.com");
        click(email, R.id.send_code);
        // codeFor stays null until a code for that address has been sent.
        assertTrue(waitFor(() -> codeFor("new@example.com") != null));
        type(email, R.id.code_et, codeFor("new@example.com"));
        // The confirm button must be laid out with a width and labelled 确定 before it is pressed.
        assertTrue(email.findViewById(R.id.tv).getWidth() > 0 && "确定".equals(textOf(email.findViewById(R.id.tv))));
        click(email, R.id.tv);
        assertTrue(waitFor(email::isFinishing));
        assertEquals("new@example.com", UserSource.getUser().getEmail());

        click(profile, R.id.rl_phone);
        Activity phone = next(profile);
        // A three-digit number is refused with a toast.
        type(phone, R.id.phone_et, "123");
        click(phone, R.id.send_code);
        assertEquals("请输入正确的手机号码！", toast());
        type(phone, R.id.phone_et, "13700000000");
        click(phone, R.id.send_code);
        assertTrue(waitFor(() -> codeFor("13700000000") != null));
        type(phone, R.id.code_et, codeFor("13700000000"));
        click(phone, R.id.tv);
        assertTrue(waitFor(() -> dialog().contains("手机号修改成功")));
        // The user already holds the new phone while the tip is still showing.
        assertEquals("13700000000", UserSource.getUser().getPhone());
        assertTrue(waitFor(phone::isFinishing)); // the tip goes, then the login screen opens
        assertEquals("LoginActivity", nextName(phone));
    }
}
