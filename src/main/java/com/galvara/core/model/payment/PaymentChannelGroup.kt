/*
 * Models the payment channel choices as a sealed hierarchy with two subtypes. A grouped channel
 * holds a list of ChannelModel entries, and a single channel stands alone. Each subtype fixes its
 * own type label, which PaymentChannelGroupConverter uses to choose the class when reading JSON.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.Json

/**
 * Each subtype passes its values up here and also overrides the open properties, so reads resolve
 * to the subtype's own fields.
 */
sealed class PaymentChannelGroup(
    open var isSelected: Boolean = false,
    open var isExpanded: Boolean = false,
    open val channelId: Int,
    @Json(name = "__type") val type: PaymentChannelGroupType,
    open val paymentChannelType: String,
) {

    data class GroupedChannel(
        override var isSelected: Boolean = false,
        override var isExpanded: Boolean = false,
        override val channelId: Int,
        val channelType: String,
        override val paymentChannelType: String,
        val paymentType: PaymentType,
        val channelName: String,
        val channelIconUri: String,
        var paymentChannelList: List<ChannelModel>,
        val minAmount: Double?,
    ) : PaymentChannelGroup(
        isSelected = isSelected,
        isExpanded = isExpanded,
        channelId = channelId,
        type = PaymentChannelGroupType.GROUPED_CHANNEL,
        paymentChannelType = paymentChannelType
    )

    data class SingleChannel(
        override var isSelected: Boolean = false,
        override var isExpanded: Boolean = false,
        override val channelId: Int,
        val channelType: String,
        override val paymentChannelType: String,
        val paymentType: PaymentType,
        val channelName: String,
        val channelIconUri: String,
        val minAmount: Double,
    ) : PaymentChannelGroup(
        isSelected = isSelected,
        isExpanded = isExpanded,
        channelId = channelId,
        type = PaymentChannelGroupType.SINGLE_CHANNEL,
        paymentChannelType = paymentChannelType
    )
}
