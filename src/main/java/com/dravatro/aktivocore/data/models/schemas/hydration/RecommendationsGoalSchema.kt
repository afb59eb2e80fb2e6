/*
 * Holds one recommended goal as Gson parses it from the JSON keys given in each @SerializedName,
 * and lets it pass between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the six fields in the same order. Each
 * nullable Int is written as a presence flag followed by its value.
 */
package com.dravatro.aktivocore.data.models.schemas.hydration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecommendationsGoalSchema(
    @SerializedName("goalType")
    val goalType: String?,
    @SerializedName("minRecomValue")
    val minRecomValue: Int?,
    @SerializedName("maxRecomValue")
    val maxRecomValue: Int?,
    @SerializedName("unit")
    val unit: String? ,
    @SerializedName("actualValue")
    val actualValue: Int? ,
    @SerializedName("_id")
    val id: String? ,
) : Parcelable {
    /**
     * Reads the fields in the order they were written. A flag of 0 yields null; any other flag
     * means the next int is the value, so a minRecomValue of 8 arrives as 1 and then 8.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalType)
        // For null only the flag is written, so the reader must not consume a value after a 0
        // flag.
        if (minRecomValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(minRecomValue)
        }
        if (maxRecomValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxRecomValue)
        }
        parcel.writeString(unit)
        if (actualValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(actualValue)
        }
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendationsGoalSchema> {
        override fun createFromParcel(parcel: Parcel): RecommendationsGoalSchema {
            return RecommendationsGoalSchema(parcel)
        }

        override fun newArray(size: Int): Array<RecommendationsGoalSchema?> {
            return arrayOfNulls(size)
        }
    }
}
