/*
 * Pairs non-null coordinates with address text; neither field has a default.
 */
package com.galvara.core.model.payment

import com.google.android.gms.maps.model.LatLng

data class LocationUIModel(
    val latLng: LatLng,
    val address: String
)
