/*
 * Handles the two buttons of the link page. Mode 0 clears the input, and any other mode submits
 * it. A submit goes ahead only after the privacy and login checks pass and the input is not empty.
 * The text is then wrapped in an AsrVideoUrlReq, and the parseShareUrl call is enqueued with two
 * handlers bound to the link fragment.
 */
package app.asr.home;

import android.view.View;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.asr.api.AsrApis;
import com.fenlador.lib.tools.asr.viewmodel.AsrVideoUrlReq;

import app.callback.MultiCallbackHandler;
import app.logging.StringUtils;
import app.logging.ToastUtils;

import retrofit2.Call;

public final class LinkActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AsrLinkFragment link;

    public LinkActionClickListener(AsrLinkFragment link, int mode) {
        this.mode = mode;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        AsrLinkFragment fragment = this.link;
        switch (mode) {
            case 0:
                this.link.linkInput.setText("");
                break;

            default:
                // Because of the &&, login is required only once the privacy check returns true;
                // if either returns false, nothing is sent.
                if (PrivacyRequireDialog.showIfNotAgreed(fragment.self()) && QXAccountCenter.requireLogin(fragment.self())) {
                    // Empty input shows a toast and sends no request.
                    if (StringUtils.isEmpty(fragment.linkInput.getText())) {
                        ToastUtils.show("输入内容为空");
                    } else {
                        AsrVideoUrlReq req = new AsrVideoUrlReq();
                        // String.valueOf turns the Editable into the plain text sent as shareUrl.
                        req.shareUrl = String.valueOf(fragment.linkInput.getText());
                        Call<YYResult<Void>> call = AsrApis.API.parseShareUrl(req);
                        MultiCallbackHandler successHandler = new MultiCallbackHandler(fragment, 29);
                        com.fenlador.lib.account.ui.widget.MultiCallbackHandler failureHandler = new com.fenlador.lib.account.ui.widget.MultiCallbackHandler((Object) fragment, 6);
                        MultiCallbackHandler.getInstance().enqueueCall(call, true, null, failureHandler, successHandler);
                    }
                }
                break;
        }
    }
}
