/*
 * Parcelable reminder list item, hand-written to flatten eleven string fields in declaration
 * order.
 */
package com.galvara.core.model.notification

import android.os.Parcel
import android.os.Parcelable

data class LegacyReminderListModel (
    val bookingId: String?,
    val prescriptionId: String?,
    val refNo: String?,
    val reminderType: String,
    val imageUrl: String,
    val doctorName: String,
    val title: String,
    val createdAt: String,
    val bookingStartTime: String?,
    val bookingEndTime: String?,
    var bookingStatus: String?
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order and createFromParcel reads them back by position.
     * Adding, removing or reordering a field must change both methods together, or values shift
     * into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookingId)
        dest.writeString(prescriptionId)
        dest.writeString(refNo)
        dest.writeString(reminderType)
        dest.writeString(imageUrl)
        dest.writeString(doctorName)
        dest.writeString(title)
        dest.writeString(createdAt)
        dest.writeString(bookingStartTime)
        dest.writeString(bookingEndTime)
        dest.writeString(bookingStatus)
    }

    class Creator : Parcelable.Creator<LegacyReminderListModel> {
        override fun createFromParcel(parcel: Parcel): LegacyReminderListModel {
            // The five !! reads, reminderType through createdAt, match the non-null properties.
            // writeToParcel always writes strings there, but a parcel with null in those slots
            // throws NullPointerException.
            return LegacyReminderListModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LegacyReminderListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyReminderListModel> = Creator()
    }
}
