/*
 * Turns an inflated dialog item view into a DialogItemImageBinding, and is exposed as a
 * one-argument function from View. It looks up the plain image view first and then the zoomable
 * one, and throws if either is missing.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.ortiz.touchview.TouchImageView
import databinding.DialogItemImageBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object DialogImageBinder : FunctionReferenceImpl(1, DialogItemImageBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/galvara/foundation/databinding/DialogItemImageBinding;", 0), (View) -> Any {
    override fun invoke(view: View): Any {
        // id always holds the ID of the lookup in progress, so the exception names the first view
        // that was not found. The zoomable view is only searched for once the plain image view
        // exists.
        var id = 2131362047
        val imageView: ImageView? = ViewBindings.findChildViewById(view, 2131362047)
        if (imageView != null) {
            id = 2131362768
            val touchImageView: TouchImageView? = ViewBindings.findChildViewById(view, 2131362768)
            if (touchImageView != null)
                return DialogItemImageBinding(view as LinearLayout, imageView, touchImageView)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
