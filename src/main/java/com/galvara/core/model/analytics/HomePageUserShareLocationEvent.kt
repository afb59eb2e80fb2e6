/*
 * Defines a fixed-name analytics event for a user sharing location; its Parameter carries
 * province, zip code and coordinates and converts them to a Bundle.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class HomePageUserShareLocationEvent(parameter: Parameter) :
    AnalyticEvent<HomePageUserShareLocationEvent.Parameter>(parameter) {
    override val name: String
        get() = "home_shareLocation"

    data class Parameter(
        val locationProvince: String,
        val locationZipCode: String,
        val locationLat: Double,
        val locationLng: Double
    ) {
        fun toBundle(): Bundle {
            // Longitude goes under the key location_long, which does not match the property name.
            return bundleOf(
                "location_province" to locationProvince,
                "location_zipcode" to locationZipCode,
                "location_lat" to locationLat,
                "location_long" to locationLng
            )
        }
    }
}
