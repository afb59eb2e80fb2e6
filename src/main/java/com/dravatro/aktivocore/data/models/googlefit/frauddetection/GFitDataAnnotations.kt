/*
 * Passes Google Fit data-source annotations, four strings and an optional Device, between Android
 * components through a Parcel. Fields are written and read back in one fixed order.
 */
package com.dravatro.aktivocore.data.models.googlefit.frauddetection

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.fitness.data.Device

data class GFitDataAnnotations(
        var source: String = "",
        var streamIdentifier: String = "",
        var device: Device? = null,
        var appPackageName: String = "",
        var streamName: String = ""
) : Parcelable {
    /**
     * Reads the fields in the exact order that writeToParcel writes them. Reordering either side
     * would put strings into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(GFitDataAnnotations::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(streamIdentifier)
        // A null device is written as a null marker and is read back as null.
        parcel.writeParcelable(device, flags)
        parcel.writeString(appPackageName)
        parcel.writeString(streamName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a static field named CREATOR, so the companion must keep
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<GFitDataAnnotations> {
        override fun createFromParcel(parcel: Parcel): GFitDataAnnotations {
            return GFitDataAnnotations(parcel)
        }

        override fun newArray(size: Int): Array<GFitDataAnnotations?> {
            return arrayOfNulls(size)
        }
    }
}
