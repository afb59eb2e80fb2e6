/*
 * Wraps a list of ShippingOptionItem so it can travel in a Parcel by writing the count and then
 * each item in turn. Creator reads the same layout back, handing each entry to
 * ShippingOptionItem.CREATOR, so write and read order must stay in step.
 */
package com.galvara.core.model.shipping

import android.os.Parcel
import android.os.Parcelable

data class ShippingOptionData(
    val data: List<ShippingOptionItem>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many items follow; an empty list
        // writes only 0.
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ShippingOptionData> {

        override fun createFromParcel(parcel: Parcel): ShippingOptionData {
            val size = parcel.readInt()
            val list = ArrayList<ShippingOptionItem>(size)
            var index = 0
            // Reads exactly size items; with size 3 it stops after the third.
            while (index != size) {
                list.add(ShippingOptionItem.CREATOR.createFromParcel(parcel))
                index++
            }
            return ShippingOptionData(
                data = list
            )
        }

        override fun newArray(size: Int) =  arrayOfNulls<ShippingOptionData?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShippingOptionData> = Creator()
    }
}
