/*
 * Robolectric tests that host older fragments and activities the way their older callers host
 * them, fed by a local server started once for the class. The helpers host, start, waitFor, shows,
 * withText, texts and login come statically from FoundTestSupport. The tests check the tint of the
 * old home's tab strip, the rank extra that a programme detail passes to the admission evaluation,
 * and how the old and V2 scheme fragments list a plan made just before through setSmartPlanTest.
 * The qualifier sets a narrow, very tall screen.
 */
package school.lg.overseas.school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.FoundTestSupport.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import school.lg.overseas.school.R;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.apply.about.AboutExamActivity;
import school.lg.overseas.school.ui.apply.offical.ApplicationSchemeFragment;
import school.lg.overseas.school.ui.apply.offical.ApplicationSchemeFragmentV2;
import school.lg.overseas.school.ui.home.evaluation.admissionevaluation.AdmissionEvaluationActivity;
import school.lg.overseas.school.ui.home.main.HomeFragmentV2;
import school.lg.overseas.school.ui.home.schoollib.ProjectDetailActivity;
import school.lg.overseas.school.utils.ConstantBySean;

/** Older screens hosted as their older callers host them, on the stand-in's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OldScreensTest {
    @BeforeClass
    public static void server() throws Exception {
        // @BeforeClass starts the server once for all three tests.
        startServer();
    }

    @Test
    public void oldHomeTakesTheBannersColourForItsTabStrip() {
        FragmentActivity home = host(new HomeFragmentV2());
        View tabs = home.findViewById(R.id.rv_tab);
        // the banner reports its page about 3.5 s in; its colour (alternatives) then tints the strip
        assertTrue(waitFor(() -> tabs.getBackground() instanceof ColorDrawable));
        int colour = ((ColorDrawable) tabs.getBackground()).getColor();
        // Masking with 0xffffff drops the alpha byte, so the colour formats as six lowercase hex
        // digits that must match one of the four listed strings.
        assertTrue(Arrays.asList("#3b7cff", "#ff8a3d", "#21b573", "#7a5cf0").contains(String.format("#%06x", colour & 0xffffff)));
    }

    @Test
    public void programmeDetailHandsTheSchoolsRankToTheEvaluation() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start records its intent on a plain FragmentActivity, whose shadow hands that intent to
        // the start helper.
        ProjectDetailActivity.start(from, "1011");
        ProjectDetailActivity detail = start(ProjectDetailActivity.class, shadowOf(from).getNextStartedActivity());
        // Both the programme name and the school name must show before the assessment button is
        // tapped, so the data the button passes has loaded.
        assertTrue(waitFor(() -> shows(detail, "金融学") && shows(detail, "麻省理工学院")));
        detail.findViewById(R.id.tv_assessment).performClick();
        Intent evaluation = shadowOf(detail).getNextStartedActivity();
        assertEquals(AdmissionEvaluationActivity.class.getName(), evaluation.getComponent().getClassName());
        assertEquals("1", evaluation.getStringExtra(Intent.EXTRA_PACKAGE_NAME));   // MIT's rank
    }

    @Test
    public void oldSchemeShowsThePlansStepsAndTheirExamPage() {
        // Logging in comes first, so the plan call and the scheme fragments run for a signed-in
        // user.
        login();
        List<Object> planned = new ArrayList<>();
        // The error consumer swallows failures, so a failed call leaves planned empty and the wait
        // on the next line fails instead.
        HttpUtil.setSmartPlanTest("美国", "硕士", "大四", "2028年秋季入学").subscribe(planned::add, e -> { });
        assertTrue(waitFor(() -> !planned.isEmpty()));

        FragmentActivity scheme = host(new ApplicationSchemeFragment());
        assertTrue(waitFor(() -> shows(scheme, "考托福") && shows(scheme, "网申递交")));
        withText(scheme, "什么是托福").performClick();
        Intent exam = shadowOf(scheme).getNextStartedActivity();
        assertEquals(AboutExamActivity.class.getName(), exam.getComponent().getClassName());
        // The tapped step passes 116 under THE_OBJECT, and the exam page built from this intent
        // then loads its article list.
        assertEquals(116, exam.getIntExtra(ConstantBySean.THE_OBJECT, 0));
        AboutExamActivity articles = start(AboutExamActivity.class, exam);
        assertTrue(waitFor(() -> shows(articles, "美国研究生申请全流程指南")));

        // V2 lists the same steps in its own (editable) list, which reads their step numbers
        FragmentActivity custom = host(new ApplicationSchemeFragmentV2());
        assertTrue(waitFor(() -> shows(custom, "刷高GPA") && shows(custom, "(建议备考3个月哦)")));
        View add = withText(custom, "添加项目"); // the list's footer adds a step of one's own
        // The footer must have been laid out with a real height, not merely exist in the tree.
        assertTrue(add.getHeight() > 0);
        ((View) add.getParent()).performClick();
        // The click goes to the text's parent; the dialog it opens is the most recent one shown,
        // and it must be showing and contain 选择项目.
        android.app.Dialog pick = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing() && texts(pick.getWindow().getDecorView()).contains("选择项目"));
    }
}
