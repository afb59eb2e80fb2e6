/*
 * Builds the company-info dialog's binding by looking up each required child of the given root by
 * id, in a fixed order. missingId is set to each id just before its lookup, so the first lookup
 * that returns null leaves it naming the absent view, and control falls through to the throw. A
 * binding is returned only when all eight lookups succeed. Only the button, container, search
 * field and error text are passed into the binding; textView, textView2, tvMessage and tvTitle are
 * only checked for presence.
 */
package companyinfo.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.R
import app.ui.binding.DialogCompanyInfoBinding
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SearchSuggestionTextFieldView

object CompanyInfoBinder {
    fun bind(view: View): DialogCompanyInfoBinding {
        // Holds the id of the lookup in progress, so after a failed lookup it names the view that
        // was not found.
        var missingId: Int
        view.apply {
            missingId = R.id.button
            val button = ViewBindings.findChildViewById<PrimaryButtonView?>(view, R.id.button)
            if (button != null) {
                missingId = R.id.clContainer
                val clContainer = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.clContainer)
                if (clContainer != null) {
                    missingId = R.id.etCompanySearch
                    val etCompanySearch = ViewBindings.findChildViewById<SearchSuggestionTextFieldView?>(view, R.id.etCompanySearch)
                    if (etCompanySearch != null) {
                        missingId = R.id.textView
                        val textView = ViewBindings.findChildViewById<TextView?>(view, R.id.textView)
                        if (textView != null) {
                            missingId = R.id.textView2
                            val textView2 = ViewBindings.findChildViewById<TextView?>(view, R.id.textView2)
                            if (textView2 != null) {
                                missingId = R.id.tvErrorMessage
                                val tvErrorMessage = ViewBindings.findChildViewById<TextView?>(view, R.id.tvErrorMessage)
                                if (tvErrorMessage != null) {
                                    missingId = R.id.tvMessage
                                    val tvMessage = ViewBindings.findChildViewById<TextView?>(view, R.id.tvMessage)
                                    if (tvMessage != null) {
                                        missingId = R.id.tvTitle
                                        val tvTitle = ViewBindings.findChildViewById<TextView?>(view, R.id.tvTitle)
                                        if (tvTitle != null) {
                                            // The cast requires the root itself to be a
                                            // LinearLayout; any other root throws
                                            // ClassCastException.
                                            return DialogCompanyInfoBinding(view as LinearLayout, button, clContainer, etCompanySearch, tvErrorMessage)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. The full resource name of
        // missingId makes the exception message readable.
        val missingBinding = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingBinding))
    }
}
