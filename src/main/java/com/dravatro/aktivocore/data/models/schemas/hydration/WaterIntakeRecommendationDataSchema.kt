/*
 * Holds a member's water intake recommendation record and its goals, as Gson parses them, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * share one field order. The nullable version uses a presence flag. The goal list is nested by
 * having each RecommendationsGoalSchema write and read its own fields inline in the same Parcel.
 */
package com.dravatro.aktivocore.data.models.schemas.hydration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WaterIntakeRecommendationDataSchema(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("memberId")
    val memberId: String?,
    @SerializedName("__v")
    val version: Int? ,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("source")
    val source: String? ,
    @SerializedName("companyId")
    val companyId: String?,
    @SerializedName("goals")
    val goalsList: ArrayList<RecommendationsGoalSchema>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<RecommendationsGoalSchema>().apply {
            repeat(parcel.readInt()) {
                add(RecommendationsGoalSchema.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(memberId)
        if (version == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(source)
        parcel.writeString(companyId)
        // Two goals produce 1, 2 and then each goal's fields. An empty list produces 1, 0, so an
        // empty list and a null list stay distinct after the round trip.
        if (goalsList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(goalsList.size)
            goalsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "WaterIntakeRecommendationDataSchema(id=$id, memberId=$memberId, version=$version, createdAt=$createdAt, updatedAt=$updatedAt, source=$source, companyId=$companyId, goalsList=$goalsList)"
    }

    companion object CREATOR : Parcelable.Creator<WaterIntakeRecommendationDataSchema> {
        override fun createFromParcel(parcel: Parcel): WaterIntakeRecommendationDataSchema {
            return WaterIntakeRecommendationDataSchema(parcel)
        }

        override fun newArray(size: Int): Array<WaterIntakeRecommendationDataSchema?> {
            return arrayOfNulls(size)
        }
    }
}
