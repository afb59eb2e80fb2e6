/*
 * Names the sensor data states, each with a string code; one value marks data for the last seven
 * days.
 */
package com.dravatro.aktivocore.data.models.syncfitnessdata.enums

enum class SensorDataEnum(val code: String) {
    UNKNOWN("unknown"),
    SENSOR_DATA_FOR_LAST_7_DAYS("sensor_data_for_last_7days"),
    SENSOR_DATA_DISABLED_IN_API("sensor_data_disabled_in_api"),
    EMPTY_SENSOR_DATA("empty_sensor_data"),
    HAS_SENSOR_DATA("has_sensor_data")
}
