/*
 * Shows a preset order read from the fragment arguments and lets the user pick between two payment
 * cells before committing. onCreate loads PresetOrderParams under the PRESET_PARAMS key, and
 * onViewCreated binds the cells, fills them from those params and subscribes to the pay response
 * notification that onDestroyView removes. Each control gets a PaymentMethodClickListener with its
 * own index. startPayment reuses one MultiCallbackHandler and runs a BackgroundTask on a new
 * thread. Pay responses arriving as notifications are shown in a non-cancelable dialog.
 */
package app.ui.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.callback2.ActionDispatcher;
import app.logging.StringUtils;
import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.features.payment.PresetOrderParams;
import com.fenlador.lib.common.features.wechat.WXPayResult;
import com.fenlador.uikit.controller.AlertDialogAction;
import com.fenlador.uikit.controller.UIAlertDialog;
import com.fenlador.uikit.kvo.NotificationObserver;
import com.fenlador.uikit.tableview.UITableViewCellValue1;
import com.fenlador.uikit.tableview.UITableViewCellValue2;
import notification.NotificationCenter;

public class PresetOrderFragment extends BaseKeyboardFragment implements NotificationObserver {
    public static final int DEFAULT_FLAG = 0;

    public UITableViewCellValue2 productTypeCell;
    public UITableViewCellValue2 productNameCell;
    public UITableViewCellValue2 priceCell;
    public UITableViewCellValue1 alipayCell;
    public UITableViewCellValue1 wxpayCell;

    public PresetOrderParams presetParams;
    public int selectedIndex;
    /**
     * Created lazily by startPayment and kept for later calls, with its state replaced each time.
     */
    public MultiCallbackHandler payRequest;

    public PresetOrderFragment() {
        selectedIndex = 1;
    }

    @Override
    public final int layoutId() {
        return R.layout.qx_payment_presetorder_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle params = getArguments();
        // Without arguments presetParams stays null, and onViewCreated then leaves the product and
        // price cells unfilled.
        presetParams = params != null ? params.getParcelable("PRESET_PARAMS") : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        productTypeCell = view.findViewById(R.id.preset_order_product_type_cell);
        productNameCell = view.findViewById(R.id.preset_order_product_name_cell);
        priceCell = view.findViewById(R.id.preset_order_price_cell);

        alipayCell = view.findViewById(R.id.preset_order_alipay_cell);
        // alipayCell starts selected and wxpayCell does not, so the form opens with one method
        // already chosen.
        alipayCell.setSelected(true);
        // The three listeners differ only by index: 0 for this cell, 1 for wxpayCell, 2 for the
        // commit button.
        alipayCell.setOnClickListener(new PaymentMethodClickListener(this, 0));

        wxpayCell = view.findViewById(R.id.preset_order_wxpay_cell);
        wxpayCell.setSelected(false);
        wxpayCell.setOnClickListener(new PaymentMethodClickListener(this, 1));

        View buttonView = view.findViewById(R.id.preset_order_commit_btn);
        buttonView.setOnClickListener(new PaymentMethodClickListener(this, 2));

        if (presetParams != null) {
            String typeName = "未知商品类型";
            // Codes 100, 200 and 300 map to three membership names; any other code keeps the
            // unknown-product-type label.
            switch (presetParams.productType) {
                case 100:
                    typeName = "AI配音会员";
                    break;
                case 200:
                    typeName = "文案提取会员";
                    break;
                case 300:
                    typeName = "智能助手会员";
                    break;
            }

            productTypeCell.setValue(typeName);
            productNameCell.setValue(presetParams.productName);
            // The price is shown with two decimals, so 9.9 appears as ¥9.90.
            priceCell.setValue(StringUtils.format("¥%.2f", presetParams.productPrice));
        }

        // The subscription lasts for the view's lifetime; onDestroyView removes it so a destroyed
        // view gets no pay dialogs.
        NotificationCenter.addObserver(this, "wx.pay.response.notification");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        NotificationCenter.removeObserver(this, "wx.pay.response.notification");
    }

    @Override
    public final void onNotification(Object o, String name) {
        if ("wx.pay.response.notification".equals(name)) {
            // The cast assumes every poster of this notification name sends a WXPayResult.
            WXPayResult result = (WXPayResult) o;
            if (result.isSuccess()) {
                Activity parent = getActivity();
                // No dialog is built once the activity is gone or finishing, because the dialog
                // needs a live activity as its context.
                if (parent == null || parent.isFinishing() || parent.isDestroyed()) {
                    return;
                }

                UIAlertDialog dialog = new UIAlertDialog(parent);
                dialog.setCancelable(false);
                dialog.title = "支付成功";
                dialog.message = "订单已完成支付，请稍后前往会员页面查看商品是否已发送。";
                // The single button runs an ActionDispatcher with code 8 on this fragment.
                dialog.addAction(new AlertDialogAction("好的", new ActionDispatcher(this, 8)));
                dialog.show();
            } else {
                String message = result.message;
                Activity parent = getActivity();
                if (parent == null || parent.isFinishing() || parent.isDestroyed()) {
                    return;
                }

                UIAlertDialog dialog = new UIAlertDialog(parent);
                dialog.setCancelable(false);
                dialog.title = "支付失败";
                // The failure dialog shows the result's own message, and its only button has a
                // null action.
                dialog.message = message;
                dialog.addAction(new AlertDialogAction("放弃", null));
                dialog.show();
            }
        }
    }

    // Starts the payment on a background thread while the activity is still alive.
    public static void startPayment(PresetOrderFragment fragment, String method) {
        Activity parent = fragment.getActivity();
        // Nothing starts without a live activity, because the background task is handed that
        // activity.
        if (parent == null || parent.isFinishing() || parent.isDestroyed()) {
            return;
        }

        if (fragment.payRequest == null) {
            fragment.payRequest = new MultiCallbackHandler(0);
        }

        MultiCallbackHandler request = fragment.payRequest;
        // Each call sets state to a new AlipayResultListener for this fragment before the task
        // starts.
        request.state = new AlipayResultListener(fragment);

        // A new thread runs each payment off the main thread, with the method string passed to
        // BackgroundTask.
        new Thread(new BackgroundTask(request, parent, method, 0)).start();
    }
}
