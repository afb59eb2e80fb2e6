/*
 * Models one selectable entry inside a grouped channel; every field except the selection flag may
 * be null.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.Icon

data class PaymentChannelSubItemUIModel(
    val itemId: Int?,
    val icon: Icon?,
    val title: String?,
    val description: String?,
    val isSelected: Boolean,
)
