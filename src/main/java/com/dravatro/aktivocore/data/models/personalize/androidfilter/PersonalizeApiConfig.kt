/*
 * Holds one Long sync frequency for the personalize config, 14400 by default; the unit is not
 * stated here.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class PersonalizeApiConfig(
    var syncPersonalizeConfigFrequency: Long = 14400
) {
    override fun toString(): String {
        return "PersonalizeApiConfig(syncPersonalizeConfigFrequency=$syncPersonalizeConfigFrequency)"
    }
}
