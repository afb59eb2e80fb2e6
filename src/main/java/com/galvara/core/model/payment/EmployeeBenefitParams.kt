/*
 * Gson request body that serializes the employee benefit token under the JSON key "data".
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class EmployeeBenefitParams(
    @SerializedName(value = "data")
    val employeeBenefitToken: String
)
