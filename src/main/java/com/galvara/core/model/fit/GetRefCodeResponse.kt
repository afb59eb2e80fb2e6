/*
 * Models the reply to a reference-code request as a sealed hierarchy whose subtype is chosen by
 * its "__type" label.
 */
package com.galvara.core.model.fit

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class GetRefCodeResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    data class GetRefCodeSuccessResponse(
        @SerializedName("refCode")
        val refCode: String
    ) : GetRefCodeResponse(ResponseType.SUCCESS)

    enum class ResponseType(val type: String) {
        /**
         * The converter registers this string as the label for the success subtype.
         */
        SUCCESS(type = "PollUnpaidOrderRef.UnpaidOrder")
    }
}
