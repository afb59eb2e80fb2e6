/*
 * Builds an AppReviewBinding from an inflated root by looking up its five required children in a
 * fixed order and failing fast when any of them is absent. The object is itself a (View) ->
 * AppReviewBinding function, so it can be passed directly as a binding factory.
 */
package app.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import com.mikhaellopez.circularimageview.CircularImageView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.foundation.R
import databinding.AppReviewBinding

object AppReviewBindingFactory : (View) -> AppReviewBinding {
    override fun invoke(view: View): AppReviewBinding {
        // id always holds the ID being looked up, so a failed lookup names exactly that child. For
        // example, if btnLater is found but btnMaybeLater is not, the message carries
        // btnMaybeLater's resource name.
        var id = R.id.btnLater
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (button != null) {
            id = R.id.btnMaybeLater
            val button2 = ViewBindings.findChildViewById<PrimaryButtonView>(view, id)
            if (button2 != null) {
                id = R.id.ivAnimation
                val imageView = ViewBindings.findChildViewById<CircularImageView>(view, id)
                if (imageView != null) {
                    id = R.id.tvDescription
                    val textView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (textView != null) {
                        id = R.id.textTitle
                        val textView2 = ViewBindings.findChildViewById<TextView>(view, id)
                        if (textView2 != null) {
                            // The root is cast to LinearLayout, so a layout with any other root
                            // type throws ClassCastException here instead of the missing-view
                            // error.
                            return AppReviewBinding(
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
        // getResourceName turns the numeric ID into a readable "package:type/name" string for the
        // message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
