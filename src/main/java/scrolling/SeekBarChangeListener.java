package scrolling;

import android.widget.SeekBar;

import com.fenlador.lib.tools.zalvalix.ui.widget.TPSeekBar;

/**
 * Lets the titled slider refresh its value label, and report user changes, on every progress
 * change.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final TPSeekBar seekBar;

    public SeekBarChangeListener(TPSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        seekBar.updateValueText(fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
