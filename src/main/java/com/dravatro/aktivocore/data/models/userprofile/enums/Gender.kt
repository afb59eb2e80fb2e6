/*
 * Turns a gender name into the enum, falling back to Unknown instead of throwing.
 */
package com.dravatro.aktivocore.data.models.userprofile.enums

enum class Gender {
    Male,
    Female,
    Unknown;

    companion object {

        fun safeValueOf(value: String): Gender {
            return try {
                // The name must match exactly and case matters, so "male" yields Unknown.
                valueOf(value)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
                Unknown
            }
        }

    }

}
