/*
 * Handles three TrueMoney add-phone-number callbacks, chosen by the mode fixed at construction,
 * each casting its argument to the type that mode expects. The default mode validates a phone
 * number and posts either invalidPhoneNumber or a new addedChannel; mode 0 hands a
 * SelectedPaymentChannel back as a fragment result and pops the back stack; mode 1 sets the phone
 * number view's state.
 */
package app.payment.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.SelectedPaymentChannelJson
import app.payment.ui.PhoneNumberState
import app.util.StringUtils
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.payment.ui.AddTrueMoneyBottomSheetFragment
import com.galvara.payment.view.PhoneNumberView

// Mode 0 returns the added channel, mode 1 marks the phone number as invalid, any other mode validates a phone number.
class PaymentCallbacks(
    private val f: AddTrueMoneyBottomSheetFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // The request key and bundle key must match those used by the listener on the
                // receiving screen, and the channel travels as JSON text.
                f.setFragmentResult(
                    "request-add-phone-number",
                    bundleOf(
                        "bundle-added-phone-number" to SelectedPaymentChannelJson.toJson(
                            it as SelectedPaymentChannel
                        )
                    )
                )
                f.findNavController().popBackStack()
            }
            1 -> (f.binding.phoneNumberView as PhoneNumberView).setState(PhoneNumberState)
            else -> {
                val phoneNumber = it as String
                val viewModel = f.viewModel
                if (!StringUtils.isValidPhoneNumber(phoneNumber)) {
                    viewModel.invalidPhoneNumber.postValue(Unit)
                } else {
                    // Copies the view model's channel but swaps in a TrueMoney model holding the
                    // entered number and leaves the last field null.
                    val channel = viewModel.channel
                    viewModel.addedChannel.postValue(
                        SelectedPaymentChannel(
                            channel.channelId,
                            channel.paymentType,
                            channel.channelType,
                            channel.paymentChannelType,
                            channel.channelName,
                            channel.channelIconUri,
                            channel.minAmount,
                            ChannelModel.TrueMoney(false, phoneNumber),
                            null
                        )
                    )
                }
            }
        }
    }
}
