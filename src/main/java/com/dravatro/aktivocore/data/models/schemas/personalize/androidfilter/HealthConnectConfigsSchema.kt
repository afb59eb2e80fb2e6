/*
 * Carries nullable Health Connect settings: an on/off flag, two fetch intervals, history and
 * background read switches, and a privacy policy URL.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

data class HealthConnectConfigsSchema(
    val isHealthConnectEnabled: Boolean?,
    val sensorFetchInterval: Int?,
    val flexiInterval: Int?,
    val sensorDataFetch: SensorDataFetch?,
    val readHistoryDataEnabled: Boolean?,
    val privacyPolicyUrl: String?,
    val readDataInBackgroundEnabled:Boolean?
) {
    /**
     * Separate nullable toggles for fetching sensor steps and sensor activity.
     */
    data class SensorDataFetch(
        val isSensorStepsEnabled: Boolean?,
        val isSensorActivityEnabled: Boolean?
    )
}
