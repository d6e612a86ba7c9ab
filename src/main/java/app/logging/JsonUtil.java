/*
 * Supplies a device id and fixed type and name strings, plus a JSON shape check. The id prefers
 * ANDROID_ID. Otherwise it is a UUID created once and kept in private preferences, so later calls
 * return the same value.
 */
package app.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.UUID;

/**
 * Device facts for the request headers, and a JSON check.
 */
public final class JsonUtil {
    /**
     * Renaming either constant orphans ids already stored, so devices without ANDROID_ID would get
     * a new id.
     */
    private static final String PREFS = "qx_device";
    private static final String KEY_DEVICE_ID = "qx_device_id";

    private JsonUtil() {
    }

    // ANDROID_ID, or a random id kept in preferences where the system gives none.
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isNotEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        if (StringUtils.isEmpty(id)) {
            // Removing the dashes turns the 36-character UUID into 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String getDeviceType() {
        return "Android";
    }

    public static String getSystemName() {
        return "Android";
    }

    // True for a JSON object or array.
    public static boolean isJson(String text) {
        if (StringUtils.isBlank(text)) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            // A bare number or string parses to a primitive and gives false. Malformed text throws
            // JsonSyntaxException, a RuntimeException, which is caught below.
            return element.isJsonObject() || element.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
