/*
 * Dialog with an optional message line; assign the message field before the view is initialised,
 * because onInitView reads it only once.
 */
package com.fenlador.lib.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.R;
import com.fenlador.lib.common.base.BaseDialog;

public final class QXApiRequestDialog extends BaseDialog {

    public TextView messageView;
    public String message = null;
    public QXApiRequestDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.qx_api_request_dialog;
    }

    @Override
    public final void onInitView(View rootView, Bundle savedInstanceState) {
        messageView = rootView.findViewById(R.id.dialog_message_tv);
        // Null, empty or whitespace-only text such as "  " hides the message view; any other text
        // is shown as given, untrimmed.
        if (message == null || message.trim().isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }
}
