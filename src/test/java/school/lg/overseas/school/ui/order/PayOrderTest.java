/*
 * Drives the course payment screen under Robolectric against a test server, started with a
 * logged-in user and a 3980 course. One test taps pay while the name, phone and WeChat fields are
 * filled one at a time, and reads the tip dialog after each tap. The other places orders with both
 * pay methods and checks that they are listed unpaid. It then posts a success code on the bus and
 * follows the screen into the order list and on to online consultation.
 */
package school.lg.overseas.school.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.privetix.pay.PayConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.CourseDetailBean;
import school.lg.overseas.school.ui.other.OnlineActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static school.lg.overseas.school.ServiceTestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    private PayOrderActivity pay;

    @Before
    public void setUp() throws Exception {
        // The server and the login are set up before the screen is started.
        startServer();
        login();
        // The course reaches the screen as the "data" extra, and its title and price are what the
        // order list must show later.
        CourseDetailBean.ClassBean course = new CourseDetailBean.ClassBean();
        course.setId("701");
        course.setTitle("雅思7分冲刺班");
        course.setPrice("3980");
        pay = start(PayOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("data", course));
    }

    /**
     * Returns the tip dialog's text after a tap, or "" when no dialog is showing.
     */
    private String tapPay() {
        pay.findViewById(R.id.tvPayBtn).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        return tip != null && tip.isShowing() ? ((TextView) tip.findViewById(R.id.tvPayTipText)).getText().toString() : "";
    }

    private void type(int id, String text) {
        ((EditText) pay.findViewById(id)).setText(text);
    }

    @Test
    public void anEmptyFieldIsRefusedInOrder() {
        // The checks run in field order: name, then phone, then WeChat. Each field filled moves
        // the refusal on to the next one.
        assertEquals("请填写姓名！", tapPay());
        type(R.id.etPayName, "张三");
        assertEquals("请填写手机号!", tapPay());
        type(R.id.etPayPhone, "13800000000");
        assertEquals("请填写微信号！", tapPay());
    }

    @Test
    public void payByAlipayThenWeChatLeavesTheOrderUnpaidAndAPaidResultOpensMyOrders() throws Exception {
        type(R.id.etPayName, "张三");
        type(R.id.etPayPhone, "13800000000");
        type(R.id.etPayWechat, "zhangsan");
        pay.findViewById(R.id.ivPayAli).performClick();
        // The button label joins the chosen method with the course price, here 3980.
        assertEquals("支付宝支付￥3980", ((TextView) pay.findViewById(R.id.tvPayBtn)).getText().toString());
        // Paying once by Alipay and once by WeChat is expected to leave at least two unpaid rows
        // in the order list.
        pay.findViewById(R.id.tvPayBtn).performClick();
        pay.findViewById(R.id.ivPayWX).performClick();
        pay.findViewById(R.id.tvPayBtn).performClick();

        MyOrderActivity orders = start(MyOrderActivity.class, new Intent(pay, MyOrderActivity.class));
        waitFor("two unpaid orders", () -> ((androidx.recyclerview.widget.RecyclerView) orders.findViewById(R.id.rv_list)).getChildCount() >= 2);
        assertTrue(shows(decor(orders), "雅思7分冲刺班") && shows(decor(orders), "￥3980"));
        // No payment result has arrived yet, so the pay screen stays open.
        assertFalse(pay.isFinishing());

        // Posting the pay library's success code on the "PAY_EVENT" tag makes the screen finish
        // and open the order list.
        RxBus.getDefault().post(PayConfig.PAY_CODE_OK, "PAY_EVENT");
        waitFor("paid", () -> pay.isFinishing());
        Intent next = nextStarted();
        while (next != null && !next.getComponent().getClassName().equals(MyOrderActivity.class.getName())) next = nextStarted();
        // The "data" extra must be 123; the default of 0 would mean the extra is missing.
        assertEquals(123, next.getIntExtra("data", 0));

        MyOrderActivity paid = start(MyOrderActivity.class, next);
        // The order list shows a dialog as soon as it starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        androidx.recyclerview.widget.RecyclerView list = paid.findViewById(R.id.rv_list);
        waitFor("orders", () -> shows(decor(paid), "雅思7分冲刺班"));
        // The first row's tvGoNext button must open online consultation.
        list.getChildAt(0).findViewById(R.id.tvGoNext).performClick();
        assertEquals(OnlineActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
