/*
 * main runs the single test through JUnitCore so that it can be started as a program, and the exit
 * code reports the result. The test starts the server before the launcher and waits after each
 * step. It fails if the splash does not finish within 10 s or opens anything but MainActivity.
 * Native graphics mode gives real rendering, so the saved PNG holds the drawn screen.
 */
package school.lg.overseas.school;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import school.lg.overseas.school.ui.MainActivity;

/**
 * The start command (README, "Starting the app"): starts the API stand-in and the app's launcher under
 * Robolectric, agrees to the first-run consent, waits for the main screen and its data, prints the
 * screen's texts and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppStart {

    public static void main(String[] args) {
        // Each failure's stack trace goes to stderr, and the process exits with 0 only when the
        // test passed.
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StartTestSupport.startServer();
        Activity splash = StartTestSupport.startLauncher();
        // The condition is never true, so this call is used only for its waiting side, with a 0 ms
        // limit.
        StartTestSupport.waitFor(() -> false, 0);
        System.out.println("== first run: consent (agreed)\n" + StartTestSupport.agreeConsent());
        StartTestSupport.waitFor(() -> false, 0);
        System.out.println("== " + splash.getClass().getSimpleName() + "\n" + StartTestSupport.texts(splash.getWindow().getDecorView()));
        // The splash must finish within 10 s; otherwise the thrown error makes main exit with 1.
        if (!StartTestSupport.waitFor(splash::isFinishing, 10000)) throw new AssertionError("the splash did not end");
        Activity main = StartTestSupport.follow(splash);
        if (!(main instanceof MainActivity)) throw new AssertionError("the splash opened " + main);
        RecyclerView list = main.findViewById(R.id.home_rv);
        TextView top = main.findViewById(R.id.home_top);
        // Waits until the home list has items and the top text is filled; the result is ignored,
        // so a timeout still prints the texts and saves the screenshot.
        StartTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && top.length() > 0, 10000);
        // A further 300 ms wait with the never-true condition before the screen is printed and
        // captured.
        StartTestSupport.waitFor(() -> false, 300);
        System.out.println("== " + main.getClass().getSimpleName() + "\n" + StartTestSupport.texts(main.getWindow().getDecorView()));
        File png = new File("target/screen.png");
        StartTestSupport.savePng(main, png);
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
