/*
 * Parcelable address with optional coordinates; by default it holds an empty address and no
 * coordinates.
 */
package com.galvara.core.model.payment

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationModel(
    val address: String = "",
    val latLng: LatLng? = null,
) : Parcelable
