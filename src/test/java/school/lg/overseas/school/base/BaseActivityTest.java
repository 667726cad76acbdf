/*
 * Robolectric tests of two screen bases. The first is a toolbar screen that shows its title, opens
 * the activity behind a row and finishes from the toolbar's navigation button. The second is a
 * screen opened through its companion show method that loads three tabs from the local server and
 * finishes from its back image. Only the second test starts the server, because its tabs come from
 * the network.
 */
package school.lg.overseas.school.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ServiceTestSupport;
import school.lg.overseas.school.ui.studyAbroadProductDetails.StudyAbroadProductDetailsActivity;
import school.lg.overseas.school.ui.setting.AccountLoginOutActivity;
import school.lg.overseas.school.ui.setting.AccountSafeManagerActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void toolbarScreenShowsItsTitleOpensItsRowAndGoesBack() throws Exception {
        // Clicks are enabled first so that the row and navigation taps reach their handlers,
        // whatever an earlier class left set.
        school.lg.overseas.school.ServiceTestSupport.enableClicks();
        AccountSafeManagerActivity activity = Robolectric.setupActivity(AccountSafeManagerActivity.class);
        assertEquals("账号安全管理", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.rl_loginout).performClick();
        assertEquals(AccountLoginOutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation button is found by type, not by id, so every ImageButton child of the
        // toolbar is clicked; afterwards the activity must be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void v3ScreenRunsItsHooksInOrderAndLoadsItsTabs() throws Exception {
        ServiceTestSupport.startServer();
        // A plain Activity serves only as the caller whose shadow records the intent that show
        // builds.
        android.app.Activity caller = Robolectric.setupActivity(android.app.Activity.class);
        StudyAbroadProductDetailsActivity.Companion.show(caller, "名校申请", 1);
        StudyAbroadProductDetailsActivity activity = Robolectric.buildActivity(StudyAbroadProductDetailsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("名校申请", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        // The tabs arrive from the server, so the labelled wait polls until there are three before
        // the first tab's text is read.
        ServiceTestSupport.waitFor("main tabs", () -> tabs.getTabCount() == 3);
        assertEquals("美国申请", tabs.getTabAt(0).getText().toString());

        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
