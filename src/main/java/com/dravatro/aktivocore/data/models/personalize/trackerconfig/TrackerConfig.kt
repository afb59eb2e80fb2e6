/*
 * Groups a list of SupportedTracker entries with updatedLocalAt, which defaults to 0L.
 */
package com.dravatro.aktivocore.data.models.personalize.trackerconfig

data class TrackerConfig(
    var supportedTrackerList: ArrayList<SupportedTracker> = arrayListOf(),
    var updatedLocalAt: Long = 0L
)
