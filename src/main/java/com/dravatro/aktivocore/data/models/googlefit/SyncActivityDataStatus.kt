/*
 * Immutable snapshot of a sync job, whose status is only PENDING or PROCESSING.
 */
package com.dravatro.aktivocore.data.models.googlefit

data class SyncActivityDataStatus(
    val jobId: String,
    val jobStatus: JobStatus,
    val jobType: String,
    val message: String
) {
    enum class JobStatus { PENDING, PROCESSING }
}
