package school.lg.overseas.school;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.stub.ApiServer;
import school.lg.overseas.school.ui.login.UserSource;

import static org.robolectric.Shadows.shadowOf;

/** Shared helpers of the school library, detail, major and ranking tests. */
public final class SchoolLibTestSupport {
    private static ApiServer server;

    /** Call before each test: the app's request headers carry the version name, which this manifest lacks. */
    public static void startServer() throws Exception {
        if (server == null) server = ApiServer.startForApp();
        else System.setProperty("school.api.stub", server.url()); // another class may have pointed the app elsewhere
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.versionName == null) info.versionName = "1.0";
    }

    /** Logs the demo user in as the login screen does (token, then the stored profile). */
    public static void login() throws InterruptedException {
        boolean[] done = {false};
        HttpUtil.loginByPsw("13800000000", "123456").flatMap(m -> HttpUtil.getUserInfo())
                .subscribe(r -> { UserSource.setUser(r.getData()); done[0] = true; });
        waitFor(() -> done[0]);
    }

    /** The screen class by name; a test of a screen that is not in this build is skipped. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> screen(String name) {
        return (Class<? extends Activity>) type(name);
    }

    public static Class<?> type(String name) {
        try {
            return Class.forName("school.lg.overseas.school." + name);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
            return null;
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper's due tasks and lets 20 ms pass, so layout frames run too. */
    public static void idle() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Idles the main looper until cond holds, for at most 5 s (Rx results arrive from the io thread). */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            if (cond.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("screen did not show the expected data in time");
    }

    /** All texts of the visible text views under root, one per line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Lays the list out and taps row position (its item view). */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    private SchoolLibTestSupport() {
    }
}
