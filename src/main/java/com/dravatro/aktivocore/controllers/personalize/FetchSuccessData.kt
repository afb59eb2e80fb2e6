package com.dravatro.aktivocore.controllers.personalize

/**
 * A data class to hold the results of a successful model fetch, ensuring type safety.
 */
internal data class FetchSuccessData(
    val models: Map<String, Any> = emptyMap(),
    val feedbackUserId: String? = null
)
