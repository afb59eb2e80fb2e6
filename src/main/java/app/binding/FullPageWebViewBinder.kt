/*
 * Builds a FullPageWebViewBinding from an inflated layout by looking up the close button, the
 * title and the web view in that order. The first one that is missing stops the lookup with a
 * NullPointerException that names its resource.
 */
package app.binding

import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.FullPageWebViewBinding
import com.galvara.core.view.IconButtonView

object FullPageWebViewBinder : (View) -> FullPageWebViewBinding {
    override fun invoke(view: View): FullPageWebViewBinding {
        // Id of the child that is checked last, reported when it is missing
        var missingId = 2131362047
        val closeButton = ViewBindings.findChildViewById<IconButtonView>(view, 2131362047)
        if (closeButton != null) {
            missingId = 2131364010
            val titleView = ViewBindings.findChildViewById<TextView>(view, 2131364010)
            if (titleView != null) {
                missingId = 2131364141
                val webView = ViewBindings.findChildViewById<WebView>(view, 2131364141)
                if (webView != null) {
                    // The root has to be a RelativeLayout; any other root type fails this cast
                    // with ClassCastException rather than the missing-view error.
                    return FullPageWebViewBinding(view as RelativeLayout, closeButton, titleView, webView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
