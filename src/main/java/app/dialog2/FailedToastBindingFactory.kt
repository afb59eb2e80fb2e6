/*
 * Exposes the failed-toast layout binding's bind function as a shared binder.
 */
package app.dialog2

import android.view.View
import com.galvara.foundation.databinding.DialogFailedToastBinding

object FailedToastBindingFactory {

    val binder: (View) -> DialogFailedToastBinding = DialogFailedToastBinding::bind
}
