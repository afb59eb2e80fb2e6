package com.dravatro.aktivocore.controllers.personalize

/**
 * A data class to hold a personalization code and its version for easier handling.
 */
data class PersonalizationRequest(val code: String, val version: String)
