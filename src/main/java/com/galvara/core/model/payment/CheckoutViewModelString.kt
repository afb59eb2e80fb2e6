/*
 * Groups four strings: three fee or discount titles and an insurance percent sign.
 */
package com.galvara.core.model.payment

data class CheckoutViewModelString(
    val telemedicineFeeTitle: String,
    val insuranceDiscountTitle: String,
    val privilegeDiscountTitle: String,
    val insuranceDiscountPercentSign: String
)
