/*
 * Exposes the image layout binding's bind function as a shared binder.
 */
package app.dialog2

import android.view.View
import com.galvara.foundation.databinding.DialogImageBinding

object ImageBindingFactory {

    val binder: (View) -> DialogImageBinding = DialogImageBinding::bind
}
