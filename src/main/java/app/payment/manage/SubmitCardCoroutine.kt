/*
 * Generates a card token by passing the model's name, number, expiry month, expiry year and CVV to
 * the view model's token use case. It then collects the result with a collector bound to that view
 * model.
 */
package app.payment.manage

import com.galvara.core.model.payment.CardUIModel
import payments.CardInputRequest

class SubmitCardCoroutine(
    private val viewModel: ManageCardViewModel,
    private val model: CardUIModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.generateCardTokenUseCase.invoke(
            CardInputRequest(
                model.name,
                model.number,
                model.expiryMonth,
                model.expiryYear,
                model.cvv
            )
        )
        result.collect(SubmitCardCollector(viewModel))
    }
}
