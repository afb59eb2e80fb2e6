/*
 * Builds the delivery information binding from an already inflated root by looking up each
 * required child by ID. Lookups run in a fixed order, and the first ID not found stops the build.
 * That failure throws a NullPointerException naming the ID's resource, so a layout missing any of
 * the seven views fails at bind time.
 */
package app.payment.checkout

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentDeliveryInformationBinding
import com.galvara.payment.view.SelectableLocationSectionView

object DeliveryInformationBinder : (View) -> FragmentDeliveryInformationBinding {
    override fun invoke(view: View): FragmentDeliveryInformationBinding {
        val btnSubmit = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.btnSubmitAddress)
            ?: return missingId(view, R.id.btnSubmitAddress)
        val etlAddress1 = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.etlAddress1)
            ?: return missingId(view, R.id.etlAddress1)
        val etlAddress2 = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.etlAddress2)
            ?: return missingId(view, R.id.etlAddress2)
        val etlDistrict = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.etlDistrict)
            ?: return missingId(view, R.id.etlDistrict)
        val etlProvince = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.etlProvince)
            ?: return missingId(view, R.id.etlProvince)
        val locationView = ViewBindings.findChildViewById<SelectableLocationSectionView>(view, R.id.locationView)
            ?: return missingId(view, R.id.locationView)
        val toolbarView = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbarView)
            ?: return missingId(view, R.id.toolbarView)
        // The root must itself be a LinearLayoutCompat. Any other root type throws
        // ClassCastException here, after every child lookup has passed.
        return FragmentDeliveryInformationBinding(view as LinearLayoutCompat, btnSubmit, etlAddress1, etlAddress2,
            etlDistrict, etlProvince, locationView, toolbarView)
    }

    /**
     * The return type lets callers write return missingId(...) after the elvis operator, but the
     * function never returns; it always throws.
     */
    private fun missingId(view: View, id: Int): FragmentDeliveryInformationBinding {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
