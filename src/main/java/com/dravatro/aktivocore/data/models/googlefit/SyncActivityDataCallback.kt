/*
 * Listener for sync progress: status updates, a job id on success, or an exception on failure.
 */
package com.dravatro.aktivocore.data.models.googlefit

interface SyncActivityDataCallback {
    fun onSyncStatusChanged(syncActivityDataStatus: SyncActivityDataStatus)
    fun onSuccess(jobId: String)
    fun onError(exception: Exception)
}
