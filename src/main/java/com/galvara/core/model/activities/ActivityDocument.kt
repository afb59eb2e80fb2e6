/*
 * Makes a document record Parcelable by hand so it can cross Android component boundaries.
 * writeToParcel and the Parcel constructor must stay in the same field order. The companion
 * CREATOR is what Android uses to rebuild instances.
 */
package com.galvara.core.model.activities

import android.os.Parcel
import android.os.Parcelable

data class ActivityDocument(
    val type: ActivityDocumentType,
    val refCode: String,
    val fileName: String,
    val createdAt: Long,
) : Parcelable {
    /**
     * Fields are read in write order: type name, refCode, fileName, then createdAt. A null string
     * throws at !!, and an unknown enum name throws from valueOf.
     */
    constructor(parcel: Parcel) : this(
        ActivityDocumentType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(refCode)
        dest.writeString(fileName)
        dest.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityDocument> {
        override fun createFromParcel(parcel: Parcel): ActivityDocument {
            return ActivityDocument(parcel)
        }

        override fun newArray(size: Int): Array<ActivityDocument?> {
            return arrayOfNulls(size)
        }
    }
}
