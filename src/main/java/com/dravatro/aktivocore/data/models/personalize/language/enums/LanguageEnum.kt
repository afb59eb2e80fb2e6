/*
 * Lists the supported languages with numeric ids and makes the enum Parcelable by writing only the
 * constant's name as a string.
 */
package com.dravatro.aktivocore.data.models.personalize.language.enums

import android.os.Parcel
import android.os.Parcelable

enum class LanguageEnum(val id: Int) : Parcelable {
    ENGLISH(1),
    CHINESE(2),
    JAPANESE(3),
    MALAY(4),
    THAI(5),
    unknown(-1);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageEnum> = Creator()

        /**
         * Matches the name exactly, case included, so an input like "FRENCH" or "english" prints
         * the stack trace and yields unknown instead of throwing.
         */
        fun safeValueOf(value: String): LanguageEnum {
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                unknown
            }
        }
    }

    class Creator : Parcelable.Creator<LanguageEnum> {
        override fun createFromParcel(parcel: Parcel): LanguageEnum {
            // Reads the name that writeToParcel stored, but unlike safeValueOf it does not map an
            // unmatched name to unknown.
            return LanguageEnum.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LanguageEnum?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }


}
