/*
 * Request body whose integer policy id Gson writes under the key policyId.
 */
package com.galvara.core.model.payment.insurancecode

import com.google.gson.annotations.SerializedName

data class RequestInsuranceCodeRequest(
        @SerializedName("policyId")
        val policyId: Int
)
