/*
 * Carries the single prescription id the payment-summary use case needs.
 */
package prescription

data class PrescriptionParams(val prescriptionId: String)
