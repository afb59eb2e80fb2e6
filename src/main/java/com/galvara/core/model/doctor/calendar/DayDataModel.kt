/*
 * Parcelable calendar day that pairs an id and a date with a mutable selected flag and a mutable
 * list of time slots. The parcel layout is id, date, selected as an int, slot count, then each
 * slot. The constructor reads the fields back in exactly that order, so a change to one side needs
 * the same change to the other.
 */
package com.galvara.core.model.doctor.calendar

import android.os.Parcel
import android.os.Parcelable
import com.galvara.core.model.doctor.calendar.TimeSlot
import java.util.Date
import java.util.UUID

data class DayDataModel(
    val dayId: UUID,
    val date: Date,
    var selected: Boolean,
    var timeslot: MutableList<TimeSlot>,
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as UUID,
        parcel.readSerializable() as Date,
        parcel.readInt() != 0,
        mutableListOf<TimeSlot>().apply {
            val size = parcel.readInt()
            for(i in 0 until size){
                // Each slot consumes its own fields from the parcel, so exactly size calls keep
                // the read position correct; a count of 0 gives an empty list.
                add(TimeSlot.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(dayId)
        dest.writeSerializable(date)
        dest.writeInt(if(selected) 1 else 0)

        // List size first, then each slot
        dest.writeInt(timeslot.size)
        timeslot.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayDataModel> =
            object : Parcelable.Creator<DayDataModel> {
                override fun createFromParcel(parcel: Parcel): DayDataModel {
                    return DayDataModel(parcel)
                }

                override fun newArray(size: Int): Array<DayDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
