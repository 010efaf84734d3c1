/*
 * Stores and reads single values in one private SharedPreferences file through untyped put and get
 * helpers. put picks a typed setter from the runtime type of the value, and get picks a typed
 * getter from the runtime type of the default. A key must therefore be read back with a default of
 * the same type it was written with.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes simple values in one SharedPreferences file.
 */
public class SPUtils {

    /**
     * Shared by every key, so keys from all callers share one namespace.
     */
    private static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long; other values are stored as their string.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Checks run in this order. A String, Double, Short or any other type falls through to
        // toString; for example, a Double 1.5 is stored as the string "1.5" and must be read back
        // with a String default.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value writes a null string, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background,
        // without reporting a write failure.
        editor.apply();
    }

    /**
     * Returns the stored value typed like defaultObject, or defaultObject when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // A default whose type differs from the stored type throws ClassCastException. For
        // example, put(ctx, "n", 5) followed by get(ctx, "n", "") throws.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // String and null defaults end up here. The caller must cast the Object result; for
        // example, get(ctx, "n", 0) returns an Integer.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
