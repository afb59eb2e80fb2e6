/*
 * Lists the category types a card entry can carry and parcels each one by its constant name,
 * restored with valueOf. Reordering the constants leaves the encoding unchanged, but renaming one
 * breaks reading a name written under the old name.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

enum class DashboardAktivoHealthDataCardCategoryTypeEnum : Parcelable {
    learningCentre, diabetesRiskTest, physiologicalMarkers, bloodTests, badges, highFibreRecipes, statistics;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DashboardAktivoHealthDataCardCategoryTypeEnum> {
        override fun createFromParcel(parcel: Parcel): DashboardAktivoHealthDataCardCategoryTypeEnum {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and the
            // !! throws if the slot holds null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DashboardAktivoHealthDataCardCategoryTypeEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardAktivoHealthDataCardCategoryTypeEnum> = Creator()
    }
}
