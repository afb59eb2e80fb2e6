/*
 * Holds the payment channels screen's required SelectPaymentChannelModel argument and reads it
 * back from a navigation Bundle, validating it in three steps.
 */
package app.payment.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvara.payment.model.SelectPaymentChannelModel
import java.io.Serializable

class PaymentChannelsFragmentArgs(val selectedPaymentChannelModel: SelectPaymentChannelModel) :
    NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentChannelsFragmentArgs {
            // The bundle gets this class's class loader before any read, so it can unpack the
            // app-defined model class.
            bundle.classLoader = PaymentChannelsFragmentArgs::class.java.classLoader
            // A missing key fails here because the argument declares no default value to fall back
            // on.
            if (!bundle.containsKey("selectedPaymentChannelModel")) {
                throw IllegalArgumentException("Required argument \"selectedPaymentChannelModel\" is missing and does not have an android:defaultValue")
            }
            // Bundles carry objects only as Parcelable or Serializable (or as an enum), so any
            // other model type cannot have been stored and is rejected.
            if (!Parcelable::class.java.isAssignableFrom(SelectPaymentChannelModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(SelectPaymentChannelModel::class.java)
            ) {
                throw UnsupportedOperationException(SelectPaymentChannelModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but null fails separately, since selectedPaymentChannelModel
            // is non-null.
            val value = bundle.get("selectedPaymentChannelModel") as SelectPaymentChannelModel?
            if (value == null) {
                throw IllegalArgumentException("Argument \"selectedPaymentChannelModel\" is marked as non-null but was passed a null value.")
            }
            return PaymentChannelsFragmentArgs(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentChannelsFragmentArgs) return false
        if (selectedPaymentChannelModel != other.selectedPaymentChannelModel) return false
        return true
    }

    override fun hashCode(): Int {
        return selectedPaymentChannelModel.hashCode()
    }

    override fun toString(): String {
        return "PaymentChannelsFragmentArgs(selectedPaymentChannelModel=" + selectedPaymentChannelModel + ")"
    }
}
