package app.payment.checkout

import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.core.model.payment.SelectedPaymentChannelGroup

class PaymentChannelSelectionHandler(
    private val viewModel: CheckOutViewModel,
    private val kind: Int,
) : Function1<Any?, Any> {

    /**
     * Each kind replaces one field of the group and copies the other two from the view model's
     * current values. The whole group is rebuilt on every change.
     */
    override fun invoke(p: Any?): Any = when (kind) {
        // A null channel is accepted and stored as a null primary channel. An unset coverage value
        // counts as false.
        0 -> (p as SelectedPaymentChannel?).let { channel ->
            viewModel.selectedChannelGroup.value =
                SelectedPaymentChannelGroup(
                    channel = channel,
                    secondaryPaymentChannel = viewModel.secondaryChannel.value,
                    isCoverageChannel = viewModel.isCoverageChannel.value == true,
                )
        }

        1 -> (p as SelectedPaymentChannel?).let { channel ->
            viewModel.selectedChannelGroup.value =
                SelectedPaymentChannelGroup(
                    channel = viewModel.primaryChannel.value,
                    secondaryPaymentChannel = channel,
                    isCoverageChannel = viewModel.isCoverageChannel.value == true,
                )
        }

        else -> (p as Boolean).let { isCoverage ->
            viewModel.selectedChannelGroup.value =
                SelectedPaymentChannelGroup(
                    channel = viewModel.primaryChannel.value,
                    secondaryPaymentChannel = viewModel.secondaryChannel.value,
                    isCoverageChannel = isCoverage,
                )
        }
    }
}
