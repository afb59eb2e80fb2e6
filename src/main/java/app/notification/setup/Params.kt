/*
 * Wraps the SetUpTokenRequest that SetUpTokenUseCase passes to the repository.
 */
package app.notification.setup

import com.galvara.core.model.firebase.SetUpTokenRequest

data class Params(
    val request: SetUpTokenRequest
)
