/*
 * Robolectric tests of PreparationCalendarActivity, which takes start and end bounds as
 * millisecond strings plus a title and an id, shows a list of months with day grids, and returns
 * the chosen span as start and end millisecond strings. The day helper scrolls the month list to a
 * position, idles, finds that month's grid and clicks the cell with the matching text. A first tap
 * sets the start and a second the end; once both are set, another tap starts a new span. The tests
 * cover a span that is too short, a valid span being returned, and a later tap that moves the
 * start and clears the end.
 */
package school.lg.overseas.school.ui.apply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import school.lg.overseas.school.R;
import school.lg.overseas.school.utils.TimeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.SchoolLibTestSupport.idle;
import static school.lg.overseas.school.SchoolLibTestSupport.start;

/** The older plan's preparation calendar: pick a start and an end day, too short a span is refused. */
@RunWith(RobolectricTestRunner.class)
public class PreparationCalendarTest {

    @Test
    public void picksStartAndEndDayAndRefusesLessThanAMonth() throws Exception {
        school.lg.overseas.school.ServiceTestSupport.enableClicks(); // an earlier class may have left ButterKnife's clicks off
        // TimeUtils turns the bounds into epoch milliseconds, which are passed as strings, the
        // same form the result uses.
        long from = TimeUtils.stringToLong("2027-03-01 00:00:00", TimeUtils.YYYY_MM_DD_HHMMSS);
        long to = TimeUtils.stringToLong("2027-07-31 00:00:00", TimeUtils.YYYY_MM_DD_HHMMSS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreparationCalendarActivity.class)
                .putExtra("start", from + "").putExtra("end", to + "").putExtra(Intent.EXTRA_TEXT, "考雅思").putExtra("id", 3);
        PreparationCalendarActivity a = start(PreparationCalendarActivity.class, intent);
        assertEquals("考雅思", text(a, R.id.tv_parent_title));
        assertEquals("(建议备考日期为3个月)", text(a, R.id.tv_chile_title));
        // The start year text sits inside ll_start_year, the parent that is clicked to open the
        // year picker.
        View year = (View) a.findViewById(R.id.tv_start_year).getParent();
        assertEquals(R.id.ll_start_year, year.getId());
        assertEquals("2027", text(a, R.id.tv_start_year));
        year.performClick();
        // Idling lets the click's work run before the latest dialog is read.
        idle();
        android.app.Dialog pop = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing() && school.lg.overseas.school.SchoolLibTestSupport.texts(pop.getWindow().getDecorView()).contains("备考年份"));
        pop.dismiss();

        // Month position 0 is March 2027, so taps on 2 and then 20 give 2027-3-2 and 2027-3-20, a
        // span of eighteen days.
        day(a, 0, "2");
        day(a, 0, "20");
        assertEquals("2027-3-2", text(a, R.id.tv_start_time));
        assertEquals("2027-3-20", text(a, R.id.tv_end_time));
        a.findViewById(R.id.tv_ok).performClick();
        // Eighteen days is under a month, so ok only shows the toast and the activity stays open.
        assertEquals("最短时间不能小于一个月哦！", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());

        // Tapping day 2 again starts a new span; month position 2 is May, so the end becomes
        // 2027-5-15, more than two months later.
        day(a, 0, "2");
        day(a, 2, "15");
        assertEquals("2027-5-15", text(a, R.id.tv_end_time));
        a.findViewById(R.id.tv_ok).performClick();
        // A valid span finishes the activity with a result intent that carries both days as
        // midnight epoch milliseconds in string form.
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(TimeUtils.stringToLong("2027-03-02 00:00:00", TimeUtils.YYYY_MM_DD_HHMMSS) + "", result.getStringExtra("start"));
        assertEquals(TimeUtils.stringToLong("2027-05-15 00:00:00", TimeUtils.YYYY_MM_DD_HHMMSS) + "", result.getStringExtra("end"));
    }

    @Test
    public void aNewStartClearsTheEarlierEnd() throws Exception {
        school.lg.overseas.school.ServiceTestSupport.enableClicks();
        long from = TimeUtils.stringToLong("2027-03-01 00:00:00", TimeUtils.YYYY_MM_DD_HHMMSS);
        long to = TimeUtils.stringToLong("2027-07-31 00:00:00", TimeUtils.YYYY_MM_DD_HHMMSS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreparationCalendarActivity.class)
                .putExtra("start", from + "").putExtra("end", to + "").putExtra(Intent.EXTRA_TEXT, "写文书").putExtra("id", 8);
        PreparationCalendarActivity a = start(PreparationCalendarActivity.class, intent);
        // Start 3-2 and end 4-20 are set, then a third tap on May 25 starts a new span: the start
        // moves to 2027-5-25 and the end is cleared, so ok asks for an end instead of finishing.
        day(a, 0, "2");
        day(a, 1, "20");
        day(a, 2, "25");
        assertEquals("2027-5-25", text(a, R.id.tv_start_time));
        assertEquals("", text(a, R.id.tv_end_time));
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择备考结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the given day of the month at the given position of the month list. */
    private static void day(Activity a, int month, String day) {
        RecyclerView months = a.findViewById(R.id.rv_moth);
        // scrollToPosition followed by idle binds the month's view holder, which
        // findViewHolderForAdapterPosition needs in order to return it.
        months.scrollToPosition(month);
        idle();
        RecyclerView days = months.findViewHolderForAdapterPosition(month).itemView.findViewById(R.id.rv_day);
        // Only the grid's laid-out children are searched, by their tv_day text, and the click goes
        // to the cell's rl_day view.
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (day.equals(((TextView) cell.findViewById(R.id.tv_day)).getText().toString())) {
                cell.findViewById(R.id.rl_day).performClick();
                idle();
                return;
            }
        }
        // Getting here means no cell had that text, and the error names the month position and the
        // day.
        throw new AssertionError("no day " + day + " in month " + month);
    }
}
