/*
 * Exposes the item-image layout binding's bind function as a shared binder.
 */
package app.dialog2

import android.view.View
import com.galvara.foundation.databinding.DialogItemImageBinding

object ItemImageBindingFactory {

    val binder: (View) -> DialogItemImageBinding = DialogItemImageBinding::bind
}
