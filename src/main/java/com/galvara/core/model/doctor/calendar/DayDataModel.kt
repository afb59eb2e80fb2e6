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


    /**
     * Reads must match writeToParcel order. selected comes back true for any nonzero int.
     */
    constructor(p: Parcel) : this(
        p.readSerializable() as UUID,
        p.readSerializable() as Date,
        p.readInt() != 0,
        mutableListOf<TimeSlot>().apply {
            // The count precedes the slots. Each slot uses TimeSlot's own parcel layout, so
            // changing that layout shifts every read after it.
            val size = p.readInt()
            for(i in 0 until size){
                add(TimeSlot.CREATOR.createFromParcel(p))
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
        // Writes slots inline with no type marker, matching the read loop.
        timeslot.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayDataModel> =
            object : Parcelable.Creator<DayDataModel> {
                override fun createFromParcel(p: Parcel): DayDataModel {
                    return DayDataModel(p)
                }

                override fun newArray(size: Int): Array<DayDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
