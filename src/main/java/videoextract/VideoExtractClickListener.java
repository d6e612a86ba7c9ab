/*
 * Click handler shared by the extract page's two buttons, which are told apart by the mode fixed
 * at construction. Mode 0 only empties the link field. Every other mode passes the privacy and
 * login gates, rejects an empty field with a toast, and then hides the keyboard and enqueues the
 * share-link parse request. That request's reply goes to a handler built from the fragment and
 * code 14.
 */
package videoextract;

import android.view.View;

import com.fenlador.lib.account.ui.widget.MultiCallbackHandler;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;
import com.fenlador.lib.tools.videoextract.api.VEApis;

import app.logging.StringUtils;
import app.logging.ToastUtils;

/**
 * Mode 0 clears the input. Any other mode parses the link once the privacy and login gates pass.
 */
public final class VideoExtractClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoExtractFragment fragment;

    public VideoExtractClickListener(VideoExtractFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VideoExtractFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.linkInput.setText("");
                break;
            default:
                // && runs the gates left to right, so the login check is skipped when the privacy
                // call returns false. Nothing is sent unless both calls return true.
                if (PrivacyRequireDialog.showIfNotAgreed(fragment.self()) && QXAccountCenter.requireLogin(fragment.self())) {
                    if (StringUtils.isEmpty(fragment.linkInput.getText())) {
                        ToastUtils.show("输入内容为空");
                    } else {
                        fragment.hideKeyboard();
                        // String.valueOf turns the field's Editable into a plain String before it
                        // goes into the request.
                        String shareUrl = String.valueOf(fragment.linkInput.getText());
                        // mode 14 shows the parsed result in fragment.resultView
                        app.callback.MultiCallbackHandler.enqueue(VEApis.instance.parseShareUrl(shareUrl), true,
                                new MultiCallbackHandler((Object) fragment, 14));
                    }
                }
                break;
        }
    }
}
