package app.shortcuts.model

import androidx.recyclerview.widget.DiffUtil
import shortcutmodels.IconShortcutItem
import shortcutmodels.ShortcutItem

/** Same shortcut = same title (and icon); the click lambdas are not compared. */
class ShortcutItemDiff : DiffUtil.ItemCallback<ShortcutItem>() {
    override fun areItemsTheSame(oldItem: ShortcutItem, newItem: ShortcutItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: ShortcutItem, newItem: ShortcutItem): Boolean =
        oldItem.title == newItem.title &&
            (oldItem as? IconShortcutItem)?.icon == (newItem as? IconShortcutItem)?.icon
}
