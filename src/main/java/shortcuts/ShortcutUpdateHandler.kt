/*
 * Single-argument callback for ShortcutBottomSheet, chosen by code. Code 0 replaces the section
 * views with one ShortcutCategoryView per ShortcutSection. Any other code reloads shortcuts, using
 * the argument as the request code.
 */
package shortcuts

import android.widget.LinearLayout
import shortcutmodels.ShortcutSection

internal class ShortcutUpdateHandler(private val fragment: ShortcutBottomSheet, private val handler: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (handler) {
            0 ->
                {
                    (fragment.binding.second as LinearLayout).removeAllViews()
                    (p1 as List<*>).forEach {
                        val category = it as ShortcutSection
                        (fragment.binding.second as LinearLayout).addView(ShortcutCategoryView(fragment.requireContext()).apply { bind(category) })
                    }
                }
            else -> fragment.shortcutViewModel.loadShortcuts(p1 as Int?)
        }
        return Unit
    }
}
