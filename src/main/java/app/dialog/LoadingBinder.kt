/*
 * Builds a DialogLoadingBinding from a FrameLayout root that holds one text view, and throws a
 * NullPointerException with the resource name if that view is absent.
 */
package app.dialog

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.foundation.databinding.DialogLoadingBinding

object LoadingBinder : Function1<View, DialogLoadingBinding> {
    override fun invoke(view: View): DialogLoadingBinding {
        val id = R.id.notificationTitle
        val text: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: run {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // A root of any other type fails this cast.
        return DialogLoadingBinding(view as FrameLayout, text)
    }
}
