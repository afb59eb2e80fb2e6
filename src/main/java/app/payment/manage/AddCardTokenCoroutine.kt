/*
 * Sends a one-time-use card's token to the view model's add-card-channel use case, then collects
 * the returned result with a collector tied to that same view model.
 */
package app.payment.manage

import com.galvara.core.model.payment.ChannelModel
import payments.TokenRequest

class AddCardTokenCoroutine(
    private val viewModel: ManageCardViewModel,
    private val oneTimeUseCard: ChannelModel.OneTimeUseCard,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.addNewCardChannelUseCase.invoke(
            TokenRequest(oneTimeUseCard.token)
        )
        result.collect(AddCardTokenCollector(viewModel))
    }
}
