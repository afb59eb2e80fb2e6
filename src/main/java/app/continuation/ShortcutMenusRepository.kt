package app.continuation

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.Menus

/**
 * The shortcut menus as the synced configuration holds them. [cachedMenus] keeps the menus of the
 * last load, so a new screen can show them before its own load finishes.
 */
class ShortcutMenusRepository(private val configurationManager: ConfigurationManager) {

    /** The menus last loaded, or null before the first load. */
    var cachedMenus: Menus? = null

    /**
     * Syncs the configuration, then reads its menus. A failed sync is not an error here: the
     * configuration then answers with the values fetched before, or its defaults.
     */
    suspend fun getShortcutMenus(): Menus {
        configurationManager.syncConfigurations()
        return configurationManager.shortcutMenus.also { cachedMenus = it }
    }
}
