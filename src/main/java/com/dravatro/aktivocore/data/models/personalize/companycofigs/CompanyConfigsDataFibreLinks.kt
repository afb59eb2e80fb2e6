/*
 * Parcels three URL strings in a fixed order, with writeToParcel and createFromParcel forming a
 * matched pair.
 */
package com.dravatro.aktivocore.data.models.personalize.companycofigs

import android.os.Parcel
import android.os.Parcelable

data class CompanyConfigsDataFibreLinks(
    var originalRecipesAllUrl: String = "",
    var curatedRecipesAllUrl: String = "",
    var ingredientsAllUrl: String = ""
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyConfigsDataFibreLinks> =
            object : Parcelable.Creator<CompanyConfigsDataFibreLinks> {
                // Arguments are read by position, so their order must match the three writeString
                // calls; swapping lines in either place would silently put one URL into another
                // field.
                override fun createFromParcel(parcel: Parcel) = CompanyConfigsDataFibreLinks(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<CompanyConfigsDataFibreLinks?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is a non-null String, so every readString on the reading side gets a non-null
     * value and the !! checks pass.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(originalRecipesAllUrl)
        out.writeString(curatedRecipesAllUrl)
        out.writeString(ingredientsAllUrl)
    }
}
