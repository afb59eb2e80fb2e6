/*
 * Holds shared string keys for request parameters and payload fields, plus fixed header and
 * default values, so every caller uses the same spelling.
 */
package com.dravatro.aktivocore.network

object NetworkConstants {

    const val PARAM_DEVICE_ID = "dId"
    const val PARAM_TIMEZONE = "tz"
    const val PARAM_START_TIME = "tss"
    const val PARAM_END_TIME = "tse"
    const val PARAM_SRC = "src"
    const val PARAM_CURRENT_TIME = "currTime"

    const val PARAM_DAILY_STEPS = "dailySteps"

    const val PARAM_STEPS = "steps"

    const val PARAM_TOTAL_BURNED_CALORIES = "totalBurnedCalories"

    const val PARAM_ACTIVE_BURNED_CALORIES = "activeBurnedCalories"

    const val PARAM_DEVICES = "devices"

    const val PARAM_DEVICE_STEPS = "deviceSteps"

    const val PARAM_ACTIVITIES = "activities"

    const val PARAM_SLEEPS = "sleeps"

    const val PARAM_PACKAGES = "packages"
    /**
     * Content type value for JSON bodies encoded as UTF-8.
     */
    const val CONTENT_TYPE_JSON_AND_CHARSET_UTF_8 = "application/json; charset=UTF-8"
    /**
     * Timezone id used as the default value.
     */
    const val DEFAULT_TIMEZONE_UTC = "UTC"
    /**
     * Aggregation type value for daily grouping.
     */
    const val AGGREGATION_TYPE_DAILY = "daily"

    /**
     * Source value that names Health Connect in activity tracking requests.
     */
    const val PARAM_ACTIVITY_TRACKING_HEALTH_CONNECT_SOURCE = "healthconnect"
}
