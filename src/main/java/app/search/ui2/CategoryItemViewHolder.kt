/*
 * Shows one category search entry: an icon, loaded from a drawable resource or a URL, and its
 * keyword text. A click on the row container reports the whole UI model to itemClickListener.
 */
package app.search.ui2

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import base.BaseViewHolder
import app.ui.binding.TypedRootBinding
import image.ImageLoader
import com.galvara.core.model.Icon
import com.galvara.search.model.CategorySearchViewHolderUI

class CategoryItemViewHolder(
    private val binding: TypedRootBinding,
    private val itemClickListener: (CategorySearchViewHolderUI) -> Unit,
) : BaseViewHolder<Any>(binding.root as FrameLayout) {
    override fun bind(data: Any, position: Int) {
        val ui = data as CategorySearchViewHolderUI
        // Only the CategorySearchItem variant is drawn; any other CategorySearchViewHolderUI
        // passes through without touching the views.
        if (ui is CategorySearchViewHolderUI.CategorySearchItem) {
            val item = ui
            // Local resources are loaded synchronously through ContextCompat, while URL icons are
            // handed to ImageLoader.
            when (item.icon) {
                is Icon.IconDrawableResId -> (binding.view as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, (item.icon as Icon.IconDrawableResId).drawableResId),
                )

                is Icon.IconUrl -> ImageLoader.loadUrl(binding.view as ImageView, (item.icon as Icon.IconUrl).url)
            }
            (binding.view2 as TextView).text = item.keyword
            (binding.view3 as LinearLayout).setOnClickListener {
                // Passes the UI model itself, not just the keyword.
                itemClickListener(ui)
            }
        }
    }
}
