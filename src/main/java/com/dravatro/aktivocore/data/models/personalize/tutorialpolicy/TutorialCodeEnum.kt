/*
 * Lists the tutorial codes and lets each one travel through a Parcel as its constant name.
 * safeValueOf turns a string into a code and falls back to unknown on no match.
 */
package com.dravatro.aktivocore.data.models.personalize.tutorialpolicy

import android.os.Parcel
import android.os.Parcelable

enum class TutorialCodeEnum: Parcelable {
    global,
    aktivoMind,
    unknown;
    companion object {
        fun safeValueOf(
            value: String
        ): TutorialCodeEnum {
            return try {
                valueOf(value)
            } catch (illegalArgumentException: IllegalArgumentException) {
                illegalArgumentException.printStackTrace()
                unknown
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TutorialCodeEnum> = object : Parcelable.Creator<TutorialCodeEnum> {
            override fun createFromParcel(parcel: Parcel): TutorialCodeEnum {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TutorialCodeEnum?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the constant name, which is the single string createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
