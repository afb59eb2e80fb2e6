/*
 * Carries one translated message keyed by an entity id, plus a list of strings, and copies it to
 * and from a Parcel in a fixed field order that the creator reads back the same way.
 */
package com.dravatro.aktivocore.data.models.personalize.langtranslations

import android.os.Parcel
import android.os.Parcelable

data class BadgeCongratsMsg(
    val entityId: String = "",
    val translation: String = "",
    val priority: List<String> = listOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(translation)
        // The list goes in as a count followed by its strings, so an empty list comes back empty
        // rather than null.
        parcel.writeStringList(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeCongratsMsg> {
        override fun createFromParcel(parcel: Parcel): BadgeCongratsMsg {
            return BadgeCongratsMsg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<BadgeCongratsMsg?> {
            return arrayOfNulls(size)
        }
    }
}
