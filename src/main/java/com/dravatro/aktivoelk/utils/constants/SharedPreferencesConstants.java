package com.dravatro.aktivoelk.utils.constants;

/**
 * Marks the classes that keep the log SDK's values in shared preferences.
 */
public interface SharedPreferencesConstants {
}
