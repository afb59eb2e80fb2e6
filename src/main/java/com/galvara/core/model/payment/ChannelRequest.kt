/*
 * Gson request bodies that each name one payment channel. The type string is annotated to
 * serialize as "__type", and most subclasses fix it from ChannelModelType and add their own
 * payload. Benefit, insurance and campaign tokens serialize as "data". Card id, phone number and
 * one-time token keep their property names. PromptPay carries only its type, and SingleChannel
 * accepts any type string.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

sealed class ChannelRequest(@SerializedName("__type") open val type: String) {

    data class SingleChannel(override val type: String) :
        ChannelRequest(type)

    data class EmployeeBenefit(@SerializedName("data") val token: String) :
        ChannelRequest(ChannelModelType.EMPLOYEE_BENEFIT.type)

    data class Insurance(@SerializedName("data") val token: String) :
        ChannelRequest(ChannelModelType.INSURANCE.type)

    data class Campaign(@SerializedName("data") val token: String) :
        ChannelRequest(ChannelModelType.CAMPAIGN.type)

    data class Card(val cardId: Int) :
        ChannelRequest(ChannelModelType.CARD.type)

    data class TrueMoney(val phoneNumber: String) :
        ChannelRequest(ChannelModelType.TRUE_MONEY.type)

    object PromptPay : ChannelRequest(ChannelModelType.PROMPT_PAY.type)

    data class OneTimeUseCard(val token: String) :
        ChannelRequest(ChannelModelType.ONE_TIME_USE_CARD.type)
}
