/*
 * Handles fragment results for PaymentChannelsFragment. Kind 0 reads a JSON payload under the
 * added-card key, and any other kind reads it under the added-phone-number key. The payload is
 * parsed by SelectedPaymentChannelJson and posted to the view model's
 * selectedPaymentChannelResult.
 */
package app.payment.checkout

import android.os.Bundle
import app.SelectedPaymentChannelJson
import com.galvara.payment.ui.PaymentChannelsFragment

class PaymentChannelResultListener(
        val fragment: PaymentChannelsFragment,
        val kind: Int,
    ) : Function2<Any?, Any?, Any?> {

        override operator fun invoke(requestKey: Any?, result: Any?): Any? {
            // Casting the request key requires it to be a String; any other type throws
            // ClassCastException, while the key's value is not used.
            requestKey as String
            val bundle = result as Bundle
            return when (kind) {
                0 -> {
                    // An empty bundle posts nothing, so a result without a payload leaves
                    // selectedPaymentChannelResult unchanged.
                    if (!bundle.isEmpty()) {
                        fragment.viewModel.selectedPaymentChannelResult.postValue(
                            SelectedPaymentChannelJson.fromJson(bundle.getString("bundle-added-card")),
                        )
                    }
                    Unit
                }
                else -> {
                    // Same guard as kind 0, but this branch reads the phone-number payload
                    // instead.
                    if (!bundle.isEmpty()) {
                        fragment.viewModel.selectedPaymentChannelResult.postValue(
                            SelectedPaymentChannelJson.fromJson(bundle.getString("bundle-added-phone-number")),
                        )
                    }
                    Unit
                }
            }
        }
    }
