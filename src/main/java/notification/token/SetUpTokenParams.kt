/*
 * Wraps the token setup request as input for SetUpTokenUseCase.
 */
package notification.token

import com.galvara.core.model.firebase.SetUpTokenRequest

data class SetUpTokenParams(
    val request: SetUpTokenRequest,
) {
    override fun toString(): String = "Params(request=$request)"
}
