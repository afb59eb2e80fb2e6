/*
 * RecyclerView holder that shows or hides its item view according to the bound item, and gives
 * subclasses prepare and onBind hooks to fill it.
 */
package app.core

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    protected var hideWhenNull: Boolean = true

    /**
     * prepare runs for every item, null or not; with hideWhenNull false a null item leaves the
     * row's visibility as it was, and any exception hides the row.
     */
    fun bind( position:  Int, item: Any?){
        try {
            prepare(item)
            if (item != null) {
                itemView.visibility = View.VISIBLE
                onBind(item, position)
            } else if (hideWhenNull) {
                itemView.visibility = View.GONE
            }
        } catch (error: Exception) {
            error.printStackTrace()
            itemView.visibility = View.GONE
        }
    }

    open fun bindLifecycle( item: Any?, lifecycleOwner: LifecycleOwner) {

    }

    fun requireContext():Context{
        return itemView.context
    }

    open fun prepare(item: Any?) {

    }

    open fun onBind(
        item: Any?,
        position: Int
    ){}
}
