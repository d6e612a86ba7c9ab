/*
 * Static access to one SharedPreferences file named "UserDefaults", opened in private mode through
 * a lazily created singleton. Typed getters return a fixed default such as false, 0 or null when a
 * key is missing, setters write through apply, and objects and string lists are stored as Gson
 * JSON strings. A few keys back app flags: first launch, the privacy agreement and an
 * individual-enable switch, where accepting the agreement also posts a notification.
 */
package com.fenlador.lib.common.data;

import app.logging.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;
import com.fenlador.uikit.application.UIApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.internal.Primitives;

/**
 * 用户简单数据缓存，使用的SharedPreferences实现
 */
public class UserDefaults {
    /**
     * These key strings are what is stored on disk, so changing their text makes saved flags read
     * as missing.
     */
    private static final String KEY_AGREE_PRIVACY = "qx_agreement_agreed";
    private static final String KEY_FIRST_LAUNCH = "qx_first_lunch";
    private static final String kEY_INDIVIDUAL_ENABLE = "qx_individual_enable";
    /**
     * Lock guarding the lazy creation of ourInstance.
     */
    private static final Object sSync = new Object();
    private static UserDefaults ourInstance;
    private final SharedPreferences mPreferences;

    private UserDefaults(Context context) {
        // Built from the application instance, so the preferences are not tied to any activity.
        mPreferences = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE);
    }

    public static boolean boolValue(String key) {
        return getInstance().mPreferences.getBoolean(key, false);
    }

    public static boolean boolValue(String key, boolean defVal) {
        return getInstance().mPreferences.getBoolean(key, defVal);
    }

    public static float floatValue(String key) {
        return getInstance().mPreferences.getFloat(key, 0);
    }

    /**
     * Returns null when the key is missing or empty; otherwise the JSON array is read element by
     * element as in QXJson.toArray, keeping JSON nulls as null entries.
     */
    public static <T> ArrayList<T> getArrayFromJson(String key, Class<T> cls) {
        String json = getString(key);
        if (StringUtils.isEmpty(json)) return null;
        Type type = new TypeToken<ArrayList<JsonElement>>() {
        }.getType();
        ArrayList<JsonElement> list = new Gson().fromJson(json, type);
        ArrayList<T> oa = new ArrayList<>();
        for (JsonElement je : list) {
            Gson g = new Gson();
            T item = je == null ? null : g.fromJson(new JsonTreeReader(je), cls);
            oa.add(Primitives.wrap(cls).cast(item));
        }
        return oa;
    }

    /**
     * Creation happens under sSync so two threads cannot build two instances; every call takes the
     * lock, even after creation.
     */
    public static UserDefaults getInstance() {
        synchronized (sSync) {
            if (ourInstance == null) {
                ourInstance = new UserDefaults(UIApplication.getInstance());
            }
            return ourInstance;
        }
    }

    @Nullable
    public static <T> T getObjectFromJson(String key, Class<T> cls) {
        String json = getString(key);
        if (StringUtils.isEmpty(json)) return null;
        // Stored JSON that does not match cls throws from Gson; only a missing or empty value
        // returns null.
        T object = new Gson().fromJson(json, cls);
        return Primitives.wrap(cls).cast(object);
    }

    @Nullable
    public static String getString(String key) {
        return getInstance().mPreferences.getString(key, null);
    }

    public static String getString(String key, String defVal) {
        return getInstance().mPreferences.getString(key, defVal);
    }

    public static int intValue(String key) {
        return getInstance().mPreferences.getInt(key, 0);
    }

    public static int intValue(String key, int defVal) {
        return getInstance().mPreferences.getInt(key, defVal);
    }

    public static boolean isAgreementAgreed() {
        return boolValue(KEY_AGREE_PRIVACY, false);
    }

    public static boolean isFirstLaunch() {
        // Reads then clears the flag: the first call ever returns true, because a missing key
        // defaults to true, and stores false, so every later call returns false. Callers needing
        // the value twice must keep it.
        boolean val = boolValue(KEY_FIRST_LAUNCH, true);
        put(KEY_FIRST_LAUNCH, false);
        return val;
    }

    public static boolean isIndividualEnable() {
        return boolValue(kEY_INDIVIDUAL_ENABLE, false);
    }

    public static long longValue(String key) {
        return getInstance().mPreferences.getLong(key, 0L);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so no
     * success or failure is reported.
     */
    public static void put(String key, boolean value) {
        getInstance().mPreferences.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, float value) {
        getInstance().mPreferences.edit().putFloat(key, value).apply();
    }

    public static void put(String key, int value) {
        getInstance().mPreferences.edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        getInstance().mPreferences.edit().putLong(key, value).apply();
    }

    public static void put(String key, String value) {
        getInstance().mPreferences.edit().putString(key, value).apply();
    }

    public static void putJson(String key, Object bean) {
        Gson g = new Gson();
        String json = g.toJson(bean);
        put(key, json);
    }

    /**
     * A null list removes the key, so stringList later returns null rather than an empty list.
     */
    public static void putStrings(String key, List<String> list) {
        if (list == null) {
            getInstance().mPreferences.edit().remove(key).apply();
        } else {
            Gson g = new Gson();
            String json = g.toJson(list);
            getInstance().mPreferences.edit().putString(key, json).apply();
        }
    }

    public static void remove(String key) {
        getInstance().mPreferences.edit().remove(key).apply();
    }

    public static void setAgreementAgreed(boolean agreed) {
        // The old value is read before writing so the notification fires only on a false-to-true
        // change; agreeing again or revoking posts nothing.
        boolean agree = isAgreementAgreed();
        put(KEY_AGREE_PRIVACY, agreed);
        if (agreed && !agree) {
            QXNotification.postAgreementAgreedNotification();
        }
    }

    public static void setIndividualEnable(boolean enable) {
        put(kEY_INDIVIDUAL_ENABLE, enable);
    }

    /**
     * Returns null when the key is missing or its value cannot be parsed as a list of strings.
     */
    public static List<String> stringList(String key) {
        SharedPreferences reader = getInstance().mPreferences;
        String members = reader.getString(key, null);
        if (members == null) return null;

        Gson g = new Gson();
        try {
            List<String> list = g.fromJson(members, new TypeToken<List<String>>() {
            }.getType());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
