/*
 * Carries a weight in both kilograms and pounds, plus the unit in use, and lets Android pass it
 * between components as a Parcelable. Writing and reading go field by field in one fixed order:
 * kilogram float, pound float, unit name.
 */
package com.dravatro.aktivocore.data.models.userprofile.weight

import android.os.Parcel
import android.os.Parcelable

import com.dravatro.aktivocore.data.models.userprofile.enums.WeightUnit

data class Weight(
    var weightKg: WeightKg = WeightKg(-1F),
    var weightLbs: WeightLbs = WeightLbs(-1F),
    val weightUnit: WeightUnit = WeightUnit.Unknown
): Parcelable {

    /**
     * Only kilograms given: pounds is set to 0 rather than the -1 default.
     */
    constructor(kg: WeightKg): this(
        weightKg = kg,
        weightLbs = WeightLbs(0F),
        weightUnit = WeightUnit.WEIGHT_UNIT_KG
    )

    constructor(lb: WeightLbs): this(
        weightKg = WeightKg(0F),
        weightLbs = lb,
        weightUnit = WeightUnit.WEIGHT_UNIT_LBS
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        weightKg.writeToParcel(parcel, flags)
        weightLbs.writeToParcel(parcel, flags)
        parcel.writeString(weightUnit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Weight> {
        /**
         * Reads in write order; valueOf throws on a name not in WeightUnit, and the !! throws on a
         * null string.
         */
        override fun createFromParcel(parcel: Parcel): Weight {
            return Weight(
                WeightKg.createFromParcel(parcel),
                WeightLbs.createFromParcel(parcel),
                WeightUnit.valueOf(
                    parcel.readString()!!
                )
            )
        }

        override fun newArray(size: Int): Array<Weight?> {
            return arrayOfNulls(size)
        }
    }
}
