/*
 * Unwraps a consent-list reply: the success reply's data is passed into Success as it is, and the
 * not-found reply becomes Failure with the list not-found exception.
 */
package data.consent.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.ConsentListException
import com.galvara.core.model.consent.GetConsentListResponse

class GetConsentListMapper(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(
    serializer
) {

    override fun convertResponse(response: Any): Result2<Any?> {
        // A reply of any other type makes this cast throw ClassCastException rather than produce a
        // Failure.
        val consentListResponse = response as GetConsentListResponse

        return when (consentListResponse) {
            is GetConsentListResponse.GetConsentListSuccessResponse -> Success(
                consentListResponse.data
            )

            is GetConsentListResponse.GetConsentListNotFoundResponse -> Failure(
                ConsentListException.ConsentListNotFoundException
            )
        }
    }

}
