/*
 * Stores and reads single values in one private SharedPreferences file of the application context,
 * dispatching on runtime type. put chooses the editor method from the value's type and get chooses
 * the getter from the default's type, so a key must be read with a default of the same type it was
 * written with, or the getter throws ClassCastException.
 */
package com.brilaria.rrenji.toolsbox.ioutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilaria.rrenji.admin.application.SBKApplication;

/**
 * 键值存储(SharedPreferences), 按值的类型存取
 */
public class PreferencesUtils {

    private static final String FILE_NAME = "100_mubiao";

    /**
     * Fetches the preferences on every call, so SBKApplication.mContext must already be set.
     */
    private static SharedPreferences sp() {
        return SBKApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 支持 String、Integer、Boolean、Float、Long
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type, Double included, is stored as its toString text; a null value
            // passed to putString removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply returns at once and writes to disk later, while a get right after still sees the
        // new value in memory.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String default, a null default or any unmatched type reads the value as a String.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
