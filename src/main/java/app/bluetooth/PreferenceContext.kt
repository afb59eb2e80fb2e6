/*
 * Holds the Context that BluetoothPermissionStore uses to open shared preferences.
 */
package app.bluetooth

import android.content.Context

class PreferenceContext(val context: Context)
