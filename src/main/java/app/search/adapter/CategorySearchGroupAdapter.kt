/*
 * Builds the outer rows of a category search. Each row inflates a group layout that holds a title
 * and a nested RecyclerView, and hands both click callbacks to a CategoryGroupViewHolder. Groups
 * are diffed with CategorySearchGroupUI.Diff, and each one is bound by casting its holder to
 * ItemViewHolder.
 */
package app.search.adapter

import com.weldalia.elrotra.R
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.ItemViewHolder
import app.legal.CategoryGroupViewHolder
import util.inflateLayout
import com.galvara.search.model.CategorySearchGroupUI
import app.binding.generic.CategorySearchGroupBinding

/** Item clicks report a CategorySearchViewHolderUI.CategorySearchItem, "more" clicks the whole group. */
class CategorySearchGroupAdapter(private val itemClickListener: (Any) -> Unit,
                                 private val moreClickListener: (Any) -> Unit):
    ListAdapter<CategorySearchGroupUI, RecyclerView.ViewHolder>(CategorySearchGroupUI.Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.category_search_group, parent, false)
        // missingId follows the lookup in progress, so the exception names the first required
        // child that was absent. It moves to the title ID only after the nested list has been
        // found.
        var missingId = R.id.recyclerView_0619
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView_0619)
        if (recyclerView != null) {
            missingId = R.id.text_three
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
            if (titleView != null) {
                // The layout's root is expected to be a FrameLayout; any other root type throws
                // ClassCastException here.
                val layout = view as FrameLayout
                val binding = CategorySearchGroupBinding(layout, recyclerView, titleView, 0)
                return CategoryGroupViewHolder(binding, itemClickListener, moreClickListener)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }
}
