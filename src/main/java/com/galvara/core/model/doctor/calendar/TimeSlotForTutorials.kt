/*
 * Parcelable, Gson-mapped tutorial slot that keeps its start and end times as strings, along with
 * a selection flag. It follows the same pattern as TimeSlot: field order is shared by the
 * constructor and writeToParcel, and the companion named CREATOR is the creator.
 */
package com.galvara.core.model.doctor.calendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeSlotForTutorials(
    @SerializedName("slotID")
    val slotID: Int,
    @SerializedName("slotStartTime")
    val slotStartTime: String,
    @SerializedName("slotEndTime")
    val slotEndTime: String,
    val isSelected: Boolean = false
) : Parcelable {
    /**
     * Both time strings use !!, so reading a null string throws; the last int becomes true when it
     * is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(slotID)
        dest.writeString(slotStartTime)
        dest.writeString(slotEndTime)
        // 1 encodes true and 0 encodes false, which the constructor reads back with readInt.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<TimeSlotForTutorials> {
        override fun createFromParcel(parcel: Parcel): TimeSlotForTutorials {
            return TimeSlotForTutorials(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlotForTutorials?> {
            return arrayOfNulls(size)
        }
    }


}
