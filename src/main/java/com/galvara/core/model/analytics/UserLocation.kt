/*
 * Holds a user's postal code, province and coordinates as latitude and longitude.
 */
package com.galvara.core.model.analytics

data class UserLocation(
    val postalCode: String,
    val province: String,
    val lat: Double,
    val lng: Double
)
