/*
 * Maps disclaimer code strings to enum constants and passes each constant through Android Parcels
 * as its name, with unknown as the fallback for missing or unrecognised codes.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums

import android.os.Parcel
import android.os.Parcelable

enum class DisclaimerCodeEnum : Parcelable {
    aktivoMind,
    unknown;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        /**
         * A null input goes straight to unknown, and a name that matches no constant makes valueOf
         * throw, which is caught. Because matching is case-sensitive, "aktivoMind" gives
         * aktivoMind while "AktivoMind" gives unknown.
         */
        fun safeValueOf(value: String?): DisclaimerCodeEnum {
            return try {
                value?.let { valueOf(it) } ?: unknown
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                unknown
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DisclaimerCodeEnum> = object : Parcelable.Creator<DisclaimerCodeEnum> {
            override fun createFromParcel(parcel: Parcel): DisclaimerCodeEnum {
                return DisclaimerCodeEnum.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DisclaimerCodeEnum?> {
                return arrayOfNulls(size)
            }
        }
    }
}
