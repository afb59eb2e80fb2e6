package app.shortcuts

import image.ImageLoader
import app.binding.generic.ShortcutBinding
import app.core.ItemViewHolder
import shortcutmodels.ShortcutItem

class ShortcutViewHolder(
    private val binding: ShortcutBinding
) : ItemViewHolder(binding.root) {

    override fun onBind(data: Any, position: Int) {
        // Data must be a ShortcutItem; any other type makes the cast throw ClassCastException.
        val item = data as ShortcutItem
        ImageLoader.load(binding.iconView, item.icon.url)
        binding.labelView.text = item.label
        binding.clickTarget.setOnClickListener {
            item.onClick.invoke()
        }
    }
}
