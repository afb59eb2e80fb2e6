/*
 * Lazily supplies either the PayWithPromptPayFragment's arguments or the fragment itself, chosen
 * by kind.
 */
package app.payment.checkout

import com.galvara.payment.ui.PayWithPromptPayFragment

class FragmentArgumentsProvider3(
  private val fragment: PayWithPromptPayFragment,
  private val kind: Int,
) : () -> Any {
  override fun invoke(): Any = when (kind) {
    // Kind 0 needs arguments to be set; null arguments throw IllegalStateException.
    0 -> {
      fragment.arguments ?: throw IllegalStateException("Fragment " + fragment +
          " has null arguments")
    }
    else -> {
      fragment
    }
  }
}
