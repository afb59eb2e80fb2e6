/*
 * Shows paged notifications through PagingDataAdapter, which loads pages and diffs them with
 * NotificationDiffCallback. onCreateViewHolder inflates the row layout and checks seven children
 * in a fixed order. It then builds a ListLayoutBinding and a NotificationViewHolder that receives
 * the click callback. onBindViewHolder passes each notification and its position to that holder
 * through the ItemViewHolder interface.
 */
package app.tabs

import com.weldalia.elrotra.R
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

class NotificationAdapter(
    val onItemClickListener: NotificationCallback,
) : PagingDataAdapter<Notification, RecyclerView.ViewHolder>(NotificationDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With paging, getItem returns null for a placeholder that has not loaded yet, so bind may
        // receive null; the call also lets Paging know which position is being read, which can
        // start loading nearby pages.
        val homeItemUI = getItem(position)

        (holder as ItemViewHolder).bind(position, homeItemUI)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_row, parent, false)

        // Look up the required child views; the last ID tried names the missing one
        val root = view as ConstraintLayout
        // Before each lookup, missingId is set to the ID about to be checked, so when a check
        // fails the variable holds that ID.
        var missingId = R.id.auth_required_guideline
        // The guideline, the content layout and the d_id_046d view are only checked for presence
        // and are never passed to the binding.
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.auth_required_guideline) != null) {
            missingId = R.id.core_image_view
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.core_image_view)
            if (icon != null) {
                missingId = R.id.notification_row_content
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.notification_row_content) != null) {
                    missingId = R.id.notification_row_icon_frame
                    val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.notification_row_icon_frame)
                    if (frame != null) {
                        missingId = R.id.d_id_046d
                        if (ViewBindings.findChildViewById<View>(view, R.id.d_id_046d) != null) {
                            missingId = R.id.text_two
                            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_two)
                            if (firstText != null) {
                                missingId = R.id.core_second_text_view
                                val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_second_text_view)
                                if (secondText != null) {
                                    missingId = R.id.text_three
                                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_three)
                                    if (titleText != null) {
                                        // Only five of the seven found children reach the binding,
                                        // along with the root, which is passed twice.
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
        // Names the first missing child only; for example, if text_two is absent, the message
        // names text_two, and core_second_text_view and text_three are never checked.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
