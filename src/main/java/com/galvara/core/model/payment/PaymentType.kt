/*
 * Names two payment channel kinds, each carrying a string equal to its constant name.
 */
package com.galvara.core.model.payment

enum class PaymentType(val type: String) {
    SelfPayChannel("SelfPayChannel"),
    CoverageChannel("CoverageChannel")
}
