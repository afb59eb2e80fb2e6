package com.dravatro.aktivocore.data.models.personalize.androidfilter

/**
 * Both flags default to false, so a no-argument config leaves both off.
 */
data class AdditionalConfig(
    /**
     * Fetch if Activity Tracking is enabled
     */
    var activityTrackingEnabled: Boolean = false,
    var multiWeekBackSyncEnabled: Boolean = false,
)
