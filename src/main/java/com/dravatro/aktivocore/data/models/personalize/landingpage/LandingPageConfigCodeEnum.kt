/*
 * Landing page codes that write themselves to a parcel by constant name, so reading them back
 * depends on the names rather than the ordinals.
 */
package com.dravatro.aktivocore.data.models.personalize.landingpage

import android.os.Parcel
import android.os.Parcelable

enum class LandingPageConfigCodeEnum : Parcelable {
    dashBoardPhysicalLifeStyle,
    dashBoardAktivoHealth;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LandingPageConfigCodeEnum> {
        override fun createFromParcel(parcel: Parcel): LandingPageConfigCodeEnum {
            // valueOf throws if the name no longer matches any constant, and the !! throws if the
            // string read back is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LandingPageConfigCodeEnum?> {
            return arrayOfNulls(size)
        }
    }
}
