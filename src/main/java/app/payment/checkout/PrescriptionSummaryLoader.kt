/*
 * Runs the prescription summary use case with PlaceIdParams built from the current token, and
 * passes each result to a PrescriptionItemCollector.
 */
package app.payment.checkout

import app.payment2.PlaceIdParams

internal class PrescriptionSummaryLoader(
    private val repository: CheckOutRepository,
    private val currentToken: String
) {

    suspend fun load() {
        repository.prescriptionSummaryUseCase.execute(PlaceIdParams(currentToken)).collect(
            PrescriptionItemCollector(repository)
        )
    }
}
