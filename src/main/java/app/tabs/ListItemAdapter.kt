/*
 * Lays out shortcut items as fixed-width cells in a list that ListAdapter diffs with
 * ShortcutItemDiff. Every item maps to view type 0. That type inflates the shortcut layout, checks
 * its image and text by hand and builds a ShortcutViewHolder. Any other type falls back to an
 * empty holder. Both paths set the cell width to a quarter of columnWidth, and binding goes
 * through the ItemViewHolder interface.
 */
package app.tabs

import com.weldalia.elrotra.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import shortcutmodels.ShortcutItem
import app.shortcuts.model.ShortcutItemDiff
import com.weldalia.elrotra.databinding.ShortcutBinding
import app.shortcuts.ShortcutViewHolder
import app.common.EmptyHolderFactory
import app.core.ItemViewHolder

class ListItemAdapter(
    val columnWidth: Int,
) : ListAdapter<ShortcutItem, RecyclerView.ViewHolder>(ShortcutItemDiff()) {

    /**
     * The items are typed as ShortcutItem, so the check always matches and every position reports
     * type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ShortcutItem -> 0
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The cast needs the holder to implement ItemViewHolder, which both creation branches are
     * expected to supply.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        (holder as ItemViewHolder).bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Inflating with the parent but without attaching gives the view layout params
                // from the parent, which the width code below relies on being non-null.
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.shortcut_item,
                        parent,
                        false,
                    )

                // Look up the required child views; the last ID tried names the missing one
                val root = view as LinearLayout
                var missingId = R.id.core_image_view
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
                if (icon != null) {
                    // The text is looked up only after the image is found, so missingId names the
                    // first absent child.
                    missingId = R.id.text_three
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                    if (title != null) {
                        val binding = ShortcutBinding(root, root, icon, title, 2)
                        val holder = ShortcutViewHolder(binding)

                        // Writing the params back through the setter, rather than only changing
                        // the field, makes the view request a new layout.
                        val lp = holder.itemView.layoutParams
                        // Integer division drops any remainder; for example, a columnWidth of 1080
                        // gives cells 270 wide, and 1083 also gives 270.
                        lp.width = columnWidth / 4
                        holder.itemView.layoutParams = lp

                        return holder
                    }
                }
                // Reached only when a lookup returns null; the message names the image ID if the
                // image is absent, and text_three otherwise.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // This path handles any view type other than 0 and sizes the empty holder the same
                // way as a shortcut cell.
                val holder = EmptyHolderFactory.create(parent)
                val lp = holder.itemView.layoutParams
                lp.width = columnWidth / 4
                holder.itemView.layoutParams = lp

                holder
            }
        }
    }
}
