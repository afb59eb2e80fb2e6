/*
 * Holds one water-intake recommendation record. Gson fills it from the JSON keys named in the
 * annotations, and it can be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: the reader must take fields in exactly the order
 * and shape the writer produced. A change to either method needs the same change to the other, or
 * later fields are read from the wrong position.
 */
package com.dravatro.aktivocore.data.models.schemas.hydration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WaterIntakeRecommendationsSchema(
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
            // A zero flag means no value int follows, so the reader must not try to read one.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        // Both strings come after the two int blocks, and createFromParcel reads them in this same
        // order.
        parcel.writeString(unit)
        parcel.writeString(activityType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WaterIntakeRecommendationsSchema> {
        /**
         * Reads fields back in write order. For example, value 250 and a null total were written
         * as 1, 250, 0: the first flag yields 250, and the second flag of 0 gives null without an
         * extra read.
         */
        override fun createFromParcel(parcel: Parcel): WaterIntakeRecommendationsSchema =
            WaterIntakeRecommendationsSchema(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<WaterIntakeRecommendationsSchema?> =
            arrayOfNulls(size)
    }
}
