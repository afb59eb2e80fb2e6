/*
 * Builds a Moshi adapter that turns a payment-channels JSON body into the sealed
 * PaymentChannelsResponse hierarchy, picking each concrete class from its "__type" label. Four
 * polymorphic factories cover the response itself, channel groups, channel models and campaign
 * gateway data, so nested objects of those base types are also resolved by label while the
 * top-level object is read. KotlinJsonAdapterFactory is added last, so it only builds adapters for
 * the concrete classes once the polymorphic factories have claimed their base types.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object PaymentChannelsConverter : JsonSerializer<PaymentChannelsResponse>() {
    /**
     * The getter builds a new Moshi instance and adapter on every access instead of keeping one.
     * Labels are taken from each enum's type string, so "PaymentChannels" decodes to
     * RequestPaymentChannelsResponse. No fallback is set, so a label with no registered subtype
     * makes decoding throw a JsonDataException.
     */
    override val adapter: JsonAdapter<PaymentChannelsResponse> get() = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(PaymentChannelsResponse::class.java, "__type")
            .withSubtype(PaymentChannelsResponse.RequestPaymentChannelsResponse::class.java, PaymentChannelsResponse.ResponseType.PAYMENT_CHANNELS_SUCCESS.type)
            .withSubtype(PaymentChannelsResponse.PaymentChannelsResponseNotExist::class.java, PaymentChannelsResponse.ResponseType.PAYMENT_CHANNELS_NOT_EXIST.type)
        )
        .add(PolymorphicJsonAdapterFactory.of(PaymentChannelGroup::class.java, "__type")
            .withSubtype(PaymentChannelGroup.GroupedChannel::class.java, PaymentChannelGroupType.GROUPED_CHANNEL.type)
            .withSubtype(PaymentChannelGroup.SingleChannel::class.java, PaymentChannelGroupType.SINGLE_CHANNEL.type)
        )
        .add(PolymorphicJsonAdapterFactory.of(ChannelModel::class.java, "__type")
            .withSubtype(ChannelModel.Insurance::class.java, ChannelModelType.INSURANCE.type)
            .withSubtype(ChannelModel.Card::class.java, ChannelModelType.CARD.type)
            .withSubtype(ChannelModel.EmployeeBenefit::class.java, ChannelModelType.EMPLOYEE_BENEFIT.type)
            .withSubtype(ChannelModel.Campaign::class.java, ChannelModelType.CAMPAIGN.type)
        )
        .add(PolymorphicJsonAdapterFactory.of(CampaignGatewayData::class.java, "__type")
            .withSubtype(CampaignGatewayData.Location::class.java, GatewayType.LOCATION.type)
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()
        .adapter(PaymentChannelsResponse::class.java)
}
