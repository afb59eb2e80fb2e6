/*
 * Builds a FragmentPaymentTrueMoneyBinding from an inflated root. Its single required
 * PrimaryButtonView child is found by resource ID, or a NullPointerException names the missing
 * resource. BINDER is one shared instance that holds no state.
 */
package app.payment.checkout

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.galvara.payment.databinding.FragmentPaymentTrueMoneyBinding
import com.galvara.core.view.PrimaryButtonView

class TrueMoneyBindingFactory : (View) -> FragmentPaymentTrueMoneyBinding {
  override fun invoke(view: View): FragmentPaymentTrueMoneyBinding {
    val id = 2131362053
    val payOtherBankView: PrimaryButtonView = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        ?: return run {
      val resourceName = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
    return FragmentPaymentTrueMoneyBinding(view as LinearLayoutCompat, payOtherBankView)
  }

  public companion object {
    public val BINDER: TrueMoneyBindingFactory = TrueMoneyBindingFactory()
  }
}
