/*
 * Robolectric tests of ServiceApplyDetailActivity opened with the id extra 5896 after
 * startServer() and login(). The first test waits for the detail's title, selling point and price,
 * then books through the tvZiXun button and opens a second screen to see the booking kept. The
 * second test points the API at an unreachable address and taps the same button before any detail
 * exists.
 */
package school.lg.overseas.school.ui.service;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import school.lg.overseas.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static school.lg.overseas.school.ServiceTestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceApplyDetailTest {

    @Test
    public void openTheWritingServiceFromThePlanAndBookIt() throws Exception {
        startServer();
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceApplyDetailActivity.class).putExtra("id", "5896");
        ServiceApplyDetailActivity a = start(ServiceApplyDetailActivity.class, intent);
        TextView book = a.findViewById(R.id.tvZiXun);
        waitFor("service detail", () -> shows(decor(a), "留学文书写作") && shows(decor(a), "立即咨询"));
        waitFor("selling points", () -> shows(decor(a), "专业导师团队"));
        assertEquals("￥6800", ((TextView) a.findViewById(R.id.tvPrcie)).getText().toString());
        // The wait asks for the button to turn disabled, and only then is its label read; it must
        // have changed from 立即咨询 to 已预约.
        book.performClick();
        waitFor("booked", () -> !book.isEnabled());
        assertEquals("已预约", book.getText().toString());
        // A second activity built from the same intent has to read the booked state back from what
        // it loads, since none of the first screen's views are reused.
        ServiceApplyDetailActivity again = start(ServiceApplyDetailActivity.class, intent);
        waitFor("booked state", () -> shows(decor(again), "已预约"));
        assertFalse(again.findViewById(R.id.tvZiXun).isEnabled());
    }

    @Test
    public void consultWithoutTheLoadedDetailDoesNotCrash() throws Exception {
        startServer();
        login();
        System.setProperty("school.api.stub", "http://127.0.0.1:1");   // no network: the detail never loads
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceApplyDetailActivity.class).putExtra("id", "5896");
            ServiceApplyDetailActivity a = start(ServiceApplyDetailActivity.class, intent);
            a.findViewById(R.id.tvZiXun).performClick();
            // Passing means that tapping consult with no detail loaded leaves the activity running
            // instead of throwing or finishing it.
            assertFalse(a.isFinishing());
        } finally {
            // startServer runs again in finally, whether or not the assertion passed, so the setup
            // this test disturbed is redone before the next test.
            startServer();
        }
    }
}
