/*
 * Holds the available landing page codes and the selected one. They are parcelled as a count, then
 * the codes in list order, then the selected code, so the writer and creator must stay in step.
 */
package com.dravatro.aktivocore.data.models.personalize.landingpage

import android.os.Parcel
import android.os.Parcelable

data class LandingPageConfigData(
    val landingPageConfigCodes: ArrayList<LandingPageConfigCodeEnum> = ArrayList(),
    val selectedLandingPage: LandingPageConfigCodeEnum = LandingPageConfigCodeEnum.dashBoardPhysicalLifeStyle
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the creator knows how many names to read. For example, one code
        // plus the default selection writes 1, that code's name, then dashBoardPhysicalLifeStyle.
        parcel.writeInt(landingPageConfigCodes.size)
        landingPageConfigCodes.forEach { it.writeToParcel(parcel,flags) }
        selectedLandingPage.writeToParcel(parcel,flags)
    }

    companion object CREATOR : Parcelable.Creator<LandingPageConfigData> {
        override fun createFromParcel(parcel: Parcel): LandingPageConfigData {
            val landingPageConfigCodesSize = parcel.readInt()
            // Presizes the list to the count read; an empty list reads 0 and skips the loop.
            val landingPageConfigCodesList = ArrayList<LandingPageConfigCodeEnum>(landingPageConfigCodesSize)
            for (i in 0 until landingPageConfigCodesSize) {
                landingPageConfigCodesList.add(LandingPageConfigCodeEnum.CREATOR.createFromParcel(parcel))
            }
            val landingPageConfigCode = LandingPageConfigCodeEnum.CREATOR.createFromParcel(parcel)
            return LandingPageConfigData(landingPageConfigCodesList,landingPageConfigCode)
        }

        override fun newArray(size: Int): Array<LandingPageConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
