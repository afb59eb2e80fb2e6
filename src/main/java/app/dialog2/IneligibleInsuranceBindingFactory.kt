/*
 * Exposes the ineligible-insurance layout binding's bind function as a shared binder.
 */
package app.dialog2

import android.view.View
import com.galvara.foundation.databinding.DialogIneligibleInsuranceBinding

object IneligibleInsuranceBindingFactory {

    val binder: (View) -> DialogIneligibleInsuranceBinding =
        DialogIneligibleInsuranceBinding::bind
}
