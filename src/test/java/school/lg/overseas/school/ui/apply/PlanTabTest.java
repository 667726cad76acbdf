/*
 * Robolectric test of the Plan tab, starting from MainActivity. After logging in and clearing, it
 * picks the four choices in the customise form and commits, then checks that the stage list shows
 * seven numbered rows. It then checks the language row's texts, the extra passed by the fourth
 * row's guide link, and that the cost page ends with an image that has a height. The qualifier
 * gives a screen tall enough for the list's rows.
 */
package school.lg.overseas.school.ui.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.PlanTestSupport.await;
import static school.lg.overseas.school.PlanTestSupport.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import school.lg.overseas.school.PlanTestSupport;
import school.lg.overseas.school.R;
import school.lg.overseas.school.StartTestSupport;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.MainActivity;

/** From the app's start: the Plan tab's customise dialog makes a plan that the tab lists by stage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class PlanTabTest {

    @Test
    public void customisedPlanIsListedByStageInThePlanTab() throws Exception {
        PlanTestSupport.startServer();
        await(HttpUtil.loginByPsw("13800000000", "123456"));
        await(HttpUtil.clearApplicationCondition());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_apply).performClick();
        main.findViewById(R.id.goMadePro).performClick();
        View dialog = main.getWindow().getDecorView();
        // Each popup is measured and laid out by hand so its RecyclerView creates rows to click;
        // the third option is picked for studyAboard and the first for the other fields, and the
        // seven-row expectation below depends on that choice.
        for (int field : new int[]{R.id.countory, R.id.educationLevel, R.id.educationNow, R.id.studyAboard}) {
            dialog.findViewById(field).findViewById(R.id.container).performClick();
            View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            options.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
            options.layout(0, 0, 600, options.getMeasuredHeight());
            ((RecyclerView) options.findViewById(R.id.recyclerView)).getChildAt(field == R.id.studyAboard ? 2 : 0).performClick();
        }
        dialog.findViewById(R.id.commit).performClick();
        RecyclerView stages = main.findViewById(R.id.studyProjectRv);
        waitFor(() -> stages.getChildCount() == 7); // enrolment two years on: no stage is over yet
        assertEquals(7, stages.getChildCount());
        String plan = StartTestSupport.texts(stages);
        // Rows are numbered with two digits, so the texts begin with 01 and hold 07 on a line of
        // its own; plan doubles as the failure message.
        assertTrue(plan, plan.startsWith("01\n") && plan.contains("\n07\n"));
        // The language row reads the plan's own country (美国) and holds only its own views.
        String language = StartTestSupport.texts(stages.getChildAt(1));
        assertTrue(language, language.contains("你的目标是:美国\n建议你考:托福\n") && !language.contains("名校推荐"));
        // The fourth row's bookGuide click starts an activity whose the_object extra must be 3069.
        stages.getChildAt(3).findViewById(R.id.bookGuide).performClick();
        assertEquals("3069", shadowOf(main).getNextStartedActivity().getStringExtra("the_object"));

        // 了解费用 opens a page whose content (art) shows.
        main.findViewById(R.id.knowMoney).performClick();
        // follow builds the started page, and the first child of its content root is the page
        // layout, whose last child must be an ImageView with a laid-out height.
        ViewGroup page = (ViewGroup) ((ViewGroup) StartTestSupport.follow(main).findViewById(android.R.id.content)).getChildAt(0);
        View art = page.getChildAt(page.getChildCount() - 1);
        assertTrue(art instanceof ImageView && art.getHeight() > 0);
    }
}
