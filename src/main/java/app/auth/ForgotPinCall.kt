package app.auth

import com.galvara.core.model.auth.ForgotPINRequestModel
import retrofit2.Response

class ForgotPinCall(
    private val repository: AuthRepository,
    private val phoneNumber: String,
    private val request: ForgotPINRequestModel
) {
    /**
     * With a Void body, success can be judged only by the status code.
     */
    suspend operator fun invoke(): Response<Void> =
        repository.authApi.forgotPIN(phoneNumber, request)
}
