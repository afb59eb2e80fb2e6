/*
 * Runs as a coroutine body that sends the given FCM token to the token setup use case and collects
 * the results with a DeviceTokenCollector that holds the same token.
 */
package app.home2

import app.notification.setup.Params
import com.galvara.core.model.firebase.SetUpTokenRequest
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class FcmTokenUploader(
    private val token: String,
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a fixed label is written here, not the token value.
        Timber.d("[FCM Token]: ***")
        viewModel.setUpTokenFirebaseUseCase.asFlow(
            Params(SetUpTokenRequest(token))
        ).collect(DeviceTokenCollector(token))
    }
}
