/*
 * Names the Health Connect data states (unknown, disabled in the API, empty or present), each with
 * a string code.
 */
package com.dravatro.aktivocore.data.models.syncfitnessdata.enums

enum class HealthConnectDataEnum(val code: String) {
    UNKNOWN("unknown"),
    HEALTH_CONNECT_DATA_DISABLED_IN_API("health_connect_data_disabled_in_api"),
    EMPTY_HEALTH_CONNECT_DATA("empty_health_connect_data"),
    HAS_HEALTH_CONNECT_DATA("has_health_connect_data")
}
