/*
 * Forwards seek bar and color picker events from the number text settings to the fragment's
 * textChangeListener. The type given at construction picks which callback a seek bar value
 * reaches. Colors go to onTextColorChanged whatever the type. Events are dropped while no listener
 * is set.
 */
package app.ralleza.setting;

import com.fenlador.lib.tools.ralleza.ui.setting.TCNumberTextSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.widget.TCColorPickBar;
import com.fenlador.lib.tools.ralleza.ui.widget.TCSizeSeekBar;

public final class NumberTextChangeListener implements TCSizeSeekBar.OnValueChangedListener, TCColorPickBar.OnColorSelectedListener {
    // 0: text size bar, otherwise spacing bar
    public final int type;
    /**
     * The listener is read from the fragment on each event, so one set later is still reached.
     */
    public final TCNumberTextSettingFragment fragment;

    public NumberTextChangeListener(TCNumberTextSettingFragment tCNumberTextSettingFragment, int i) {
        this.type = i;
        this.fragment = tCNumberTextSettingFragment;
    }

    @Override
    public final void onColorSelected(int i) {
        TCNumberTextSettingFragment tCNumberTextSettingFragment = this.fragment;
        TCNumberTextSettingFragment.OnNumberTextChangeListener onNumberTextChangeListener = tCNumberTextSettingFragment.textChangeListener;
        if (onNumberTextChangeListener != null) {
            onNumberTextChangeListener.onTextColorChanged(i);
        }
    }

    @Override
    public final void onValueChanged(int i) {
        int i2 = this.type;
        TCNumberTextSettingFragment tCNumberTextSettingFragment = this.fragment;
        TCNumberTextSettingFragment.OnNumberTextChangeListener onNumberTextChangeListener = tCNumberTextSettingFragment.textChangeListener;
        // Example: with type 0, a value of 24 calls onTextSizeChanged(24). With type 1 or any
        // other type, it calls onSpacingChanged(24).
        switch (i2) {
            case 0:
                if (onNumberTextChangeListener != null) {
                    onNumberTextChangeListener.onTextSizeChanged(i);
                }
                break;
            default:
                if (onNumberTextChangeListener != null) {
                    onNumberTextChangeListener.onSpacingChanged(i);
                }
                break;
        }
    }
}
