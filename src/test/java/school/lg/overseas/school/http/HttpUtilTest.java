/*
 * Robolectric tests of HttpUtil calls against a local API server that each test starts and stops,
 * plus the push message store. call subscribes with an AweSomeSubscriber and puts either the bean
 * from _onNext or the code and message from _onError into one list, so a test reads element 0 to
 * see which one happened. A password login stores the returned token in UserSource, and the
 * getUserInfo call that follows it runs only after that login.
 */
package school.lg.overseas.school.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Flowable;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.LoginModel;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.found.AbroadInformationModel;
import school.lg.overseas.school.push.PushData;
import school.lg.overseas.school.push.PushDbUtil;
import school.lg.overseas.school.stub.ApiServer;
import school.lg.overseas.school.ui.login.UserSource;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    /**
     * The failure test replaces this server by stopping it and starting a new one, so stopServer
     * still has a running server to stop.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Subscribes as the screens do and idles the main looper until the subscriber has an outcome. */
    static <T> List<Object> call(Flowable<T> flowable) throws InterruptedException {
        // A success adds one element; a failure adds two, the integer code and then the message.
        List<Object> outcome = new ArrayList<>();
        flowable.subscribe(new AweSomeSubscriber<T>() {
            @Override
            public void _onNext(T t) {
                outcome.add(t);
            }

            @Override
            public void _onError(int code, String msg) {
                outcome.add(code);
                outcome.add(msg);
            }
        });
        // This allows up to 200 rounds of 25 ms, about five seconds, and each round idles the main
        // looper so callbacks delivered there can run. If the list is still empty afterwards, the
        // caller's get(0) throws.
        for (int i = 0; i < 200 && outcome.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return outcome;
    }

    @Test
    public void passwordLoginYieldsTheUserAndRefusesAWrongPassword() throws Exception {
        LoginModel wrong = (LoginModel) call(HttpUtil.loginByPsw("13800000000", "bad")).get(0);
        // A wrong password still arrives through _onNext as a LoginModel; only its code differs
        // from 1, and it carries a non-empty message.
        assertNotEquals(1, wrong.getCode());
        assertFalse(wrong.getMessage().isEmpty());

        LoginModel right = (LoginModel) call(HttpUtil.loginByPsw("13800000000", "123456")).get(0);
        assertEquals(1, right.getCode());
        // The returned sslToken must match the token UserSource now holds, before getUserInfo is
        // called.
        assertEquals(right.getSslToken(), UserSource.getToken());
        ResultBean<?> user = (ResultBean<?>) call(HttpUtil.getUserInfo()).get(0);
        assertEquals("13800000000", ((school.lg.overseas.school.bean.User) user.getInfo()).getPhone());
    }

    @Test
    public void listCallParsesIntoBeansAndFailuresReachTheSubscriber() throws Exception {
        ResultBean<List<AbroadInformationModel>> page =
                (ResultBean<List<AbroadInformationModel>>) call(HttpUtil.getAboardInformation(1)).get(0);
        assertEquals(1, page.getCode());
        assertTrue(page.getData().size() > 1);
        assertFalse(page.getData().get(0).getTitle().isEmpty());

        // A call the server refuses comes back through _onNext as a ResultBean whose code is not
        // 1, not through _onError.
        ResultBean<?> refused = (ResultBean<?>) call(HttpUtil.sendCode("13800000000", 1, "not-signed")).get(0);
        assertNotEquals(1, refused.getCode());

        // With the server stopped the call fails in transport, so the first element is the code
        // 100001 passed to _onError.
        server.stop();
        List<Object> down = call(HttpUtil.getAboardInformation(1));
        assertEquals(100001, down.get(0));
        // Restarting the server leaves @After a live server to stop.
        server = ApiServer.startForApp();
    }

    @Test
    public void pushStoreKeepsMessagesAndMarksThemRead() {
        // The two messages differ in their seventh argument, 1 here and 3 below, and only this one
        // is expected back from selectUnReadPushData.
        PushData unread = new PushData("1", "新消息", "2", "", "7", 1, 1, "1700000000000");
        PushData read = new PushData("2", "旧消息", "2", "", "8", 1, 3, "1600000000000");
        PushDbUtil.getPushMsgManager().insertPushDataModel(unread);
        PushDbUtil.getPushMsgManager().insertPushDataModel(read);

        List<PushData> fresh = PushDbUtil.getPushMsgManager().selectUnReadPushData();
        assertEquals(1, fresh.size());
        assertEquals("新消息", fresh.get(0).getTitle());
        // upListStatus marks the given messages as read; after that no unread message remains,
        // while selectPushDataList(1) still lists this message first.
        PushDbUtil.getPushMsgManager().upListStatus(fresh);
        assertTrue(PushDbUtil.getPushMsgManager().selectUnReadPushData().isEmpty());
        assertEquals("新消息", PushDbUtil.getPushMsgManager().selectPushDataList(1).get(0).getTitle());
    }
}
