/*
 * Parcelable slot with an integer id, an optional timeslotId and start and end time strings; Moshi
 * reads the id from the JSON key slotID. The Parcel constructor reads fields in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.galvara.core.model.doctor

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TimeSlot(

    @Json(name = "slotID")
    val id: Int,
    val timeslotId: String? = null,
    val slotStartTime: String,
    val slotEndTime: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(timeslotId)
        dest.writeString(slotStartTime)
        dest.writeString(slotEndTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlot> =
            object : Parcelable.Creator<TimeSlot> {
                override fun createFromParcel(parcel: Parcel): TimeSlot {
                    return TimeSlot(parcel)
                }

                override fun newArray(size: Int): Array<TimeSlot?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
