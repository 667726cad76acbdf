/*
 * One Robolectric test drives CustomMadeProDialog on a plain FragmentActivity. It shows the pop
 * and presses commit after each of the four choices is filled in turn, then reads what the dialog
 * handed to its callback. The callback writes into the sent field, and choose() opens a field's
 * option popup, lays it out by hand and taps a row.
 */
package school.lg.overseas.school.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import school.lg.overseas.school.R;

@RunWith(RobolectricTestRunner.class)
public class CustomMadeProDialogTest {
    /**
     * Holds the country, degree, current education and time that the callback received, in that
     * order; all stay null until a commit succeeds.
     */
    private final String[] sent = new String[4];

    /** Job 1: each missing choice is refused in turn; with all four chosen they are handed on. */
    @Test
    public void refusesMissingChoicesThenHandsOnTheFour() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomMadeProDialog dialog = new CustomMadeProDialog(host, (country, degree, now, time) -> {
            sent[0] = country; sent[1] = degree; sent[2] = now; sent[3] = time;
        });
        dialog.showPop();
        // Runs the main looper's pending tasks so the shown pop is ready before its views are
        // looked up.
        ShadowLooper.idleMainLooper();
        View commit = dialog.findViewById(R.id.commit);
        int[] fields = {R.id.countory, R.id.educationLevel, R.id.educationNow, R.id.studyAboard};
        String[] refusals = {"请先选择国家", "请先选择学位", "请先选择学历", "请先选择留学日期"};
        // On pass i, fields 0 to i-1 are filled: commit must toast the refusal for field i and
        // leave the callback unrun, and then field i is chosen.
        for (int i = 0; i < 4; i++) {
            commit.performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            assertNull(sent[0]);
            // Row 1 is chosen for the country and row 0 for the others; the checks below expect
            // these rows to give 英国, 本科, 高中 and the current year.
            choose(dialog.findViewById(fields[i]), i == 0 ? 1 : 0);
        }
        commit.performClick();
        assertEquals("英国", sent[0]);
        assertEquals("本科", sent[1]);
        assertEquals("高中", sent[2]);
        // The expected year is read from Calendar when the test runs, so this check does not
        // depend on when it is run.
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), sent[3]);
    }

    /** Opens the field's option list and taps the option at the given row. */
    private static void choose(View field, int row) {
        // Clicking the container opens the option popup, and the application's shadow returns the
        // most recently shown PopupWindow.
        field.findViewById(R.id.container).performClick();
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        // The popup content is measured at exactly 600 px wide and at most 1200 px high, then laid
        // out, so that the RecyclerView creates its rows; getChildAt(row) only finds rows that
        // have been laid out.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 600, content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.recyclerView);
        list.getChildAt(row).performClick();
        // Lets the tap's effects run before the next commit press.
        ShadowLooper.idleMainLooper();
    }
}
