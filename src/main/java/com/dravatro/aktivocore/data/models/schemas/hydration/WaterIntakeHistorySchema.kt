/*
 * Carries a member's total water intake for one reference date, as Gson fills it, and passes it
 * between Android components as a Parcelable. The Parcel constructor reads the four fields in the
 * same order that writeToParcel writes them. The total is sent as a 0/1 presence flag before its
 * value.
 */
package com.dravatro.aktivocore.data.models.schemas.hydration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WaterIntakeHistorySchema(
    @SerializedName("refDate")
    val refDate: String?,
    @SerializedName("memberId")
    val memberId: String?,
    @SerializedName("totalWaterIntake")
    var total: Int? ,
    @SerializedName("unit")
    val unit: String? ,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refDate)
        parcel.writeString(memberId)
        // Because total is a var, Kotlin cannot smart-cast it after the null check, so the write
        // needs !!. For null, a 0 flag is written on its own.
        if (total == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        }
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "WaterIntakeHistorySchema(refDate=$refDate, memberId=$memberId, total=$total, unit=$unit)"
    }

    companion object CREATOR : Parcelable.Creator<WaterIntakeHistorySchema> {
        override fun createFromParcel(parcel: Parcel): WaterIntakeHistorySchema {
            return WaterIntakeHistorySchema(parcel)
        }

        override fun newArray(size: Int): Array<WaterIntakeHistorySchema?> {
            return arrayOfNulls(size)
        }
    }


}
