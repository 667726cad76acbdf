/*
 * Checks that MainActivity shows the pop-up ad once and not again after it is closed. The ad's
 * shown records are kept through DaoManager, and they are cleared first so earlier tests do not
 * hide the ad. A second MainActivity then reads the record the first one left and shows no ad
 * within 1.5 seconds.
 */
package school.lg.overseas.school.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static school.lg.overseas.school.StartTestSupport.waitFor;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import school.lg.overseas.school.R;
import school.lg.overseas.school.StartTestSupport;
import school.lg.overseas.school.push.DaoManager;
import school.lg.overseas.school.ui.MainActivity;

/** Home tab: the pop-up ad shows once (its display type "1" in the stand-in) and closes. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdTest {

    @Test
    public void popUpAdShowsOnceAndCloses() throws Exception {
        StartTestSupport.startServer();
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication()); // the ad records outlive a test in this JVM
        DaoManager.getInstance().getDaoSession().getHomeAdShowRecordDataDao().deleteAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> decor.findViewById(R.id.action_iv) != null, 8000));
        decor.findViewById(R.id.action_close).performClick();
        // Closing removes the ad's view from the window.
        assertNull(decor.findViewById(R.id.action_iv));

        View again = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // waitFor is expected to time out here and return false.
        assertFalse(waitFor(() -> again.findViewById(R.id.action_iv) != null, 1500));
    }
}
