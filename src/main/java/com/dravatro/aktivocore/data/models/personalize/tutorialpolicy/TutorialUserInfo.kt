/*
 * Pairs a tutorial code with a version string and parcels the code first, then the version.
 * Tutorial nests this object inside its own parcel, so a read/write mismatch here would shift
 * whatever is read after it.
 */
package com.dravatro.aktivocore.data.models.personalize.tutorialpolicy

import android.os.Parcel
import android.os.Parcelable

data class TutorialUserInfo(
    var code: TutorialCodeEnum = TutorialCodeEnum.unknown,
    var tutorialVersion: String = ""
) : Parcelable {
    /**
     * The code is read through TutorialCodeEnum.CREATOR, which consumes the one string
     * writeToParcel wrote for it.
     */
    constructor(parcel: Parcel) : this(
        TutorialCodeEnum.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            code.writeToParcel(this, flags)
            writeString(tutorialVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialUserInfo> {
        override fun createFromParcel(parcel: Parcel): TutorialUserInfo {
            return TutorialUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<TutorialUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
