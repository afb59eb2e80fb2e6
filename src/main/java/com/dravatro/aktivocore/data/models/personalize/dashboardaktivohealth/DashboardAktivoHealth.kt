/*
 * Bundles the dashboard content with a Long timestamp in one Parcelable. writeToParcel writes the
 * nested data inline and then the Long, and the Creator must read them back in that same order.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

data class DashboardAktivoHealth(
    var dashboardAktivoHealthData: DashboardAktivoHealthData = DashboardAktivoHealthData(),
    var updatedLocalAt: Long = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested data is written without a class name marker, so the reader must call
        // DashboardAktivoHealthData.CREATOR directly rather than readParcelable.
        dashboardAktivoHealthData.writeToParcel(parcel, flags)
        parcel.writeLong(updatedLocalAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DashboardAktivoHealth> {
        override fun createFromParcel(parcel: Parcel): DashboardAktivoHealth {
            return DashboardAktivoHealth(
                DashboardAktivoHealthData.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DashboardAktivoHealth?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardAktivoHealth> = Creator()
    }
}
