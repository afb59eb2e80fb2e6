/*
 * Turns a reject-consent response into a Result2 the same way accept is handled. Success gives
 * Success(Unit), and a not-found response gives a Failure with RejectConsentNotFoundException.
 */
package app.consent2

import app.api.ApiCall
import app.handler.ResponseHandler
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.consent.RejectConsentException
import com.galvara.core.model.consent.RejectConsentResponse

public class RejectConsentMapper(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun mapResponse(data: Any): Result2 {
        // The when has no else branch, and the cast fails for any input of another type.
        return when (val response = data as RejectConsentResponse) {
            is RejectConsentResponse.RejectConsentSuccess -> Success(Unit)
            is RejectConsentResponse.ConsentNotFound -> Failure(RejectConsentException.RejectConsentNotFoundException)
        }
    }
}
