/*
 * Wraps an FCM device token in a SetUpTokenRequest and runs SetUpTokenUseCase with it.
 */
package com.weldalia.elrotra.firebase

import androidx.lifecycle.ViewModel
import app.notification.setup.Params
import app.notification.setup.SetUpTokenUseCase
import com.galvara.core.model.firebase.SetUpTokenRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/** Sends a new FCM device token to the backend (the service's onNewToken). */
class FcmTokenViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, at the first upload.
     */
    private val setUpTokenUseCase: SetUpTokenUseCase by inject()

    /**
     * Catches nothing, so use-case failures reach the caller.
     */
    suspend fun uploadFcmToken(token: String) {
        Timber.d("[FCM Token]: ***")
        setUpTokenUseCase(Params(SetUpTokenRequest(token)))
    }
}
