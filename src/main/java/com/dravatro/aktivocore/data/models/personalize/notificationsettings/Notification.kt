/*
 * Pairs a notification id and type with its payload and carries them through an Android Parcel.
 * The type travels as its enum name, and NotificationData writes its own fields inline in the same
 * parcel, so writeToParcel and the Parcel constructor must both keep the order id, type, then
 * data.
 */
package com.dravatro.aktivocore.data.models.personalize.notificationsettings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notification(
        val id: Int,
        @Expose
        @SerializedName("type")
        val type: NotificationEnum,
        @Expose
        @SerializedName("data")
        val data: NotificationData
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }


    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            NotificationEnum.valueOf(parcel.readString()!!),
            NotificationData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type.name)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
