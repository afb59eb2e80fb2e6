/*
 * Binds the with-filter not-found search layout. It looks up a button, a chip group and two text
 * views under the given root, in that order, and stops at the first one that is missing. It then
 * wraps the root and the first three views in the generated binding.
 */
package app.search

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.ChipGroup
import com.galvara.core.view.SecondaryButtonView
import com.galvara.search.databinding.FragmentSearchNotFoundWithFilterBinding

internal class NotFoundWithFilterBindingFunction : (View) -> FragmentSearchNotFoundWithFilterBinding {
    override fun invoke(it: View): FragmentSearchNotFoundWithFilterBinding {
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.button_0160
        val button = ViewBindings.findChildViewById<SecondaryButtonView>(it, R.id.button_0160)
        if (button != null) {
            id = R.id.chipGroup
            val chipGroup = ViewBindings.findChildViewById<ChipGroup>(it, R.id.chipGroup)
            if (chipGroup != null) {
                id = R.id.textView_0854
                val textView = ViewBindings.findChildViewById<TextView>(it, R.id.textView_0854)
                if (textView != null) {
                    // If this last lookup fails, id already names textView_0855, so the error
                    // reports that view rather than an earlier one.
                    id = R.id.textView_0855
                    // Required by the layout but not kept in the binding
                    if (ViewBindings.findChildViewById<TextView>(it, R.id.textView_0855) != null) {
                        // The root must be a LinearLayout; another root type fails this cast.
                        return FragmentSearchNotFoundWithFilterBinding(it as LinearLayout, button, chipGroup, textView)
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = it.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val bindingFunction = NotFoundWithFilterBindingFunction()
    }
}
