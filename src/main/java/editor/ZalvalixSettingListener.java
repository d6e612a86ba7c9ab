/*
 * Passes edits from the colour picker, the speed seek bar and the text-size seek bar into a
 * TPSettingFragment. Each callback first stores the value in fragment.settings and then notifies
 * fragment.settingListener if one is attached. One instance implements all three widget listeners,
 * and mode affects only colour events.
 */
package editor;

import com.fenlador.lib.tools.zalvalix.ui.setting.TPColorPicker;
import com.fenlador.lib.tools.zalvalix.ui.setting.TPSettingFragment;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPSpeedSeekBar;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPTextSizeSeekBar;

public final class ZalvalixSettingListener implements TPColorPicker.OnColorSelectedListener,
            TPTextSizeSeekBar.OnTextSizeUpdateListener, TPSpeedSeekBar.OnSpeedUpdateListener{
    public final TPSettingFragment fragment;

    public final int mode;

    public ZalvalixSettingListener(final TPSettingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(final int bgColor) {
        // Mode 0 stores the picked colour as the background colour. Any other mode stores the same
        // value as the text colour and reports it through onTextColorChanged.
        switch (mode) {
            case 0:
                {
                    // The setting is written before the listener is called, so a listener that
                    // reads fragment.settings already sees the new value. With no listener
                    // attached, the value is still stored.
                    fragment.settings.bgColor = bgColor;
                    if (fragment.settingListener != null) {
                        fragment.settingListener.onBgColorChanged(bgColor);
                    }
                    break;
                }
            default:
                {
                    fragment.settings.textColor = bgColor;
                    if (fragment.settingListener != null) {
                        fragment.settingListener.onTextColorChanged(bgColor);
                    }
                    break;
                }
        }
    }

    @Override
    public void onSpeedUpdate(final int speed) {
        // Speed and text size follow the same order: store in settings first, then notify if
        // settingListener is not null.
        fragment.settings.speed = speed;
        if (fragment.settingListener != null) {
            fragment.settingListener.onSpeedChanged(speed);
        }
    }

    @Override
    public void onTextSizeUpdate(final int textSize) {
        fragment.settings.textSize = textSize;
        if (fragment.settingListener != null) {
            fragment.settingListener.onTextSizeChanged(textSize);
        }
    }
}
