/*
 * Suspending helper that loads the activity's ConfigStore. Any exception is printed and not
 * rethrown, so the caller carries on after a failed load.
 */
package app.dispatch

internal suspend fun BaseActivity.ConfigLoadCoroutine() {
    try {
        configStore.load()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
