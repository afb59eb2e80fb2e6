/*
 * Shows SelectableItem rows in a RecyclerView and diffs new lists with ItemDiffCallback. Each row
 * is inflated from one layout whose three text views are looked up by id. These views are wrapped
 * in a binding and handed to a HeaderViewHolder together with onItemSelect, and binding then goes
 * through ItemViewHolder.bind with the item at that position.
 */
package app.payment.ui

import util.inflateLayout

import com.galvara.payment.R

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings

import app.core.ItemViewHolder

class SelectableListAdapter(val onItemSelect: (SelectableItem) -> Unit) :
    androidx.recyclerview.widget.ListAdapter<SelectableItem, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
        ItemDiffCallback
    ) {
    /**
     * viewType is ignored, so every row gets the same kind of holder. missingId advances before
     * each lookup, so the exception names the first view that was absent. For example, if text_two
     * is found but the second text view is not, the message names
     * item_selectable_list_second_text_view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.item_selectable_list, parent, false)
        var missingId = R.id.text_two
        val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_two)
        if (firstTextView != null) {
            missingId = R.id.item_selectable_list_second_text_view
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.item_selectable_list_second_text_view)
            if (secondTextView != null) {
                missingId = R.id.text_three
                val thirdTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_three)
                if (thirdTextView != null) {
                    val binding = ItemSelectableListBinding(
                        view as FrameLayout,
                        firstTextView,
                        secondTextView,
                        thirdTextView
                    )
                    return HeaderViewHolder(binding, onItemSelect)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * The holder from onCreateViewHolder must extend ItemViewHolder, or this cast throws.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }
}
