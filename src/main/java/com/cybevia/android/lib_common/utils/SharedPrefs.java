/*
 * Wraps one private SharedPreferences file. Writes go through put, which picks the editor call
 * from the value's runtime type and applies each change on its own. Reads go either through the
 * generic get, which checks the stored value against the default's class, or straight to the typed
 * getters. The typed put helpers all delegate to put, so the same type rules hold for them.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个 SharedPreferences 文件 (name) 的读写. put/get take the type from the value or the
 * default: String, int, long, float or boolean.
 */
public class SharedPrefs {
    private final SharedPreferences preferences;

    public SharedPrefs(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Integer, Boolean, Long and Float are stored as themselves, and null removes the key.
     * Anything else, including Double or Short, is stored as its toString text, so put(k, 1.5)
     * stores the String "1.5".
     */
    public SharedPrefs put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory map at once and writes the file in the background, so a get
        // right after this sees the new value.
        editor.apply();
        return this;
    }

    /**
     * Returns the default when the key is missing or its stored value is not an instance of the
     * default's class: a stored Integer 5 read with default 0L gives 0L, not 5. With a null
     * default no check is made, and whatever is stored comes back under an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        // getAll holds every entry, so looking the key up there returns the value in whatever type
        // it was stored.
        Object value = preferences.getAll().get(key);
        if (defaultValue != null && value != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return (T) value;
    }

    public SharedPrefs putString(String key, String value) {
        return put(key, value);
    }

    /**
     * A missing key reads as "", never null.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public SharedPrefs putInt(String key, int value) {
        return put(key, value);
    }

    /**
     * Like the other typed getters, this throws ClassCastException when the key holds another
     * type, where get would fall back to the default.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public SharedPrefs putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public SharedPrefs remove(String key) {
        preferences.edit().remove(key).apply();
        return this;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
