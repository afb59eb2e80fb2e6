/*
 * Turns every ChannelModel subtype into one PaymentChannelSubItemUIModel row through a single when
 * expression, which has no else branch and so must cover every subtype. Saved cards, insurance,
 * employee benefits and campaigns pass through their own id, icon, title and selection. A one-time
 * card gets a fixed id and is never selected. PromptPay and TrueMoney yield a row with every field
 * null or false.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.Icon

object ChannelModelToPaymentChannelSubItemUIModelMapper {

    fun map(from: ChannelModel): PaymentChannelSubItemUIModel {
        return when (from) {
            is ChannelModel.Card -> {
                // The title is the brand's string form followed by bin4: a brand printing as
                // "VISA" with bin4 "1234" gives "VISA ****1234".
                PaymentChannelSubItemUIModel(
                    itemId = from.cardId,
                    icon = Icon.IconDrawableResId(from.cardBrand.iconResId),
                    title = "${from.cardBrand} ****${from.bin4}",
                    description = null,
                    isSelected = from.isSelected
                )
            }

            is ChannelModel.Insurance -> {
                // Only an exactly empty insuranceName drops the suffix: type "Health" with name ""
                // gives "Health", with name "Gold" gives "Health Gold", and a blank " " is still
                // appended.
                PaymentChannelSubItemUIModel(
                    itemId = from.bindingId,
                    icon = Icon.IconUrl(from.logoUri),
                    title = "${if (from.insuranceName == "") from.insuranceTypeName else "${from.insuranceTypeName} ${from.insuranceName}"}",
                    description = from.description,
                    isSelected = from.isSelected
                )
            }

            is ChannelModel.OneTimeUseCard -> {
                // Uses -1 as the item id and always false for isSelected, whatever the model
                // holds.
                PaymentChannelSubItemUIModel(
                    itemId = -1,
                    icon = Icon.IconDrawableResId(from.cardBrand.iconResId),
                    title = "${from.cardBrand} ****${from.bin4}",
                    description = null,
                    isSelected = false
                )
            }

            is ChannelModel.PromptPay -> {
                // This branch and the TrueMoney one give a row with no id, icon, title or
                // description.
                PaymentChannelSubItemUIModel(
                    itemId = null,
                    icon = null,
                    title = null,
                    description = null,
                    isSelected = false
                )
            }

            is ChannelModel.TrueMoney -> {
                PaymentChannelSubItemUIModel(
                    itemId = null,
                    icon = null,
                    title = null,
                    description = null,
                    isSelected = false
                )
            }

            is ChannelModel.EmployeeBenefit -> {
                // The icon is loaded from the logo URL and the title is the benefit name, with no
                // description.
                PaymentChannelSubItemUIModel(
                    itemId = from.benefitId,
                    icon = Icon.IconUrl(from.logoUri),
                    title = from.benefitName,
                    description = null,
                    isSelected = from.isSelected
                )
            }

            is ChannelModel.Campaign -> {
                PaymentChannelSubItemUIModel(
                    itemId = from.campaignId,
                    icon = Icon.IconUrl(from.logoUri),
                    title = from.campaignName,
                    description = null,
                    isSelected = from.isSelected
                )
            }
        }
    }
}
