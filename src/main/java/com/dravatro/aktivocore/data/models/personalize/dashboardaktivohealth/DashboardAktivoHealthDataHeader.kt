/*
 * Holds a dashboard header with a default greeting, a list of greeting titles and a message, and
 * parcels them in that order. List entries are written through their own writeToParcel and read
 * back through DashboardAktivoHealthDataHeaderGreetingTitle.CREATOR, so the field orders of both
 * classes must stay in step.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

data class DashboardAktivoHealthDataHeader(
  val defaultGreetingTitle: String = "",
  val greetingTitleList: ArrayList<DashboardAktivoHealthDataHeaderGreetingTitle> = ArrayList(),
  val message: String = ""
):Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DashboardAktivoHealthDataHeader> = Creator()
  }

  class Creator : Parcelable.Creator<DashboardAktivoHealthDataHeader> {

    override fun createFromParcel(parcel: Parcel): DashboardAktivoHealthDataHeader {
      return DashboardAktivoHealthDataHeader(
        parcel.readString()!!, parcel.readInt().let { count ->
          // The list is written as its size followed by each entry
          ArrayList<DashboardAktivoHealthDataHeaderGreetingTitle>(count).apply {
            for (i in 0 until count) {
              add(DashboardAktivoHealthDataHeaderGreetingTitle.CREATOR.createFromParcel(parcel))
            }
          }
        }, parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<DashboardAktivoHealthDataHeader?> {
      return arrayOfNulls(size)
    }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(defaultGreetingTitle)
      // The count tells Creator how many entries to read: two titles give an int 2 followed by six
      // strings, and then message.
      parcel.writeInt(greetingTitleList.size)
      greetingTitleList.forEach {
        // No class name is written, so the reader must already know the entry type.
        it.writeToParcel(parcel, flags)
      }
      parcel.writeString(message)
    }

    override fun describeContents(): Int {
      return 0
    }


}
