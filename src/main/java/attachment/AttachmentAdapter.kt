/*
 * Lists attachments in a RecyclerView, with every row built in code and no layout file, followed
 * by one extra row for adding another. The caller supplies the list through ListAdapter's
 * submitList, which diffs it with AttachmentDiff, and receives clicks through the two constructor
 * lambdas. The add row always comes last, so the adapter position of a remove click is also that
 * attachment's index in currentList, and that index is what removeAttachmentHandler receives.
 */
package attachment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvara.doctor.model.Attachment

/**
 * The symptom step's attached images: one row each (thumbnail, file name and a remove control that
 * reports the row's position), then one row that asks for another image.
 */
class AttachmentAdapter(
    private val addAttachmentHandler: () -> Unit,
    private val removeAttachmentHandler: (Int) -> Unit,
) : ListAdapter<Attachment, RecyclerView.ViewHolder>(AttachmentDiff) {

    /**
     * The extra row is the add row, so an empty list still shows one row and three attachments
     * give four rows.
     */
    override fun getItemCount(): Int = currentList.size + 1

    /**
     * With two attachments, positions 0 and 1 are ATTACHMENT rows and position 2 is the ADD row.
     */
    override fun getItemViewType(position: Int): Int = if (position < currentList.size) ATTACHMENT else ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // 8 dp is converted to pixels and truncated, so a density of 2.0 gives 16 px.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        return if (viewType == ATTACHMENT) {
            // The thumbnail is a 48 dp square, which is 144 px at a density of 3.0.
            val size = (48 * context.resources.displayMetrics.density).toInt()
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // A grey square stands where the picture can't be drawn.
            val thumbnail = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP; setBackgroundColor(0xFFD6D6D6.toInt()) }
            val name = TextView(context).apply { setPadding(padding, 0, padding, 0) }
            val remove = TextView(context).apply {
                text = "\u2715"
                contentDescription = "remove"
                setPadding(padding, padding, padding, padding)
            }
            row.addView(thumbnail, LinearLayout.LayoutParams(size, size))
            // A width of 0 with weight 1 gives the name all the space the thumbnail and the remove
            // control leave, so a long name cannot push the remove control off the row.
            row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(remove)
            AttachmentHolder(row, thumbnail, name, remove)
        } else {
            val add = TextView(context).apply {
                text = "+"
                contentDescription = "add"
                gravity = Gravity.CENTER
                textSize = 24f
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            AddHolder(add)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AttachmentHolder -> {
                // Only positions below currentList.size get an AttachmentHolder, so getItem stays
                // in range.
                val attachment = getItem(position)
                holder.thumbnail.setImageURI(attachment.uri)
                holder.name.text = attachment.file.name
                // The position is read at click time, so a row moved by an earlier removal reports
                // where it is now.
                holder.remove.setOnClickListener {
                    // NO_POSITION comes back when the holder no longer has a position, as while
                    // its removal is pending, and such a click is dropped.
                    val current = holder.bindingAdapterPosition
                    if (current != RecyclerView.NO_POSITION) removeAttachmentHandler(current)
                }
            }
            is AddHolder -> holder.itemView.setOnClickListener { addAttachmentHandler() }
        }
    }

    private class AttachmentHolder(
        view: View,
        val thumbnail: ImageView,
        val name: TextView,
        val remove: TextView,
    ) : RecyclerView.ViewHolder(view)

    private class AddHolder(view: View) : RecyclerView.ViewHolder(view)

    private object AttachmentDiff : DiffUtil.ItemCallback<Attachment>() {
        /**
         * Rows are matched by uuid, so an attachment whose other fields change is redrawn in place
         * and not removed and reinserted; areContentsTheSame compares with equals.
         */
        override fun areItemsTheSame(oldItem: Attachment, newItem: Attachment) = oldItem.uuid == newItem.uuid

        override fun areContentsTheSame(oldItem: Attachment, newItem: Attachment) = oldItem == newItem
    }

    private companion object {
        const val ATTACHMENT = 0
        const val ADD = 1
    }
}
