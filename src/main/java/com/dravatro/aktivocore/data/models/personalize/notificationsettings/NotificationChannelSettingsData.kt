/*
 * Stores a channel name and an integer status and copies them into and out of an Android Parcel,
 * string first and then int, an order both directions must share.
 */
package com.dravatro.aktivocore.data.models.personalize.notificationsettings

import android.os.Parcel
import android.os.Parcelable

data class NotificationChannelSettingsData(
        val name: String = "",
        val status: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NotificationChannelSettingsData> {
        override fun createFromParcel(parcel: Parcel): NotificationChannelSettingsData {
            return NotificationChannelSettingsData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationChannelSettingsData?> {
            return arrayOfNulls(size)
        }
    }


    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }
}
