/*
 * Supplies, for otpCode 0, the fragment's arguments (failing with an IllegalStateException naming
 * the fragment if they are null), and for any other value the fragment itself.
 */
package app.ui.actions

import com.weldalia.elrotra.core.activity.ui.ConsultationDoneActivityFragment

class ConsultationDoneArgsProvider(
  val fragment: ConsultationDoneActivityFragment,
  val otpCode: Int,
) : () -> Any {
  override operator fun invoke(): Any = when (otpCode) {
    0 -> fragment.arguments ?: error("Fragment ${fragment} has null arguments")
    else -> fragment
  }
}
