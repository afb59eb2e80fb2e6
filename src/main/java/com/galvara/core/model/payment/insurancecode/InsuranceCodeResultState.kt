/*
 * Result states: still processing, or succeeded carrying the insurance code string.
 */
package com.galvara.core.model.payment.insurancecode

sealed class InsuranceCodeResultState {
    object Processing : InsuranceCodeResultState()
    data class Success(val insuranceCode: String) : InsuranceCodeResultState()
}
