/*
 * Holds one language choice with its selection flag and local update time, and copies it into and
 * out of an Android Parcel. The enum writes itself first, then come the string, the flag as an int
 * and the long, and the Parcel constructor must read them back in that same order.
 */
package com.dravatro.aktivocore.data.models.personalize.language

import android.os.Parcel
import android.os.Parcelable

import com.dravatro.aktivocore.data.models.personalize.language.enums.LanguageEnum

data class Language(
        val languageEnum: LanguageEnum = LanguageEnum.unknown,
        val value: String = "",
        val isSelected: Boolean = false,
        var updatedLocalAt: Long = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }


    constructor(parcel: Parcel) : this(
            LanguageEnum.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        languageEnum.writeToParcel(parcel, flags)
        parcel.writeString(value)
        // The Boolean is stored as 1 or 0, and the Parcel constructor treats any nonzero int as
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeLong(updatedLocalAt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
