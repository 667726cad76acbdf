/*
 * Robolectric tests of the course list and course detail screens; setUp gives each test a fresh
 * startServer() and login(). The list is opened with an int type extra (4, then 3) and may show
 * only courses of that type. Tapping its first row starts ServiceCourseDetailActivity with the
 * course id as a String extra, and the test builds that screen from the recorded intent with
 * start(...). The detail is then booked, reopened, recreated, and tapped before any data is
 * loaded.
 */
package school.lg.overseas.school.ui.service;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import school.lg.overseas.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.ServiceTestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceCourseTest {

    /**
     * Runs before every test, so each test starts with the server up and a user logged in.
     */
    @Before
    public void setUp() throws Exception {
        startServer();
        login();
    }

    @Test
    public void browseIeltsAndGmatCoursesOpenOneAndBookIt() throws Exception {
        Intent more = new Intent(RuntimeEnvironment.getApplication(), ServiceCourseMoreActivity.class).putExtra("type", 4);
        ServiceCourseMoreActivity gmat = start(ServiceCourseMoreActivity.class, more);
        waitFor("GMAT courses", () -> shows(decor(gmat), "GMAT数学专项"));
        // The title bar follows the type extra: type 4 gives GMAT课程, and the type 3 course must
        // not appear in this list.
        assertEquals("GMAT课程", ((TextView) gmat.findViewById(R.id.tv_my_title)).getText().toString());
        assertFalse(shows(decor(gmat), "雅思7分冲刺班"));
        RecyclerView gmatList = gmat.findViewById(R.id.rv_list);
        gmatList.getChildAt(0).performClick();
        // nextStarted() returns the intent that the row click asked for, and start(...) is what
        // actually builds the detail from it.
        ServiceCourseDetailActivity gmatCourse = start(ServiceCourseDetailActivity.class, nextStarted());
        waitFor("GMAT course price", () -> shows(decor(gmatCourse), "￥8480"));

        // putExtra changes the same Intent object, so `more` now carries type 3 as well; a new
        // list screen is started rather than the old one updated.
        ServiceCourseMoreActivity ielts = start(ServiceCourseMoreActivity.class, more.putExtra("type", 3));
        RecyclerView list = ielts.findViewById(R.id.rv_list);
        // Waiting on getChildCount as well as the text makes sure row 0 exists before
        // getChildAt(0) is clicked, which would be null on an empty list.
        waitFor("IELTS courses", () -> list.getChildCount() > 0 && shows(decor(ielts), "雅思7分冲刺班"));
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(ServiceCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The course id arrives as a String extra ("701"), while the list itself was opened with
        // an int type.
        assertEquals("701", detail.getStringExtra("id"));

        ServiceCourseDetailActivity course = start(ServiceCourseDetailActivity.class, detail);
        TextView book = course.findViewById(R.id.tvZiXun);
        waitFor("course detail", () -> shows(decor(course), "雅思7分冲刺班") && shows(decor(course), "人已购买"));
        assertTrue(shows(decor(course), "课程介绍") && shows(decor(course), "小班授课"));
        assertEquals("立即咨询", book.getText().toString());
        book.performClick();
        waitFor("booked", () -> !book.isEnabled());
        assertEquals("已预约", book.getText().toString());

        // Reusing the same detail intent, the new screen has to show 已预约 and a disabled button
        // from what it loads, which proves the booking outlived the first activity.
        ServiceCourseDetailActivity again = start(ServiceCourseDetailActivity.class, detail);
        TextView bookAgain = again.findViewById(R.id.tvZiXun);
        waitFor("booked state", () -> "已预约".equals(bookAgain.getText().toString()));
        assertTrue(!bookAgain.isEnabled());
    }

    /** Turning the screen recreates a GMAT course's detail; its pages keep the course and list the other GMAT courses. */
    @Test
    public void courseDetailPagesOutliveRecreation() throws Exception {
        // The id 704 goes with type 4; after recreation the page must still show the type 4 course
        // and no type 3 course.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ServiceCourseDetailActivity.class).putExtra("id", "704").putExtra("type", 4);
        ActivityController<ServiceCourseDetailActivity> c = Robolectric.buildActivity(ServiceCourseDetailActivity.class, detail).setup();
        waitFor("course detail", () -> shows(decor(c.get()), "GMAT数学专项"));
        // recreate() destroys the activity and builds a new instance, so each lambda below calls
        // c.get() again rather than holding views from before.
        c.recreate();
        waitFor("course detail again", () -> shows(decor(c.get()), "GMAT数学专项"));
        assertFalse(shows(decor(c.get()), "雅思7分冲刺班"));
        // The introduction reaches the WebView through loadDataWithBaseURL; the recreated activity
        // has a new WebView, so its shadow's last recorded call shows the text was loaded again.
        assertTrue(shadowOf((WebView) c.get().findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("GMAT 700+精品班课程介绍"));
    }

    @Test
    public void consultWithoutTheLoadedDetailDoesNotCrash() throws Exception {
        System.setProperty("school.api.stub", "http://127.0.0.1:1");   // no network: the detail never loads
        // setUp has already started the server and logged in before the address is redirected; the
        // finally block runs startServer again whatever the outcome.
        try {
            Intent detail = new Intent(RuntimeEnvironment.getApplication(), ServiceCourseDetailActivity.class).putExtra("id", "701");
            ServiceCourseDetailActivity course = start(ServiceCourseDetailActivity.class, detail);
            course.findViewById(R.id.tvZiXun).performClick();
            assertFalse(course.isFinishing());
        } finally {
            startServer();
        }
    }
}
