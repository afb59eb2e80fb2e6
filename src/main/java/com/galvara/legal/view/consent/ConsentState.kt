/*
 * Pairs a consent id with the choice made for it.
 */
package com.galvara.legal.view.consent

data class ConsentState(
    val consentId: Int,
    val state: ConsentView.ConsentChoice
) {
    override fun toString(): String = "Consent(consentId=$consentId, state=$state)"
}
