/*
 * Parcelable holder for a mutable month and year pair, both defaulting to 0. The parcel holds
 * month, then year, and the Parcel constructor reads them back by position in that order. Because
 * this is a plain class rather than a data class, equality compares references, not the two
 * values.
 */
package com.galvara.core.model.doctor.calendar

import android.os.Parcel
import android.os.Parcelable

class DefaultMonth(
    var currentMonth: Int = 0,
    var currentYear: Int = 0,
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentMonth)
        dest.writeInt(currentYear)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultMonth> =
            object : Parcelable.Creator<DefaultMonth> {
                override fun createFromParcel(parcel: Parcel): DefaultMonth {
                    return DefaultMonth(parcel)
                }

                override fun newArray(size: Int): Array<DefaultMonth?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
