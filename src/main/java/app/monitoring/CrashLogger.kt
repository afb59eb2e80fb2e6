/*
 * Forwards log messages and caught throwables to Firebase Crashlytics through its shared instance.
 */
package app.monitoring

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashLogger {
    fun log(message: String) {
            FirebaseCrashlytics.getInstance().log(message)

    }

    fun recordException(t: Throwable){
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
