/*
 * Parcelable height holding both a centimetre form and a feet-inch form, with a unit tag saying
 * which one applies.
 */
package com.dravatro.aktivocore.data.models.userprofile.height

import android.os.Parcelable
import com.dravatro.aktivocore.data.models.userprofile.enums.HeightUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class Height(var heightCm: HeightCm = HeightCm(-1),
                  var heightFtIn: HeightFtIn = HeightFtIn(-1, -1),
                  var heightUnit: HeightUnit = HeightUnit.Unknown) : Parcelable {

    /**
     * The unused form is set to zeros, unlike the -1 defaults of the primary constructor.
     */
    constructor(heightCm: HeightCm) : this(heightCm, HeightFtIn(0, 0), HeightUnit.HEIGHT_UNIT_CM)

    constructor(heightFtIn: HeightFtIn) : this(HeightCm(0), heightFtIn, HeightUnit.HEIGHT_UNIT_FT)
}
