/*
 * Carries one card's id, title, icon and expired flag as a single value.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.Icon

data class ManagePaymentAvailableCardUIModel(
    val cardId: Int,
    val title: String,
    val icon: Icon,
    val isExpired: Boolean
)
