/*
 * Maps a user's consent-list response to a Result2. The success response's data is wrapped in
 * Success, and the not-found response becomes a Failure with ConsentListUserNotFoundException.
 * Other subtypes throw NoWhenBranchMatchedException.
 */
package app.consent2

import app.api.ApiCall
import app.handler.ResponseHandler
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.ConsentListUserException
import com.galvara.core.model.consent.GetConsentListUserResponse

public class ConsentListUserMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any): Result2 {
        // An input that is not a GetConsentListUserResponse throws ClassCastException here.
        val response = data as GetConsentListUserResponse
        if (response !is GetConsentListUserResponse.GetConsentListUserSuccessResponse) {
            if (response is GetConsentListUserResponse.GetConsentListUserNotFoundResponse) {
                return Failure(ConsentListUserException.ConsentListUserNotFoundException)
            }
            throw NoWhenBranchMatchedException()
        }
        return Success(response.data)
    }
}
