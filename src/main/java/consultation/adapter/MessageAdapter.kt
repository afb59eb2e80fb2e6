/*
 * Shows chat messages in a RecyclerView by turning each item's direction and kind into one of four
 * view types, inflating the matching layout and wrapping it in a holder that draws the item. The
 * numbers returned by getItemViewType must match the branches in onCreateViewHolder, since
 * RecyclerView hands the first back to the second. ListAdapter diffs list updates with
 * MessageItemUIModelDiff. Only the two image holders receive onImageClick. Every holder is then
 * filled through ItemViewHolder.bind, with the item read from its position.
 */
package consultation.adapter

import com.weldalia.elrotra.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.FrameImageTextBinding
import app.binding2.FrameTextBinding
import app.chat.holders.ImageMessageActionViewHolder
import app.chat.holders.ImageMessageViewHolder
import app.chat.holders.TextMessageAltViewHolder
import app.chat.holders.TextMessageViewHolder
import app.common.EmptyHolderFactory
import app.core.ItemViewHolder
import kotlin.NoWhenBranchMatchedException
import util.inflateLayout
import com.galvara.consultation.model.MessageItemUIModel
import com.galvara.consultation.model.MessageItemUIModelDiff
import com.galvara.core.model.consultation.chat.Direction

internal class MessageAdapter(
    private val onImageClick: (Any?) -> Unit
) : ListAdapter<MessageItemUIModel, RecyclerView.ViewHolder>(MessageItemUIModelDiff()) {
    /**
     * Throws NoWhenBranchMatchedException if the direction is neither incoming nor outgoing, or if the
     * item is neither an image nor a text message.
     */
    public override fun getItemViewType(position: Int): Int {
        val item = this.getItem(position)
        val direction = item.direction
        // The code is text 0 or image 2 for incoming, and text 1 or image 3 for outgoing. For
        // example, an outgoing image gives 3 and an incoming text gives 0, so even codes are
        // incoming.
        return when(direction) {
            Direction.INCOMING_MESSAGE -> {
                when(item) {
                    is MessageItemUIModel.ImageMessageItem -> 2
                    is MessageItemUIModel.TextMessageItem -> 0
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Direction.OUTGOING_MESSAGE -> {
                when(item) {
                    is MessageItemUIModel.ImageMessageItem -> 3
                    is MessageItemUIModel.TextMessageItem -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, this.getItem(position))
        return Unit
    }
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch binds views by id by hand, and a missing id throws a NullPointerException
        // that names that id.
        when(viewType) {
            0 -> {
                val view: View = inflateLayout(parent, R.layout.item_received_text_message, parent, false)
                // missingId starts at the first view looked up and moves to time only once the
                // message view is found, so the error names the first absent view.
                var missingId = R.id.keyword
                val message = ViewBindings.findChildViewById<TextView>(view, R.id.keyword)
                if (message != null) {
                    val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                    if (time != null) {
                        // Received and sent text both use FrameTextBinding with the root cast to
                        // FrameLayout; they differ in layout, last argument and holder class.
                        val binding = FrameTextBinding(view as FrameLayout, message, time, 0)
                        return TextMessageViewHolder(binding)
                    }
                    missingId = R.id.time
                }
                // The message reads "Missing required view with ID: " followed by the full
                // resource name from getResourceName.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view: View = inflateLayout(parent, R.layout.item_sent_text_message, parent, false)
                var missingId = R.id.keyword
                val message = ViewBindings.findChildViewById<TextView>(view, R.id.keyword)
                if (message != null) {
                    val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                    if (time != null) {
                        val binding = FrameTextBinding(view as FrameLayout, message, time, 1)
                        return TextMessageAltViewHolder(binding)
                    }
                    missingId = R.id.time
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view: View = inflateLayout(parent, R.layout.item_received_image_message, parent, false)
                // Here missingId starts at time and switches to the image id only when the image
                // is absent. For example, image found but time missing throws naming time, and
                // image missing throws naming the image id.
                var missingId = R.id.time
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03d0)
                if (image != null) {
                    val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                    if (time != null) {
                        val binding = FrameImageTextBinding(view as FrameLayout, image, time, 0)
                        // Tapping an image reports through the adapter's onImageClick.
                        return ImageMessageViewHolder(binding, this.onImageClick)
                    }
                } else {
                    missingId = R.id.image_03d0
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                val view: View = inflateLayout(parent, R.layout.item_sent_image_message, parent, false)
                var missingId = R.id.time
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03d0)
                if (image != null) {
                    val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                    if (time != null) {
                        val binding = FrameImageTextBinding(view as FrameLayout, image, time, 1)
                        return ImageMessageActionViewHolder(binding, this.onImageClick)
                    }
                } else {
                    missingId = R.id.image_03d0
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // getItemViewType throws rather than return any other code, so this branch is
                // reached only for types that do not come from it.
                return EmptyHolderFactory.create(parent)
            }
        }
    }
}
