/*
 * Describes one tutorial and makes it Parcelable by hand. writeToParcel writes the code, title,
 * version and nested user info in a fixed order, and the Parcel constructor reads them back in
 * that same order.
 */
package com.dravatro.aktivocore.data.models.personalize.tutorialpolicy

import android.os.Parcel
import android.os.Parcelable

data class Tutorial(
    var code: TutorialCodeEnum = TutorialCodeEnum.unknown,
    var title: String = "",
    var tutorialVersion: String = "",
    var userInfo: TutorialUserInfo = TutorialUserInfo(),
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order. The !! holds because both strings are non-null when
     * they are written.
     */
    constructor(parcel: Parcel) : this(
        TutorialCodeEnum.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        TutorialUserInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            code.writeToParcel(this, flags)
            writeString(title)
            writeString(tutorialVersion)
            userInfo.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<Tutorial> {
        override fun createFromParcel(parcel: Parcel): Tutorial {
            return Tutorial(parcel)
        }

        override fun newArray(size: Int): Array<Tutorial?> {
            return arrayOfNulls(size)
        }
    }
}
