/*
 * Builds the Moshi adapter for PaymentChannelGroup JSON. Three polymorphic factories each map
 * __type labels to concrete classes: one for the group subtypes, one for the ChannelModel entries
 * inside a grouped channel's list, and one for CampaignGatewayData. Moshi matches each factory
 * only to its exact base type. A reflective Kotlin factory, added last, handles every concrete
 * class. A new Moshi instance is built on every read of adapter.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object PaymentChannelGroupConverter : JsonSerializer<PaymentChannelGroup>() {

    override val adapter: JsonAdapter<PaymentChannelGroup> get() {
        val moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(PaymentChannelGroup::class.java, "__type")
                    .withSubtype(PaymentChannelGroup.GroupedChannel::class.java, PaymentChannelGroupType.GROUPED_CHANNEL.type)
                    .withSubtype(PaymentChannelGroup.SingleChannel::class.java, PaymentChannelGroupType.SINGLE_CHANNEL.type),
            )
            .add(
                PolymorphicJsonAdapterFactory.of(ChannelModel::class.java, "__type")
                    .withSubtype(ChannelModel.Insurance::class.java, ChannelModelType.INSURANCE.type)
                    .withSubtype(ChannelModel.Card::class.java, ChannelModelType.CARD.type)
                    .withSubtype(ChannelModel.EmployeeBenefit::class.java, ChannelModelType.EMPLOYEE_BENEFIT.type)
                    .withSubtype(ChannelModel.Campaign::class.java, ChannelModelType.CAMPAIGN.type)
            ).add(
                PolymorphicJsonAdapterFactory.of(CampaignGatewayData::class.java, "__type")
                    .withSubtype(CampaignGatewayData.Location::class.java, GatewayType.LOCATION.type)
            )

        return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(PaymentChannelGroup::class.java)
    }
}
