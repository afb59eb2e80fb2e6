/*
 * Maps the combined accept-or-reject consent reply to Success(Unit); its when has a single branch,
 * so convertResponse has no Failure path.
 */
package data.consent.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.consent.AcceptOrRejectConsentResponse

class AcceptOrRejectConsentMapper(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(
    serializer
) {

    override fun convertResponse(response: Any): Result2<Any?> {
        // A reply of any other type makes this cast throw ClassCastException.
        val acceptOrRejectConsentResponse =
            response as AcceptOrRejectConsentResponse

        return when (acceptOrRejectConsentResponse) {
            is AcceptOrRejectConsentResponse.AcceptOrRejectConsentSuccess -> Success(
                Unit
            )
        }
    }
}
