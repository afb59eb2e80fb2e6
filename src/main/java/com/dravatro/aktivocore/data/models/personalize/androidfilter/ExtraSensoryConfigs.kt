/*
 * Wraps a single mutable flag that stays enabled unless set otherwise.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class ExtraSensoryConfigs (
        var enableExtraSensoryService: Boolean = true,
)
