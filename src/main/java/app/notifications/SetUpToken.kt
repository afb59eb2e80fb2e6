/*
 * Sends the token set-up request to the API together with the device's Android release string.
 */
package app.notifications

import android.os.Build
import com.galvara.core.model.firebase.SetUpTokenRequest

suspend fun NotificationRepository.requestTokenSetUp(setUpTokenRequest: SetUpTokenRequest) = notificationApi.setUpToken(Build.VERSION.RELEASE, setUpTokenRequest)
