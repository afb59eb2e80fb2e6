/*
 * Maps a card channel to a selectable list item, marking it expired by comparing its expiration
 * year and month with the device's current date; every branch builds the same title and icon.
 */
package com.galvara.core.model.payment

import android.content.Context
import com.galvara.core.model.Icon
import java.util.Calendar

class CardChannelToManagePaymentAvailableCardUIModelMapper(
    private val context: Context
) {

    /**
     * A card stays valid through its whole expiration month: it is expired only if its year is
     * past, or its year is current and its month is earlier.
     */
    fun map(from: ChannelModel.Card): ManagePaymentAvailableCardUIModel {
        return when {
            from.expirationYear < Calendar.getInstance().get(Calendar.YEAR) -> {
                // The title joins brand title and bin4, e.g. VISA with "4242" gives "Visa
                // ****4242".
                ManagePaymentAvailableCardUIModel(
                    cardId = from.cardId,
                    title = from.cardBrand.title + " " + "****" + from.bin4,
                    icon = Icon.IconDrawableResId(from.cardBrand.iconResId),
                    isExpired = true
                )
            }
            from.expirationYear == Calendar.getInstance().get(Calendar.YEAR) -> {
                // Calendar.MONTH is zero-based, hence the +1; in March it returns 2, so month 3 of
                // this year is valid and month 2 is expired.
                if (from.expirationMonth < (Calendar.getInstance().get(Calendar.MONTH) + 1)) {
                    ManagePaymentAvailableCardUIModel(
                        cardId = from.cardId,
                        title = from.cardBrand.title + " " + "****" + from.bin4,
                        icon = Icon.IconDrawableResId(from.cardBrand.iconResId),
                        isExpired = true
                    )
                } else {
                    ManagePaymentAvailableCardUIModel(
                        cardId = from.cardId,
                        title = from.cardBrand.title + " " + "****" + from.bin4,
                        icon = Icon.IconDrawableResId(from.cardBrand.iconResId),
                        isExpired = false
                    )
                }
            }
            else -> {
                // Any later expiration year is not expired.
                ManagePaymentAvailableCardUIModel(
                    cardId = from.cardId,
                    title = from.cardBrand.title + " " + "****" + from.bin4,
                    icon = Icon.IconDrawableResId(from.cardBrand.iconResId),
                    isExpired = false
                )
            }
        }
    }
}
