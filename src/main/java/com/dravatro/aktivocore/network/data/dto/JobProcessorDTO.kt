/*
 * Carries a job's id, status, type, message and poll duration as nullable fields, with a companion
 * helper that turns the raw status text into a fixed enum.
 */
package com.dravatro.aktivocore.network.data.dto

data class JobProcessorDTO(
    val jobId: String?,
    val jobStatus: String?,
    val jobType: String?,
    val message: String?,
    val pollDuration: Int?
) {
    companion object {
        enum class JobStatus {
            SUCCESS,
            PENDING,
            PROCESSING,
            FAILED,
            NOT_FOUND,
            UNKNOWN
        }

        /**
         * Matches only the exact lowercase strings, so null, any other text or a different case
         * such as "Success" falls through to UNKNOWN.
         */
        fun getJobStatusEnumValue(jobStatus: String?): JobStatus {
            return when (jobStatus) {
                "success" -> JobStatus.SUCCESS
                "failed" -> JobStatus.FAILED
                "pending" -> JobStatus.PENDING
                "processing" -> JobStatus.PROCESSING
                "notfound" -> JobStatus.NOT_FOUND
                else -> JobStatus.UNKNOWN
            }
        }
    }
}
