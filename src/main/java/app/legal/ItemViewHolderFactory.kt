package app.legal

import android.view.LayoutInflater

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBarBinding

object ItemViewHolderFactory {
    fun create(parentView: ViewGroup, onItemClickListener: (Any) -> Unit): CategoryItemViewHolder {
        val view = LayoutInflater.from(parentView.context).inflate(2131558986, parentView, false)
        // missingId tracks the lookup in progress, so the exception below names the first required
        // view that was absent.
        var missingId = 2131362094
        val rootGroup = ViewBindings.findChildViewById<LinearLayout>(view, 2131362094)
        if (rootGroup != null) {
            missingId = 2131362763
            val thirdView = ViewBindings.findChildViewById<ImageView>(view, 2131362763)
            if (thirdView != null) {
                missingId = 2131363829
                val secondaryView = ViewBindings.findChildViewById<TextView>(view, 2131363829)
                if (secondaryView != null) {
                    return CategoryItemViewHolder(
                        ButtonBarBinding(view as FrameLayout, rootGroup, thirdView, secondaryView),
                        onItemClickListener
                    )
                }
            }
        }
        // Reached only when a required child is absent; the message gives the resource name rather
        // than the raw ID.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
