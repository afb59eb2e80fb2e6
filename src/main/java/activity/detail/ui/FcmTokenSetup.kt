/*
 * A suspend function object that logs the device token and wraps it in a set-up request. It then
 * collects the view model's token use-case flow with a DeviceTokenCollector for that same token.
 */
package activity.detail.ui

import com.galvara.core.model.firebase.SetUpTokenRequest
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.notification.setup.Params

class FcmTokenSetup(
    private val token: String,
    private val viewModel: ConsultationLaunchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.log("[FCM Token]: $token")
        val setUpParams = Params(SetUpTokenRequest(token))
        viewModel.setUpTokenFirebaseUseCase.asFlow(setUpParams).collect(DeviceTokenCollector(token))
    }
}
