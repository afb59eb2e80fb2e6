/*
 * Binds the address information form layout by finding each required child view by id under the
 * root. Every found view except the content container is passed, together with the root, to
 * FragmentManageDeliveryInformationBinding.
 */
package address

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.view.SelectableLocationSectionView
import com.galvara.payment.databinding.FragmentManageDeliveryInformationBinding

internal object ManageDeliveryInformationBindingFunction : (View) -> FragmentManageDeliveryInformationBinding {
    override fun invoke(root: View): FragmentManageDeliveryInformationBinding {

        // The lookups run in order and stop at the first missing id with a NullPointerException
        // that names the resource, so the views after it are not checked on that call.
        val btnActivateAddress = ViewBindings.findChildViewById<SecondaryButtonView>(root, R.id.btnActivateAddress) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnActivateAddress)}")

        // The action button and the activate button have different view classes, so each id must
        // point to a view of the class named here.
        val btnAction = ViewBindings.findChildViewById<PrimaryButtonView>(root, R.id.btnAction) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnAction)}")

        // The content container is required in the layout but not kept in the binding.
        ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.content) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.content)}")

        // The four text fields share the FormTextFieldView type. Exchanging two of these ids would
        // still compile and bind without error, and only the id tells them apart.
        val manageDeliveryAddressName = ViewBindings.findChildViewById<FormTextFieldView>(root, R.id.manageDeliveryAddressName) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.manageDeliveryAddressName)}")

        val manageDeliveryInformationContactName = ViewBindings.findChildViewById<FormTextFieldView>(root, R.id.manageDeliveryInformationContactName) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.manageDeliveryInformationContactName)}")

        val manageDeliveryInformationNote = ViewBindings.findChildViewById<FormTextFieldView>(root, R.id.manageDeliveryInformationNote) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.manageDeliveryInformationNote)}")

        val manageDeliveryInformationPhone = ViewBindings.findChildViewById<FormTextFieldView>(root, R.id.manageDeliveryInformationPhone) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.manageDeliveryInformationPhone)}")

        // The location section has its own view class because ManageDeliveryInformationCallback
        // sets its state separately from the text fields when validation fails.
        val manageDeliveryLocation = ViewBindings.findChildViewById<SelectableLocationSectionView>(root, R.id.manageDeliveryLocation) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.manageDeliveryLocation)}")

        val toolbarLayout = ViewBindings.findChildViewById<ToolbarView>(root, R.id.toolbarLayout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbarLayout)}")

        // The root must be a LinearLayoutCompat. The arguments are passed by position, and four of
        // them share one type, so their order must match the binding's constructor exactly.
        return FragmentManageDeliveryInformationBinding((root as LinearLayoutCompat), btnActivateAddress, btnAction, manageDeliveryAddressName, manageDeliveryInformationContactName, manageDeliveryInformationNote, manageDeliveryInformationPhone, manageDeliveryLocation, toolbarLayout)
    }
}
