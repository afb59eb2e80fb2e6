/*
 * Copies a quiz entry into a Parcel as five strings, in the order quizId, scheduledDate, _id,
 * quizTitle, status. The Creator reads them back by position into the constructor, so both must
 * keep the same order.
 */
package com.dravatro.aktivocore.data.models.mind.data

import android.os.Parcel
import android.os.Parcelable

data class MindQuizItem(
    var quizId: String = "",
    var scheduledDate: String = "",
    var _id: String = "",
    var quizTitle: String = "",
    var status: String = "",
    ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quizId)
        parcel.writeString(scheduledDate)
        parcel.writeString(_id)
        parcel.writeString(quizTitle)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MindQuizItem> {
        override fun createFromParcel(parcel: Parcel): MindQuizItem {
            return MindQuizItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                )
        }

        override fun newArray(size: Int): Array<MindQuizItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MindQuizItem> = Creator()
    }
}
