/*
 * Checks the smart day report screen against the server started at the start of each test. The
 * first test reads today's report, opens and cancels the share sheet, then picks the day four
 * before the selected one in the day strip and sees the empty text. The second opens the report
 * from the home banner and saves it as an image. It checks that the image layout hides the day
 * strip and shows the footer, and that bytes reach a content URI registered for the album
 * provider.
 */
package school.lg.overseas.school.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static school.lg.overseas.school.StartTestSupport.texts;
import static school.lg.overseas.school.StartTestSupport.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import school.lg.overseas.school.CaseDetailTest;
import school.lg.overseas.school.R;
import school.lg.overseas.school.StartTestSupport;
import school.lg.overseas.school.ui.home.activity.SmartDayReportActivity;

/** Daily report: today's report and its share choices, then a day without one shows the empty view; from the home banner, saved as an image. */
@RunWith(RobolectricTestRunner.class)
public class DayReportTest {

    @Test
    public void readTodayThenAnEmptyDay() throws Exception {
        StartTestSupport.startServer();
        // The activity is built from an explicit intent with no extras.
        SmartDayReportActivity report = Robolectric.buildActivity(SmartDayReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartDayReportActivity.class)).setup().get();
        View screen = report.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> texts(screen).contains("NO.1 英国G5今日开放硕士申请"), 8000));

        // The right icon opens the share sheet, whose views are found through the window's decor
        // view.
        report.findViewById(R.id.ivRight).performClick();
        View window = report.getWindow().getDecorView();
        assertTrue(waitFor(() -> window.findViewById(R.id.tv_save_img) != null, 3000));
        window.findViewById(R.id.tv_cancel).performClick();

        RecyclerView days = report.findViewById(R.id.recycler_week_number);
        // getSelectPosition is taken as the selected day's index, so minus 4 is a day four back,
        // for example 10 becomes 6; scrolling there first makes its holder exist.
        int fourDaysAgo = ((school.lg.overseas.school.ui.home.adapter.SmartDayReportDayAdapter) days.getAdapter()).getSelectPosition() - 4;
        days.scrollToPosition(fourDaysAgo);
        assertTrue(waitFor(() -> days.findViewHolderForAdapterPosition(fourDaysAgo) != null, 3000));
        // Each day cell is one seventh of the strip's width, so seven fit across; for example 700
        // px gives 100 px cells, with integer division dropping any remainder.
        assertEquals("seven days a row", days.getWidth() / 7, days.findViewHolderForAdapterPosition(fourDaysAgo).itemView.getWidth());
        days.findViewHolderForAdapterPosition(fourDaysAgo).itemView.performClick();
        // That day has no report, so the list shows the empty text and none of today's items.
        assertTrue(waitFor(() -> texts(screen).contains("当天暂无日报"), 8000));
        assertFalse(texts(screen).contains("NO.1"));
    }

    @Test
    public void openFromHomeBannerAndSaveAsImage() throws Exception {
        StartTestSupport.startServer();
        Robolectric.buildContentProvider(CaseDetailTest.Album.class).create("media");
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(android.net.Uri.parse("content://media/album/1"), picture);
        school.lg.overseas.school.ui.MainActivity main = Robolectric.buildActivity(school.lg.overseas.school.ui.MainActivity.class).setup().get();
        com.youth.banner.Banner<?, ?> banner = main.findViewById(R.id.home_banner);
        // Waiting for four real banner pages shows that the banner data has loaded.
        assertTrue(waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getRealCount() == 4, 8000));
        banner.setCurrentItem(4, false); // the fourth index banner: the daily report
        // Idling the main looper lets the page change settle before the holder at position 4 is
        // looked up.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(4).itemView.performClick();
        SmartDayReportActivity report = (SmartDayReportActivity) StartTestSupport.follow(main);
        assertTrue(waitFor(() -> texts(report.findViewById(R.id.recycler)).contains("NO.1"), 8000));
        report.findViewById(R.id.ivRight).performClick();
        View window = report.getWindow().getDecorView();
        assertTrue(waitFor(() -> window.findViewById(R.id.tv_save_img) != null, 3000));
        // The footer with the share code is hidden on screen and shows only while the image is
        // drawn.
        assertFalse(report.findViewById(R.id.tv_share_code).isShown());
        window.findViewById(R.id.tv_save_img).performClick();
        assertTrue("the image leaves the calendar out and shows the footer",
                !report.findViewById(R.id.recycler_week_number).isShown() && report.findViewById(R.id.tv_share_code).isShown());
        // Running 300 ms of main looper time lets the save finish and its toast appear.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(texts(window).contains("图片已保存到相册"));
        assertTrue("a JPEG went to the album", picture.size() > 0);
    }
}
