/*
 * Describes one shipping choice and makes it Parcelable by writing its five fields in declaration
 * order. Creator reads them back in that same order, and ShippingOptionData relies on this to
 * parcel whole lists.
 */
package com.galvara.core.model.shipping

import android.os.Parcel
import android.os.Parcelable

data class ShippingOptionItem(
    val shippingId: Int,
    val shippingName: String,
    val price: Double,
    val description: String,
    val deliveryToken: String
) : Parcelable {


    /**
     * This field order is the parcel layout. Changing it without changing createFromParcel
     * misreads values, for example reading the price double as a string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(shippingId)
        writeString(shippingName)
        writeDouble(price)
        writeString(description)
        writeString(deliveryToken)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ShippingOptionItem> {

        /**
         * The !! assertions throw if a string reads back as null; writeToParcel writes only
         * non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = ShippingOptionItem(
            shippingId = parcel.readInt(),
            shippingName = parcel.readString()!!,
            price = parcel.readDouble(),
            description = parcel.readString()!!,
            deliveryToken = parcel.readString()!!
        )

        override fun newArray(size: Int) =  arrayOfNulls<ShippingOptionItem?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShippingOptionItem> = Creator()
    }
}
