/*
 * Runs the consultation summary use case with PlaceSearchParams built from the current token, and
 * passes each result to a ConsultationItemCollector.
 */
package app.payment.checkout

import app.payment2.PlaceSearchParams

internal class ConsultationSummaryLoader(
    private val repository: CheckOutRepository,
    private val currentToken: String
) {

    suspend fun load() {
        val params = PlaceSearchParams(currentToken)
        repository.consultationSummaryUseCase.execute(params).collect(
            ConsultationItemCollector(repository)
        )
    }
}
