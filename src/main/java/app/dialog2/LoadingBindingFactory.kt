/*
 * Exposes the loading layout binding's bind function as a shared binder.
 */
package app.dialog2

import android.view.View
import com.galvara.foundation.databinding.DialogLoadingBinding

object LoadingBindingFactory {

    val binder: (View) -> DialogLoadingBinding = DialogLoadingBinding::bind
}
