/*
 * Forwards changes from the settings dialog to the board activity: background color to the root
 * layout, text color, size and speed to the scrolling text view. A reset applies a whole settings
 * object at once.
 */
package zalvalix;

import com.fenlador.lib.tools.zalvalix.ui.board.TPBoardActivity;
import com.fenlador.lib.tools.zalvalix.ui.setting.TPSettingFragment;

import settings.TeleprompterSettings;

public final class ZalvalixSettingListener implements TPSettingFragment.OnSettingListener {
  public final TPBoardActivity activity;

  public ZalvalixSettingListener(TPBoardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBgColorChanged(int bgColor) {
    activity.rootLayout.setBackgroundColor(bgColor);
  }

  @Override
  public final void onTextColorChanged(int color) {
    activity.scrollText.setTextColor(color);
  }

  @Override
  public final void onSettingsReset(TeleprompterSettings setting) {
    int i = TPBoardActivity.DEFAULT_VALUE;
    // A reset hands over the complete settings object, so every value is applied together instead
    // of one field at a time.
    activity.applySettings(setting);
  }

  @Override
  public final void onTextSizeChanged(int size) {
    activity.scrollText.setTextSize(size);
  }

  @Override
  public final void onSpeedChanged(int speed) {
    activity.scrollText.setSpeed(speed);
  }
}
