/*
 * Holds a worker name, which defaults to a fixed tag, and a bed time string.
 */
package com.dravatro.aktivocore.data.models.workers

data class SyncCurrentData(
    var workerName: String = "SYNC_CURRENT_DATA_WORKER",
    var bedTime: String
) {

    override fun toString(): String {
        return "SyncCurrentData(workerName=$workerName, bedTime=$bedTime)"
    }

}
