/*
 * Binds one shortcut into icon, title and container views. Only an IconShortcutItem sets them and
 * attaches its onClick. Any other ShortcutItem leaves the views unchanged, and any other object
 * makes the cast throw.
 */
package shortcuts

import base.BaseViewHolder
import app.viewbinding.ItemTextBinding
import image.ImageLoader
import shortcutmodels.IconShortcutItem
import shortcutmodels.ShortcutItem

class ShortcutItemViewHolder(val binding: ItemTextBinding) : BaseViewHolder(binding.root) {
    override fun bind(
        data: Any,
        position: Int,
    ) {
        val item = data as ShortcutItem
        if (item is IconShortcutItem) {
            ImageLoader.load(binding.icon, item.icon.url)
            binding.title.text = item.title
            binding.container.setOnClickListener { item.onClick.invoke() }
        }
    }
}
