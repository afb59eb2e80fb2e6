package app.payment.managecard

import app.payment2.CardTokenParams
import com.galvara.core.model.payment.ChannelModel

class GenerateCardTokenCollector(
    private val viewModel: AddCardViewModel,
    private val card: ChannelModel.OneTimeUseCard,
) : suspend () -> Unit {

    /**
     * Registers the one-time card's token as a new card channel; CardResultCollector handles each
     * result.
     */
    override suspend fun invoke() {
        viewModel.addNewCardChannelUseCase.asFlow(CardTokenParams(card.token))
            .collect(CardResultCollector(viewModel))
    }

}
