/*
 * Turns a consent-rejection reply into a Result2: success becomes Success(Unit), which carries no
 * value, and a not-found reply becomes Failure with the rejection not-found exception.
 */
package data.consent.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.RejectConsentException
import com.galvara.core.model.consent.RejectConsentResponse

class RejectConsentMapper(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(
    serializer
) {

    override fun convertResponse(response: Any): Result2<Any?> {
        // A reply of any other type makes this cast throw ClassCastException.
        val rejectConsentResponse = response as RejectConsentResponse

        return when (rejectConsentResponse) {
            is RejectConsentResponse.RejectConsentSuccess -> Success(Unit)

            is RejectConsentResponse.ConsentNotFound -> Failure(
                RejectConsentException.RejectConsentNotFoundException
            )
        }
    }
}
