/*
 * Builds a PrivilegeStatusActionBinding by finding btnPrimary, btnSecondary, ivAnimation,
 * tvContent and tvTitle under a LinearLayout root, in that order. The first absent child stops the
 * chain and its resource name goes into a NullPointerException. Callers therefore get either all
 * five views non-null or no binding at all. The object also serves as a (View) ->
 * PrivilegeStatusActionBinding function.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.SecondaryButtonView
import com.galvara.foundation.R
import databinding.PrivilegeStatusActionBinding

object PrivilegeStatusActionBindingFactory : (View) -> PrivilegeStatusActionBinding {
    override fun invoke(view: View): PrivilegeStatusActionBinding {
        var id = R.id.btnPrimary
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
        if (button != null) {
            id = R.id.btnSecondary
            val button2 = ViewBindings.findChildViewById<SecondaryButtonView>(view, id)
            if (button2 != null) {
                id = R.id.ivAnimation
                // ivAnimation is read as a plain ImageView, so any ImageView subclass in the
                // layout fits.
                val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imageView != null) {
                    id = R.id.tvContent
                    val textView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (textView != null) {
                        id = R.id.tvTitle
                        val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                        if (textView2 != null) {
                            return PrivilegeStatusActionBinding(
                                view as LinearLayout,
                                button,
                                button2,
                                imageView,
                                textView,
                                textView2,
                            )
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the one that was missing.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
