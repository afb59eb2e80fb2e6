/*
 * Two-state status whose lookup never throws: any name that does not exactly match a constant,
 * case included, yields Inactive.
 */
package com.dravatro.aktivocore.data.models.personalize.enums

enum class StatusEnum {
    Active,
    Inactive;

    companion object {
        fun safeValueOf(value: String): StatusEnum {
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Inactive
            }
        }
    }
}
