/*
 * Tests the sign-in screens: password login, code login with its nickname step, registration,
 * password reset, and the one-tap fallback with agreement links. Activities are started by class
 * name through the inherited helpers, and each test follows screens by reading the Intent the
 * shadow recorded. Stored user state carries between tests through UserSource, so tests that
 * depend on it set it first. Field checks are asserted at once, because they show toasts before
 * any request. Server answers are awaited with waitFor.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.ui.login.LoginHelper;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.view.VerificationCodeInput;
import school.lg.overseas.school.view.pop.RegistTipPop;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginTestSupport {

    /**
     * Compared with the class name popped by next().
     */
    private static final String MAIN = "school.lg.overseas.school.ui.MainActivity";

    /**
     * Returns null when the activity started nothing, which lets a test assert that a screen just
     * closed.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void passwordLoginChecksFieldsAndAgreementThenOpensMain() throws Exception {
        // Starts from an empty stored user, so the screen opens signed out.
        UserSource.setUser(new User());
        Activity a = start("LoginActivity", null);
        // Each empty check fires in order: phone first, then password, then the agreement.
        click(a, R.id.login);
        assertEquals("请填写手机号码或者邮箱", toast());
        type(a, R.id.number_et, "13800000000");
        click(a, R.id.login);
        assertEquals("请填写密码", toast());
        type(a, R.id.password_et, "wrong");
        click(a, R.id.login);
        assertEquals("请您先浏览并同意隐私政策及用户协议", toast());

        ((CheckBox) a.findViewById(R.id.checkboxLogin)).setChecked(true);
        click(a, R.id.login);
        // A wrong password gets its error from the server, so the toast is awaited.
        assertTrue(waitFor(() -> "密码错误".equals(toast())));
        // After a failed login the user must still be signed out and the screen still open.
        assertFalse(UserSource.isLogin() || a.isFinishing());

        type(a, R.id.password_et, "123456");
        click(a, R.id.login);
        assertTrue(waitFor(a::isFinishing));
        assertEquals(MAIN, next(a));
        assertTrue(UserSource.isLogin());
        // The nickname comes from the server's account data after a successful login.
        assertEquals("留学小白", UserSource.getUser().getNickname());
    }

    @Test
    public void codeLoginAsksForNicknameTheFirstTime() throws Exception {
        UserSource.setUser(new User());
        String phone = "13900000000";
        // Round 0 logs in a new phone and sets a nickname; round 1 logs in again with the nickname
        // set and returns from inside the loop.
        for (int round = 0; round < 2; round++) {
            Activity a = start("LoginCodeActivity", null);
            TextView send = a.findViewById(R.id.tv_code_view);
            // In round 0 the send button stays off until a phone is typed; in round 1 the stored
            // phone is already filled in, so it is on.
            assertEquals(round == 1, send.isEnabled());   // the second time the stored phone is filled in
            type(a, R.id.et_input_phone, phone);
            click(a, R.id.tv_code_view);
            // Waits for both the issued code and the countdown text, so the code is read only
            // after it was sent.
            assertTrue(waitFor(() -> codeFor(phone) != null && send.getText().toString().endsWith("秒重发")));
            type(a, R.id.et_input_code, codeFor(phone));
            click(a, R.id.bt_login);
            assertEquals("请您先浏览并同意隐私政策及用户协议", toast());
            ((CheckBox) a.findViewById(R.id.checkboxLogin)).setChecked(true);
            click(a, R.id.bt_login);
            assertTrue(waitFor(a::isFinishing));
            assertTrue(UserSource.isLogin());
            if (round == 1) {   // nickname set: the second code login just closes the screen
                // No next screen: the login only closes.
                assertEquals(null, next(a));
                return;
            }
            assertEquals("school.lg.overseas.school.ui.personal.NameActivity", next(a));

            Activity n = start("personal.NameActivity", null);
            // A single space counts as no nickname.
            type(n, R.id.et_name, " ");
            click(n, R.id.bt_save);
            assertEquals("请输入昵称", toast());
            type(n, R.id.et_name, "新昵称");
            click(n, R.id.bt_save);
            assertTrue(waitFor(n::isFinishing));
            assertEquals("新昵称", UserSource.getUser().getNickname());
        }
    }

    @Test
    public void codeLoginWithStoredPhoneCanSendAtOnceAndNeedsSixDigits() throws Exception {
        User stored = new User();
        stored.setPhone("13900000000");
        UserSource.setUser(stored);
        Activity a = start("LoginCodeActivity", null);
        assertTrue(a.findViewById(R.id.tv_code_view).isEnabled());
        // Six digits are enough to enable login when the phone is stored; five disable it again.
        type(a, R.id.et_input_code, "123456");
        assertTrue(a.findViewById(R.id.bt_login).isEnabled());
        type(a, R.id.et_input_code, "12345");
        assertFalse(a.findViewById(R.id.bt_login).isEnabled());
    }

    @Test
    public void registerWithCodeAndInvitationThenPassword() throws Exception {
        String phone = "13700000001";
        Activity a = start("RegisterActivity", null);
        click(a, R.id.bt_register);
        assertEquals("请先阅读并同意用户协议与隐私政策", toast());
        // Opening the tip pop checks that its content has been laid out.
        click(a, R.id.tv_bottom_tip);   // the registration tip pop: its content (art) shows
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The pop is added as the window's last child, so it is read from there.
        View pop = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(pop instanceof RegistTipPop);
        assertTrue(((ViewGroup) ((ViewGroup) pop).getChildAt(0)).getChildAt(0).getHeight() > 0);
        ((RegistTipPop) pop).dismiss();
        ((CheckBox) a.findViewById(R.id.protocolCB)).setChecked(true);
        click(a, R.id.bt_register);
        assertEquals("请先输入手机号", toast());

        type(a, R.id.number_et, phone);
        click(a, R.id.send_code);
        assertTrue(waitFor(() -> dialog().contains("验证码发送成功！")));
        type(a, R.id.code_et, codeFor(phone));
        type(a, R.id.et_invitation, "LG1001");
        click(a, R.id.bt_register);
        // The button stays on the code step's label and then serves the password step, where the
        // typed passwords are checked.
        assertEquals("注册", ((TextView) a.findViewById(R.id.bt_register)).getText().toString());

        type(a, R.id.password_et, "abc123");
        // Mismatched passwords are refused with a dialog before any request.
        type(a, R.id.password_et_again, "abc124");
        click(a, R.id.bt_register);
        assertTrue(dialog().contains("请确认密码！"));
        type(a, R.id.password_et_again, "abc123");
        click(a, R.id.bt_register);
        assertTrue(waitFor(() -> dialog().contains("注册成功！请登录")));
        assertTrue(waitFor(a::isFinishing));
        assertEquals(MAIN, next(a));
        assertTrue(UserSource.isLogin());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        String phone = "13800000000";
        Activity a = start("ForgetPasswordActivity", null);
        assertEquals("找回密码", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        // Seven digits are too short, so the next button stays off.
        type(a, R.id.et_input_phone, "1380000");
        assertFalse(a.findViewById(R.id.bt_next).isEnabled());
        type(a, R.id.et_input_phone, phone);
        click(a, R.id.bt_next);
        // The code boxes exist only after the code was sent, so their appearance is awaited.
        assertTrue(waitFor(() -> a.findViewById(R.id.code_input) != null));
        assertEquals("已发送至：" + phone, ((TextView) a.findViewById(R.id.tv_send)).getText().toString());
        VerificationCodeInput input = a.findViewById(R.id.code_input);
        String code = codeFor(phone);
        // Each box of the input takes one character, so the code is typed digit by digit.
        for (int i = 0; i < code.length(); i++) ((TextView) input.getChildAt(i)).setText(code.substring(i, i + 1));
        // Idling lets the input react to the last digit before the password is typed.
        idle();
        // Three characters are too short for the new password.
        type(a, R.id.et_input_psw, "abc");
        assertFalse(a.findViewById(R.id.bt_next).isEnabled());
        type(a, R.id.et_input_psw, "newpw88");
        click(a, R.id.bt_next);
        assertTrue(waitFor(a::isFinishing));

        User[] in = new User[1];
        // Logging in with the new password proves the reset reached the server; the first user
        // received is kept.
        LoginHelper.loginPsw(phone, "newpw88").subscribe(new AweSomeSubscriber<User>() {
            @Override
            public void _onNext(User user) {
                in[0] = user;
            }

            @Override
            public void _onError(int code, String msg) {
            }
        });
        assertTrue(waitFor(() -> in[0] != null));
    }

    @Test
    public void oneTapFallsBackAndAgreementPagesOpen() throws Exception {
        Activity a = start("LoginActivity", null);
        // One-tap sign-in is unavailable here, so the screen points to the other ways in a toast.
        click(a, R.id.tv_one_login);   // one-tap sign-in is unavailable: the screen offers its other ways
        assertEquals("请使用其他方式登录！", toast());
        Spanned tip = (Spanned) ((TextView) a.findViewById(R.id.tv_bottom_tip)).getText();
        ClickableSpan[] links = tip.getSpans(0, tip.length(), ClickableSpan.class);
        // The bottom tip holds exactly two links, and each one opens a local web page.
        assertEquals(2, links.length);
        String[] titles = {"《用户协议》", "《隐私政策》"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(a.findViewById(R.id.tv_bottom_tip));
            Intent page = shadowOf(a).getNextStartedActivity();
            Activity w = start("LoadLocalWebViewActivity", page);
            assertEquals(titles[i], ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
            // The page must have loaded some address into its WebView.
            String url = shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl();
            assertNotNull(url);
            assertTrue(url, url.contains(i == 0 ? "privacy" : "register-protocol"));
        }
    }
}
