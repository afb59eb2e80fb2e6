/*
 * Holds a job reply whose fields are all nullable, and turns the raw status text into an enum so
 * callers branch on fixed cases.
 */
package com.dravatro.aktivocore.network.data.response

data class CreateCanonicalActivityResponse(
    val jobId: String?,
    val jobStatus: String?,
    val jobType: String?,
    val message: String?,
    val pollDuration: Int?
) {
    enum class JobStatus { SUCCESS, PENDING, PROCESSING, FAILED, NOT_FOUND, UNKNOWN }

    /**
     * Matching is case-sensitive, so "Success" or null gives UNKNOWN.
     */
    fun getJobStatusEnumValue(): JobStatus {
        return when (jobStatus) {
            "success" -> JobStatus.SUCCESS
            "pending" -> JobStatus.PENDING
            "processing" -> JobStatus.PROCESSING
            "failed" -> JobStatus.FAILED
            "notfound" -> JobStatus.NOT_FOUND
            else -> JobStatus.UNKNOWN
        }
    }
}
