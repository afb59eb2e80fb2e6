/*
 * Builds the grid cells for a list of PrivilegeIconUIModel items entirely in code, with no layout
 * file, and binds each cell to a logo, a title and a click callback. ListAdapter compares
 * submitted lists through PrivilegeIconDiffCallback. onCreateViewHolder makes a vertical
 * logo-over-title cell and stores its views in the holder. onBindViewHolder then fills those views
 * from getItem(position).
 */
package com.galvara.privilege.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import image.loadImage
import ui.privilege.PrivilegeIconDiffCallback
import ui.privilege.PrivilegeIconUIModel

/**
 * Grid of the privileges a user can bind: each cell shows the provider's logo above its title; a
 * tap hands the item to [onItemClick].
 */
class BindablePrivilegeListAdapter(
    private val onItemClick: (Any?) -> Unit
) : ListAdapter<PrivilegeIconUIModel, BindablePrivilegeListAdapter.PrivilegeIconViewHolder>(PrivilegeIconDiffCallback()) {

    /**
     * Keeps direct references to the logo and title so binding never has to search the cell's
     * views.
     */
    class PrivilegeIconViewHolder(
        val root: LinearLayout,
        val logo: ImageView,
        val title: TextView
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeIconViewHolder {
        val context = parent.context
        /**
         * 56 dp converted to pixels and truncated by toInt: at density 2.625 the logo is 147 px
         * square, at 1.5 it is 84 px.
         */
        val size = (56 * context.resources.displayMetrics.density).toInt()
        val logo = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            // FIT_CENTER scales the logo to fit the square while keeping its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val title = TextView(context).apply {
            gravity = Gravity.CENTER
            maxLines = 2
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The list's grid keeps a row's own params (its checkLayoutParams accepts them), so they are the grid's.
            layoutParams = GridLayoutManager.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            addView(logo)
            addView(title)
        }
        return PrivilegeIconViewHolder(root, logo, title)
    }

    override fun onBindViewHolder(holder: PrivilegeIconViewHolder, position: Int) {
        val item = getItem(position)
        holder.logo.loadImage(item.privilegeLogo)
        holder.title.text = item.privilegeTitle
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // cell reports the item it now shows, typed as Any? for the callback.
        holder.root.setOnClickListener { onItemClick(item) }
    }
}
