/*
 * Models one line of an order as a sealed hierarchy with two parcelable variants that share
 * number, name, optional image URL, unit price and quantity. A `when` over `OrderItem` must cover
 * both variants.
 */
package com.galvara.core.model.activities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each subclass overrides every base property, so its generated data-class members and parcel
 * layout use its own fields.
 */
sealed class OrderItem(
    open val itemNo: Int,
    open val itemName: String,
    open val itemImageUrl: String?,
    open val itemUnitPrice: Double,
    open val itemQuantity: Int
) : Parcelable {

    @Parcelize
    data class CommonItem(
        override val itemNo: Int,
        override val itemName: String,
        override val itemImageUrl: String?,
        override val itemUnitPrice: Double,
        override val itemQuantity: Int
    ) : OrderItem(itemNo, itemName, itemImageUrl, itemUnitPrice, itemQuantity), Parcelable

    /**
     * Adds an approval flag and an optional instruction to the shared fields; a `CommonItem`
     * carries neither.
     */
    @Parcelize
    data class PharmaItem(
        override val itemNo: Int,
        override val itemName: String,
        override val itemImageUrl: String?,
        override val itemUnitPrice: Double,
        override val itemQuantity: Int,
        val isRequiredApproval: Boolean,
        val instruction: String?
    ) : OrderItem(itemNo, itemName, itemImageUrl, itemUnitPrice, itemQuantity), Parcelable
}
