/*
 * Pairs a numeric consent id with its ConsentView.ConsentChoice state.
 */
package com.galvara.legal.view.consent

/**
 * As a data class, instances with equal id and state compare equal.
 */
data class Consent(
    val consentId: Int,
    val state: ConsentView.ConsentChoice
)
