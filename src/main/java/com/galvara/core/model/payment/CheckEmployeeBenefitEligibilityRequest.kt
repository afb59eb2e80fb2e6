/*
 * Gson body that pairs the payment summary with the chosen employee benefit under explicit JSON
 * names.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class CheckEmployeeBenefitEligibilityRequest(
    @SerializedName("paymentSummary") val paymentSummary: PayParams,
    @SerializedName("selectedPrivilege") val selectedPrivilege: EmployeeBenefitParams
)
