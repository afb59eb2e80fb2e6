/*
 * Parcelable form of a coverage discount, with an optional integer value and an optional amount,
 * parcelled by hand so that nulls survive the round trip.
 */
package com.galvara.core.model.payment

import android.os.Parcel
import android.os.Parcelable

data class CoverageDiscount(
    val value: Int?,
    val amount: Double?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverageDiscount> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is written as a presence flag followed by its value
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }

        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
    }

    class Creator : Parcelable.Creator<CoverageDiscount> {
        /**
         * Reads must mirror writeToParcel exactly, a flag then its value, first for value, then
         * for amount; a zero flag yields null and reads nothing more, so value=5 with amount=null
         * writes 1, 5, 0 and reads back unchanged.
         */
        override fun createFromParcel(parcel: Parcel): CoverageDiscount {
            return CoverageDiscount(
                value = if (parcel.readInt() == 0) null
                else parcel.readInt(),
                amount = if (parcel.readInt() == 0) null
                else parcel.readDouble()

            )
        }

        override fun newArray(size: Int): Array<CoverageDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
