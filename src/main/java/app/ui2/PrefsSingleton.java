/*
 * Static holders for a shared instance, kept volatile so writes are seen across threads, plus
 * SharedPreferences and a DoctorRepository built at class load.
 */
package app.ui2;

import android.content.SharedPreferences;

public final class PrefsSingleton {
    public static final DoctorRepository helper = new DoctorRepository();
    public static volatile PrefsSingleton instance;
    public static SharedPreferences preferences;
}
