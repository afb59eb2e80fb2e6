/*
 * One callback type serves the manage payment channels fragment, and callbackId picks its action:
 * opening the details of a card, deleting a card, showing the card list, subscribing to delete
 * events, or showing a result dialog. Ids 0 and 1 find the card by ID in the view model's current
 * list and do nothing when no card has that ID. Every id other than 0 to 5 shows the deleted-card
 * success dialog.
 */
package app.payment.managecard

import com.weldalia.elrotra.R
import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.CardChannelToManagePaymentAvailableCardUIModelMapper
import com.galvara.core.model.payment.ChannelModel
import com.galvara.payment.ui.managePayment.ManagePaymentChannelsFragment
import app.payment.checkout.FunctionObserver2

class ManagePaymentChannelsCallback(
    val fragment: ManagePaymentChannelsFragment,
    val callbackId: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (this.callbackId) {
            0 -> {
                fragment.viewModel.findCardById(it as Int)?.let { card ->
                    fragment.findNavController().navigate(
                        ToCardDetailsDirections(card)
                    )
                }
            }
            1 -> {
                fragment.viewModel.findCardById(it as Int)?.let { card ->
                    fragment.viewModel.deleteCard(card.cardId)
                }
            }
            2 -> {
                // Each card gets a new mapper built with the fragment's context, and
                // requireContext throws if the fragment is not attached.
                val cards = it as List<ChannelModel.Card>
                fragment.adapter.submitList(
                    cards.map { card ->
                        CardChannelToManagePaymentAvailableCardUIModelMapper(
                            context = fragment.requireContext()
                        ).map(
                            from = card
                        )
                    }
                )
            }
            // Ties the observer to the view lifecycle, so it is removed when the view is
            // destroyed; each event runs a callback with id 6, which shows the success dialog.
            3 -> fragment.viewModel.deleteEvents.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver2(ManagePaymentChannelsCallback(fragment, 6), 15)
            )
            // Delete failure dialog, whose action reloads the cards.
            4 -> fragment.showToastResultDialog(
                R.string.manage_card_delete_failed_title,
                R.color.manage_card_delete_failed_color,
                R.string.manage_card_delete_failed_message,
                R.drawable.ic_manage_card_delete_failed,
                { fragment.reloadCards() },
                ""
            )
            // Passing null clears the list shown by the adapter.
            5 -> fragment.adapter.submitList(null)
            else -> fragment.showToastResultDialog(
                R.string.manage_card_deleted_title,
                R.color.search_filter_chip_close_tint,
                null,
                R.drawable.ic_manage_card_deleted,
                { fragment.reloadCards() },
                ""
            )
        }
    }
}
