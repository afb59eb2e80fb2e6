/*
 * Rebuilds the payment-channels screen's navigation argument, a SelectPaymentChannelModel, from a
 * Bundle. fromBundle checks that the key is present, confirms the model type can be stored in a
 * Bundle, reads the value, and rejects absence or null with IllegalArgumentException. A returned
 * instance therefore always holds a non-null model.
 */
package app.payment3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.payment.model.SelectPaymentChannelModel
import util.bundleHasKey
import java.io.Serializable

data class PaymentChannelsFragmentArgs(
    val selectedPaymentChannelModel: SelectPaymentChannelModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentChannelsFragmentArgs {
            val __selectedPaymentChannelModel: SelectPaymentChannelModel?
            if (bundleHasKey(
                    bundle,
                    "bundle",
                    PaymentChannelsFragmentArgs::class.java,
                    "selectedPaymentChannelModel"
                )
            ) {
                // The type must implement Parcelable or Serializable to come out of a Bundle;
                // otherwise UnsupportedOperationException is thrown before any read.
                if (!Parcelable::class.java.isAssignableFrom(SelectPaymentChannelModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        SelectPaymentChannelModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        SelectPaymentChannelModel::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum.")
                    )
                }

                // bundle.get returns Any?; the nullable cast throws ClassCastException if the
                // stored value is of another type, while a null passes through to the check below.
                __selectedPaymentChannelModel =
                    bundle.get("selectedPaymentChannelModel") as SelectPaymentChannelModel?
                if (__selectedPaymentChannelModel == null) {
                    throw java.lang.IllegalArgumentException(
                        "Argument \"selectedPaymentChannelModel\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"selectedPaymentChannelModel\" is missing and does not have an android:defaultValue"
                )
            }

            return PaymentChannelsFragmentArgs(__selectedPaymentChannelModel)
        }
    }
}
