/*
 * Bundles zero-argument callbacks for PaymentChannelsFragment, with kind picking the branch. Kind
 * 0 returns a value built from the selected payment channel in the nav args. Kind 1 posts a
 * back-button fragment result and then navigates back. Every other kind opens the contact screen.
 */
package app.payment.checkout

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.galvara.payment.ui.PaymentChannelsFragment
import app.support.openContactScreen

class SwitchSupplier(val functionContext: PaymentChannelsFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {

                // Kind 0 is the only branch that returns something other than Unit.
                return K8.a_2.s((functionContext.navArgs.value as PaymentChannelsFragmentArgs).selectedPaymentChannelModel)

            }
            1 -> {

                // The empty bundle is posted before navigating back, so a listener on this key
                // learns of the back press with no data.
                functionContext.setFragmentResult("payment-channel-back-button", Bundle())
                functionContext.navigateBack()

                return Unit

            }
            2 -> {

                // requireContext throws IllegalStateException when the fragment is not attached.
                val context = functionContext.requireContext()
                openContactScreen(context)

                return Unit

            }
            else -> {

                // This branch matches kind 2, so every kind other than 0 and 1 opens the contact
                // screen.
                val context = functionContext.requireContext()
                openContactScreen(context)

                return Unit
            }
        }
    }
}
