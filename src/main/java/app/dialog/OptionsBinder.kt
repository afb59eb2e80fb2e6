/*
 * Builds a DialogOptionsBinding from a LinearLayout root. It finds a secondary button, a primary
 * button, a title and a description by ID, and any missing child stops the build with a
 * NullPointerException that names the resource.
 */
package app.dialog

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.databinding.DialogOptionsBinding

object OptionsBinder : Function1<View, DialogOptionsBinding> {
    override fun invoke(view: View): DialogOptionsBinding {
        // The id variable is reused, so the error message always reports the ID that was being
        // looked up when the lookup failed.
        var id = R.id.btnFirstOption
        val left: SecondaryButtonView = ViewBindings.findChildViewById<SecondaryButtonView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.btnSecondOption
        // The two button types differ: the first option is a SecondaryButtonView and the second a
        // PrimaryButtonView. A view of another class under that ID fails at this assignment.
        val right: PrimaryButtonView = ViewBindings.findChildViewById<PrimaryButtonView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.tvTitle
        val title: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.tvDescription
        val description: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The constructor takes description, title, the right PrimaryButtonView, then the left
        // SecondaryButtonView, which is not lookup order. The root must be a LinearLayout.
        return DialogOptionsBinding(view as LinearLayout, description, title, right, left)
    }
}
