/*
 * Checks that asking KnowledgeDetailActivity to open article 3069 yields a screen whose title,
 * once the test server answers, reads 留学文书写作指南.
 */
package school.lg.overseas.school.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.PlanTestSupport;
import school.lg.overseas.school.R;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailActivityTest {

    /** Job 3: the plan's document-guide action opens knowledge article 3069 and shows it. */
    @Test
    public void opensTheArticleOfThePlanLink() throws Exception {
        PlanTestSupport.startServer();
        // A bare host activity is enough to call the static start helper, which launches the
        // screen through it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KnowledgeDetailActivity.start(host, "3069");
        // Robolectric only records the launch, so the intent is taken back and used to build the
        // real screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        KnowledgeDetailActivity activity = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title_tv);
        // The title fills in asynchronously, so the test waits until it has any text.
        PlanTestSupport.waitFor(() -> title.getText().length() > 0);
        assertEquals("留学文书写作指南", title.getText().toString());
    }
}
