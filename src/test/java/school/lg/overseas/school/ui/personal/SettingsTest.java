/*
 * Walks through the settings screen and the screens it leads to. While logged out, it clears a
 * file from the cache directory, refuses the profile entry and shows the version page. The privacy
 * page leads to a web page, to the permission list with its push switch and a permission detail,
 * and through the account pages to account deletion. While logged in, a password change must close
 * the screens, open login and let the new password log in.
 */
package school.lg.overseas.school.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.MineTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.LoginModel;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.user.IdentSPUtil;

/** Settings — cache, privacy pages, permissions, account pages, password, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineTestSupport {

    @Test
    public void clearCacheAndAboutAndProfileNeedsLogin() throws Exception {
        // While logged out, the profile entry must start nothing.
        UserSource.clearUser();
        Activity settings = start("setting.SettingActivity", null);
        // A file under the cache directory must be gone after tapping clean.
        File cached = new File(settings.getCacheDir(), "img/1.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        click(settings, R.id.cleanTv);
        assertFalse(cached.exists());
        assertEquals("清理完成", toast());
        click(settings, R.id.personInfo);
        assertEquals(null, nextName(settings));
        click(settings, R.id.aboutThinkU);
        // The about page shows the version label.
        assertEquals("当前版本 V1.0", textOf(next(settings).findViewById(R.id.verson_code)));
    }

    @Test
    public void privacyPagesAndPermissions() throws Exception {
        Activity settings = start("setting.SettingActivity", null);
        // The entry must be laid out with a width, not merely present, before its label is
        // checked.
        assertTrue(settings.findViewById(R.id.protocolTv).getWidth() > 0 && "隐私".equals(textOf(settings.findViewById(R.id.protocolTv))));
        click(settings, R.id.protocolTv);
        Activity privacy = next(settings);
        // Privacy row 1 opens a local web page and row 0 opens the permission list.
        tapRow(privacy, R.id.recyclerView, 1);
        assertEquals("LoadLocalWebViewActivity", nextName(privacy));
        tapRow(privacy, R.id.recyclerView, 0);
        Activity permissions = next(privacy);
        String rows = textOf(permissions.findViewById(R.id.recyclerView));
        // The camera row reads its title, its reason and 去设置, with an empty text between the last
        // two.
        assertTrue(rows, rows.contains("允许访问相机权限|在您设置个性化头像时需要用到||去设置"));
        assertTrue(rows.contains("允许打开消息推送"));
        Switch messages = permissions.findViewById(R.id.messageSwitch);
        // Flipping the switch must store its new state in IdentSPUtil at once.
        messages.setChecked(!messages.isChecked());
        assertEquals(messages.isChecked(), IdentSPUtil.getSystemMessageNotifyEnable());
        // Permission row 2 opens the phone permission detail, which reports that permission as
        // off.
        tapRow(permissions, R.id.recyclerView, 2);
        Activity detail = next(permissions);
        assertEquals("允许访问电话权限", textOf(detail.findViewById(R.id.title1)));
        assertEquals("未开启，去设置", textOf(detail.findViewById(R.id.permission)));

        // The privacy screen is still open, so its row 4 leads on to the account pages.
        tapRow(privacy, R.id.recyclerView, 4);
        Activity account = next(privacy);
        click(account, R.id.rl_manage_account);
        Activity safety = next(account);
        click(safety, R.id.rl_loginout);
        Activity loginOut = next(safety);   // 账号注销: its content (art) shows
        assertEquals("账号注销", textOf(loginOut.findViewById(R.id.tv_title)));
        // The art is the last child of the page's root view and must be an image with a height.
        ViewGroup page = (ViewGroup) ((ViewGroup) loginOut.findViewById(android.R.id.content)).getChildAt(0);
        View art = page.getChildAt(page.getChildCount() - 1);
        assertTrue(art instanceof ImageView && art.getHeight() > 0);
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        login();
        Activity account = start("setting.AccountManagerActivity", null);
        click(account, R.id.rl_change_pwd);
        Activity pass = next(account);
        type(pass, R.id.old_et, "123456");
        type(pass, R.id.new_et, "abc12345");
        click(pass, R.id.bt_ok);
        // Success shows a tip before anything closes.
        assertTrue(waitFor(() -> dialog().contains("密码修改成功")));
        // The tip closes every screen and opens the login screen when it goes (if left pending, it would act in a later test).
        assertTrue(waitFor(pass::isFinishing));
        assertEquals("LoginActivity", nextName(pass));
        LoginModel[] result = new LoginModel[1];
        // Logging in again with the new password must return code 1.
        HttpUtil.loginByPsw("13800000000", "abc12345").subscribe(m -> result[0] = m, e -> { });
        assertTrue(waitFor(() -> result[0] != null));
        assertEquals(1, result[0].getCode());
    }
}
