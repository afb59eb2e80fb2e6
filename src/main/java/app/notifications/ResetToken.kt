/*
 * Asks the API to reset the push token, sending the device's Android release.
 */
package app.notifications

import android.os.Build

suspend fun NotificationRepository.requestTokenReset() = notificationApi.resetToken(Build.VERSION.RELEASE)
