/*
 * Dialog that shows the text held in message and offers three buttons. Cancel and close only
 * dismiss it. Done dismisses it and, when a host is set, pushes the membership page onto the
 * host's navigation stack. Opening the dialog through show(UIViewController) stores that host
 * before the dialog is displayed.
 */
package vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlador.lib.common.base.BaseDialogFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.uikit.controller.UIViewController;

/**
 * Shown when the server answers 402 to an ASR task: the server's message, and a button that opens
 * the 文案提取 membership page.
 */
public class AsrVipPromptDialog extends BaseDialogFragment {
    public UIViewController host;
    public String message;

    @Override
    public int layoutId() {
        return R.layout.tools_vip_prompt_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.vip_dialog_content_view)).setText(message);
        view.findViewById(R.id.vip_dialog_cancel_btn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.vip_dialog_close_btn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.vip_dialog_done_btn).setOnClickListener(v -> {
            dismiss();
            // host stays null if the dialog was displayed without show(UIViewController); done
            // then only dismisses.
            if (host != null) {
                host.requireNavigationFragment().pushFragment(new VipFragment());
            }
        });
    }

    public void show(UIViewController host) {
        this.host = host;
        showInFragment(host);
    }
}
