/*
 * Names the states of Google Fit data, each with a string value.
 */
package com.dravatro.aktivocore.data.models.syncfitnessdata.enums

enum class GFitDataEnum(val value: String) {
    UNKNOWN("UNKNOWN"),
    G_FIT_DATA_DISABLED_IN_API("g_fit_data_disabled_in_api"),
    EMPTY_G_FIT__DATA("empty_g_fit_data"),
    HAS_G_FIT_DATA("has_g_fit_data")
}
