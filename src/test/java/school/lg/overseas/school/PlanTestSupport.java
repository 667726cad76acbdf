package school.lg.overseas.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Flowable;
import school.lg.overseas.school.bean.GeneraPlan;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.stub.ApiServer;

/** Test helpers of the plan area: API stand-in, demo login, waiting for Rx results. */
public class PlanTestSupport {
    private static ApiServer server;

    public static void startServer() throws Exception {
        if (server == null) server = ApiServer.startForApp();
        else System.setProperty("school.api.stub", server.url()); // another class may have pointed the app elsewhere
        // The app sends its version name with each request; the test package has none.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    public static <T> T await(Flowable<T> flowable) throws InterruptedException {
        List<T> out = new ArrayList<>();
        flowable.subscribe(out::add, e -> { throw new AssertionError(e); });
        waitFor(() -> !out.isEmpty());
        return out.get(0);
    }

    /** Logs the demo user in and makes a plan for the given country and year through the app's calls. */
    public static List<GeneraPlan> loginWithPlan(String country, String year) throws Exception {
        startServer();
        await(HttpUtil.loginByPsw("13800000000", "123456"));
        await(HttpUtil.setSmartPlanTest(country, "硕士", "大四", year));
        return await(HttpUtil.getGeneraPlan()).getAllPlan();
    }
}
