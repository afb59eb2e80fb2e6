package empty

import android.view.View
import android.view.ViewGroup
import app.core.ItemViewHolder

/** Holders with an empty view, for list positions that show nothing (e.g. a finished paging load). */
object EmptyViewHolders {
    fun create(parent: ViewGroup): ItemViewHolder = EmptyViewHolder(View(parent.context))

    private class EmptyViewHolder(itemView: View) : ItemViewHolder(itemView)
}
