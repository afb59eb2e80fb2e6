/*
 * A parcelable latitude and longitude pair that can travel in Android bundles.
 */
package com.galvara.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLngModel(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
