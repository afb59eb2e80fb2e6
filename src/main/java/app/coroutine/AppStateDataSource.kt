package app.coroutine

import com.galvara.core.configuration.AppStates

/** Source of the app's in-memory state (AppStates) for AppStateHolder / AppDataSources; built with no arguments by the DI definitions. */
class AppStateDataSource(val states: AppStates = AppStates())
