/*
 * Maps a consent-list response to Success wrapping its data, or to a Failure holding
 * ConsentListNotFoundException for the not-found response. Any other subtype throws
 * NoWhenBranchMatchedException.
 */
package app.consent2

import app.api.ApiCall
import app.handler.ResponseHandler
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.ConsentListException
import com.galvara.core.model.consent.GetConsentListResponse

public class ConsentListMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any): Result2 {
        val response = data as GetConsentListResponse
        if (response !is GetConsentListResponse.GetConsentListSuccessResponse) {
            if (response is GetConsentListResponse.GetConsentListNotFoundResponse) {
                return Failure(ConsentListException.ConsentListNotFoundException)
            }
            throw NoWhenBranchMatchedException()
        }
        // The response's data is wrapped as it is, with no mapping step.
        return Success(response.data)
    }
}
