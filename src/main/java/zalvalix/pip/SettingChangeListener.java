/*
 * Listener for the floating settings controls. It writes each new value into the setting view's
 * settings object, then forwards the value to settingListener when one is set. Each instance
 * serves one control, chosen by mode. onColorSelected treats mode 0 as the background colour and
 * any other mode as the text colour, while text-size and speed updates ignore the mode.
 */
package zalvalix.pip;

import com.fenlador.lib.tools.zalvalix.ui.pip.TPPipSettingView;
import com.fenlador.lib.tools.zalvalix.ui.setting.TPColorPicker;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPSpeedSeekBar;
import com.fenlador.lib.tools.zalvalix.ui.widget.TPTextSizeSeekBar;

/**
 * Floating settings controls: mode 0 background colour, 1 text colour, 2 text size, 3 speed. The
 * value is stored in the view's settings, then reported.
 */
public final class SettingChangeListener implements TPColorPicker.OnColorSelectedListener,
        TPTextSizeSeekBar.OnTextSizeUpdateListener, TPSpeedSeekBar.OnSpeedUpdateListener {
    public final TPPipSettingView view;
    public final int mode;

    public SettingChangeListener(TPPipSettingView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onColorSelected(int color) {
        if (mode == 0) {
            view.settings.bgColor = color;
            if (view.settingListener != null) view.settingListener.onBgColorChanged(color);
        } else {
            view.settings.textColor = color;
            if (view.settingListener != null) view.settingListener.onTextColorChanged(color);
        }
    }

    @Override
    public void onTextSizeUpdate(int size) {
        // The value is stored before the listener is told, so settings already holds it when the
        // listener runs.
        view.settings.textSize = size;
        if (view.settingListener != null) view.settingListener.onTextSizeChanged(size);
    }

    @Override
    public void onSpeedUpdate(int speed) {
        view.settings.speed = speed;
        if (view.settingListener != null) view.settingListener.onSpeedChanged(speed);
    }
}
