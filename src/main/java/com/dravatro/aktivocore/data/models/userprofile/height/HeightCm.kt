/*
 * Parcelable centimetre height, with -1 as the default value.
 */
package com.dravatro.aktivocore.data.models.userprofile.height

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeightCm(
    val heightInCm: Int = -1
) : Parcelable
