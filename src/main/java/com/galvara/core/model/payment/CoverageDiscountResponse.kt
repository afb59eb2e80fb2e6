/*
 * Gson response shape for a coverage discount; missing JSON fields stay null.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class CoverageDiscountResponse(
    @SerializedName("value") val value: Int?,
    @SerializedName("amount") val amount: Double?
)
