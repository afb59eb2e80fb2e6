/*
 * Lists the sync sources as plain constants, with no code strings.
 */
package com.dravatro.aktivocore.data.models.syncfitnessdata.enums

enum class SyncSourceEnum {
    HEALTH_CONNECT,
    GOOGLE_FIT,
    RECORDING_API,
    SENSOR_API,
    UNKNOWN
}
