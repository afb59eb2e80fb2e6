/*
 * Models each polled response as one subtype of a sealed class, picked by the JSON "__type" label,
 * and each subtype passes its own fixed ResponseType to the base.
 */
package com.galvara.core.model.payment.insurancecode

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/** Represent polling insurance code response  */
sealed class PollingInsuranceCodeResponse(@param:Json(name = "__type") val responseType: ResponseType?) {
    /** Represent the response type of insurance code request  */
    enum class ResponseType(val type: String) {
        /**
         * These strings must equal the labels the converter registers, and only SUCCESS carries a
         * payload, while the other three decode from the label alone.
         */
        SUCCESS("InsuranceCodeResult.Approve"),
        REJECT("InsuranceCodeRejectionReason"),
        PROCESSING("InsuranceCodeResult.Processing"),
        TIMEOUT("InsuranceCodeResult.InvalidRequest")
    }

    class InsuranceCodeRequestProcessing : PollingInsuranceCodeResponse(ResponseType.PROCESSING)

    class InsuranceCodeRequestRejectWith : PollingInsuranceCodeResponse(ResponseType.REJECT)

    data class InsuranceCodeRequestSuccess(
            @field:SerializedName("insuranceCode")
            val insuranceCode: String
    ) : PollingInsuranceCodeResponse(ResponseType.SUCCESS)

    class InsuranceCodeRequestTimeOut : PollingInsuranceCodeResponse(ResponseType.TIMEOUT)
}
