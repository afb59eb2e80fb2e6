package app.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.notification.NotificationDiffCallback
import notification.ui.NotificationCallback
import app.binding3.ListLayoutBinding
import companyinfo.view.NotificationViewHolder
import app.core.ItemViewHolder

/**
 * A paged list: getItem can return null for a placeholder, and that null goes to bind unchanged.
 */
class NotificationAdapter(
    val onItemClickListener: NotificationCallback,
) : PagingDataAdapter<Notification, RecyclerView.ViewHolder>(NotificationDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val homeItemUI = getItem(position)

        (holder as ItemViewHolder).bind(position, homeItemUI)
    }

    /**
     * viewType is ignored; every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131559086, parent, false)

        // Look up the required child views; the last ID tried names the missing one
        val root = view as ConstraintLayout
        var missingId = 2131362618
        // The guideline, inner ConstraintLayout and plain View are only checked for presence; the
        // binding does not keep them.
        if (ViewBindings.findChildViewById<Guideline>(view, 2131362618) != null) {
            missingId = 2131362763
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362763)
            if (icon != null) {
                missingId = 2131362837
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362837) != null) {
                    missingId = 2131362871
                    val frame = ViewBindings.findChildViewById<FrameLayout>(view, 2131362871)
                    if (frame != null) {
                        missingId = 2131362925
                        if (ViewBindings.findChildViewById<View>(view, 2131362925) != null) {
                            missingId = 2131363763
                            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363763)
                            if (firstText != null) {
                                missingId = 2131363975
                                val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363975)
                                if (secondText != null) {
                                    missingId = 2131363981
                                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363981)
                                    if (titleText != null) {
                                        // The root layout fills both of the first two arguments;
                                        // the other five are the views found above.
                                        val binding = ListLayoutBinding(root, root, icon, frame, firstText, secondText, titleText)
                                        return NotificationViewHolder(binding, onItemClickListener)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any of the eight required views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
