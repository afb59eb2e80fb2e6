/*
 * Gives back, on demand, either the fragment's arguments Bundle (index 0) or the fragment itself
 * (any other index).
 */
package app.ui.actions

import androidx.fragment.app.Fragment
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment

class ConsultationDoneArgumentProvider(
  private val fragment: ConsultationDoneWithPrescriptionActivityFragment,
  private val index: Int
) : Function0<Any?> {
  override operator fun invoke(): Any {
    when (this.index) {
      0 -> {
        val target: Fragment = this.fragment
        // If the fragment's arguments are null, it throws IllegalStateException naming the
        // fragment instead of returning null.
        return target.getArguments()
            ?: throw IllegalStateException(("Fragment " + target + " has null arguments"))
      }
      else -> {
        return this.fragment
      }
    }
  }
}
