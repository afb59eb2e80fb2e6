/*
 * Wraps the tutorial data with updatedLocalAt and parcels both by hand. It writes the data object
 * first and the Long second, and the Parcel constructor reads them in that order.
 */
package com.dravatro.aktivocore.data.models.personalize.tutorialpolicy

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class TutorialPolicy(
    var data: TutorialsData = TutorialsData(),
    var updatedLocalAt: Long = 0L
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcelableCreator<TutorialsData>().createFromParcel(parcel),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            data.writeToParcel(this, flags)
            writeLong(updatedLocalAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialPolicy> {
        override fun createFromParcel(parcel: Parcel): TutorialPolicy {
            return TutorialPolicy(parcel)
        }

        override fun newArray(size: Int): Array<TutorialPolicy?> {
            return arrayOfNulls(size)
        }
    }
}
