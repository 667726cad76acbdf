package school.lg.overseas.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.stub.ApiServer;
import school.lg.overseas.school.ui.login.UserSource;

/** Shared steps of the Found-tab tests: API stand-in, login, hosting, waiting, reading the screen. */
public class FoundTestSupport {
    private static ApiServer server;

    public static void startServer() throws Exception {
        if (server == null) server = ApiServer.startForApp();
        else System.setProperty("school.api.stub", server.url()); // another class may have pointed the app elsewhere
    }

    /** The manifest names no versionName, which the app's request headers carry; ButterKnife's clicks are let through again
     * (a click left pending by an earlier test class keeps them off). */
    private static void appVersion() {
        try {
            ServiceTestSupport.enableClicks();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        if (info.versionName == null) info.versionName = "1.0";
    }

    public static void login() {
        appVersion();
        UserSource.clearUser(); // a token left by an earlier class (another stand-in's) would end the wait at once
        HttpUtil.loginByPsw("13800000000", "123456").subscribe(m -> { }, e -> { });
        waitFor(() -> !TextUtils.isEmpty(UserSource.getToken()));
    }

    public static FragmentActivity host(Fragment fragment) {
        appVersion();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        appVersion();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Idles the main looper, letting time pass, until the condition holds (at most 5 s). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        return condition.getAsBoolean();
    }

    /** Lets answers that the screen does not show arrive (about one second). */
    public static void pause() {
        for (int i = 0; i < 10; i++) waitFor(() -> true);
        try { Thread.sleep(300); } catch (InterruptedException ignored) { }
        waitFor(() -> true);
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out, null);
        return out;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    public static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), text == null ? null : found);
        for (View v : found) if (((TextView) v).getText().toString().equals(text)) return v;
        return null;
    }

    /** Taps the list row that holds the given view. */
    public static void clickRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static void collect(View v, List<String> out, List<View> views) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            if (views != null) views.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, views);
        }
    }
}
