/*
 * Suspends while OneSignal asks for notification permission, passing false so that it does not
 * fall back to the system settings.
 */
package notification2

import com.onesignal.OneSignal

suspend fun requestNotificationPermission() {
    OneSignal.Notifications.requestPermission(false)
}
