/*
 * Turns a card channel into the card-details UI model, taking the brand title and icon from
 * CardBrand.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.Icon

object CardChannelToManageCardDetailsUIModelMapper {

    fun map(from: ChannelModel.Card): ManageCardDetailsUIModel {
        // bin4 gets a leading space and three masked groups, so "1234" becomes " **** **** ****
        // 1234".
        return ManageCardDetailsUIModel(
            cardId = from.cardId,
            cardBrand = from.cardBrand.title,
            icon = Icon.IconDrawableResId(from.cardBrand.iconResId),
            bin4 = " " + "**** **** **** " + from.bin4
        )
    }
}
