/*
 * Converts a consent-detail response into a Result2. The success response is copied field by field
 * into a ConsentDetail model. The not-found response becomes a Failure with
 * ConsentDetailUserNotFoundException, and any other subtype throws NoWhenBranchMatchedException.
 */
package app.consent2

import app.api.ApiCall
import app.handler.ResponseHandler
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.ConsentDetail
import com.galvara.core.model.consent.ConsentDetailUserException
import com.galvara.core.model.consent.GetConsentDetailUserResponse

public class ConsentDetailMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any): Result2 {
        val response = data as GetConsentDetailUserResponse
        if (response !is GetConsentDetailUserResponse.GetConsentDetailUserSuccessResponse) {
            if (response is GetConsentDetailUserResponse.GetConsentDetailUserNotFoundResponse) {
                return Failure(ConsentDetailUserException.ConsentDetailUserNotFoundException)
            }
            throw NoWhenBranchMatchedException()
        }
        // The smart cast after the type check lets the four fields be read directly, and only
        // these four are copied into the model.
        return Success(
            ConsentDetail(
                title = response.title,
                descUrl = response.descUrl,
                consented = response.consented,
                isRequired = response.isRequired,
            ),
        )
    }
}
