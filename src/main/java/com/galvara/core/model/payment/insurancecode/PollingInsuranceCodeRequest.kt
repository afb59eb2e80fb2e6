/*
 * Request body whose queue id Gson writes under the JSON key queueId.
 */
package com.galvara.core.model.payment.insurancecode

import com.google.gson.annotations.SerializedName

data class PollingInsuranceCodeRequest(
        @SerializedName("queueId")
        val insuranceCodeRequestQueueId: String
)
