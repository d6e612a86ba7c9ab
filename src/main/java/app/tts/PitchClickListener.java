package app.tts;

import android.view.View;

import com.fenlador.lib.tts.ui.editor.TtsEditorPitchDialog;

import app.logging.StringUtils;

/**
 * Handles the two buttons of the pitch dialog, chosen by index: 0 resets the values and any other
 * index confirms them.
 */
public final class PitchClickListener implements View.OnClickListener {

    public final TtsEditorPitchDialog dialog;
    public final int index;

    public PitchClickListener(TtsEditorPitchDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            // Resets the dialog's values and labels to pitch 0, volume 100 and speed 1.00, without
            // notifying the listener or closing the dialog.
            case 0x0 -> {
                int pitch = 0;
                dialog.pitch = pitch;
                dialog.pitchValueText.setText(StringUtils.format("%d", pitch));

                dialog.volume = 0x64;
                dialog.volumeValueText.setText(String.valueOf(0x64));

                float speed = 1f;
                dialog.speed = speed;
                dialog.speedValueText.setText(StringUtils.format("x%.2f", speed));
            }
            default -> {
                // Confirming passes the current values to the listener, if one is set, and then
                // always dismisses the dialog.
                if (dialog.configListener != null) {
                    dialog.configListener.onConfigChanged(dialog.pitch, dialog.speed, dialog.volume);
                }
                dialog.dismiss();
            }
        }
    }
}
