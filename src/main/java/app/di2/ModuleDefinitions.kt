/*
 * Registers view models, repositories and analytics objects in a Koin module through an extension
 * function, so the caller decides which module receives them. Entries declared with viewModel
 * follow the Android view model lifecycle, factory entries build a new instance on every request,
 * and single entries are created once and shared. Constructor arguments come from get(), which
 * Koin resolves by the expected type, so each type must be registered elsewhere in the running
 * container or lookup fails when the object is first requested.
 */
package app.di2

import account.AccountViewModel
import accounts.AccountsViewModel
import app.ui.actions.ActivitiesPagingViewModel
import app.ui.actions.ActivityDetailViewModel2
import app.ui.actions.ExpiredUnpaidOrderViewModel
import app.ui.actions.ExpiredUnpaidPharmaOrderViewModel
import app.ui.actions.PaidPharmaOrderViewModel
import app.ui.actions.PendingApprovalViewModel
import app.ui.actions.RejectedOrderViewModel
import app.ui.actions.UnpaidOrderState
import app.ui.actions.UnpaidPharmaOrderViewModel
import analytics2.AnalyticsHolder
import api.ApiClient
import calendar.CalendarViewModel
import content.ChatViewModel
import content.FavoriteViewModel
import content.MessageViewModel
import content.SearchViewModel
import content.TimelineViewModel
import datasource.CacheDataSource
import home.HomeViewModel
import home.PdfViewModel
import home.SettingsViewModel
import itemlist.ItemListViewModel
import notification.NotificationViewModel
import repository.HistoryRepository
import repository.OrderRepository
import repository.ProductRepository
import session.SessionRepository
import shortcuts.ShortcutMenuViewModel
import welcome.WelcomeViewModel
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.activities.ActivityDetail
import com.galvara.core.model.home.LegacyDoctorData
import com.weldalia.elrotra.analytics.gtmanalytics.CustomGTMTag
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Must be called on a Module receiver, typically inside a module block, for these definitions to
 * be added.
 */
fun Module.Section2() {
    // The destructured lambda parameter is filled from parametersOf at the injection site, so the
    // caller must pass an ActivityDetail.UnpaidOrder or resolution fails.
    viewModel { (unpaidOrder: ActivityDetail.UnpaidOrder) -> UnpaidOrderState(unpaidOrder = unpaidOrder) }
    viewModel {
        // The four unnamed get() calls resolve by position, so each takes its type from the
        // matching constructor parameter and reordering that constructor changes what is looked
        // up.
        HomeViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { (expiredUnpaidOrder: ActivityDetail.ExpiredUnpaidOrder) ->
        ExpiredUnpaidOrderViewModel(
            expiredUnpaidOrder = expiredUnpaidOrder
        )
    }
    viewModel { (expiredUnpaidOrder: ActivityDetail.ExpiredUnpaidPharmaOrder) ->
        ExpiredUnpaidPharmaOrderViewModel(
            expiredUnpaidOrder = expiredUnpaidOrder
        )
    }
    viewModel { (paidOrder: ActivityDetail.PaidPharmaOrder) -> PaidPharmaOrderViewModel(paidOrder = paidOrder) }
    viewModel { (unpaidOrder: ActivityDetail.UnpaidPharmaOrder) ->
        UnpaidPharmaOrderViewModel(
            unpaidOrder = unpaidOrder
        )
    }
    viewModel { (rejectedOrder: ActivityDetail.RejectedOrder) -> RejectedOrderViewModel(rejectedOrder = rejectedOrder) }
    viewModel { (pendingApprovalOrder: ActivityDetail.PendingApprovalOrder) ->
        PendingApprovalViewModel(
            pendingApprovalOrder = pendingApprovalOrder
        )
    }
    // The locale comes from the caller's parameters, while the configuration manager comes from
    // the container.
    viewModel { (locale: Locale) -> ShortcutMenuViewModel(languageCodes = locale, configurationManager = get()) }
    viewModel {
        ActivitiesPagingViewModel(
            activityService = get(),
            activityApi = get(),
            getPrescriptionActivitiesUseCase = get(),
            eventTracker = get(),
        )
    }
    viewModel {
        // The explicit type arguments fix the lookups for AppStates and AppMessageQueue, and the
        // other arguments are inferred from each named parameter's type.
        ActivityDetailViewModel2(
            isUserLoggedInUseCase = get(),
            getUserIdentityUseCase = get(),
            setUpTokenUseCase = get(),
            refreshIamBearerTokenUseCase = get(),
            appStates = get<AppStates>(),
            analyticsTracker = get(),
            errorHandler = get(),
            appMessageQueue = get<AppMessageQueue>(),
        )
    }
    viewModel { PdfViewModel(pdfRepository = get()) }
    viewModel {
        // The first argument is pinned to ConfigurationManager, and the remaining three are
        // inferred by position.
        SettingsViewModel(
            get<ConfigurationManager>(),
            get(), get(), get()
        )
    }
    viewModel {
        AccountViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        NotificationViewModel(doctorRepository = get(), consentRouter = get())
    }
    viewModel {
        AccountsViewModel(accountsRepository = get(), configRepository = get())
    }
    // The parameter is nullable, so a caller may pass null as the default doctor data.
    viewModel { (doctorData: LegacyDoctorData?) ->
        CalendarViewModel(
            defaultDoctorData = doctorData,
            analyticsTracker = get()
        )
    }
    viewModel { WelcomeViewModel() }
    // Registered with factory rather than viewModel, so these are not kept in a ViewModelStore,
    // and each injection builds a new instance.
    factory { ItemListViewModel(remoteDataSource = get()) }
    factory { TimelineViewModel(remoteDataSource = get()) }
    factory { SearchViewModel(remoteDataSource = get()) }
    factory { FavoriteViewModel(remoteDataSource = get()) }
    factory { MessageViewModel(remoteDataSource = get()) }
    // The single AnalyticsHolder uses androidContext(), which requires an Android context to be
    // set when Koin starts.
    single {
        AnalyticsHolder(
            context = androidContext(),
        )
    }
    factory { ChatViewModel(remoteDataSource = get()) }
    // Each request builds a new repository, while the ApiClient and cache it receives keep
    // whatever scope their own definitions declare.
    factory {
        ProductRepository(
            apiClient = get<ApiClient>(),
            cache = get()
        )
    }
    factory {
        OrderRepository(
            apiClient = get<ApiClient>(),
            cache = get()
        )
    }
    factory { HistoryRepository(cache = get()) }
    factory {
        // The data source is resolved but not passed on
        get<CacheDataSource>()
        SessionRepository()
    }
    // One CustomGTMTag is shared by every consumer in the container.
    single {
        CustomGTMTag()
    }
}
