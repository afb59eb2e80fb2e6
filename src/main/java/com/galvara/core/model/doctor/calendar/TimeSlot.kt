/*
 * Parcelable, Gson-mapped schedule slot whose start and end times are Long values, plus a
 * selection flag. The constructor and writeToParcel share one field order, and the companion
 * object itself is the Parcelable.Creator.
 */
package com.galvara.core.model.doctor.calendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeSlot(
    @SerializedName("slotId")
    val slotId: Int,
    @SerializedName("slotStartTime")
    val slotStartTime: Long,
    @SerializedName("slotEndTime")
    val slotEndTime: Long,
    val timeslotId: String? = null,
    val isSelected: Boolean = false
) : Parcelable {
    /**
     * The selection flag is read back as an int, so any non-zero value gives true, matching the 1
     * or 0 that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(slotId)
        dest.writeLong(slotStartTime)
        dest.writeLong(slotEndTime)
        dest.writeString(timeslotId)
        // Writes the Boolean as 1 or 0 so it can be read back with readInt.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            return TimeSlot(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
