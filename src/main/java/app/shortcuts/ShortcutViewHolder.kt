/*
 * Binds one icon shortcut: loads its icon URL, sets its label, and runs the item's onClick when
 * the click target is tapped. Each rebind replaces the listener, so a recycled holder calls only
 * its current item.
 */
package app.shortcuts

import image.ImageLoader
import com.weldalia.elrotra.databinding.ShortcutBinding
import app.core.ItemViewHolder
import shortcutmodels.IconShortcutItem

class ShortcutViewHolder(
    private val binding: ShortcutBinding
) : ItemViewHolder(binding.root) {

    override fun onBind(data: Any?, position: Int) {
        val item = data as IconShortcutItem
        ImageLoader.load(binding.iconView, item.icon.url)
        binding.labelView.text = item.title
        binding.clickTarget.setOnClickListener {
            item.onClick.invoke()
        }
    }
}
