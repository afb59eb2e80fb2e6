/*
 * Carries three campaign attribution strings and turns them into Android Bundles under two
 * different key sets.
 */
package com.galvara.core.configuration

import androidx.core.os.bundleOf

data class UTMData(
    val utmMedium: String = "",
    val utmSource: String = "",
    val utmCampaign: String = ""
) {
    fun toBundle() = bundleOf(
        "utm_medium" to utmMedium,
        "utm_source" to utmSource,
        "utm_campaign" to utmCampaign
    )

    /**
     * Holds the same three values as toBundle, but the keys drop the utm_ prefix.
     */
    fun toFirebaseAnalyticsBundle() = bundleOf(
        "medium" to utmMedium,
        "source" to utmSource,
        "campaign" to utmCampaign
    )
}
