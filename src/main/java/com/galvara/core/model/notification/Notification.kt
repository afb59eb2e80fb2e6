/*
 * Holds one notification and implements Parcelable by hand, writing six fields in a fixed order
 * with notificationData nested as its own Parcelable.
 */
package com.galvara.core.model.notification

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    val notificationId: String,
    val title: String,
    val body: String,
    val isRead: Boolean,
    val createdAt: String,
    val notificationData: NotificationData
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(notificationId)
        dest.writeString(title)
        dest.writeString(body)
        // The boolean is written as 1 or 0 and read back as != 0, so any nonzero int decodes as
        // true.
        dest.writeInt(if (isRead) 1 else 0)
        dest.writeString(createdAt)
        dest.writeParcelable(notificationData, flags)
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable(Notification::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}
