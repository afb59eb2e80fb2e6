/*
 * Shows the user's privileges as cards built in code rather than from a layout; each card is a
 * vertical stack of logo, title and status. ListAdapter compares each submitted list with
 * UserPrivilegeUIModelDiff, so only changed items are bound again. onBindViewHolder reduces each
 * of the three model variants to the same four values before filling the views.
 */
package app.privilege

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.core.model.privilege.user.UserPrivilegeUIModelDiff
import image.ImageLoader

/**
 * The user's privileges on the profile tab: each card shows the provider's logo and name on the
 * privilege's colour, with its status below; a tap hands the item to [onItemClick].
 */
class PrivilegeAdapter(
    private val onItemClick: (UserPrivilegeUIModel) -> Unit
) : ListAdapter<UserPrivilegeUIModel, PrivilegeAdapter.PrivilegeViewHolder>(UserPrivilegeUIModelDiff()) {

    class PrivilegeViewHolder(
        val root: LinearLayout,
        val logo: ImageView,
        val title: TextView,
        val status: TextView
    ) : RecyclerView.ViewHolder(root)

    /**
     * Sizes are given in dp and converted to pixels with the display density. At density 2.0 the
     * logo is 96 px square and the padding is 32 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeViewHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val size = (48 * density).toInt()
        val padding = (16 * density).toInt()
        val logo = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val title = TextView(context).apply { maxLines = 2 }
        val status = TextView(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.START
            setPadding(padding, padding, padding, padding)
            // The width matches the parent, so each card spans the list, and the height wraps, so
            // the card grows with a two-line title.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(logo)
            addView(title)
            addView(status)
        }
        return PrivilegeViewHolder(root, logo, title, status)
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch yields a four-element list that is destructured by position (logo URL, name,
        // colour, status), so the order inside every branch must stay the same. A null
        // statusDescription shows an empty status line. The legacy variants show their status's
        // toString.
        val (imageUrl, name, color, statusText) = when (item) {
            is UserPrivilegeUIModel.UserPrivilegeUI ->
                listOf(item.companyLogoUrl, item.displayName, item.hexColorCode, item.statusDescription ?: "")
            is UserPrivilegeUIModel.LegacyEmployeeBenefit ->
                listOf(item.imageUrl, item.providerName, item.color, item.status.toString())
            is UserPrivilegeUIModel.LegacyInsurance ->
                listOf(item.imageUrl, item.providerName, item.color, item.status.toString())
        }
        ImageLoader.loadImage(holder.logo, imageUrl)
        holder.title.text = name
        holder.status.text = statusText
        // A colour the server sends in a form Color can't parse leaves the card's background as is.
        runCatching { holder.root.setBackgroundColor(Color.parseColor(color)) }
        // The listener is set again on each bind, so a recycled card reports the item it now
        // shows.
        holder.root.setOnClickListener { onItemClick(item) }
    }
}
