/*
 * Maps an accept-or-reject consent response to Success(Unit) only when it is the success subtype.
 * Every other subtype throws NoWhenBranchMatchedException instead of returning a Failure.
 */
package app.consent2

import app.api.ApiCall
import app.handler.ResponseHandler
import result.Result2
import result.Success
import com.galvara.core.model.consent.AcceptOrRejectConsentResponse

public class AcceptOrRejectConsentMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any): Result2 {
        val response = data as AcceptOrRejectConsentResponse
        if (response !is AcceptOrRejectConsentResponse.AcceptOrRejectConsentSuccess) {
            throw NoWhenBranchMatchedException()
        }
        return Success(Unit)
    }
}
