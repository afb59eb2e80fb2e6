package app.payment.checkout

import com.galvara.payment.ui.AddTrueMoneyBottomSheetFragment

class AddTrueMoneyArgumentsProvider(
  private val fragment: AddTrueMoneyBottomSheetFragment,
  private val kind: Int,
) : Function0<Any> {
  // kind 0 yields the fragment's arguments, any other kind the fragment itself
  public override fun invoke(): Any {
    return when (kind) {
      // Null arguments throw instead of returning null, so callers always get a non-null value.
      0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
      else -> fragment
    }
  }
}
