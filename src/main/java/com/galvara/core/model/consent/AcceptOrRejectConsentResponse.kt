/*
 * Reply to a bulk accept or reject request, whose only case is success, labelled by "__type" for
 * polymorphic parsing.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
sealed class AcceptOrRejectConsentResponse(@Json(name = "__type") val responseType: ResponseType) {
    @Keep
    class AcceptOrRejectConsentSuccess : AcceptOrRejectConsentResponse(ResponseType.SUCCESS)

    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("AcceptOrRejectConsentList.Success")
    }
}
