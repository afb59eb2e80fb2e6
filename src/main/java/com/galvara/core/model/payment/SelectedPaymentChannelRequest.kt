/*
 * Models the payment-channel selection sent in a request as three variants. Each variant carries a
 * "__type" discriminator string, taken from Type by default, and its fields use the same JSON
 * names under both Moshi and Gson.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class SelectedPaymentChannelRequest {

    /**
     * Each string is the default "__type" value of the matching variant; passing another string to
     * a constructor overrides it.
     */
    enum class Type(val type: String) {
        SELF_PAY_CHANNEL("SelectedChannel.SelfPayChannel"),
        COVERAGE_CHANNEL("SelectedChannel.CoverageChannel"),
        COVERAGE_AND_SELF_PAY_CHANNEL("SelectedChannel.CoverageAndSelfPayChannel"),
    }

    data class SelfPay(
        @Json(name = "__type") @SerializedName("__type")
        val type: String = Type.SELF_PAY_CHANNEL.type,
        @Json(name = "channel") @SerializedName("channel")
        val selfPayChannel: ChannelRequest
    ) : SelectedPaymentChannelRequest()

    data class Coverage(
        @Json(name = "__type") @SerializedName("__type")
        val type: String = Type.COVERAGE_CHANNEL.type,
        @Json(name = "channel") @SerializedName("channel")
        val coverageChannel: ChannelRequest
    ) : SelectedPaymentChannelRequest()

    /**
     * The single-channel variants both put their channel under "channel", while this one writes
     * two separate keys so both channels travel together.
     */
    data class CoverageAndSelfPay(
        @Json(name = "__type") @SerializedName("__type")
        val type: String = Type.COVERAGE_AND_SELF_PAY_CHANNEL.type,
        @Json(name = "coverageChannel") @SerializedName("coverageChannel")
        val coverageChannel: ChannelRequest,
        @Json(name = "selfPayChannel") @SerializedName("selfPayChannel")
        val selfPayChannel: ChannelRequest
    ) : SelectedPaymentChannelRequest()
}
