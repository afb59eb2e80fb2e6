/*
 * Enumerates the card types a personalized health dashboard can show and parcels each one as just
 * its constant name. safeValueOf gives a lenient lookup for strings from elsewhere.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

enum class DashboardAktivoHealthDataCardTypeEnum : Parcelable {
  aktivoScore,
  financialWellbeingScore,
  goodBiome,
  fibreScore,
  mindScore,
  diabetesSelfCare,
  quickLinks,
  riseGame,
  challenges,
  fibreRichOriginals,
  mindMeditation,
  aktivoLite,
  weightLoss,
  unknown;

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DashboardAktivoHealthDataCardTypeEnum> = Creator()

    // Falls back to [unknown] when the value matches no constant
    fun safeValueOf(value: String): DashboardAktivoHealthDataCardTypeEnum {
      return try {
        valueOf(value)
      } catch (e: IllegalArgumentException) {
        // An unmatched string such as "steps" logs the trace and maps to unknown instead of
        // throwing.
        e.printStackTrace()
        unknown
      }
    }
  }

  class Creator : Parcelable.Creator<DashboardAktivoHealthDataCardTypeEnum> {
    override fun createFromParcel(parcel: Parcel): DashboardAktivoHealthDataCardTypeEnum {
      // This uses plain valueOf, so a parcelled name that matches no constant throws
      // IllegalArgumentException here rather than mapping to unknown.
      return DashboardAktivoHealthDataCardTypeEnum.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<DashboardAktivoHealthDataCardTypeEnum?> {
      return arrayOfNulls(size)
    }
  }
}
