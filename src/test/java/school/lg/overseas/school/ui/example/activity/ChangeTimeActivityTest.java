/*
 * Checks that the stage-time screen changes a plan stage's days and that the server keeps them.
 * PlanTestSupport logs in with a plan, the screen is started through the companion start with
 * stage 1, and its recorded intent is built into a real activity. Two taps in March of the stage's
 * start year set the start and then the end day, and the plan fetched again through HttpUtil must
 * show both dates.
 */
package school.lg.overseas.school.ui.example.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import school.lg.overseas.school.PlanTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.GeneraPlan;
import school.lg.overseas.school.http.HttpUtil;

@RunWith(RobolectricTestRunner.class)
public class ChangeTimeActivityTest {

    /** Job 2: pick a new start and end day of the language stage, save, and the plan keeps them. */
    @Test
    public void changeStageMonthsIsSavedInThePlan() throws Exception {
        List<GeneraPlan> plan = PlanTestSupport.loginWithPlan("英国", "2028");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Index 1 is the second stage of the plan, the same one read as plan.get(1) here and as
        // get(1) from the saved plan below.
        ChangeTimeActivity.Companion.start(host, 1, plan);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Under Robolectric the host only records the start request, so the intent is taken from
        // its shadow and built into the activity by hand.
        ChangeTimeActivity activity = Robolectric.buildActivity(ChangeTimeActivity.class, intent).setup().get();
        TextView start = activity.findViewById(R.id.bottomStartTimeTv);
        TextView end = activity.findViewById(R.id.bottomEndTimeTv);
        GeneraPlan stage = plan.get(1);
        String before = stage.getStartTime();
        assertEquals("语言培训", ((TextView) activity.findViewById(R.id.titleTv)).getText().toString());
        // The start field shows the stage's stored start time, held in seconds, as yyyy-MM-dd.
        assertEquals(com.privetix.common.utils.TimeUtil.getYYYYMMDDBySecond(stage.getStartTime()), start.getText().toString());

        // Months of the stage's start year; March has its 1st on a weekday cell after the blanks.
        RecyclerView months = activity.findViewById(R.id.recyclerView);
        // Each month row holds its own day grid, and cells before day 1 are blanks, so cell
        // firstDay + k is day k + 1; for example firstDay + 9 is the 10th.
        RecyclerView march = months.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerView);
        int firstDay = firstDayCell(march);
        // The first tap sets only the start day, so the end field stays empty until a second tap.
        clickDay(march, firstDay + 9);
        assertEquals("", end.getText().toString());
        // The second tap, firstDay + 19, is the 20th and sets the end day.
        clickDay(months.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerView), firstDay + 19);
        String year = com.privetix.common.utils.TimeUtil.getYearByTimeSecond(stage.getStartTime());
        assertEquals(year + "-03-10", start.getText().toString());
        assertEquals(year + "-03-20", end.getText().toString());

        // The toast appears only after the save is answered, so the test waits for it before
        // reading the plan back.
        activity.findViewById(R.id.okAsk).performClick();
        PlanTestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The plan is reloaded from the server, so the dates checked below come from saved data
        // and not from the screen.
        GeneraPlan saved = PlanTestSupport.await(HttpUtil.getGeneraPlan()).getAllPlan().get(1);
        assertEquals(year + "-03-10", com.privetix.common.utils.TimeUtil.getYYYYMMDDBySecond(saved.getStartTime()));
        assertEquals(year + "-03-20", com.privetix.common.utils.TimeUtil.getYYYYMMDDBySecond(saved.getEndTime()));
        // The saved start must differ from the one read before, which shows the save changed it.
        assertNotEquals(before, saved.getStartTime());
    }

    /**
     * Returns the child index of the cell showing 1, which equals the number of leading blank
     * cells, and fails the test if no laid-out cell shows day 1; it counts attached children only,
     * so the whole month must be laid out.
     */
    private static int firstDayCell(RecyclerView month) {
        for (int i = 0; i < month.getChildCount(); i++) {
            if ("1".equals(((TextView) month.getChildAt(i).findViewById(R.id.dayItem)).getText().toString())) return i;
        }
        throw new AssertionError("no day 1");
    }

    /**
     * Taps the cell at a child index, then calls waitFor with a condition that is already true, so
     * whatever that helper does before checking runs once after each tap.
     */
    private static void clickDay(RecyclerView month, int cell) throws InterruptedException {
        View day = month.getChildAt(cell);
        day.performClick();
        PlanTestSupport.waitFor(() -> true);
    }
}
