package app.home2

import app.notification.setup.SetUpTokenParams
import com.galvara.core.model.firebase.SetUpTokenRequest
import kotlinx.coroutines.CoroutineScope

class FcmTokenUploader(
    private val token: String,
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a fixed masked placeholder is logged, never the token value.
        Tb.d.a.a("[FCM Token]: ***")
        // Suspends until the upload flow completes, passing each emission to DeviceTokenCollector
        // with the same token.
        viewModel.setUpTokenFirebaseUseCase.asFlow(
            SetUpTokenParams(SetUpTokenRequest(token))
        ).collect(DeviceTokenCollector(token))
    }
}
