/*
 * Turns an accept-consent response into a Result2. The success response becomes Success(Unit) with
 * no payload, and a not-found response becomes a Failure carrying AcceptConsentNotFoundException.
 */
package app.consent2

import app.api.ApiCall
import app.handler.ResponseHandler
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.AcceptConsentException
import com.galvara.core.model.consent.AcceptConsentResponse

public class AcceptConsentMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any): Result2 {
        // The when has no else branch, and the cast throws ClassCastException for any input of
        // another type.
        return when (val response = data as AcceptConsentResponse) {
            is AcceptConsentResponse.AcceptConsentSuccess -> Success(Unit)
            is AcceptConsentResponse.ConsentNotFound -> Failure(AcceptConsentException.AcceptConsentNotFoundException)
        }
    }
}
