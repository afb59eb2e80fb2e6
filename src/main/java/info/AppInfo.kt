package info

import android.content.Context

/** The process-wide application context, set once by MainApplication.onCreate. */
class AppInfo(val context: Context) {
    companion object {
        lateinit var instance: AppInfo
    }
}
