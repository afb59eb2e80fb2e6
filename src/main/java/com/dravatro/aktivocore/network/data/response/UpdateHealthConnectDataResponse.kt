/*
 * Response model holding a nullable list of errors with nullable messages.
 */
package com.dravatro.aktivocore.network.data.response

data class UpdateHealthConnectDataResponse(
    val errors: List<Error>?
) {
    data class Error(
        val message: String?
    )
}
