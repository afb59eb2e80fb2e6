/*
 * Wraps one private SharedPreferences file chosen by name, through which subclasses read, write
 * and wipe string values.
 */
package com.dravatro.aktivoelk.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values of the log SDK in one private preferences file.
 */
public class ElkSharedPreferences {
    private final SharedPreferences preferences;

    public ElkSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    protected void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    protected void clearAll() {
        preferences.edit().clear().apply();
    }
}
