/*
 * Holds the prescription id that PrescriptionSummaryUseCase reads from its params.
 */
package app.service

data class PrescriptionParams(
        val prescriptionId: String
) {
    override fun toString(): String = "Params(prescriptionId=" + prescriptionId + ")"
}
