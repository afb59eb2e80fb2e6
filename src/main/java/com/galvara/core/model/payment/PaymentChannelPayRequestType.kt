/*
 * Pairs each kind of channel selection with a fixed, dot-qualified type string.
 */
package com.galvara.core.model.payment

enum class PaymentChannelPayRequestType(val type: String) {
    SELF_PAY_CHANNEL("SelectedChannel.SelfPayChannel"),
    COVERAGE_CHANNEL("SelectedChannel.CoverageChannel"),
    COVERAGE_AND_SELF_PAY_CHANNEL("SelectedChannel.CoverageAndSelfPayChannel"),
}
