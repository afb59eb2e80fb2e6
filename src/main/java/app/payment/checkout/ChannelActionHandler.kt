/*
 * Dispatches channel-list callbacks by numeric id: id 0 handles a channel tap inside
 * PaymentChannelsFragment, id 2 forwards a Throwable to a one-argument function held as target,
 * and other ids throw. A TrueMoney tap opens its bottom sheet through AddTrueMoneyAction, passing
 * the matching single channel in serialized form. Insurance, employee benefit and campaign taps
 * ask the view model for channel details. Any other type is turned into a SelectedPaymentChannel
 * and posted to selectedPaymentChannelResult.
 */
package app.payment.checkout

import androidx.navigation.fragment.findNavController
import com.galvara.core.model.payment.AddableChannelType
import com.galvara.core.model.payment.ChannelType
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentChannelGroupConverter
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.payment.ui.PaymentChannelsFragment

// Shared body of several three-argument callbacks; [id] selects which one runs on [target].
class ChannelActionHandler(private val target: Any?, private val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                // Arguments are cast without checks, so id 0 callers must pass a String type, an
                // Int position and an optional Int id, or a ClassCastException is thrown.
                handleChannelSelected(p1 as String, p2 as Int, p3 as Int?)
                return Unit
            }
            2 -> {
                (target as Function1<Throwable, *>).invoke(p1 as Throwable)
                return Unit
            }
            // The other ids were lambdas of the navigation library's route serializer merged into
            // this class; the library runs its own copies, and the app builds none of them.
            else -> throw IllegalArgumentException("No channel action $id")
        }
    }

    private fun handleChannelSelected(selectedChannelType: String, position: Int, selectedChannelId: Int?) {
        val fragment = target as PaymentChannelsFragment
        if (selectedChannelType == AddableChannelType.TRUE_MONEY.type) {
            val viewModel = fragment.viewModel
            val paymentChannelGroups = viewModel.paymentChannelGroups.value
            // Only a SingleChannel whose channelType equals the tapped type qualifies. Grouped
            // channels are skipped, and a null list or no match leaves item null, so nothing
            // navigates.
            val item = paymentChannelGroups?.firstOrNull { group ->
                when (group) {
                    is PaymentChannelGroup.GroupedChannel -> false
                    is PaymentChannelGroup.SingleChannel -> group.channelType == selectedChannelType
                }
            } as PaymentChannelGroup.SingleChannel?
            if (item != null) {
                val navController = fragment.findNavController()
                val paymentChannelSingle = PaymentChannelGroupConverter.serialize(item)
                navController.navigate(AddTrueMoneyAction(paymentChannelSingle))
            }
        } else {
            // The three detail types behave alike: without a channel id the tap is ignored.
            if (selectedChannelType == ChannelType.INSURANCE.type) {
                if (selectedChannelId != null) {
                    fragment.viewModel.emitSelectedChannelDetail(selectedChannelId, selectedChannelType)
                }
            } else {
                if (selectedChannelType == ChannelType.EMPLOYEE_BENEFIT.type) {
                    if (selectedChannelId != null) {
                        fragment.viewModel.emitSelectedChannelDetail(selectedChannelId, selectedChannelType)
                    }
                } else {
                    if (selectedChannelType == ChannelType.CAMPAIGN.type) {
                        if (selectedChannelId != null) {
                            fragment.viewModel.emitSelectedChannelDetail(selectedChannelId, selectedChannelType)
                        }
                    } else {
                        // Ordinary channels are resolved from the list position rather than
                        // handled by type.
                        postSelectedChannel(fragment, position, selectedChannelId)
                    }
                }
            }
        }
    }

    private fun postSelectedChannel(fragment: PaymentChannelsFragment, position: Int, selectedChannelId: Int?) {
        val viewModel = fragment.viewModel
        val channel: SelectedPaymentChannel? = viewModel.buildSelectedPaymentChannel(
            position,
            selectedChannelId,
            null
        )
        // postValue delivers the value to LiveData observers on the main thread, so this may run
        // from any thread; a null channel is posted too.
        viewModel.selectedPaymentChannelResult.postValue(channel)
    }
}
