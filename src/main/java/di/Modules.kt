package di

import androidx.navigation3.ui.c_2
import modules.ModuleDefinitions
import org.koin.core.module.Module
import org.koin.dsl.module

/*
 * The Koin modules MainApplication loads, each made of the definitions the tree holds for that layer:
 * the readable `module { }` blocks, and the per-domain declaration functions (ModuleDefinitions(0..9)
 * and c_2(6..21), each of which declares its bindings into the module it is handed).
 */

/** Retrofit, OkHttp, Gson and every API interface. */
val networkModule: Module = app.injection.serviceDefinitions

/** Interceptors, stores and the second set of API singles. */
val serviceModule: Module = modules2.apiDefinitions

/** App-wide managers, the Room database and its DAOs. */
val managerModule: Module = modules2.singletonDefinitions

/** Agreement, account and address repositories and their handlers. */
val repositoryModule: Module = app.injection.accountDefinitions

val viewModelModule: Module = viewmodel.viewModelModule

/** Per-domain use cases, repositories and mappers (agreement, account, legal, consultation, ... search). */
val useCaseModule: Module = module {
    for (domain in 6..21) {
        c_2(domain).invoke(this)
    }
}

/** Per-domain data sources, handlers and network pieces. */
val dataSourceModule: Module = module {
    for (id in 0..9) {
        ModuleDefinitions(id).invoke(this)
    }
}
