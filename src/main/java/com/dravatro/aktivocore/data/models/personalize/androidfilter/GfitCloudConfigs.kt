/*
 * Wraps one mutable flag, isGfitCloudOptional, which is false by default.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class GfitCloudConfigs(
    var isGfitCloudOptional: Boolean = false
)
