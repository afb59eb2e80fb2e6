/*
 * Serializes two nested link groups into one parcel stream by delegating to each group's own
 * writer and CREATOR, so their fields sit back to back with no length prefix or marker between
 * them.
 */
package com.dravatro.aktivocore.data.models.personalize.companycofigs

import android.os.Parcel
import android.os.Parcelable

data class CompanyConfigsData(
    var fibreLinks: CompanyConfigsDataFibreLinks = CompanyConfigsDataFibreLinks(),
    var mindLinks: CompanyConfigsDataAktivoMindLinks = CompanyConfigsDataAktivoMindLinks()
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyConfigsData> =
            object : Parcelable.Creator<CompanyConfigsData> {
                // Fibre links are read first because writeToParcel writes them first; each nested
                // CREATOR consumes exactly the strings its writer produced, leaving the parcel
                // positioned for the next group.
                override fun createFromParcel(parcel: Parcel) = CompanyConfigsData(
                    CompanyConfigsDataFibreLinks.CREATOR.createFromParcel(parcel),
                    CompanyConfigsDataAktivoMindLinks.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int): Array<CompanyConfigsData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        fibreLinks.writeToParcel(out,flags)
        mindLinks.writeToParcel(out,flags)
    }
}
