package app.payment.managecard

import androidx.navigation.fragment.findNavController
import app.di.parametersOf
import app.payment.checkout.DefaultValueSupplier
import app.payment2.DeleteCardParams
import com.galvara.core.model.payment.CardChannelToManageCardDetailsUIModelMapper
import com.galvara.core.model.payment.ChannelModel
import com.galvara.payment.R
import com.galvara.payment.ui.managePayment.ManageCardDetailsFragment
import java.util.regex.Pattern

class ManageCardDetailsActions(
    private val fragment: ManageCardDetailsFragment,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        // The index selects which of the fragment's callbacks this instance stands for.
        return when (index) {
            0 -> {
                // The positive button runs this class with index 4, so the card is deleted only
                // after confirmation.
                fragment.showConfirmationDialog(
                    title = fragment.getString(R.string.tchlth_dlt_crdt_deai_lbl_hd),
                    messageText = fragment.getString(R.string.tchlth_dlt_crdt_deai_lbl_infp,
                        fragment.viewModel.card.cardBrand,
                        Pattern.compile("[\\s*]").matcher(fragment.viewModel.card.bin4).replaceAll("")),
                    buttonText = fragment.getString(R.string.tchlth_dlt_btn),
                    negativeButtonText = fragment.getString(R.string.tchlth_dlt_btn_cncl),
                    negativeActionClick = DefaultValueSupplier(9),
                    positiveActionClick = ManageCardDetailsActions(fragment, 4),
                    tag = "DeleteCardConfirmationDialog",
                )
                // Branches that only act return Unit, because invoke must return Any.
                Unit
            }
            2 -> {
                // The navigation argument must be a ChannelModel.Card, or the cast throws.
                parametersOf(
                    CardChannelToManageCardDetailsUIModelMapper.map(fragment.args.channel as ChannelModel.Card)
                )
            }
            4 -> {
                val viewModel = fragment.viewModel
                // The card id is read now, before the delete coroutine starts.
                val cardId = fragment.viewModel.card.cardId
                viewModel.launchWithMessage {
                    viewModel.deleteCardUseCase.asFlow(DeleteCardParams(cardId))
                        .collect(DeleteCardCollector(viewModel))
                }
                Unit
            }
            else -> {
                fragment.findNavController().popBackStack()
                Unit
            }
        }
    }

}
