/*
 * Lists the tracker codes; safeValueOf maps a string to one and never throws on unmatched input.
 */
package com.dravatro.aktivocore.data.models.personalize.trackerconfig.enums

enum class SupportedTrackerCodeEnum {
    fitbit,
    garmin,
    gfitcloud,
    ouraring,
    unknown;
    companion object {
        /**
         * Matching is case-sensitive, so "Fitbit" yields unknown while "fitbit" yields fitbit.
         */
        fun safeValueOf(value: String): SupportedTrackerCodeEnum {
            return try {
                SupportedTrackerCodeEnum.valueOf(value)
            } catch (illegalArgumentException: IllegalArgumentException) {
                unknown
            }
        }
    }
}
