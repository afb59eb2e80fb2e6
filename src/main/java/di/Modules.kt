package di

import analytics.AnalyticsTracker
import com.galvara.core.model.analytics.UTMParameters
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import tracking.AnalyticsManager
import viewbinding.ApplicationSettingViewModel

/*
 * The Koin modules MainApplication loads, each made of the definitions the tree holds for that layer
 * that compile. The per-domain declaration functions (androidx.navigation3.ui.c_2(6..21),
 * modules.ModuleDefinitions(0..9)) and viewmodel.viewModelModule name about 270 classes that exist
 * nowhere; they stay out of the build until those classes exist.
 */

/** Retrofit, OkHttp, Gson and every API interface. */
val networkModule: Module = app.injection.serviceDefinitions

/** Interceptors, stores and the second set of API singles. */
val serviceModule: Module = modules2.apiDefinitions

/** App-wide managers, the Room database and its DAOs. */
val managerModule: Module = modules2.singletonDefinitions

/** Agreement, account and address repositories and their handlers. */
val repositoryModule: Module = app.injection.accountDefinitions

/** View models of the screens that keep no state of their own. */
val viewModelModule: Module = module {
    viewModel { ApplicationSettingViewModel() }
}

/** The analytics trackers: the start screen fills the manager's registry, the tracker sends to it. */
val useCaseModule: Module = module {
    single { AnalyticsManager(androidContext()) }
    single { UTMParameters() }
    single { AnalyticsTracker(androidContext(), get<AnalyticsManager>().componentRegistry, get()) }
}

/** Per-domain data sources: none compile yet (see the note at the top). */
val dataSourceModule: Module = module { }
