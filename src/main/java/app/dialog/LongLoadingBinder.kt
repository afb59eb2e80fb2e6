/*
 * Builds a DialogLongLoadingBinding from a FrameLayout root by looking up an image and two text
 * views in order. The first one that is missing aborts the build with a NullPointerException
 * naming its resource.
 */
package app.dialog

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.foundation.databinding.DialogLongLoadingBinding

object LongLoadingBinder : Function1<View, DialogLongLoadingBinding> {
    override fun invoke(view: View): DialogLongLoadingBinding {
        var id = 2131362798
        val image: ImageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = 2131363778
        val description: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.notificationTitle
        val title: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The constructor takes the image, then the description, then the title, which is the same
        // order as the lookups.
        return DialogLongLoadingBinding(view as FrameLayout, image, description, title)
    }
}
