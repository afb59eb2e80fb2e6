/*
 * Holds one greeting title with its start and end time strings and parcels all three as strings.
 * Its Creator is also used by DashboardAktivoHealthDataHeader to read the entries of its list.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

data class DashboardAktivoHealthDataHeaderGreetingTitle(
  val startTime: String = "",
  val endTime: String = "",
  val greetingTitle: String = ""
):Parcelable {


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DashboardAktivoHealthDataHeaderGreetingTitle> = Creator()
  }

  class Creator : Parcelable.Creator<DashboardAktivoHealthDataHeaderGreetingTitle> {

    /**
     * Reads startTime, endTime and greetingTitle in the order they are written; any field read
     * back as null throws at the !! check.
     */
    override fun createFromParcel(parcel: Parcel): DashboardAktivoHealthDataHeaderGreetingTitle {
      return DashboardAktivoHealthDataHeaderGreetingTitle(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<DashboardAktivoHealthDataHeaderGreetingTitle?> {
      return arrayOfNulls(size)
    }
  }


  /**
   * Changing this order shifts every field that follows in a header parcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(startTime)
    parcel.writeString(endTime)
    parcel.writeString(greetingTitle)

  }

  override fun describeContents(): Int {
    return 0
  }

}
