/*
 * Gson-mapped coverage reply in which the final discount and the nested coverage discount may both
 * be missing, so a null discount must be given a value before it can fill the non-null
 * CoverageTokenData.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class CoverageTokenDataResponse(
    @SerializedName("coverageAmount")
    val coverageAmount: Double,
    @SerializedName("finalDiscountAmount")
    val finalDiscountAmount: Double?,
    @SerializedName("coverageDiscount")
    val coverageDiscount: CoverageDiscountResponse?
)
