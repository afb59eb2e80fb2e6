package shortcutmodels

import com.galvara.core.model.Icon

/** One tile of the shortcut menu; [onClick] runs when it is tapped. */
sealed class ShortcutItem {
    abstract val title: String
    abstract val onClick: () -> Unit
}

/** A shortcut shown with an icon loaded from a URL. */
data class IconShortcutItem(
    override val title: String,
    val icon: Icon.IconUrl,
    override val onClick: () -> Unit,
) : ShortcutItem()

/** The fitness shortcut; [requestCode] is the pending fitness-permission request, if any. */
data class FitShortcutItem(
    override val title: String,
    val requestCode: Int?,
    override val onClick: () -> Unit,
) : ShortcutItem()

/** A titled group of shortcuts. */
data class ShortcutSection(
    val title: String,
    val items: List<ShortcutItem>,
)
