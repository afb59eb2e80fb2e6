/*
 * Builds the company-info dialog binding from an inflated root view. It looks up eight required
 * children by resource ID and throws a NullPointerException naming the first one that is missing.
 * Only the root, the button, the error layout, the search field and one error text view are passed
 * into the binding. The remaining three lookups act purely as presence checks, so the layout must
 * still contain all eight.
 */
package app.ui.widget

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.DialogCompanyInfoBinding
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SearchSuggestionTextFieldView

/**
 * Declared as a single function object so it can be handed to the fragment's view-binding delegate
 * as a View-to-binding factory.
 */
object CompanyInfoBindingFactory : (View) -> DialogCompanyInfoBinding {

    /**
     * The lookups run in a fixed order and stop at the first failure, so the exception always
     * names the earliest missing ID in that order.
     */
    override fun invoke(view: View): DialogCompanyInfoBinding {
        var binding: View
        var resourceName: String

        binding = view
        var i = 2131362051
        var nPrimaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, i)
        if (nPrimaryButton == null) {
            // Turns the numeric ID into its resource name so the error message is readable. This
            // throws Resources.NotFoundException if the ID is unknown to the app's resources.
            resourceName = binding.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        i = 2131362538
        var errorLayout = ViewBindings.findChildViewById<LinearLayout>(view, i)
        if (errorLayout == null) {
            resourceName = binding.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        i = 2131363517
        var searchField = ViewBindings.findChildViewById<SearchSuggestionTextFieldView>(view, i)
        if (searchField == null) {
            resourceName = binding.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        i = 2131363711
        var tvLabel = ViewBindings.findChildViewById<TextView>(view, i)
        if (tvLabel == null) {
            resourceName = binding.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        i = 2131363778
        var errorText = ViewBindings.findChildViewById<TextView>(view, i)
        if (errorText == null) {
            resourceName = binding.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        i = 2131363803
        var tvErrorMsg = ViewBindings.findChildViewById<TextView>(view, i)
        if (tvErrorMsg == null) {
            resourceName = binding.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        i = 2131363849
        var tvHint = ViewBindings.findChildViewById<TextView>(view, i)
        if (tvHint == null) {
            resourceName = binding.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        i = 2131364010
        var tvTitle = ViewBindings.findChildViewById<TextView>(view, i)
        if (tvTitle == null) {
            resourceName = binding.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
        return DialogCompanyInfoBinding(binding as LinearLayout, nPrimaryButton, errorLayout, searchField, tvErrorMsg)
    }
}
