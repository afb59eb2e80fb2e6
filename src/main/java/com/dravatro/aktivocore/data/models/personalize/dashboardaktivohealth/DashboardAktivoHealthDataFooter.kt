/*
 * Holds a dashboard footer's icon URL and message and parcels them as two strings in a fixed
 * order.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

data class DashboardAktivoHealthDataFooter(
  val iconUrl: String = "",
  val message: String = ""
):Parcelable
{

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DashboardAktivoHealthDataFooter> = Creator()
  }

  class Creator : Parcelable.Creator<DashboardAktivoHealthDataFooter> {

    override fun createFromParcel(parcel: Parcel): DashboardAktivoHealthDataFooter {
      // Reads iconUrl and then message, the order writeToParcel writes them; a null string read
      // back would fail the !! check.
      return DashboardAktivoHealthDataFooter(parcel.readString()!!,
        parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<DashboardAktivoHealthDataFooter?> {
      return arrayOfNulls(size)
    }
  }

  // Reordering these writes needs the same change in Creator.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(iconUrl)
    parcel.writeString(message)
  }

  override fun describeContents(): Int {
    return 0
  }


}
