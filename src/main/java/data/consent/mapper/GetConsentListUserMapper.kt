/*
 * Unwraps a per-user consent-list reply into a Result2, passing the success reply's data through
 * unchanged and turning the not-found reply into Failure with the user-list not-found exception.
 */
package data.consent.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.ConsentListUserException
import com.galvara.core.model.consent.GetConsentListUserResponse

class GetConsentListUserMapper(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(
    serializer
) {

    override fun convertResponse(response: Any): Result2<Any?> {
        val consentListUserResponse =
            response as GetConsentListUserResponse

        // Each branch reads from the smart-cast subtype, so data is reached without a further
        // cast.
        return when (consentListUserResponse) {
            is GetConsentListUserResponse.GetConsentListUserSuccessResponse -> Success(
                consentListUserResponse.data
            )

            is GetConsentListUserResponse.GetConsentListUserNotFoundResponse -> Failure(
                ConsentListUserException.ConsentListUserNotFoundException
            )
        }
    }
}
