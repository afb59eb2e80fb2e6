/*
 * Groups seven mutable boolean switches, where isDisconnectOnLogout and isHeartRateEnabled default
 * to true and the rest to false, and data-class equality compares all seven.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class GoogleFitConfigs(
    var isGoogleSleepEnabled: Boolean = false,
    var isGfitLocationEnabled: Boolean = false,
    var isDisconnectOnLogout: Boolean = true,
    var isHeartRateEnabled: Boolean = true,
    var isMultiWeekBackSyncEnabled: Boolean = false,
    var isFraudDetectionEnabled: Boolean = false,
    var isDisconnectGoogleFitOnApiError: Boolean = false
)
