/*
 * Two nullable flags; with no SerializedName, Gson reads them under their property names.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

data class AdditionalConfigSchema(
    val activityTrackingEnabled: Boolean?,
    val multiWeekBackSyncEnabled: Boolean?
)
