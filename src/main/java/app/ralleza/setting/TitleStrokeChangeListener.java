/*
 * Forwards the title stroke settings' color picker and seek bar events to the fragment's
 * strokeListener as stroke color and stroke width, and drops them while no listener is set.
 */
package app.ralleza.setting;

import com.fenlador.lib.tools.ralleza.ui.setting.TCTitleStrokeSettingFragment;
import com.fenlador.lib.tools.ralleza.ui.widget.TCColorPickBar;
import com.fenlador.lib.tools.ralleza.ui.widget.TCSizeSeekBar;

public final class TitleStrokeChangeListener implements TCSizeSeekBar.OnValueChangedListener, TCColorPickBar.OnColorSelectedListener {
    public final TCTitleStrokeSettingFragment fragment;

    public TitleStrokeChangeListener(TCTitleStrokeSettingFragment tCTitleStrokeSettingFragment) {
        this.fragment = tCTitleStrokeSettingFragment;
    }

    @Override
    public final void onColorSelected(int i) {
        TCTitleStrokeSettingFragment tCTitleStrokeSettingFragment = this.fragment;
        TCTitleStrokeSettingFragment.OnStrokeUpdateListener onStrokeUpdateListener = tCTitleStrokeSettingFragment.strokeListener;
        // The listener is read on each event, so one set after construction is still used.
        if (onStrokeUpdateListener != null) {
            onStrokeUpdateListener.onStrokeColorChanged(i);
        }
    }

    @Override
    public final void onValueChanged(int i) {
        // Unlike NumberTextChangeListener there is no type switch, so every seek bar value is a
        // stroke width.
        TCTitleStrokeSettingFragment tCTitleStrokeSettingFragment = this.fragment;
        TCTitleStrokeSettingFragment.OnStrokeUpdateListener onStrokeUpdateListener = tCTitleStrokeSettingFragment.strokeListener;
        if (onStrokeUpdateListener != null) {
            onStrokeUpdateListener.onStrokeWidthChanged(i);
        }
    }
}
