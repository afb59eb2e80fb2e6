/*
 * Holds the settings of one control-filter card and flattens them into an Android Parcel and back,
 * so the item can be carried in a Bundle or Intent. writeToParcel emits three values in a fixed
 * order, and Creator.createFromParcel reads them back in that same order. Any field that is added
 * or reordered must be changed in both places together.
 */
package com.dravatro.aktivocore.data.models.personalize.controlgroup

import android.os.Parcel
import android.os.Parcelable

data class ControlFilterCardItem(
    var forceDataCollection: Boolean = false,
    var dataCollectionDurationDesc: String = "",
    var dataCollectionDurationInDays: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }



    override fun toString(): String {
        return "ControlFilterCardItem(" +
                "forceDataCollection=${forceDataCollection}, " +
                "dataCollectionDurationDesc=${dataCollectionDurationDesc}, " +
                "dataCollectionDurationInDays=${dataCollectionDurationInDays})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel maps any nonzero int back to true.
        parcel.writeInt(if (forceDataCollection) 1 else 0)
        parcel.writeString(dataCollectionDurationDesc)
        parcel.writeInt(dataCollectionDurationInDays)
    }

    class Creator : Parcelable.Creator<ControlFilterCardItem> {
        /**
         * Each parcel read consumes the next value, so the order of the arguments is what matches
         * each read to its constructor parameter: boolean, then string, then int.
         */
        override fun createFromParcel(parcel: Parcel): ControlFilterCardItem {
            return ControlFilterCardItem(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ControlFilterCardItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ControlFilterCardItem> = Creator()
    }
}
