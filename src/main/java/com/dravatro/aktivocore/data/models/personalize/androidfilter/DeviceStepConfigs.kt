/*
 * Pairs a device-steps switch, off by default, with an integer daySegment defaulting to 8.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

const val DEFAULT_VALUE_DAY_SEGMENT = 8

data class DeviceStepConfigs(
    var isDeviceStepsEnabled: Boolean = false,
    var daySegment: Int = DEFAULT_VALUE_DAY_SEGMENT
)
