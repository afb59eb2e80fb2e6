/*
 * Gives each channel group subtype the __type label that the converter reads.
 */
package com.galvara.core.model.payment

enum class PaymentChannelGroupType(val type: String) {
    GROUPED_CHANNEL("PaymentChannels.GroupedChannel"),
    SINGLE_CHANNEL("PaymentChannels.SingleChannel")
}
