/*
 * Gson request bodies for the pay channel. Each subclass fixes the "__type" discriminator from
 * PaymentChannelPayRequestType and serializes its channel fields beside it.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Only subclasses set type, so "__type" always matches the concrete variant.
 */
sealed class PayChannelParams(
    @SerializedName("__type") val type: String
) {

    data class SelfPayChannelParams(
        @SerializedName("channel") val channel: SelfPayChannelModelParams,
    ) : PayChannelParams(type = PaymentChannelPayRequestType.SELF_PAY_CHANNEL.type)

    /**
     * This variant sends both channel models under two separate keys instead of the single
     * "channel" key.
     */
    data class CoverageAndSelfPayChannelParams(
        @SerializedName("coverageChannel") val coverageChannel: CoverageChannelModelParams,
        @SerializedName("selfPayChannel") val selfPayChannel: SelfPayChannelModelParams,
    ) : PayChannelParams(type = PaymentChannelPayRequestType.COVERAGE_AND_SELF_PAY_CHANNEL.type)

    data class CoverageChannelParams(
        @SerializedName("channel") val channel: CoverageChannelModelParams,
    ) : PayChannelParams(type = PaymentChannelPayRequestType.COVERAGE_CHANNEL.type)
}
