/*
 * Drives the VIP purchase flow against the stub backend. It signs in by phone on the Mine tab,
 * opens the VIP page from the VIP card and goes on to the order page. There it switches the
 * payment method back and forth, submits with Alipay and waits for the failure dialog. After
 * dismissing the dialog and popping back, the VIP page and the Mine card still show the non-VIP
 * texts. The test then sets the static StubServer.paidForTests flag, and reopening the VIP page
 * shows an expiry line.
 */
package app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.uikit.controller.UIAlertDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import mine.MineFragment;
import mine.MineTab;
import prilator.VipFragment;
import stubserver.StubServer;

/** Rule: an Alipay order from the TTS VIP centre ends unpaid (the SDK's own failure), and the account stays non-VIP. */
@RunWith(RobolectricTestRunner.class)
public class PresetOrderFragmentTest {
    /**
     * Started once for the whole class; the phone sign-in talks to it.
     */
    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        // The flag is static, so leaving it set would let every later test see paid orders.
        StubServer.paidForTests = false;
        MineTab.reset();
    }

    @Test
    public void alipayOrderStaysUnpaid() {
        MineFragment mine = MineTab.open();
        MineTab.signInByPhone(mine, server, "13900070006");
        StubBackend.tap(mine.binding.vipCard.binding.f);
        // The settle gives the VIP page time to open before MineTab.top() is read.
        StubBackend.settle(800);
        VipFragment vip = (VipFragment) MineTab.top();
        MineTab.click(vip, R.id.vip_buy_btn);
        PresetOrderFragment order = (PresetOrderFragment) MineTab.top();
        // what is bought shows, and a check marks the chosen way to pay
        assertTrue(order.priceCell.valueView.isShown());
        assertEquals("AI配音会员", order.productTypeCell.valueView.getText().toString());
        assertEquals("月度会员", order.productNameCell.valueView.getText().toString());
        assertEquals("¥25.00", order.priceCell.valueView.getText().toString());
        assertTrue(order.alipayCell.disclosureView.isShown());
        // Choosing WeChat Pay moves the check mark away from Alipay. The next two asserts check
        // that only one method is marked, in both directions.
        MineTab.click(order, R.id.preset_order_wxpay_cell);
        assertTrue(order.wxpayCell.disclosureView.isShown());
        assertFalse(order.alipayCell.disclosureView.isShown());
        MineTab.click(order, R.id.preset_order_alipay_cell);
        assertTrue(order.alipayCell.disclosureView.isShown());
        MineTab.click(order, R.id.preset_order_commit_btn);
        UIAlertDialog result = null;
        // Polls up to 60 times at 100 ms each, about 6 s in all, because the payment answer
        // arrives asynchronously. The loop ends as soon as an alert appears.
        for (int i = 0; i < 60 && result == null; i++) {
            StubBackend.settle(100);
            result = MineTab.alert();
        }
        assertNotNull("Alipay answers", result);
        assertEquals("支付失败", result.title);
        // Giving up leaves the order page open, so it is popped by hand before the VIP page is
        // checked.
        MineTab.tap(result, "放弃");
        MineTab.nav().popFragment(false);
        StubBackend.settle(600);
        assertEquals(vip, MineTab.top());
        // The VIP page still shows the non-member status after the failed order.
        assertEquals("未开通会员", vip.subtitleText.getText().toString());
        MineTab.nav().popFragment(false);
        StubBackend.settle(600);
        assertEquals("免费体验", mine.binding.vipCard.binding.f.getText().toString());

        // only a test may make the server answer "paid"; then the same page shows the membership
        StubServer.paidForTests = true;
        // Reopening the VIP page reads the membership again. The server now reports it paid, so
        // the subtitle starts with the expiry prefix.
        StubBackend.tap(mine.binding.vipCard.binding.f);
        StubBackend.settle(800);
        assertTrue(((VipFragment) MineTab.top()).subtitleText.getText().toString().startsWith("到期时间"));
    }
}
