/*
 * Builds a DialogPolicyBinding from a LinearLayout root. A primary button, a
 * BottomDetectorScrollView and two text views are found by ID in that order, and the first one
 * missing raises a NullPointerException with its resource name.
 */
package app.dialog

import com.weldalia.elrotra.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.BottomDetectorScrollView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.foundation.databinding.DialogPolicyBinding

object PolicyBinder : Function1<View, DialogPolicyBinding> {
    override fun invoke(view: View): DialogPolicyBinding {
        var id = 2131362125
        val button: PrimaryButtonView = ViewBindings.findChildViewById<PrimaryButtonView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = 2131363424
        // The scroll view only has to be present; the binding does not keep it.
        ViewBindings.findChildViewById<BottomDetectorScrollView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.core_first_text_view_770
        val tv: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.notificationTitle
        val tv2: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The arguments keep the lookup order: the button, then the view found under
        // core_first_text_view_770, then the one found under notificationTitle.
        return DialogPolicyBinding(view as LinearLayout, button, tv, tv2)
    }
}
