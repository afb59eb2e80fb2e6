/*
 * Holds a notification payload as eight strings, all defaulting to empty, and serializes them into
 * an Android Parcel. It has no length or marker of its own, because Notification writes it right
 * after its own fields. Its eight reads must therefore consume exactly the eight strings that were
 * written, in the same order, or the enclosing parcel falls out of step.
 */
package com.dravatro.aktivocore.data.models.personalize.notificationsettings

import android.os.Parcel
import android.os.Parcelable

data class NotificationData(
        val notificationId: String = "",
        val notificationType: String = "",
        val notificationLabel: String = "",
        val notificationActivityId: String = "",
        val notificationUserId: String = "",
        val notificationBody: String = "",
        val notificationReceivedDayOfWeek: String = "",
        val notificationReceivedTimeOfDay: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Each read asserts non-null, and because writeToParcel writes only the non-null properties, a
     * parcel it produced never fails these assertions.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationId)
        parcel.writeString(notificationType)
        parcel.writeString(notificationLabel)
        parcel.writeString(notificationActivityId)
        parcel.writeString(notificationUserId)
        parcel.writeString(notificationBody)
        parcel.writeString(notificationReceivedDayOfWeek)
        parcel.writeString(notificationReceivedTimeOfDay)
    }

    override fun describeContents(): Int {
        return 0
    }
}
