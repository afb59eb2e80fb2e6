/*
 * Maps a submitted CardUIModel onto CardInputParams, runs the view model's
 * generateCardTokenUseCase flow and hands each result to a OneTimeCardResultCollector holding the
 * same card, whose isSave flag picks the next step.
 */
package app.payment.checkout

import app.payment2.CardInputParams
import com.galvara.core.model.payment.CardUIModel

class GenerateCardTokenContinuation(private val viewModel: AddCardViewModel, val card: CardUIModel) {
    suspend fun generate() {
        viewModel.generateCardTokenUseCase.asFlow(
            CardInputParams(
                name = card.name,
                number = card.number,
                expirationMonth = card.expiryMonth,
                expirationYear = card.expiryYear,
                securityCode = card.cvv)
        ).collect(OneTimeCardResultCollector(viewModel, card))
    }
}
