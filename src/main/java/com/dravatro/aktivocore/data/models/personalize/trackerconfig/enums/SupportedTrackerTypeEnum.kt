/*
 * Lists the tracker types and converts strings to them without throwing.
 */
package com.dravatro.aktivocore.data.models.personalize.trackerconfig.enums

enum class SupportedTrackerTypeEnum {
    mobileTracker,
    wearableTracker,
    unknown;
    companion object {
        fun safeValueOf(
            value: String
        ): SupportedTrackerTypeEnum {
            return try {
                SupportedTrackerTypeEnum.valueOf(value)
            } catch (
                illegalArgumentException: IllegalArgumentException
            ) {
                // An unmatched string such as "wearable" prints the stack trace and then returns
                // unknown instead of propagating the exception.
                illegalArgumentException.printStackTrace()
                unknown
            }
        }
    }
}
