/*
 * Holds the navigation arguments for DeliveryAddressFragment and rebuilds them from a Bundle.
 * paymentSummaryToken is required and must not be null, while selectedAddressId is optional.
 */
package app.payment3

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation argument class for DeliveryAddressFragment
 */
data class DeliveryAddressFragmentArgs(
    val paymentSummaryToken: String,
    val selectedAddressId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryAddressFragmentArgs {
            bundle.setClassLoader(DeliveryAddressFragmentArgs::class.java.classLoader)
            // A missing key and a stored null both give null. For example, a bundle holding only
            // paymentSummaryToken yields args with selectedAddressId set to null.
            val selectedAddressId = if (bundle.containsKey("selectedAddressId")) {
                bundle.getString("selectedAddressId")
            } else {
                null
            }
            // A missing key and a null value are reported with different messages.
            if (!bundle.containsKey("paymentSummaryToken")) {
                throw IllegalArgumentException("Required argument \"paymentSummaryToken\" is missing and does not have an android:defaultValue")
            }
            val paymentSummaryToken = bundle.getString("paymentSummaryToken")
                ?: throw IllegalArgumentException("Argument \"paymentSummaryToken\" is marked as non-null but was passed a null value.")
            return DeliveryAddressFragmentArgs(paymentSummaryToken, selectedAddressId)
        }
    }
}
