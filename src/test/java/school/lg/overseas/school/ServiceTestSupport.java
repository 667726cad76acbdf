package school.lg.overseas.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.stub.ApiServer;
import school.lg.overseas.school.ui.login.UserSource;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the service and order tests: the API stand-in, login, waiting, and reading the screen. */
public class ServiceTestSupport {
    private static ApiServer server;

    public static void startServer() throws Exception {
        enableClicks();
        if (server == null) server = ApiServer.startForApp();
        else System.setProperty("school.api.stub", server.url()); // another class may have pointed the app elsewhere
        // The request headers carry the version name, which this branch's manifest doesn't name yet.
        android.content.pm.PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        if (info.versionName == null) info.versionName = "1.0";
    }

    /** ButterKnife ignores clicks until a posted runnable runs; one left pending by an earlier test would block them. */
    public static void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    /** Logs the demo user in the way the login screen does: token first, then the stored profile. */
    public static void login() throws InterruptedException {
        boolean[] done = {false};
        HttpUtil.loginByPsw("13800000000", "123456")
                .flatMap(m -> HttpUtil.getUserInfo())
                .subscribe(r -> { UserSource.setUser(r.getData()); done[0] = true; });
        waitFor("login", () -> done[0]);
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether a shown TextView under root holds text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    public static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }
}
