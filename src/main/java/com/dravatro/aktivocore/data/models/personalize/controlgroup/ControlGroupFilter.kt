/*
 * Wraps the card set with a status string and a local update timestamp, and parcels the whole tree
 * in one pass: status first, then the nested cards, then the timestamp.
 */
package com.dravatro.aktivocore.data.models.personalize.controlgroup

import android.os.Parcel
import android.os.Parcelable

data class ControlGroupFilter(
    var status: String = "Inactive",
    var data: ControlFilterCards = ControlFilterCards(),
    var updatedLocalAt: Long = 0L
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }



    override fun toString(): String {
        return "ControlGroupFilter(" +
                "status=${status}, " +
                "data=${data}, " +
                "updatedLocalAt=${updatedLocalAt})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        data.writeToParcel(parcel, flags)
        parcel.writeLong(updatedLocalAt)
    }

    class Creator : Parcelable.Creator<ControlGroupFilter> {
        /**
         * The nested cards are read between the status and the timestamp, as in writeToParcel;
         * otherwise the long would be read from the middle of the card data.
         */
        override fun createFromParcel(parcel: Parcel): ControlGroupFilter {
            return ControlGroupFilter(
                parcel.readString()!!,
                ControlFilterCards.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ControlGroupFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ControlGroupFilter> = Creator()
    }
}
