/*
 * Exposes the info layout binding's bind function as a shared binder.
 */
package app.dialog2

import android.view.View
import com.galvara.foundation.databinding.DialogInfoBinding

object InfoBindingFactory {

    val binder: (View) -> DialogInfoBinding = DialogInfoBinding::bind
}
