/*
 * Parcels one string field, which is the only value in its slice of the parcel stream.
 */
package com.dravatro.aktivocore.data.models.personalize.companycofigs

import android.os.Parcel
import android.os.Parcelable

data class CompanyConfigsDataAktivoMindLinks(
    val helpLineUrl:String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyConfigsDataAktivoMindLinks> =
            object : Parcelable.Creator<CompanyConfigsDataAktivoMindLinks> {
                // readString returns null where a null was written, and the !! turns that into a
                // NullPointerException; the non-null field type means writeToParcel never writes
                // null.
                override fun createFromParcel(parcel: Parcel) = CompanyConfigsDataAktivoMindLinks(
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<CompanyConfigsDataAktivoMindLinks?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(helpLineUrl)
    }
}
