/*
 * Exposes three methods to page JavaScript that forward log lines, errors and custom keys to
 * Crashlytics.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WebLogBridge {
    @JavascriptInterface
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().apply {
            log(message)
        }
    }

    @JavascriptInterface
    fun logException(message: String) {
        // The Throwable is created here, so its recorded stack trace is this bridge method's, not
        // the page script's.
        FirebaseCrashlytics.getInstance().apply {
            recordException(Throwable(message))
        }
    }

    @JavascriptInterface
    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey(key, value)
        }
    }
}
