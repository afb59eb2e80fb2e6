package app.continuation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.configuration.model.Menus

/** Loads the shortcut menus (home row and all-menu categories) on the io dispatcher. */
class GetShortcutMenusUseCase(
    dispatcherProvider: DispatcherProvider,
    val repository: ShortcutMenusRepository,
) : BaseUseCase<Unit, Menus>(dispatcherProvider.io) {

    override suspend fun execute(parameters: Unit): Menus = repository.getShortcutMenus()
}
