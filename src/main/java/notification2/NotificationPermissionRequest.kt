package notification2

import app.push.PushServiceLocator

/**
 * Must be called from a coroutine. The false argument goes to requestPermission unchanged.
 */
suspend fun requestNotificationPermission() {
    PushServiceLocator.getProvider().notifications.requestPermission(false)
}
