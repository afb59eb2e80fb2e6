package app.payment.checkout

import com.galvara.payment.ui.PaymentTrueMoneyFullSheetFragment

class PaymentTrueMoneyArgumentsProvider(
  val fragment: PaymentTrueMoneyFullSheetFragment,
  private val kind: Int,
) : Function0<Any> {
  // kind 0 yields the fragment's arguments, any other kind the fragment itself
  public override fun invoke(): Any {
    return when (kind) {
      // A missing arguments bundle throws here, so invoke never returns null.
      0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
      else -> fragment
    }
  }
}
