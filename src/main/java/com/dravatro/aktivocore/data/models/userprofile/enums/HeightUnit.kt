/*
 * Turns a height unit name into the enum, returning Unknown instead of throwing when no constant
 * matches.
 */
package com.dravatro.aktivocore.data.models.userprofile.enums

enum class HeightUnit {
    HEIGHT_UNIT_FT,
    HEIGHT_UNIT_CM,
    Unknown;

    companion object {
        fun safeValueOf(value: String): HeightUnit {
            return try {
                // Only exact constant names work, e.g. "HEIGHT_UNIT_CM"; "cm" gives Unknown.
                valueOf(value)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
                Unknown
            }
        }
    }
}
