package settings;

import android.graphics.Color;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.common.model.ProguardType;

/**
 * Teleprompter board settings: colours, text size (30-100) and speed (x1-x10). A new instance
 * holds the defaults, which lie on the sliders' steps so the sheet shows them as they are;
 * fromDefaults loads the stored copy.
 */
public class TeleprompterSettings implements ProguardType {
    public static final String KEY = "zalvalix_settings";

    public int bgColor = Color.BLACK;
    public int textColor = Color.WHITE;
    public int textSize = 44;
    public int speed = 1;

    public static TeleprompterSettings fromDefaults() {
        TeleprompterSettings settings = UserDefaults.getObjectFromJson(KEY, TeleprompterSettings.class);
        return settings != null ? settings : new TeleprompterSettings();
    }

    public void saveToDefaults() {
        UserDefaults.putJson(KEY, this);
    }
}
