/*
 * Holds an entity id and its translation, copying both strings to and from a Parcel in write
 * order.
 */
package com.dravatro.aktivocore.data.models.personalize.langtranslations

import android.os.Parcel
import android.os.Parcelable

data class GoalsMsg(
    val entityId: String = "",
    val translation: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(translation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoalsMsg> {
        /**
         * Both values are read as non-null, so a parcel holding a null string here throws instead
         * of building the object.
         */
        override fun createFromParcel(parcel: Parcel): GoalsMsg {
            return GoalsMsg(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoalsMsg?> {
            return arrayOfNulls(size)
        }
    }
}
