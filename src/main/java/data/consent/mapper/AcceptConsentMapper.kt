package data.consent.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.galvara.core.model.consent.AcceptConsentException
import com.galvara.core.model.consent.AcceptConsentResponse

class AcceptConsentMapper(serializer: JsonSerializer) : AbstractPipeline(
    serializer
) {

    override fun convertResponse(response: Any): Result2 {
        // Any other response type throws ClassCastException rather than becoming a Failure.
        val acceptConsentResponse = response as AcceptConsentResponse

        // Not found is returned as a Failure value, not thrown.
        return when (acceptConsentResponse) {
            is AcceptConsentResponse.AcceptConsentSuccess -> Success(Unit)

            is AcceptConsentResponse.ConsentNotFound -> Failure(
                AcceptConsentException.AcceptConsentNotFoundException
            )
        }
    }
}
