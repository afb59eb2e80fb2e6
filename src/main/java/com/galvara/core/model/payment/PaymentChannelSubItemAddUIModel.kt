/*
 * Holds the title and channel type string for an add-new entry.
 */
package com.galvara.core.model.payment

data class PaymentChannelSubItemAddUIModel(
    val addTitle: String,
    val paymentChType: String,
)
