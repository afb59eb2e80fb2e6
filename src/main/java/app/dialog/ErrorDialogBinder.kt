/*
 * Exposes the generated DialogErrorBinding::bind as a function value, which ErrorDialog uses for
 * lazy view binding.
 */
package app.dialog

import android.view.View
import com.galvara.foundation.databinding.DialogErrorBinding

object ErrorDialogBinder {
  val BINDER: (View) -> DialogErrorBinding = DialogErrorBinding::bind
}
