/*
 * Holds Health Connect reading settings: a master switch, a sensor fetch interval (default 15), a
 * flexi interval (default 5), nested step and activity sensor flags, history and background read
 * switches, and a privacy policy URL (default empty). Because every parameter has a default, a
 * no-argument instance has all switches off.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class HealthConnectConfigs(
    var isHealthConnectEnabled: Boolean = false,
    var sensorFetchInterval: Int = 15,
    var flexiInterval: Int = 5,
    val sensorDataFetch: SensorDataFetch = SensorDataFetch(),
    var readHistoryDataEnabled: Boolean = false,
    var privacyPolicyUrl: String = "",
    var readDataInBackgroundEnabled: Boolean = false,
) {
    /**
     * The step and activity flags are var, so they can change in place even though the outer
     * sensorDataFetch reference is val.
     */
    data class SensorDataFetch(
        var isSensorStepsEnabled: Boolean = false,
        var isSensorActivityEnabled: Boolean = false
    ) {
        override fun toString(): String {
            return "SensorDataFetch(isSensorStepsEnabled=$isSensorStepsEnabled, isSensorActivityEnabled=$isSensorActivityEnabled)"
        }
    }

    /**
     * Follows the usual data-class text layout; a new constructor property must be added here by
     * hand to show up in the output.
     */
    override fun toString(): String {
        val string =
            "HealthConnectConfigs(isHealthConnectEnabled=$isHealthConnectEnabled, " +
                    "sensorFetchInterval=$sensorFetchInterval, " +
                    "flexiInterval=$flexiInterval, " +
                    "sensorDataFetch=$sensorDataFetch, " +
                    "readHistoryDataEnabled=$readHistoryDataEnabled, " +
                    "privacyPolicyUrl=$privacyPolicyUrl, " +
                    "readDataInBackgroundEnabled="
        return string + readDataInBackgroundEnabled + ")"
    }
}
