package app.dialogs2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weldalia.elrotra.databinding.DialogReminderListBinding
import pl.droidsonroids.gif.GifImageView

/**
 * Every child looked up below must exist. The first missing one is named in the
 * NullPointerException.
 */
public class ReminderListBinder : Function1<View, DialogReminderListBinding> {

    override fun invoke(view: View): DialogReminderListBinding {
        // Id of the view looked up last; reported when it is missing
        var id = 2131362047
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362047)
        if (imageView != null) {
            id = 2131362799
            val gifImageView = ViewBindings.findChildViewById<GifImageView>(view, 2131362799)
            if (gifImageView != null) {
                id = 2131363373
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363373)
                if (recyclerView != null) {
                    id = 2131363771
                    // This TextView is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, 2131363771) != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return DialogReminderListBinding(view as RelativeLayout, imageView,
                            gifImageView, recyclerView)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    companion object {
        /**
         * The binder holds no state, so one instance is shared.
         */
        val BINDER = ReminderListBinder()
    }
}
