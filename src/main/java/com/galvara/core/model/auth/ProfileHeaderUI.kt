/*
 * Carries a display name and account id between Android components by writing both strings to a
 * Parcel and reading them back in the same order.
 */
package com.galvara.core.model.auth

import android.os.Parcel
import android.os.Parcelable

data class ProfileHeaderUI(
    val displayName: String,
    val accountId: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, and swapping either order would
     * swap the fields; the !! throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(accountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileHeaderUI> {
        override fun createFromParcel(parcel: Parcel): ProfileHeaderUI {
            return ProfileHeaderUI(parcel)
        }

        override fun newArray(size: Int): Array<ProfileHeaderUI?> {
            return arrayOfNulls(size)
        }
    }
}
