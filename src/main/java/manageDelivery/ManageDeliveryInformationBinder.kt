/*
 * Builds the view binding for the address form screen from its inflated root, requiring two
 * buttons, a container, four form text fields, a location section and a toolbar. Each lookup is
 * nested inside the success of the one before it, and id is advanced before every lookup. On
 * failure, id therefore holds the first view in this order that was not found, and its resource
 * name goes into the NullPointerException message.
 */
package manageDelivery

import com.weldalia.elrotra.R
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.databinding.FragmentManageDeliveryInformationBinding
import com.galvara.payment.view.SelectableLocationSectionView

class ManageDeliveryInformationBinder : (View) -> FragmentManageDeliveryInformationBinding {
    override fun invoke(view: View): FragmentManageDeliveryInformationBinding {
        // Tracks the id of the view being looked up so a missing one can be reported
        var id = 2131362182
        val secondaryButton = ViewBindings.findChildViewById<SecondaryButtonView>(view, 2131362182)
        if (secondaryButton != null) {
            id = 2131362186
            val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, 2131362186)
            if (primaryButton != null) {
                id = R.id.editText
                // The container is only checked for presence and is not passed into the binding.
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.editText) != null) {
                    id = 2131363110
                    val contactNameField = ViewBindings.findChildViewById<FormTextFieldView>(view, 2131363110)
                    if (contactNameField != null) {
                        id = 2131363111
                        val nameField = ViewBindings.findChildViewById<FormTextFieldView>(view, 2131363111)
                        if (nameField != null) {
                            id = 2131363136
                            val noteField = ViewBindings.findChildViewById<FormTextFieldView>(view, 2131363136)
                            if (noteField != null) {
                                id = 2131363217
                                val phoneNumberField = ViewBindings.findChildViewById<FormTextFieldView>(view, 2131363217)
                                if (phoneNumberField != null) {
                                    id = 2131363521
                                    val locationSection = ViewBindings.findChildViewById<SelectableLocationSectionView>(view, 2131363521)
                                    if (locationSection != null) {
                                        id = R.id.toolbar_container
                                        val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_container)
                                        if (toolbar != null) {
                                            // The root itself must be a LinearLayoutCompat, or
                                            // this cast throws ClassCastException even when every
                                            // child was found. The arguments follow a fixed order:
                                            // root, secondary button, primary button, contact
                                            // name, name, note, phone number, location section,
                                            // toolbar.
                                            return FragmentManageDeliveryInformationBinding(
                                                view as LinearLayoutCompat, secondaryButton, primaryButton,
                                                contactNameField, nameField, noteField, phoneNumberField,
                                                locationSection, toolbar
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the note field is missing, id was last set just before its lookup, so
        // the message names the note field's resource and the later views are never searched.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
