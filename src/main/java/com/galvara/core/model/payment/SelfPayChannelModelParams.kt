/*
 * Models the self-pay channels as a sealed hierarchy. Each subclass passes its ChannelModelType
 * string to the base constructor, and Gson writes it as the "__type" discriminator.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

sealed class SelfPayChannelModelParams(
  @SerializedName("__type") val type: String
) {

  data class Card(
    @SerializedName("cardId") val cardId: Int,
    @SerializedName("bin4") val bin4: String,
    @SerializedName("cardBrand") val cardBrand: CardBrand,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("expirationMonth") val expirationMonth: Int,
    @SerializedName("expirationYear") val expirationYear: Int
  ) : SelfPayChannelModelParams(type = ChannelModelType.CARD.type)

  /**
   * Unlike Card, which is identified by a stored card id, this variant carries a token and has no
   * expiry or default flag.
   */
  data class OneTimeUseCard(
    @SerializedName("token") val token: String,
    @SerializedName("bin4") val bin4: String,
    @SerializedName("cardBrand") val cardBrand: CardBrand,
  ) : SelfPayChannelModelParams(type = ChannelModelType.ONE_TIME_USE_CARD.type)

  /**
   * A singleton, since PromptPay carries no data beyond its type.
   */
  object PromptPay : SelfPayChannelModelParams(type = ChannelModelType.PROMPT_PAY.type)

  data class TrueMoney(
    @SerializedName("phoneNumber") val phoneNumber: String
  ) : SelfPayChannelModelParams(type = ChannelModelType.TRUE_MONEY.type)
}
