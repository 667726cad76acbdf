/*
 * Walks the background, school selection and admission evaluation forms step by step to their
 * report screens, and opens saved reports from the my-evaluations lists. setUp starts the stub
 * server and logs the user out, so each test logs in itself where it needs to. The helpers share
 * one pattern: a field opens a dialog, pick clicks one row in each RecyclerView of that dialog in
 * view-tree order and then OK, next taps the step button, and await starts the screen the app
 * asked for. The main looper is idled after each tap so the app's handlers run before anything is
 * checked.
 */
package school.lg.overseas.school.ui.home.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static school.lg.overseas.school.ServiceTestSupport.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import school.lg.overseas.school.R;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.home.evaluation.admissionevaluation.AdmissionEvaluationActivity;
import school.lg.overseas.school.ui.home.evaluation.backgroundevaluation.BackgroundEvaluationActivity;
import school.lg.overseas.school.ui.home.evaluation.schoolselectionevaluation.SchoolEvaluationActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.personal.MyEvaluationActivity;

/** The evaluation jobs: the three forms with their reports, and my evaluations. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the user here lets the background test check the login prompt, whatever earlier
        // tests did.
        startServer();
        UserSource.clearUser();
    }

    @Test
    public void backgroundEvaluationAsksToLogInThenShowsTheResult() throws Exception {
        BackgroundEvaluationActivity a = start(BackgroundEvaluationActivity.class, new Intent());
        // Tapping next before picking anything must show the first missing-field toast.
        next(a);
        assertEquals("请选择入学时间", ShadowToast.getTextOfLatestToast());
        // Step two's radio button is not in the view tree yet while step one is showing.
        assertTrue(a.findViewById(R.id.rb2) == null);
        pick(a, R.id.cl_time, 0);
        pick(a, R.id.cl_xuewei, 1);
        pick(a, R.id.cl_country, 0);
        // The major pop has two lists: row 0 of the first (category) and row 0 of the second
        // (major).
        pick(a, R.id.cl_major, 0, 0);
        next(a);
        stepTwo(a);
        next(a);
        TextView gpa = a.findViewById(R.id.et_gpa);
        // Sends "3.6/4" key by key, as a keyboard would: the '/' is refused, so 3, ., 6 and 4 give
        // "3.64".
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("3.6/4".toCharArray())) gpa.dispatchKeyEvent(key);
        assertEquals("3.64", gpa.getText().toString());   // a number field: the view parses it
        next(a);
        deleteTheFirstOfTwoWorkRows(a.findViewById(R.id.tv_add_1), a.findViewById(R.id.rv_item_1), a.findViewById(R.id.tv_delete_1));
        next(a);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // The regex drops everything up to the last dot, so ".ui.login.LoginActivity" becomes
        // "LoginActivity".
        assertEquals("LoginActivity", nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        login();
        // After logging in, the same step is submitted again and this time the result screen
        // opens.
        next(a);
        Activity result = await("BackgroundEvaluationResultActivity");
        assertTrue(shows(decor(result), "1000+"));
    }

    @Test
    public void schoolSelectionEvaluationShowsTheSchoolReport() throws Exception {
        login();
        SchoolEvaluationActivity a = start(SchoolEvaluationActivity.class, new Intent());
        pick(a, R.id.cl_xuewei, 1);
        next(a);
        assertEquals("请选择想申请的国家", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.cl_country, 0);
        pick(a, R.id.cl_major, 0, 0);
        next(a);
        stepTwo(a);
        next(a);
        ((TextView) a.findViewById(R.id.et_gpa)).setText("3.8");
        next(a);
        // The work rows of this form are inside the first card of recycler_view.
        View card = ((RecyclerView) a.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        deleteTheFirstOfTwoWorkRows(card.findViewById(R.id.tv_add), card.findViewById(R.id.rv_item), card.findViewById(R.id.tv_delete));
        next(a);
        Activity report = await("SchoolEvaluationResultActivity");
        // The report loads after the screen opens, so the test waits for its score label before
        // checking schools.
        waitFor("report", () -> shows(decor(report), "综合评分"));
        assertTrue(shows(decor(report), "麻省理工学院"));
        assertFalse(shows(decor(report), "牛津大学"));   // only the chosen country's schools
    }

    @Test
    public void aMajorPickedAfterALaterRowInALongerListIsTheFirstOfTheShorterList() throws Exception {
        SchoolEvaluationActivity a = start(SchoolEvaluationActivity.class, new Intent());
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.cl_major).performClick();
        waitFor("pop", () -> ShadowDialog.getLatestDialog() != before);
        List<RecyclerView> lists = new ArrayList<>();
        recyclers(newestDialog().getWindow().getDecorView(), lists);
        clickItem(lists.get(1), 1);   // 商科's second major
        // Scrolling first makes row 3 get a view holder for clickItem to find.
        lists.get(0).scrollToPosition(3);
        clickItem(lists.get(0), 3);   // 理科, which has one major
        newestDialog().getWindow().getDecorView().findViewById(R.id.iv_ok).performClick();
        ShadowLooper.idleMainLooper();
        // Switching to a category with a single major resets the choice to that list's first
        // entry, even though row 1 was picked earlier.
        assertEquals("理科-统计学", ((TextView) a.findViewById(R.id.tv_major)).getText().toString());
    }

    @Test
    public void admissionEvaluationForASearchedSchoolShowsTheChance() throws Exception {
        login();
        AdmissionEvaluationActivity a = start(AdmissionEvaluationActivity.class, new Intent());
        next(a);
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_search).performClick();
        View pop = newestDialog().getWindow().getDecorView();
        Thread.sleep(1200); // the pop skips the field's first (debounced) text, as a user types later
        // Idling after the pause lets the debounced first text pass before the real search term is
        // typed.
        ShadowLooper.idleMainLooper();
        ((TextView) pop.findViewById(R.id.tv_school_name)).setText("哈佛");
        RecyclerView found = pop.findViewById(R.id.rv_list);
        // Search results come from the server, so the test waits for at least one row.
        waitFor("search", () -> found.getAdapter().getItemCount() > 0);
        clickItem(found, 0);
        pop.findViewById(R.id.iv_ok).performClick();
        pick(a, R.id.ll_major, 0, 0);
        stepTwo(a);
        next(a);
        ((TextView) a.findViewById(R.id.et_gpa)).setText("3.6");
        next(a);
        clickItem(a.findViewById(R.id.rv_list), 0);
        next(a);
        Activity report = await("AdmissionEvaluationResultActivity");
        assertFalse(TextUtils.isEmpty(report.getIntent().getStringExtra(ConstantBySean.THE_OBJECT)));   // this evaluation's id
        waitFor("report", () -> shows(decor(report), "哈佛大学"));
        // The chance is shown as a percentage.
        assertTrue(shows(decor(report), "%"));
        report.findViewById(R.id.iv_share).performClick();
        waitFor("share pop", () -> decor(report).findViewById(R.id.wechat_ll) != null);
        decor(report).findViewById(R.id.wechat_ll).performClick();
        // Tapping the WeChat entry must close the share pop, which removes wechat_ll from the view
        // tree.
        waitFor("shared", () -> decor(report).findViewById(R.id.wechat_ll) == null);
    }

    @Test
    public void myEvaluationsListBothReportKindsAndOpenOne() throws Exception {
        login();
        Map<String, Object> school = new HashMap<>();
        school.put("destination", "2");   // the country's id, as the form sends it
        school.put("major_name2", "商科-金融");
        school.put("result_gpa", "3.7");
        Map<String, String> admission = new HashMap<>();
        admission.put("schoolName", "牛津大学");
        admission.put("majorName", "商科-金融");
        admission.put("gpa", "3.7");
        // The lambdas cannot assign local variables, so the two flags sit in an array.
        boolean[] sent = {false, false};
        HttpUtil.commitSchoolEvaluation(school).subscribe(r -> sent[0] = true);
        // Both reports are sent straight through HttpUtil, not by filling in the forms, so the
        // lists below have entries to show.
        HttpUtil.commitAdmissionEvaluation(admission).subscribe(r -> sent[1] = true);
        waitFor("sent", () -> sent[0] && sent[1]);

        MyEvaluationActivity my = start(MyEvaluationActivity.class, new Intent());
        my.findViewById(R.id.tv_choose_school).performClick();
        Activity list = await("MyChooseSchoolActivity");
        RecyclerView rows = list.findViewById(R.id.list_view);
        waitFor("school reports", () -> shows(rows, "选校报告-商科-金融"));
        // The last row is the one the test expects to be the report just sent.
        clickItem(rows, rows.getAdapter().getItemCount() - 1);
        Activity report = await("SchoolEvaluationResultActivity");
        waitFor("school report", () -> shows(decor(report), "牛津大学"));

        my.findViewById(R.id.tv_enroll).performClick();
        Activity enrolls = await("MyEnrollActivity");
        RecyclerView enrollRows = enrolls.findViewById(R.id.list_view);
        waitFor("admission reports", () -> shows(enrollRows, "牛津大学-商科-金融"));
        clickItem(enrollRows, enrollRows.getAdapter().getItemCount() - 1);
        Activity chance = await("AdmissionEvaluationResultActivity");
        waitFor("admission report", () -> shows(decor(chance), "牛津大学-商科-金融"));
    }

    /** Taps 下一步 (or the step's own word), which shows under the form, inside the screen. */
    private static void next(Activity a) {
        TextView next = a.findViewById(R.id.tv_next);
        // The label must be non-empty and its bottom must not pass its parent's height, so the
        // button is on screen and not pushed out.
        assertTrue(next.getText().length() > 0 && next.getBottom() <= ((View) next.getParent()).getHeight());
        next.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Adds a work row, picks 外企 and 国企, deletes the first: the row left must show its own type. */
    private static void deleteTheFirstOfTwoWorkRows(View add, RecyclerView work, View delete) throws Exception {
        add.performClick();
        ShadowLooper.idleMainLooper();
        // Row 0 gets choice 2 and row 1 gets choice 3, which the method comment names as 外企 and
        // 国企.
        for (int row = 0; row < 2; row++) pick(work.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_hint), 2 + row);
        delete.performClick();
        ShadowLooper.idleMainLooper();
        // After the list's delete control, row 0's own delete icon removes the first row.
        work.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // The row that moves up to position 0 must show 国企, its own type, rather than keeping the
        // deleted row's 外企.
        assertEquals("国企", ((TextView) work.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_hint)).getText().toString());
    }

    /** Step two of the forms: now at university, school type, school name and current major. */
    private static void stepTwo(Activity a) throws Exception {
        a.findViewById(R.id.rb2).performClick();
        pick(a, R.id.rl_school_type, 0);
        ((TextView) a.findViewById(R.id.et_school_name)).setText("某大学");
        pick(a, R.id.rl_major, 0, 0);
    }

    /** Clicks a field, then in the pop it opens clicks the given row of each list, then OK. */
    private static void pick(Activity a, int field, int... rows) throws Exception {
        pick(a.findViewById(field), rows);
    }

    private static void pick(View field, int... rows) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        field.performClick();
        // A pop counts as open when a new dialog appears or the previous one shows again, which
        // covers a dialog that is reused.
        waitFor("pop", () -> ShadowDialog.getLatestDialog() != before || before.isShowing());
        View pop = newestDialog().getWindow().getDecorView();
        List<RecyclerView> lists = new ArrayList<>();
        recyclers(pop, lists);
        // rows[i] is clicked in the i-th list in view-tree order; with no rows given, only OK is
        // tapped.
        for (int i = 0; i < rows.length; i++) clickItem(lists.get(i), rows[i]);
        pop.findViewById(R.id.iv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Dialog newestDialog() throws Exception {
        // The dialog must also be showing, not just created, before its views are used.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void recyclers(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) recyclers(((ViewGroup) v).getChildAt(i), out);
    }

    private static void clickItem(RecyclerView rv, int position) throws Exception {
        waitFor("rows", () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts, as the system would, the screen opened last, which must be the named one. */
    private static Activity await(String name) throws Exception {
        Intent next = nextStarted();
        // Retries up to 100 times, 50 ms apart, so the app has about 5 seconds to ask for the
        // screen.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            next = nextStarted();
        }
        assertTrue("opened " + name, next != null && next.getComponent().getClassName().endsWith("." + name));
        // The class is loaded from the intent's component and built with that same intent, so the
        // screen gets the extras the app sent.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
