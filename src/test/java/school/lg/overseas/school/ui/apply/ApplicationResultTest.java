/*
 * Robolectric test of the application plan round trip against the local server. After logging in
 * and clearing any earlier plan, it fills the apply page's four choice fields through their popup
 * lists, commits, follows to ApplicationResultActivity and checks the plan list. It then exercises
 * the calendar, the assistant pop and the clear action. Direct server calls go through
 * PlanTestSupport.await and screen changes through its waitFor; clearing at the end sends the flow
 * back to the apply page with isShowPop set.
 */
package school.lg.overseas.school.ui.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.PlanTestSupport.await;
import static school.lg.overseas.school.PlanTestSupport.waitFor;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import school.lg.overseas.school.PlanTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.StartTestSupport;
import school.lg.overseas.school.http.HttpUtil;

/** Application plan: the apply page makes the plan, the result page shows it, adds it to the calendar and clears it. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationResultTest {

    @Test
    public void makePlanSeeItThenClearAndStartAgain() throws Exception {
        PlanTestSupport.startServer();
        // Both server calls are awaited before the activity is built, so the apply page loads
        // after their outcomes are known.
        await(HttpUtil.loginByPsw("13800000000", "123456"));
        await(HttpUtil.clearApplicationCondition());
        StudyAbroadApplicationActivity apply = Robolectric.buildActivity(StudyAbroadApplicationActivity.class).setup().get();
        TextView help = apply.findViewById(R.id.helpCount);
        waitFor(() -> help.length() > 0);
        // The help count comes from the server, and the pattern accepts a number of any length.
        assertTrue(help.getText().toString().matches("我们已帮助\\d+名同学申请"));

        apply.findViewById(R.id.goMadePro).performClick();
        View dialog = apply.getWindow().getDecorView();
        // For each field the container opens a popup. Its content is measured and laid out by hand
        // at 600 px wide so its RecyclerView creates child rows, and then the first row is
        // clicked.
        for (int field : new int[]{R.id.countory, R.id.educationLevel, R.id.educationNow, R.id.studyAboard}) {
            dialog.findViewById(field).findViewById(R.id.container).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View options = pop.getContentView();
            options.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
            options.layout(0, 0, 600, options.getMeasuredHeight());
            ((RecyclerView) options.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        }
        dialog.findViewById(R.id.commit).performClick();
        // Committing makes the apply page finish; follow then builds the activity it started,
        // which is cast to ApplicationResultActivity.
        waitFor(apply::isFinishing);
        assertTrue(apply.isFinishing());
        ApplicationResultActivity result = (ApplicationResultActivity) StartTestSupport.follow(apply);
        RecyclerView plan = result.findViewById(R.id.recycler);
        waitFor(() -> plan.getAdapter().getItemCount() > 0);
        assertTrue(plan.getAdapter().getItemCount() > 0);
        // texts gathers only visible, non-empty text views, so a non-empty result means the plan
        // rows display text.
        assertTrue(StartTestSupport.texts(plan).length() > 0);

        // Adding the next stage to the calendar asks for the calendar permissions first.
        result.findViewById(R.id.tv_calender).performClick();
        // The ok button of the confirmation is looked up from the window root after the tap, and
        // clicking it triggers the permission request checked next.
        result.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        assertTrue(Arrays.asList(shadowOf(result).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_CALENDAR));

        // The WeChat assistant pop copies the assistant's id at once; its commit opens WeChat and closes it.
        result.findViewById(R.id.tv_ask).performClick();
        ClipboardManager clip = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wechat_demo", clip.getPrimaryClip().getItemAt(0).getText().toString());
        result.findViewById(R.id.tv_commit).performClick();
        assertEquals("com.tencent.mm", shadowOf(result).getNextStartedActivity().getComponent().getPackageName());
        // After the commit the pop's view is gone, so the lookup returns null.
        assertNull(result.findViewById(R.id.tv_commit));

        result.findViewById(R.id.tv_my_right).performClick();
        // Confirming the clear finishes the page and starts the apply page again with isShowPop
        // set to true.
        result.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        waitFor(result::isFinishing);
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(StudyAbroadApplicationActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("isShowPop", false));
        // Once cleared, the server answers the plan request with a code other than 1.
        assertTrue(await(HttpUtil.getGeneraPlan()).getCode() != 1);
    }
}
