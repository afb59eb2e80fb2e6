/*
 * Turns policy code strings into enum constants, falling back to unknown, and parcels each
 * constant as its name so that createFromParcel can rebuild it with valueOf.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums

import android.os.Parcel
import android.os.Parcelable

enum class PrivacyPolicyV2PolicyCodeEnum : Parcelable {
    global,
    unknown;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        /**
         * For example, "global" gives global, while null or "GLOBAL" gives unknown.
         */
        fun safeValueOf(value: String?): PrivacyPolicyV2PolicyCodeEnum {
            return try {
                value?.let { valueOf(it) } ?: unknown
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                unknown
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PrivacyPolicyV2PolicyCodeEnum> = object : Parcelable.Creator<PrivacyPolicyV2PolicyCodeEnum> {
            override fun createFromParcel(parcel: Parcel): PrivacyPolicyV2PolicyCodeEnum {
                // Expects exactly the one name string that writeToParcel wrote, so the writer and
                // reader must stay in step on a single string per value.
                return PrivacyPolicyV2PolicyCodeEnum.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PrivacyPolicyV2PolicyCodeEnum?> {
                return arrayOfNulls(size)
            }
        }
    }
}
