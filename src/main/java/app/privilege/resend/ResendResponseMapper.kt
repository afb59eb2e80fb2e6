/*
 * Turns a resend-verification response into a Unit result; the ApiCall goes to ResponseHandler,
 * and this class only supplies map.
 */
package app.privilege.resend

import C0.ResponseHandler
import result.Result2
import result.Success
import O3.ApiCall
import com.galvara.core.model.privilege.binding.ResendVerificationResponse

class ResendResponseMapper(apiCall: ApiCall) :
    ResponseHandler<ResendVerificationResponse, Unit>(apiCall) {
    override fun map(data: ResendVerificationResponse): Result2<Unit> {
        // The when lists only ResendSuccess and has no else, and that case becomes Success(Unit).
        return when (data) {
            is ResendVerificationResponse.ResendSuccess -> {
                Success(Unit)
            }
        }
    }
}
