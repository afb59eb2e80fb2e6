package com.dravatro.aktivocore.network.data.response

/**
 * Response model for daily steps update API
 */
data class UpdateDailyStepsDataResponse(
    val errors: List<Error>?
) {
    /**
     * The errors list and each message are nullable, so check both before reading.
     */
    data class Error(
        val message: String?
    )
}
