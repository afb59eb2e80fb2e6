/*
 * Exposes the image-ads layout binding's bind function as a shared binder.
 */
package app.dialog2

import android.view.View
import com.galvara.foundation.databinding.DialogImageAdsBinding

object ImageAdsBindingFactory {

    val binder: (View) -> DialogImageAdsBinding = DialogImageAdsBinding::bind
}
