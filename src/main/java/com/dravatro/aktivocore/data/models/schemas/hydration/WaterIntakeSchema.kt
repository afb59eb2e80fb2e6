/*
 * Holds one water-intake record that Gson maps from the annotated JSON keys, and supports Android
 * parceling through a hand-written write and read pair. The fields are written as two strings, two
 * flag-prefixed nullable ints and then two more strings. createFromParcel consumes exactly that
 * sequence, so reordering, adding or removing a field means editing both methods together.
 */
package com.dravatro.aktivocore.data.models.schemas.hydration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WaterIntakeSchema(
    @SerializedName("refDate")
    val refDate: String?,
    @SerializedName("updateTime")
    val updateTime: String?,
    @SerializedName("value")
    val value: Int?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("activityType")
    val activityType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refDate)
        parcel.writeString(updateTime)
        // Nullable ints are written as a presence flag followed by the value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        // total uses the same flag scheme as value, with a 0 or 1 flag and then the value only
        // when present.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        parcel.writeString(unit)
        parcel.writeString(activityType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WaterIntakeSchema> {
        /**
         * A null total is stored as one int (0), while a present total of 8 takes two ints (1, 8).
         * The flag check therefore decides whether a second readInt happens.
         */
        override fun createFromParcel(parcel: Parcel): WaterIntakeSchema =
            WaterIntakeSchema(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<WaterIntakeSchema?> =
            arrayOfNulls(size)
    }
}
