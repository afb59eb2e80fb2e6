/*
 * Supplies the shortcut sections shown by the sheet. With the new back office off, sections are
 * built once from the configured shortcut menus. With it on, cached menus or the configured
 * defaults are posted at once, then the use-case flow is collected by MenuCollector, which reposts
 * only when the list differs from categories. buildCategories turns each category into a
 * ShortcutSection whose item clicks log an analytics event and dispatch a LaunchInstruction.
 */
package app.shortcuts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseViewModel
import app.continuation.GetShortcutMenusUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.ShortcutCategory
import com.galvara.core.configuration.model.ShortcutType
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.Icon
import com.galvara.core.model.Instruction
import com.galvara.core.model.analytics.ShortcutClickedEvent
import kotlinx.coroutines.launch
import shortcutmodels.IconShortcutItem
import shortcutmodels.ShortcutSection
import java.net.URL
import java.util.Locale

class ShortcutViewModel(
    private val locale: Locale,
    private val configurationManager: ConfigurationManager,
    private val getShortcutMenusUseCase: GetShortcutMenusUseCase
) : BaseViewModel() {

    val menusLiveData = MutableLiveData<List<ShortcutSection>>()

    var categories: List<ShortcutCategory>? = null

    init {
        if (!configurationManager.isEnableNewBackOffice) {
            val shortcutMenus = buildCategories(configurationManager.shortcutMenus.all)
            menusLiveData.postValue(shortcutMenus)
        } else {
            val default = getShortcutMenusUseCase.repository.cachedMenus
            val categories = default
                ?: configurationManager.defaultShortcutMenus
            // Recording what was posted lets MenuCollector skip an identical list from the flow.
            // In the other branch categories stays null, but no flow is collected there.
            this.categories = categories.all
            menusLiveData.postValue(buildCategories(categories.all))

            // Collection runs in viewModelScope, so it stops when the view model is cleared.
            viewModelScope.launch {
                getShortcutMenusUseCase.asFlow(Unit).collect(MenuCollector(this@ShortcutViewModel))
            }
        }
    }

    fun buildCategories(menus: List<ShortcutCategory>) = menus.map { category ->
        val categoryLabel = category.categoryLabel.getWithLocale(locale)
        val items = category.items.map {
            when (it.type) {
                ShortcutType.COMMON -> IconShortcutItem(it.label.getWithLocale(locale), Icon.IconUrl(it.icon)) {
                    // The click goes to Firebase Analytics under the event's name.
                    val analyticsHelper = getAccountRepository()
                    with(
                        ShortcutClickedEvent(
                            ShortcutClickedEvent.Parameter(
                                it.label.getWithLocale(locale),
                                it.analyticLabel
                            )
                        )
                    ) {
                        analyticsHelper.firebaseAnalytics.logEvent(name, parameter.toBundle())
                    }
                    it.launchUrl.let {
                        // URL throws MalformedURLException for an invalid launchUrl. This happens
                        // inside the click handler, after the analytics event has already been
                        // logged.
                        val instruction = Instruction.fromUrl(URL(it))
                        dispatchAction(LaunchInstruction(instruction))
                    }
                }
            }
        }
        ShortcutSection(
            categoryLabel,
            items
        )
    }
}
