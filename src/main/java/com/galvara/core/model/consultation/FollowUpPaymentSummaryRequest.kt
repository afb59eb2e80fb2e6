/*
 * Request body carrying a follow-up id and a self-paid flag, serialized through Gson.
 */
package com.galvara.core.model.consultation

import com.google.gson.annotations.SerializedName

data class FollowUpPaymentSummaryRequest(
    @SerializedName("followUpId")
    val followUpId: String,
    @SerializedName("isSelfPaid")
    val isSelfPaid: Boolean
)
