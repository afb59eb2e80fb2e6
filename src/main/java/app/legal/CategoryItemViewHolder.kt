/*
 * Binds one category grid cell from a CategorySearchViewHolderUI. For a CategorySearchItem it
 * shows the icon, either a drawable resource or a URL loaded through ImageLoader, sets the keyword
 * text and makes the row report the item on tap; any other subtype leaves the views as they were.
 */
package app.legal

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ButtonBarBinding
import app.core.ItemViewHolder
import image.ImageLoader
import com.galvara.core.model.Icon
import com.galvara.search.model.CategorySearchViewHolderUI

class CategoryItemViewHolder(
    private val binding: ButtonBarBinding,
    private val onItemClickListener: (Any) -> Unit
) : ItemViewHolder(binding.root) {
    override fun onBind(data: Any?, position: Int) {
        // The cast throws ClassCastException when data is null or not a
        // CategorySearchViewHolderUI.
        with(data as CategorySearchViewHolderUI) {
            when (this) {
                is CategorySearchViewHolderUI.CategorySearchItem -> {
                    when (icon) {
                        is Icon.IconDrawableResId -> {
                            (binding.thirdView as ImageView).setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    icon.drawableResId
                                )
                            )
                        }

                        is Icon.IconUrl -> {
                            ImageLoader.loadImage(binding.thirdView as ImageView, icon.url)
                        }
                    }

                    (binding.secondaryView as TextView).text = keyword

                    // Each bind replaces the click listener, so a recycled cell reports only its
                    // current item.
                    binding.rootGroup.setOnClickListener {
                        onItemClickListener(this)
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
