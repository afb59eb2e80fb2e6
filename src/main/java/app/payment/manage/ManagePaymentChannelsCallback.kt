/*
 * Dispatches fragment events by index: opening a card's details, starting a card deletion, showing
 * the card list, observing card deletions and showing result dialogs. Card lookups go through the
 * fragment's viewModel, and an unknown card id does nothing.
 */
package app.payment.manage

import androidx.navigation.fragment.findNavController
import app.auth.flow.IndexedObserver
import app.base.launchWithEmptyMessage
import com.galvara.core.model.payment.CardChannelToManagePaymentAvailableCardUIModelMapper
import com.galvara.core.model.payment.ChannelModel
import com.galvara.payment.ui.managePayment.ManagePaymentChannelsFragment

// Fragment callbacks selected by [index].
class ManagePaymentChannelsCallback(
    @JvmField val fragment: ManagePaymentChannelsFragment,
    @JvmField val index: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (index) {
            0 -> {
                // o must be an Int card id; any other argument, including null, fails the cast.
                val card = fragment.viewModel.findCardById(o as Int)
                if (card != null) {
                    fragment.findNavController().navigate(ManageCardDetailsDirections(card))
                }
            }
            1 -> {
                val card = fragment.viewModel.findCardById(o as Int)
                if (card != null) {
                    val viewModel = fragment.viewModel
                    val cardId = card.cardId
                    viewModel.launchWithEmptyMessage(DeleteCardCoroutine(viewModel, cardId, null))
                }
            }
            2 -> {
                // A null list fails at the !! below, and each card is mapped with a new mapper
                // built from the fragment's current context.
                val cards = o as List<ChannelModel.Card>?
                fragment.adapter.submitList(cards!!.map { card ->
                    CardChannelToManagePaymentAvailableCardUIModelMapper(fragment.context).map(card)
                })
            }
            3 -> {
                fragment.viewModel.cardDeleted.observe(
                    fragment.viewLifecycleOwner,
                    IndexedObserver(ManagePaymentChannelsCallback(fragment, 6), 24)
                )
            }
            4 -> {
                fragment.displayToastResultDialog(2132017724, 2131100597, 2132017723, 2131231530, ActionDialog(fragment, 3), "")
            }
            5 -> {
                fragment.adapter.submitList(null)
            }
            else -> {
                fragment.displayToastResultDialog(2132017725, 2131099924, null, 2131231223, ActionDialog(fragment, 1), "")
            }
        }
    }
}
