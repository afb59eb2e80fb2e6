/*
 * Describes the navigation from the default checkout screen to the payment channels screen,
 * passing the selected payment channel model under the key selectedPaymentChannelModel.
 */
package app.payment.checkout

import com.galvara.payment.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvara.payment.model.SelectPaymentChannelModel
import java.io.Serializable

public class PaymentChannelsDirections(
  public val selectedPaymentChannelModel: SelectPaymentChannelModel,
) : NavDirections {
  public override val actionId: Int = R.id.actionDefaultCheckOutFragmentToPaymentChannelsFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the declared class, not on the instance, so the same branch is taken
      // on every call. Parcelable wins when the class is both, and a class that is neither makes
      // each read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(SelectPaymentChannelModel::class.java)) {
        result.putParcelable("selectedPaymentChannelModel",
            this.selectedPaymentChannelModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SelectPaymentChannelModel::class.java)) {
        result.putSerializable("selectedPaymentChannelModel",
            this.selectedPaymentChannelModel as Serializable)
      } else {
        throw UnsupportedOperationException(SelectPaymentChannelModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as PaymentChannelsDirections

    // Equality and hashCode rest on the model's own equals and hashCode.
    if (selectedPaymentChannelModel != other.selectedPaymentChannelModel) return false

    return true
  }

  public override fun hashCode(): Int = selectedPaymentChannelModel.hashCode()

  public override fun toString(): String =
      "ActionDefaultCheckOutFragmentToPaymentChannelsFragment(selectedPaymentChannelModel=${selectedPaymentChannelModel})"
}
