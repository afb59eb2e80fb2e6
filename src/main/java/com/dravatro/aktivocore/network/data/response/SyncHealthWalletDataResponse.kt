/*
 * Carries a job's id, status, type, message and poll duration, all nullable.
 */
package com.dravatro.aktivocore.network.data.response

data class SyncHealthWalletDataResponse (
    val jobId: String?,
    val jobStatus: String?,
    val jobType: String?,
    val message: String?,
    val pollDuration: Int?

)
