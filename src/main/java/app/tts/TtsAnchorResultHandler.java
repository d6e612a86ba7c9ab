/*
 * Receives successful API results for the speech editor, with the action code saying which request
 * is answered. Code 0 applies loaded anchor details to the editor, and code 1 clears the favorite
 * mark after an unfavorite call. Any other code handles the reply to adding a task, by opening a
 * TaskResultDialog. The dialog's buttons call back into TtsEditorClickListener with codes 6 to 8,
 * so both classes must agree on what those codes mean.
 */
package app.tts;

import app.logging.ToastUtils;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.common.model.YYStatusData;
import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewmodel.TtsAnchorDetailsData;

public final class TtsAnchorResultHandler implements ApiSuccessHandler {
    public final int action;
    public final TtsEditorFragment page;

    public TtsAnchorResultHandler(TtsEditorFragment page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public void onSuccess2(YYResult result) {
        YYStatusData statusData;
        switch (action) {
            case 0:
                TtsEditorFragment.applyAnchorDetails(page, (TtsAnchorDetailsData) result.data);
                break;
            case 1:
                page.favoriteView.setSelected(false);
                ToastUtils.showToastWithIcon(R.drawable.tts_favorite_white, "取消收藏成功");
                break;
            default:
                statusData = (YYStatusData) result.data;
                // There are three outcomes. On success the user can leave the editor (code 6) or
                // start a new work (code 7). Status 402 shows the server's text with a buy button
                // that reaches the purchase page (code 8). Any other status shows the server's
                // text with only a cancel button.
                if (statusData.isSuccess()) {
                    TaskResultDialog dialog = new TaskResultDialog();
                    dialog.iconRes = R.drawable.qx_status_success_fill;
                    dialog.message = "作品已添加，您可以在‘我的作品’中查看结果。";
                    dialog.cancelText = "退出";
                    dialog.cancelListener = new TtsEditorClickListener(page, 6);
                    dialog.confirmText = "新建作品";
                    dialog.confirmListener = new TtsEditorClickListener(page, 7);
                    dialog.show(page.self());
                } else if (statusData.status == 402) {
                    // Payment required
                    TaskResultDialog dialog = new TaskResultDialog();
                    dialog.iconRes = R.drawable.qx_status_payment_fill;
                    dialog.message = statusData.statusText;
                    dialog.cancelText = "放弃";
                    dialog.cancelListener = null;
                    dialog.confirmText = "立即购买";
                    dialog.confirmListener = new TtsEditorClickListener(page, 8);
                    dialog.show(page.self());
                } else {
                    TaskResultDialog dialog = new TaskResultDialog();
                    dialog.iconRes = R.drawable.qx_status_failed_fill;
                    dialog.message = statusData.statusText;
                    dialog.cancelText = "取消";
                    dialog.cancelListener = null;
                    dialog.show(page.self());
                }
                break;
        }
    }
}
