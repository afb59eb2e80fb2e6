/*
 * Handles the card-details screen callbacks, with the index choosing the behaviour and the result
 * returned as Any. Index 0 asks the user to confirm the delete. Its primary button runs a new
 * instance with index 4, which starts the delete through the view model, and VoidResultCollector
 * collects the result. Index 2 builds the Koin parameters from the card in the navigation
 * arguments. Every other index, 1 and 3 included, pops the back stack.
 */
package app.payment.managecard

import androidx.navigation.fragment.findNavController
import org.koin.core.parameter.parametersOf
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
                fragment.showConfirmationDialog(
                    title = fragment.getString(R.string.tchlth_dlt_crdt_deai_lbl_hd),
                    description = fragment.getString(R.string.tchlth_dlt_crdt_deai_lbl_infp,
                        fragment.viewModel.card.cardBrand,
                        Pattern.compile("[\\s*]").matcher(fragment.viewModel.card.bin4).replaceAll("")),
                    primaryBtnText = fragment.getString(R.string.tchlth_dlt_btn),
                    secondaryBtnText = fragment.getString(R.string.tchlth_dlt_btn_cncl),
                    secondaryAction = {},
                    primaryAction = { ManageCardDetailsActions(fragment, 4)() },
                    dialogTag = "DeleteCardConfirmationDialog",
                )
                // Branches that only act return Unit, so every branch still yields an Any.
                Unit
            }
            2 -> {
                // The cast throws ClassCastException if the navigation argument holds a card model
                // other than ChannelModel.Card.
                parametersOf(
                    CardChannelToManageCardDetailsUIModelMapper.map(fragment.navArgs.card as ChannelModel.Card)
                )
            }
            4 -> {
                val viewModel = fragment.viewModel
                // The card id is read once, before the launch, and the delete request uses that
                // value.
                val cardId = fragment.viewModel.card.cardId
                viewModel.launchWithMessage {
                    viewModel.deleteCardUseCase.asFlow(DeleteCardParams(cardId))
                        .collect(VoidResultCollector(viewModel))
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
