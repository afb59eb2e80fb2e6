/*
 * Logs that an FCM token arrived, without logging its value. It then registers the token through
 * the Firebase token use case and collects the results with a DeviceTokenCollector that holds the
 * token.
 */
package app.callbacks

import notification.token.SetUpTokenParams
import com.galvara.core.model.firebase.SetUpTokenRequest
import logging.Logger

internal class SetUpFcmToken(private val viewModel: NavigationViewModel, private val fcmToken: String) {
    suspend operator fun invoke() {
        Logger.debug("[FCM Token]: received")

        return viewModel.setUpTokenFirebaseUseCase.asFlow(SetUpTokenParams(SetUpTokenRequest(fcmToken))).collect(DeviceTokenCollector(fcmToken))
    }
}
