/*
 * Makes a config holder parcelable by writing its nested data first and then the long, and reading
 * them back in that same order.
 */
package com.dravatro.aktivocore.data.models.personalize.companycofigs

import android.os.Parcel
import android.os.Parcelable

data class CompanyConfigs(
    var data: CompanyConfigsData = CompanyConfigsData(),
    var updatedLocalAt: Long = 0L
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyConfigs> =
            object : Parcelable.Creator<CompanyConfigs> {
                // Reads the nested data from the current parcel position before the long; this
                // must mirror writeToParcel, or the long would be read from the wrong bytes.
                override fun createFromParcel(parcel: Parcel) = CompanyConfigs(
                    CompanyConfigsData.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )

                override fun newArray(size: Int): Array<CompanyConfigs?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out,flags)
        out.writeLong(updatedLocalAt)
    }
}
