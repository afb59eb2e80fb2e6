/*
 * Turns the inflated reminder-list dialog root into its view binding by looking up each required
 * child by id, in a fixed order, and failing on the first one that is absent.
 * ReminderListDialogFragment hands this object to its viewBinding delegate, so these lookups run
 * against that fragment's view.
 */
package app.reminder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.DialogReminderListBinding
import pl.droidsonroids.gif.GifImageView

/**
 * Binds the reminder list dialog layout to its [DialogReminderListBinding].
 */
internal object ReminderListBinder : Function1<View, DialogReminderListBinding> {
  public override fun invoke(view: View): DialogReminderListBinding {
    // Reused for every lookup so that, when one fails, missingId reports exactly the id that was
    // not found.
    var bindId: Int
    bindId = R.id.close_button
    val closeButton = ViewBindings.findChildViewById<ImageView>(view, bindId)
    if (closeButton == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.loading_gif
    val loadingGif = ViewBindings.findChildViewById<GifImageView>(view, bindId)
    if (loadingGif == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.recycler_view
    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, bindId)
    if (recyclerView == null) {
      return missingId(view, bindId)
    }
    bindId = R.id.title_text_view
    val titleTextView = ViewBindings.findChildViewById<TextView>(view, bindId)
    if (titleTextView == null) {
      return missingId(view, bindId)
    }
    // The root is cast to RelativeLayout, so a layout with another root class fails here with
    // ClassCastException even after all four lookups pass.
    return DialogReminderListBinding(view as RelativeLayout,
        closeButton,
        loadingGif,
        recyclerView,
        )
  }

  private fun missingId(view: View, id: Int): Nothing {
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
