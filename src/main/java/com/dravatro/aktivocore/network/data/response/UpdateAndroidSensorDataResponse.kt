package com.dravatro.aktivocore.network.data.response

/**
 * Response model for Android sensor data update API
 */
data class UpdateAndroidSensorDataResponse(
    val errors: List<Error>?
) {
    /**
     * Both the errors list and each message may be null.
     */
    data class Error(
        val message: String?
    )
}
