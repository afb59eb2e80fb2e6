/*
 * Maps an index to one action of a payment channels fragment. Index 0 returns the wrapped selected
 * channel argument, 1 signals a back press and navigates back, and 2 or any other index, negatives
 * included, opens the app settings.
 */
package app.payment3

import android.os.Bundle

import androidx.fragment.app.setFragmentResult

import com.galvara.payment.ui.PaymentChannelsFragment
import common.wrapArgument
import app.util.CoreUtils

/** Callbacks of [PaymentChannelsFragment], chosen by [index]. */
class PaymentChannelsCallback(
    private val fragment: PaymentChannelsFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> wrapArgument(fragment.navArgs.value.selectedPaymentChannelModel)
        1 -> {
            // The result carries an empty bundle because the key alone marks the back press, and
            // it is set before the fragment navigates away.
            fragment.setFragmentResult("payment-channel-back-button", Bundle())
            fragment.navigateBack()
        }
        2 -> {
            val context = fragment.requireContext()
            CoreUtils.openAppSettings(context = context)
        }
        else -> {
            val context = fragment.requireContext()
            CoreUtils.openAppSettings(context = context)
        }
    }
}
