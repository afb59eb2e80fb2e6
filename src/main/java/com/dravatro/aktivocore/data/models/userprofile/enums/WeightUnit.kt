/*
 * Turns a weight unit name into the enum, returning Unknown instead of throwing when no constant
 * matches.
 */
package com.dravatro.aktivocore.data.models.userprofile.enums

enum class WeightUnit {
    WEIGHT_UNIT_KG,
    WEIGHT_UNIT_LBS,
    Unknown;

    companion object {
        fun safeValueOf(value: String): WeightUnit {
            // Only exact constant names work, e.g. "WEIGHT_UNIT_KG"; "kg" gives Unknown.
            return try {
                valueOf(value)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
                Unknown
            }
        }
    }
}
