/*
 * Dialog fragment whose public fields must be set before it is shown, because onViewCreated copies
 * them into the layout once. Both buttons share this dialog as their click listener. onClick sends
 * the positive button to confirmListener and any other view to cancelListener.
 */
package app.tts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenlador.lib.common.base.BaseDialogFragment;
import com.fenlador.lib.tts.R;

/**
 * Result of a submitted work: a status icon, the message and up to two buttons. A button closes
 * the dialog and then calls its listener; a button without text is hidden.
 */
public final class TaskResultDialog extends BaseDialogFragment implements View.OnClickListener {
    public int iconRes;
    public String message;
    public String cancelText;
    public View.OnClickListener cancelListener;
    public String confirmText;
    public View.OnClickListener confirmListener;

    @Override
    public int layoutId() {
        return R.layout.tts_status_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView iconView = view.findViewById(R.id.tts_status_iv);
        iconView.setImageResource(iconRes);
        TextView messageView = view.findViewById(R.id.tts_message_tv);
        messageView.setText(message);
        TextView negativeView = view.findViewById(R.id.tts_negative_btn);
        negativeView.setText(cancelText);
        // Visibility depends only on null: an empty string still shows an empty button.
        negativeView.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
        negativeView.setOnClickListener(this);
        TextView positiveView = view.findViewById(R.id.tts_positive_btn);
        positiveView.setText(confirmText);
        positiveView.setVisibility(confirmText == null ? View.GONE : View.VISIBLE);
        positiveView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissal is requested before the chosen listener runs, and the clicked view is passed
        // to it unchanged; a null listener just closes the dialog.
        dismiss();
        View.OnClickListener listener = view.getId() == R.id.tts_positive_btn ? confirmListener : cancelListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    /**
     * Delegates to the base class's showInFragment with the given host.
     */
    public void show(Fragment host) {
        showInFragment(host);
    }
}
