/*
 * Opens the VIP page from the GPT home's subscribe row and checks the not-subscribed subtitle and
 * the two plans. It then selects the second plan and checks that buying opens an order page with
 * that plan's type, name and price.
 */
package app.meldefen;

import static org.junit.Assert.assertEquals;

import com.fenlador.lib.tools.R;
import com.fenlador.qingxiu.StubBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gpt.GptHome;
import app.ui.payment.PresetOrderFragment;

/** Job 7: the GPT VIP page from the GPT home: info, products, buying opens the (unpaid) order page. */
@RunWith(RobolectricTestRunner.class)
public class VipFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void infoProductsAndOrder() {
        // tap returns the pushed screen; settle(300) lets the info and product requests answer
        // before the views are read.
        VipFragment vip = (VipFragment) GptHome.tap(GptHome.open(true), R.id.gpt_home_menu_subscribe);
        StubBackend.settle(300);
        assertEquals("未开通会员", vip.subtitleView.getText().toString());
        assertEquals(2, vip.productAdapter.getItemCount());
        ProductViewHolder first = (ProductViewHolder) vip.productRecyclerView.getChildViewHolder(
                GptHome.row(vip.productRecyclerView, 0));
        assertEquals("7天无限次", first.titleView.getText().toString());
        assertEquals("9.90", first.priceView.getText().toString());

        // the first plan starts selected; the user picks the second
        assertEquals(0, vip.productAdapter.selectedPosition);
        // Tapping row 1 moves the selection off the default plan at position 0.
        StubBackend.tap(GptHome.row(vip.productRecyclerView, 1));
        StubBackend.tap(vip.requireView().findViewById(R.id.vip_buy_btn));
        StubBackend.settle(200);
        PresetOrderFragment order = (PresetOrderFragment) GptHome.tab().getTopFragment();
        assertEquals("智能助手会员", order.productTypeCell.valueView.getText().toString());
        assertEquals("AI写作月卡", order.productNameCell.valueView.getText().toString());
        // The order page shows the price with a currency sign, while the product cell showed the
        // bare number.
        assertEquals("¥29.90", order.priceCell.valueView.getText().toString());
    }
}
