package school.lg.overseas.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.stub.ApiServer;
import school.lg.overseas.school.ui.login.UserSource;

/** Helpers for the case tests: the API stand-in, the demo login and waiting for Rx results on the main looper. */
public final class CasesTestSupport {
    private static ApiServer server;

    public static synchronized void startServer() throws Exception {
        if (server == null) server = ApiServer.startForApp();
        else System.setProperty("school.api.stub", server.url()); // another class may have pointed the app elsewhere
        // CommonParamsInter sends the version name as a header; the manifest names none yet.
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.versionName == null) info.versionName = "1.0";
    }

    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static void login() {
        UserSource.clearUser(); // a token left by an earlier class (another stand-in's) would end the wait at once
        HttpUtil.loginByPsw("13800000000", "123456").subscribe();
        waitUntil(UserSource::isLogin);
    }

    public static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** The first TextView under root whose text contains the given words, or null. */
    public static TextView find(View root, String words) {
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(words)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), words);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static Fragment host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** Text of the latest toast, also of one that shows its own view (utilcode's ToastUtils). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) return String.valueOf(((TextView) t.getView().findViewById(android.R.id.message)).getText());
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent caseIntent(String id) {
        return new Intent().putExtra("id", id);
    }
}
