/*
 * Deletes a card by its id through the view model's delete use case, then collects the result with
 * a collector bound to that view model.
 */
package app.payment.manage

import payments.DeleteCardRequest

class DeleteCardCoroutine(
    private val viewModel: CardManagementViewModel,
    private val cardId: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.deleteCardUseCase.invoke(DeleteCardRequest(cardId))
        result.collect(DeleteCardCollector(viewModel))
    }
}
