/*
 * Keeps a size slider's text label in step with its value and passes the value on only for changes
 * the user makes. On each progress change it reads the mapped value from the TCSizeSeekBar and
 * writes it into the label. It then calls the bar's value-changed listener, if one is set.
 */
package listeners;

import android.widget.SeekBar;

import com.fenlador.lib.tools.ralleza.ui.widget.TCSizeSeekBar;

/**
 * Shows the slider's mapped value on every change and reports the changes the user makes.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final TCSizeSeekBar sizeSeekBar;
    public final int kind;

    public SeekBarChangeListener(TCSizeSeekBar sizeSeekBar, int kind) {
        this.sizeSeekBar = sizeSeekBar;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = sizeSeekBar.getCurrentValue();
        sizeSeekBar.setValueText(String.valueOf(value));
        // Changes made in code still update the label but are not reported, so setting a value
        // programmatically never echoes back to the listener.
        if (fromUser && sizeSeekBar.valueChangedListener != null) {
            sizeSeekBar.valueChangedListener.onValueChanged(value);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
