/*
 * Pairs LandingPageConfigData with an updatedLocalAt value. Parcelling hands the data part to its
 * own writer and creator, then appends the long.
 */
package com.dravatro.aktivocore.data.models.personalize.landingpage

import android.os.Parcel
import android.os.Parcelable

data class LandingPageConfig(
    var landingPageConfigData: LandingPageConfigData = LandingPageConfigData(),
    var updatedLocalAt: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the code count, the codes and the selected code inline, all before the long.
        landingPageConfigData.writeToParcel(parcel, flags)
        parcel.writeLong(updatedLocalAt)
    }

    companion object CREATOR : Parcelable.Creator<LandingPageConfig> {
        override fun createFromParcel(parcel: Parcel): LandingPageConfig {
            // The long is read only after the data creator has consumed all of its fields.
            return LandingPageConfig(
                LandingPageConfigData.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LandingPageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
