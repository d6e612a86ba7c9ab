package app.tts;

import android.widget.SeekBar;

import com.fenlador.lib.tts.ui.editor.TtsEditorPitchDialog;
import com.fenlador.uikit.view.UISeekBarListenerAdapter;

import app.logging.StringUtils;

/**
 * Turns seek bar progress into the pitch dialog's pitch, speed or volume, chosen by index, and
 * updates the stored value and its label together. fromUser is ignored, so progress changes made
 * in code are written through as well.
 */
public final class PitchSeekBarListener implements UISeekBarListenerAdapter {

    public final TtsEditorPitchDialog dialog;
    public final int index;

    public PitchSeekBarListener(TtsEditorPitchDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (index) {
            case 0x0 -> {
                // Progress is offset by 500, so progress 500 gives pitch 0 and progress 0 gives
                // -500.
                int value = progress - 0x1F4;
                dialog.pitch = value;
                dialog.pitchValueText.setText(StringUtils.format("%d", value));
            }
            case 0x1 -> {
                // progress 50 is 1.0x; above scales by 1/50, below by 1/100
                float offset = progress - 50;
                // For example, progress 100 gives 2.00, 75 gives 1.50 and 0 gives 0.50.
                float speed = dialog.speed = offset / (offset >= 0.0F ? 50.0F : 100.0F) + 1.0F;
                dialog.speedValueText.setText(StringUtils.format("x%.2f", speed));
            }
            default -> {
                // Any other index uses the progress as the volume, unchanged.
                dialog.volume = progress;
                dialog.volumeValueText.setText(String.valueOf(progress));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
