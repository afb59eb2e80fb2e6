/*
 * Converts a consent-detail reply into a Result2: the success reply is copied field by field into
 * a new ConsentDetail, and the not-found reply becomes Failure with the detail not-found
 * exception.
 */
package data.consent.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.ConsentDetail
import com.galvara.core.model.consent.ConsentDetailUserException
import com.galvara.core.model.consent.GetConsentDetailUserResponse

class GetConsentDetailMapper(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(
    serializer
) {

    override fun convertResponse(response: Any): Result2<Any?> {
        // A reply of any other type makes this cast throw ClassCastException.
        val consentDetailUserResponse =
            response as GetConsentDetailUserResponse

        return when (consentDetailUserResponse) {
            is GetConsentDetailUserResponse.GetConsentDetailUserSuccessResponse -> Success(
                ConsentDetail(
                    title = consentDetailUserResponse.title,
                    descUrl = consentDetailUserResponse.descUrl,
                    consented = consentDetailUserResponse.consented,
                    isRequired = consentDetailUserResponse.isRequired
                )
            )

            is GetConsentDetailUserResponse.GetConsentDetailUserNotFoundResponse -> Failure(
                ConsentDetailUserException.ConsentDetailUserNotFoundException
            )
        }
    }
}
