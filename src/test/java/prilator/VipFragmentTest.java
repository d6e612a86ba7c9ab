/*
 * Tests the VIP centre reached by tapping the VIP card on the Mine tab, after an SMS sign-in with
 * a different phone number in each test so each starts as a new account. One test checks the
 * status, the first product's daily price, claiming the new-user reward and the preset order page.
 * The other sends a cancelled pay response to the pay entry activity and expects a failure alert.
 */
package prilator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenlador.lib.common.ui.RewardDialog;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.wxapi.WXPayEntryActivity;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ui.payment.PresetOrderFragment;
import mine.MineFragment;
import mine.MineTab;
import stubserver.StubServer;

/** Job 6: the TTS VIP centre from the Mine VIP card: status, products, new-user reward, then the preset order. */
@RunWith(RobolectricTestRunner.class)
public class VipFragmentTest {
    /**
     * Kept so the phone sign-in helper can read the captcha and SMS code that the stub server
     * issued.
     */
    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        MineTab.reset();
    }

    static VipFragment vipCentre(MineFragment mine) {
        StubBackend.tap(mine.binding.vipCard.binding.f);
        // Waits before taking the VIP centre from the top of the Mine stack, so its status and
        // products have been filled in.
        StubBackend.settle(800);
        return (VipFragment) MineTab.top();
    }

    @Test
    public void rewardThenOrderPage() {
        MineFragment mine = MineTab.open();
        MineTab.signInByPhone(mine, server, "13900070005");
        VipFragment vip = vipCentre(mine);
        assertEquals("未开通会员", vip.subtitleText.getText().toString());
        assertTrue(vip.productAdapter.getItemCount() > 0);
        // Laying out the list at 1080 by 400 creates the first holder, so its price text can be
        // read.
        vip.productList.measure(0, 0);
        vip.productList.layout(0, 0, 1080, 400);
        assertEquals("¥0.83/天", ((ProductViewHolder) vip.productList.findViewHolderForAdapterPosition(0))
                .subtitleText.getText().toString());

        // new-user reward
        assertEquals(View.VISIBLE, vip.navBarRewardText.getVisibility());
        StubBackend.tap(vip.navBarRewardText);
        ShadowLooper.idleMainLooper();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof RewardDialog);
        StubBackend.tap(reward.findViewById(R.id.reward_dialog_commit_btn));
        StubBackend.settle(800);
        // The reward entry must hide once the claim has gone through.
        assertEquals(View.GONE, vip.navBarRewardText.getVisibility());

        // order
        StubBackend.tap(vip.requireView().findViewById(R.id.vip_buy_btn));
        ShadowLooper.idleMainLooper();
        PresetOrderFragment order = (PresetOrderFragment) MineTab.top();
        assertEquals("AI配音会员", order.productTypeCell.valueView.getText().toString());
        // The order page must show the product's full price, while the list row showed a per-day
        // figure.
        assertEquals("¥25.00", order.priceCell.valueView.getText().toString());
    }

    @Test
    public void wechatPayAnswerShowsFailure() {
        MineFragment mine = MineTab.open();
        MineTab.signInByPhone(mine, server, "13900070007");
        VipFragment vip = vipCentre(mine);
        StubBackend.tap(vip.requireView().findViewById(R.id.vip_buy_btn));
        ShadowLooper.idleMainLooper();
        PresetOrderFragment order = (PresetOrderFragment) MineTab.top();
        StubBackend.tap(order.wxpayCell);
        MineTab.click(order, R.id.preset_order_commit_btn);
        StubBackend.settle(600);

        // WeChat is not installed: its answer (cancelled) comes to the pay entry activity
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // An empty intent is enough to build the activity, because the response is delivered by
        // calling onResp directly.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        entry.onResp(resp);
        ShadowLooper.idleMainLooper();
        UIAlertDialog alert = MineTab.alert();
        assertNotNull(alert);
        assertEquals("支付失败", alert.title);
    }
}
