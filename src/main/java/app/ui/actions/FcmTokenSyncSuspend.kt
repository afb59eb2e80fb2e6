/*
 * Logs a push token, then collects the view model's token-setup flow with a DeviceTokenCollector
 * for that token, suspending until the flow completes.
 */
package app.ui.actions

import com.galvara.core.model.firebase.SetUpTokenRequest
import logging.Logger
import notification.token.SetUpTokenParams

suspend fun fcmTokenSync(token: String, viewModel: ActivityDetailViewModel2) {
    Logger.log("[FCM Token]: $token")
    val params = SetUpTokenParams(SetUpTokenRequest(token))
    viewModel.setUpTokenFirebaseUseCase.asFlow(params)
        .collect(DeviceTokenCollector(token))
}
