// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key/value store: one SharedPreferences file (PREFS_NAME) for the *SF values, and a
 * second one (DEVICE_DATA_NAME) for saveDeviceData/getDeviceData objects. Objects are kept as
 * their class name plus their Gson JSON (the app keeps server beans there, which came from JSON),
 * and getDeviceData rebuilds an object of that class. Saving null removes the key.
 */
public final class DataHelper {
    public static final String PREFS_NAME = "xinhuasdk_config";
    public static final String DEVICE_DATA_NAME = "xinhuasdk_device_data";

    private static final Gson GSON = new Gson();

    private DataHelper() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored string, or null. */
    public static String getStringSF(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getStringSF(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setLongSF(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLongSF(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** The stored int, or -1. */
    public static int getIntergerSF(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    public static int getIntergerSF(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /** Stores the object under key (null removes it). */
    public static void saveDeviceData(Context context, String key, Object value) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(DEVICE_DATA_NAME, Context.MODE_PRIVATE);
        if (value == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, value.getClass().getName() + "\n" + GSON.toJson(value)).apply();
        }
    }

    /** The object saved under key, rebuilt as its own class, or null. */
    public static Object getDeviceData(Context context, String key) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(DEVICE_DATA_NAME, Context.MODE_PRIVATE);
        String stored = sp.getString(key, null);
        if (stored == null) {
            return null;
        }
        int nl = stored.indexOf('\n');
        if (nl < 0) {
            return null;
        }
        try {
            Class<?> type = Class.forName(stored.substring(0, nl), true, DataHelper.class.getClassLoader());
            return GSON.fromJson(stored.substring(nl + 1), type);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
