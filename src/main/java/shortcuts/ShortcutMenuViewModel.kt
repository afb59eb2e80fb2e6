/*
 * Turns the configuration manager's shortcut menus into localized ShortcutSections and posts them
 * to categories. COMMON and DEVICES items become IconShortcutItems with an icon URL. FIT items
 * become FitShortcutItems that carry the current request code. Each click is a ShortcutMenuClick
 * tagged 0, 1 or 2 by type. The constructor loads once with a null request code, and each later
 * call rebuilds every section.
 */
package shortcuts

import androidx.lifecycle.MutableLiveData
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.ShortcutType
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.Icon
import app.base.BaseViewModel
import shortcutmodels.FitShortcutItem
import shortcutmodels.IconShortcutItem
import shortcutmodels.ShortcutSection
import java.util.Locale

class ShortcutMenuViewModel(private val locale: Locale, private val configurationManager: ConfigurationManager) : BaseViewModel() {
    val categories = MutableLiveData<List<ShortcutSection>>()

    init {
        loadShortcuts(null)
    }

    /**
     * requestCode reaches only FIT items.
     */
    fun loadShortcuts(requestCode: Int?) {
        val shortcuts = configurationManager.shortcutMenus.all
        val categories =
            shortcuts.map { category ->
                ShortcutSection(
                    title = category.categoryLabel.getWithLocale(locale),
                    items =
                        category.items.map { item ->
                            when (item.type) {
                                ShortcutType.COMMON ->
                                    IconShortcutItem(
                                        title = item.label.getWithLocale(locale),
                                        icon = Icon.IconUrl(item.icon),
                                        onClick = ShortcutMenuClick(this, item, 0),
                                    )
                                ShortcutType.FIT ->
                                    FitShortcutItem(
                                        title = item.label.getWithLocale(locale),
                                        requestCode = requestCode,
                                        onClick = ShortcutMenuClick(this, item, 1),
                                    )
                                ShortcutType.DEVICES ->
                                    IconShortcutItem(
                                        title = item.label.getWithLocale(locale),
                                        icon = Icon.IconUrl(item.icon),
                                        onClick = ShortcutMenuClick(this, item, 2),
                                    )
                            }
                        },
                )
            }
        // postValue may be called from any thread and delivers on the main thread. If calls arrive
        // close together, only the latest list may be delivered.
        this.categories.postValue(categories)
    }
}
