/*
 * Supplies the no-argument actions of the card details screen, one per constructor type. Type 0
 * shows a delete confirmation dialog whose confirm listener is another instance with type 4, so
 * deletion starts only after the user confirms. Type 4 launches the delete coroutine with the
 * current card id. Type 2 returns Koin parameters holding the argument card mapped to a UI model.
 * Types 1 and 3, and any other value, pop the back stack.
 */
package app.payment.manage

import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.CardChannelToManageCardDetailsUIModelMapper
import com.galvara.core.model.payment.ChannelModel
import com.galvara.payment.ui.managePayment.ManageCardDetailsFragment
import dialog.ConfirmationDialogFragment
import dismiss.DismissListener
import org.koin.core.parameter.parametersOf
import java.util.regex.Pattern

class ManageCardDetailsActions(
    private val fragment: ManageCardDetailsFragment,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val title = fragment.getString(2132017722)
                val description = fragment.getString(
                    2132017719,
                    fragment.viewModel.card.cardBrand,
                    Pattern.compile("[\\s*]").matcher(fragment.viewModel.card.bin4).replaceAll("")
                )
                val confirmText = fragment.getString(2132017721)
                val cancelText = fragment.getString(2132017720)
                val dismissListener = DismissListener(10)
                val confirmListener = ManageCardDetailsActions(fragment, 4)
                fragment.logger.debug("displaying displayConfirmationDialog tag: " + "DeleteCardConfirmationDialog")
                ConfirmationDialogFragment.createConfirmationDialog(
                    title,
                    description,
                    confirmText,
                    cancelText,
                    null,
                    dismissListener,
                    confirmListener
                ).show(fragment.parentFragmentManager.beginTransaction(), "DeleteCardConfirmationDialog")
                return Unit
            }
            1 -> {
                fragment.findNavController().popBackStack()
                return Unit
            }
            2 -> {
                // The cast throws ClassCastException if the card argument is not a
                // ChannelModel.Card.
                return parametersOf(CardChannelToManageCardDetailsUIModelMapper.map(fragment.args.card as ChannelModel.Card))
            }
            3 -> {
                fragment.findNavController().popBackStack()
                return Unit
            }
            4 -> {
                val viewModel = fragment.viewModel
                val cardId = fragment.viewModel.card.cardId
                viewModel.launchWithEmptyMessage(
                    DeleteCardCoroutine(viewModel, cardId)
                )
                return Unit
            }
            else -> {
                fragment.findNavController().popBackStack()
                return Unit
            }
        }
    }
}
