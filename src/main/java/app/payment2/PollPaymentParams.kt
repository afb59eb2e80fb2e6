/*
 * Carries an awaiting ID, like those in PayUseCase's pending results, for PollPaymentUseCase to
 * check.
 */
package app.payment2

data class PollPaymentParams(
    val awaitingId: String
) {
    override fun toString() = "Params(awaitingId=$awaitingId)"
}
