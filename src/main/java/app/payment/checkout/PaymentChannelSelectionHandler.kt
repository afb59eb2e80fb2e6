/*
 * Rebuilds the selected channel group when one of its three parts changes. Kind 0 supplies a new
 * primary channel, kind 1 a new secondary channel, and any other kind a new coverage flag. Each
 * branch fills the other two parts from the view model's current values and assigns a new
 * SelectedPaymentChannelGroup.
 */
package app.payment.checkout

import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.core.model.payment.SelectedPaymentChannelGroup

class PaymentChannelSelectionHandler(
    private val viewModel: CheckOutViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit = when (kind) {
        // A null coverage flag counts as false, so isRequiredSecondaryPayment is true only when
        // the flag is exactly true. A null channel is stored as-is.
        0 -> (value as SelectedPaymentChannel?).let { channel ->
            viewModel.selectedChannelGroup.value =
                SelectedPaymentChannelGroup(
                    selectedPrimaryPaymentChannel = channel,
                    selectedSecondaryPaymentChannel = viewModel.secondaryChannel.value,
                    isRequiredSecondaryPayment = viewModel.isCoverageChannel.value == true,
                )
        }

        1 -> (value as SelectedPaymentChannel?).let { channel ->
            viewModel.selectedChannelGroup.value =
                SelectedPaymentChannelGroup(
                    selectedPrimaryPaymentChannel = viewModel.primaryChannel.value,
                    selectedSecondaryPaymentChannel = channel,
                    isRequiredSecondaryPayment = viewModel.isCoverageChannel.value == true,
                )
        }

        else -> (value as Boolean).let { isCoverage ->
            viewModel.selectedChannelGroup.value =
                SelectedPaymentChannelGroup(
                    selectedPrimaryPaymentChannel = viewModel.primaryChannel.value,
                    selectedSecondaryPaymentChannel = viewModel.secondaryChannel.value,
                    isRequiredSecondaryPayment = isCoverage,
                )
        }
    }
}
