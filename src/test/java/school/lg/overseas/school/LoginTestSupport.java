package school.lg.overseas.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import school.lg.overseas.school.stub.ApiServer;
import school.lg.overseas.school.ui.login.UserSource;

/** Shared by the login tests: the API stand-in per test, the codes it prints, starting screens by name, waiting. */
public abstract class LoginTestSupport {

    protected ApiServer server;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;
    private String before;

    @Before
    public void startServer() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                out.write(b);
            }
        }, true));
        ServiceTestSupport.enableClicks();
        UserSource.clearUser(); // each test has its own stand-in: a token kept from earlier tests means nothing to it
        before = System.getProperty("school.api.stub");
        server = ApiServer.startForApp();
        // CommonParamsInter sends the version name as a header; the manifest names none yet (told to the lead).
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.versionName == null) info.versionName = "1.0";
    }

    @After
    public void stopServer() {
        server.stop();
        // Other test classes keep their stand-in for the whole run: point the app back at it.
        if (before != null) System.setProperty("school.api.stub", before);
        System.setOut(out);
    }

    /** The code the stand-in last printed for this phone. */
    protected String codeFor(String phone) {
        Matcher m = Pattern.compile("verification code for " + phone + ": (\\d+)").matcher(printed.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /**
     * Starts a screen of ui.login (or another package when the name has a dot) as the app does.
     */
    protected static <T extends Activity> T start(String name, Intent intent) {
        Class<T> c;
        try {
            c = (Class<T>) Class.forName(name.contains(".") ? "school.lg.overseas.school.ui." + name : "school.lg.overseas.school.ui.login." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T a = Robolectric.buildActivity(c, intent == null ? new Intent() : intent).setup().get();
        idle();
        return a;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds, for at most 5 seconds. */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return condition.call();
    }

    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : textOf(t.getView()).replace("|", "");
    }

    /** The texts of all TextViews under a view, joined with '|'. */
    protected static String textOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(textOf(((ViewGroup) v).getChildAt(i))).append('|');
        return sb.toString();
    }

    /** The texts of the latest dialog (the app's tip pops). */
    protected static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : textOf(d.getWindow().getDecorView());
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }
}
