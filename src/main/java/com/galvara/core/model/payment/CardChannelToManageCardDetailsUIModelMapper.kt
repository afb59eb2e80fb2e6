package com.galvara.core.model.payment

import com.galvara.core.model.Icon

object CardChannelToManageCardDetailsUIModelMapper {

    fun map(from: ChannelModel.Card): ManageCardDetailsUIModel {
        return ManageCardDetailsUIModel(
            id = from.cardId,
            brandName = from.cardBrand.title,
            cardBrandIcon = Icon.IconDrawableResId(from.cardBrand.iconResId),
            description = " " + "**** **** **** " + from.bin4
        )
    }
}
