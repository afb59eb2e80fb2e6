package di

import analytics.AnalyticsTracker
import app.consent.GetConsentListUserUseCase
import app.home2.NavigationViewModel
import app.login.pin.SessionViewModel
import app.notification.setup.SetUpTokenUseCase
import app.profile.ProfileViewModel
import app.splash.StarterViewModel
import auth.GetAuthSessionUseCase
import banner.GetBannerPageUseCase
import banner.GetDoctorUseCase
import banner.GetBannersUseCase
import app.doctor.appointment.HomeViewModel
import identity.IdentityRepository
import notification.ui.NotificationViewModel
import app.consultation2.ConsultationDataSource
import app.consultation2.ConsultationRepository
import app.core.mapper.CoroutinesDispatcherProvider
import app.core.mapper.DispatcherProvider
import app.coroutine.RequestQueue
import app.doctor.DoctorNetworkRepository
import app.doctor.DoctorRepository
import app.search4.HomeScreen
import app.search4.SearchRepositoryImpl
import appointment.AppointmentTutorialViewModel
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.SemaphoreManager
import com.galvara.core.model.analytics.UTMParameters
import com.galvara.doctor.ui.DoctorHostViewModel
import com.galvara.foundation.ui.EmptyViewModel
import com.galvara.foundation.ui.ScannerViewModel
import app.privilege.PrivilegeListViewModel
import notification.ui.DoctorListViewModel
import consult.ConsultDoctorTutorialViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import tracking.AnalyticsManager
import viewbinding.ApplicationSettingViewModel

/*
 * The Koin modules MainApplication loads, each made of the definitions the tree holds for that layer
 * that compile. The per-domain declaration functions (androidx.navigation3.ui.c_2(6..21),
 * modules.ModuleDefinitions(0..9)) and viewmodel.viewModelModule name about 270 classes that exist
 * nowhere; they stay out of the build until those classes exist.
 */

/** Interceptors, stores, the Places client and the API singles that only this set defines. */
val networkModule: Module = modules2.apiDefinitions

/**
 * Retrofit, OkHttp (with the bearer-token header), Gson and every API interface. MainApplication loads
 * this module last, so its client and Retrofit override the ones of networkModule.
 */
val serviceModule: Module = app.injection.serviceDefinitions

/** App-wide managers, the Room database and its DAOs, the coroutine dispatchers and the request queue. */
val managerModule: Module = module {
    includes(modules2.singletonDefinitions)
    single<DispatcherProvider> { CoroutinesDispatcherProvider() }
    single { RequestQueue(get()) }
    // The one configuration source is the semaphore manager that singletonDefinitions builds.
    single<ConfigurationManager> { get<SemaphoreManager>() }
}

/** Agreement, account and address repositories and their handlers. */
val repositoryModule: Module = app.injection.accountDefinitions

/**
 * View models that take no arguments (settings, doctor host, tutorials, QR scanner, image viewer,
 * lists), the start screens and tabs, and every other screen's view model with its data layer.
 */
val viewModelModule: Module = module {
    includes(screenDefinitions, paymentDefinitions, consultationDefinitions, healthDefinitions, authDefinitions)
    viewModel { ApplicationSettingViewModel() }
    viewModel { DoctorHostViewModel() }
    viewModel { AppointmentTutorialViewModel() }
    viewModel { ConsultDoctorTutorialViewModel() }
    viewModel { ScannerViewModel() }
    viewModel { EmptyViewModel() }
    viewModel { DoctorListViewModel() }
    viewModel { PrivilegeListViewModel() }
    // The start screens and the main tabs; each constructor argument is resolved by type.
    viewModelOf(::SessionViewModel)
    viewModelOf(::StarterViewModel)
    // The home shell's view model takes 23 arguments, more than viewModelOf's 22.
    viewModel {
        NavigationViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    viewModelOf(::NotificationViewModel)
    viewModelOf(::ProfileViewModel)
    // ShortcutSheetDialog passes its locale with parametersOf(locale).
    viewModel { (locale: java.util.Locale) -> app.shortcuts.ShortcutViewModel(locale, get(), get()) }
    viewModel { app.activeplans.AgreementByUrlViewModel(get()) }
    // The guest tab page.
    viewModel { app.navigation.AuthenticationRequiredViewModel(get()) }
    viewModelOf(::HomeViewModel)
}

/** The analytics trackers (the start screen fills the manager's registry) and the start screens' use cases. */
val useCaseModule: Module = module {
    includes(startDefinitions, homeDefinitions, activityDefinitions)
    single { AnalyticsManager(androidContext()) }
    single { UTMParameters() }
    single { AnalyticsTracker(androidContext(), get<AnalyticsManager>().componentRegistry, get()) }
    // What the start screens' view models take.
    single { IdentityRepository() }
    factoryOf(::GetAuthSessionUseCase)
    factoryOf(::GetConsentListUserUseCase)
    factoryOf(::SetUpTokenUseCase)
    // The home shell's banner use cases; their banner.BannerListener (banner.HomeRepository) is defined in screenDefinitions.
    factoryOf(::GetBannerPageUseCase)
    factoryOf(::GetDoctorUseCase)
    factoryOf(::GetBannersUseCase)
}

/** Per-domain data sources and repositories that compile: search, doctor, consultation. */
val dataSourceModule: Module = module {
    single<HomeScreen> { SearchRepositoryImpl(get(), get()) }
    single<DoctorRepository> { DoctorNetworkRepository(get(), get()) }
    single<ConsultationDataSource> { ConsultationRepository(get(), get(), get()) }
}
