/*
 * Drives the case detail screen in Robolectric against the local ApiServer, which startServer
 * readies before every test. Each test opens CaseDetailActivity for one case id and waits until
 * the student name is bound. Because the detail data arrives asynchronously, every later check
 * waits by polling the main looper. Clicks are followed by popping the Intent that the shadow
 * recorded and building the next activity by hand, since Robolectric records started activities
 * without launching them.
 */
package school.lg.overseas.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static school.lg.overseas.school.CasesTestSupport.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import school.lg.overseas.school.ui.example.activity.CaseDetailActivity;
import school.lg.overseas.school.ui.example.activity.SchoolOfferActivity;
import school.lg.overseas.school.ui.example.fragment.CollectionCaseFragment;
import school.lg.overseas.school.ui.other.GoodsDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server only on the first call in the JVM. Later calls point the
        // school.api.stub property back at it. Each call also gives the package a versionName when
        // it has none.
        startServer();
    }

    /**
     * Returns only once studentNameTv has text. waitUntil gives up after about 100 rounds of 50 ms
     * without failing, so a load that never finishes shows up in the following assertions instead.
     */
    private CaseDetailActivity open(String id) {
        CaseDetailActivity a = Robolectric.buildActivity(CaseDetailActivity.class, caseIntent(id)).setup().get();
        waitUntil(() -> text(a, R.id.studentNameTv).length() > 0);
        return a;
    }

    @Test
    public void readsCaseAndOpensOtherCasesOfTheOfferSchool() {
        CaseDetailActivity a = open("3001");
        assertEquals("张同学", text(a, R.id.studentNameTv));
        assertEquals("本科院校：武汉大学", text(a, R.id.bkSchool));
        assertEquals("同学成绩：GPA 3.3", text(a, R.id.userScore));
        assertEquals("语言成绩：托福 95", text(a, R.id.languageScore));
        assertEquals("offer数量：1", text(a, R.id.offerNum));
        RecyclerView offers = a.findViewById(R.id.offerRecyclerView);
        // find matches by contains, so this substring, asterisk included, must appear literally in
        // some row's TextView.
        assertNotNull(find(offers, "麻省理工学院  *最终入读"));
        offers.getChildAt(0).performClick();

        // Pops the recorded launch; a second call would return the next one or null.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SchoolOfferActivity.class.getName(), next.getComponent().getClassName());
        SchoolOfferActivity list = Robolectric.buildActivity(SchoolOfferActivity.class, next).setup().get();
        // Waits for any admitted-school row to appear, then checks for the specific school.
        waitUntil(() -> find(list.findViewById(R.id.rv_list), "录取院校:") != null);
        assertNotNull(find(list.findViewById(R.id.rv_list), "录取院校:麻省理工学院"));
    }

    @Test
    public void collectsCaseWhenSignedInAndShowsItInCollections() {
        CaseDetailActivity a = open("3002");
        // Signs in after the screen is open, so the collect click is the first action taken as a
        // signed-in user.
        login();
        a.findViewById(R.id.caseCollectTv).performClick();
        // Waits until the activity's own collected flag flips, which follows the server's answer.
        waitUntil(a::isCollect);
        assertEquals("收藏成功", toast());
        // A freshly built activity for the same id must read the collected state back from the
        // server.
        assertTrue("collected state on reopening", open("3002").isCollect());
        // host attaches the fragment to a new FragmentActivity with commitNow, so its view exists
        // when this returns.
        CollectionCaseFragment mine = (CollectionCaseFragment) host(new CollectionCaseFragment());
        waitUntil(() -> find(mine.getView(), "李同学") != null);
        assertNotNull(find(mine.getView(), "李同学"));

        // Clicking again on the first activity toggles the collection off.
        a.findViewById(R.id.caseCollectTv).performClick();
        waitUntil(() -> !a.isCollect());
        assertEquals("取消收藏成功", toast());
    }

    @Test
    public void booksTheCaseTeacher() {
        // This test signs in before opening the screen, unlike the collect test.
        login();
        CaseDetailActivity a = open("3003");
        assertEquals("李佳", text(a, R.id.caseTeacherName));
        a.findViewById(R.id.schoolCep).performClick();
        // toast() also reads toasts that carry their own view, through their android.R.id.message
        // child.
        waitUntil(() -> toast() != null);
        assertEquals("您已成功预约老师！\n稍后留学小助手会主动跟您联系。", toast());
    }

    @Test
    public void opensTheRelatedServiceGoods() {
        CaseDetailActivity a = open("3001");
        assertEquals("雅思7分冲刺班", text(a, R.id.goodsName));
        a.findViewById(R.id.goodsDetail).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        GoodsDetailActivity g = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        // The goods page loads its own data, so the test waits for the name before comparing it
        // with the case screen's.
        waitUntil(() -> text(g, R.id.tv_goods_name).length() > 0);
        assertEquals("雅思7分冲刺班", text(g, R.id.tv_goods_name));
        assertEquals("¥3980", text(g, R.id.tv_goods_price));
        assertTrue(text(g, R.id.tv_goods_detail).contains("课程介绍"));
    }

    /** The phone's album, which the host's media provider can't take JPEGs into: hands out one picture's address. */
    public static class Album extends ContentProvider {
        /**
         * Every insert returns this one address, so whatever the app inserts resolves to the
         * buffer registered for it.
         */
        static final Uri PICTURE = Uri.parse("content://media/album/1");
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        /**
         * The values are ignored; only the returned address matters for the following write.
         */
        public Uri insert(Uri u, ContentValues v) { return PICTURE; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        /**
         * Reports one changed row for any update.
         */
        public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }
    }

    @Test
    public void sharesAndSavesTheCaseAsImage() {
        Robolectric.buildContentProvider(Album.class).create("media");
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Writes opened on PICTURE land in this buffer, so a non-zero size proves image bytes were
        // written.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Album.PICTURE, picture);
        CaseDetailActivity a = open("3004");
        View decor = a.getWindow().getDecorView();
        // ivRight opens the share panel; idling the looper lets it show before its entries are
        // searched.
        a.findViewById(R.id.ivRight).performClick();
        ShadowLooper.idleMainLooper();
        find(decor, "微信").performClick();
        // once the case picture has loaded, the share goes to the WeChat SDK (which finds no WeChat here)
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // Asserted again because waitUntil never fails on timeout.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        a.findViewById(R.id.ivRight).performClick();
        ShadowLooper.idleMainLooper();
        find(decor, "保存图片").performClick();
        // Advancing the clock by 300 ms lets the saved note appear; the later 1000 ms step shows
        // it closing itself.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNotNull(find(decor, "图片已保存到相册"));
        assertTrue("a JPEG went to the album", picture.size() > 0);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull("the saved note closes itself", find(decor, "图片已保存到相册"));
    }
}
