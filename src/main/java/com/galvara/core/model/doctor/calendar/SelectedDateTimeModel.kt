/*
 * Parcelable, Gson-mapped model of one chosen appointment slot, holding its times, date and
 * channel as strings. The secondary constructor and writeToParcel must handle the six fields in
 * the same order. The companion exposes the static CREATOR that Android uses to rebuild the model
 * from a Parcel.
 */
package com.galvara.core.model.doctor.calendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectedDateTimeModel(
    @SerializedName("slotID")
    val slotID: Int,
    val timeslotId: String? = null,
    @SerializedName("startDate")
    val slotStartTime: String,
    @SerializedName("endDate")
    val slotEndTime: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("channel")
    val channel: String
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; the four non-null strings
     * use !!, so a null read for any of them throws instead of building the model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(slotID)
        dest.writeString(timeslotId)
        dest.writeString(slotStartTime)
        dest.writeString(slotEndTime)
        dest.writeString(date)
        dest.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Makes CREATOR a static Java field, which Android looks up by name when it unparcels the
         * model.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedDateTimeModel> {
            override fun createFromParcel(parcel: Parcel) = SelectedDateTimeModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SelectedDateTimeModel>(size)
        }
    }
}
