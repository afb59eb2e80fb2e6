/*
 * Builds the reminder-list dialog's view binding by looking up four child views by ID in order. It
 * stops at the first one that is missing and names it in a NullPointerException. The title text
 * view is only checked for presence and is not stored in the binding. BINDER is one shared
 * instance with no state.
 */
package app.dialogs2

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.DialogReminderListBinding
import pl.droidsonroids.gif.GifImageView

public class ReminderListBinder : Function1<View, DialogReminderListBinding> {

    override fun invoke(view: View): DialogReminderListBinding {
        // Id of the view looked up last; reported when it is missing
        var id = R.id.close_button
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.close_button)
        if (imageView != null) {
            id = R.id.loading_gif
            val gifImageView = ViewBindings.findChildViewById<GifImageView>(view, R.id.loading_gif)
            if (gifImageView != null) {
                id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                if (recyclerView != null) {
                    id = R.id.title_text_view
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view) != null) {
                        // The root must itself be a RelativeLayout; any other root type throws
                        // ClassCastException after all four lookups succeed.
                        return DialogReminderListBinding(view as RelativeLayout, imageView,
                            gifImageView, recyclerView)
                    }
                }
            }
        }
        // Example: with the close, gif and recycler views present but no title, id is
        // R.id.title_text_view here.
        throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    companion object {
        val BINDER = ReminderListBinder()
    }
}
