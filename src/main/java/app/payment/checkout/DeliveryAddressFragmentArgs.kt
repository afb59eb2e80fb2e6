/*
 * Reads the delivery address screen's navigation arguments from a Bundle: a required payment
 * summary token and an optional selected address id.
 */
package app.payment.checkout

import util.bundleHasKey

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryAddressFragmentArgs(
    val paymentSummaryToken: String,
    val selectedAddressId: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryAddressFragmentArgs {

            // The address id is optional. It becomes null when bundleHasKey reports it absent or
            // when the stored value is null.
            val selectedAddressId = if (
                bundleHasKey(
                    bundle,
                    "bundle",
                    DeliveryAddressFragmentArgs::class.java,
                    "selectedAddressId"
                )
            ) {
                bundle.getString("selectedAddressId")
            } else {
                null
            }

            // The token must be present and non-null. A missing key and a null value fail with
            // different IllegalArgumentException messages.
            if (!bundle.containsKey("paymentSummaryToken")) {
                throw IllegalArgumentException("Required argument \"paymentSummaryToken\" is missing and does not have an android:defaultValue")
            }
            val paymentSummaryToken = bundle.getString("paymentSummaryToken")
                ?: throw IllegalArgumentException("Argument \"paymentSummaryToken\" is marked as non-null but was passed a null value.")

            return DeliveryAddressFragmentArgs(
                paymentSummaryToken = paymentSummaryToken,
                selectedAddressId = selectedAddressId
            )
        }
    }
}
