/*
 * Turns a consent-acceptance reply into a Result2: a success reply becomes Success(Unit), and a
 * not-found reply becomes Failure carrying the acceptance not-found exception.
 */
package data.consent.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.AcceptConsentException
import com.galvara.core.model.consent.AcceptConsentResponse

class AcceptConsentMapper(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(
    serializer
) {

    override fun convertResponse(response: Any): Result2<Any?> {
        // A reply of any other type makes this cast throw ClassCastException rather than produce a
        // Failure.
        val acceptConsentResponse = response as AcceptConsentResponse

        return when (acceptConsentResponse) {
            is AcceptConsentResponse.AcceptConsentSuccess -> Success(Unit)

            is AcceptConsentResponse.ConsentNotFound -> Failure(
                AcceptConsentException.AcceptConsentNotFoundException
            )
        }
    }
}
