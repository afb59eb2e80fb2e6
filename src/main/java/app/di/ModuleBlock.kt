/*
 * Gathers many small function bodies behind one (Any?) -> Any? class, where the constructor id
 * picks which body invoke runs, so each instance acts as one fixed function. Many bodies take a
 * Koin Module and register view models, repositories and data sources in the root scope, either as
 * factories that build a new instance on every request or as singletons that keep one shared
 * instance. The other bodies handle serializer lookups, log deep-link results, format or name
 * model objects, and read rows through SQLiteConnection statements that every query body closes in
 * a finally block. The caller must pass the input type the chosen body casts to; any other type
 * throws ClassCastException, and every id not matched by a branch, including negative ones, runs
 * the recent-search query at the end.
 */
package app.di

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.account.AccountViewModel
import app.activeplans.AgreementByUrlViewModel
import app.activeplans.AuthAktivoViewModel
import app.activeplans.MyProgramsViewModel
import analytics2.AnalyticsHolder
import app.appointment.AppointmentOrderViewModel
import app.appointment.AppointmentViewModel
import app.appointmentlist.AppointmentListViewModel
import app.auth.flow.ConsentViewModel
import app.auth.flow.GuestViewModel
import app.auth.flow.LoginOptionsViewModel
import app.auth.flow.LoginViewModel
import app.auth.flow.OtpViewModel
import app.auth.flow.PhoneOtpVerifyViewModel
import app.auth.flow.PhoneOtpViewModel
import app.auth.flow.PhoneVerifyViewModel
import app.auth.flow.RegisterViewModel
import app.auth.flow.ResetPasswordViewModel
import app.auth.flow.SessionViewModel
import app.auth.flow.TermsViewModel
import app.auth.flow.UserProfileViewModel
import app.binding.RefreshTokenViewModel
import app.binding.UserIdentityViewModel
import app.callbacks.NavigationViewModel
import app.config.ConfigRepository
import app.config.TokenRepository
import app.database.HealthEntity
import app.database.RecentSearchEntity
import app.datasource.CacheDataSource
import app.datasource.LocalDataSource
import app.datasource.RemoteDataSource
import app.details.DetailsListViewModel
import app.details.DetailsViewModel
import app.di.definitions.DataDefinition
import app.di.definitions.FeatureDefinition
import app.di.definitions.ScreenDefinition
import app.dialog.CountdownViewModel
import app.events.AppEvent
import app.home.DoctorPageViewModel
import app.home.MeetDoctorListViewModel
import app.home.MeetDoctorViewModel
import app.home2.HomeRepositoryImpl
import app.items.ItemListViewModel
import app.logging.AppLogger
import app.main.MainViewModel
import app.medication.MedicationViewModel
import app.network.pipeline.Config
import app.network.pipeline.Session
import app.notifications.NotificationViewModel
import app.orders.OrderListViewModel
import app.playground.PlaygroundViewModel
import app.reminder.ReminderListViewModel
import app.report.ReportViewModel
import app.repository.HistoryRepository
import app.repository.OrderRepository
import app.repository.ProductRepository
import app.screens.DialogViewModel
import app.screens.ScreenListViewModel
import app.screens.ScreenStateViewModel
import app.screens.ScreenViewModel
import app.session.SessionRepository
import app.submit.SubmitViewModel
import app.tasks.TaskDetailViewModel
import app.tasks.TaskListViewModel
import app.tasks.TaskViewModel
import app.tutorial.TutorialViewModel
import app.tutorial.ui.MedicineTutorialViewModel
import app.ui.actions.ActivitiesPagingViewModel
import app.ui.actions.ActivityDetailViewModel
import app.ui.actions.ActivityListViewModel
import app.ui.actions.ConsultationDetailViewModel
import app.ui.actions.ConsultationDoneViewModel
import app.ui.actions.ConsultationFailedViewModel
import app.ui.actions.ConsultationFinishedViewModel
import app.ui.actions.ConsultationOnlyDoneViewModel
import app.ui.actions.ConsultationPharmaViewModel
import app.ui.actions.ExpiredUnpaidOrderViewModel
import app.ui.actions.ExpiredUnpaidPharmaOrderViewModel
import app.ui.actions.PaidOrderViewModel
import app.ui.actions.PaidPharmaOrderViewModel
import app.ui.actions.PendingApprovalViewModel
import app.ui.actions.RejectedOrderViewModel
import app.ui.actions.UnpaidOrderViewModel
import app.ui.actions.UnpaidPharmaOrderViewModel
import app.ui2.DetailViewModel
import app.ui2.DoctorViewModel
import app.ui2.FragmentViewModel
import app.ui2.HomeScreenViewModel
import app.ui2.HomeViewModel
import app.ui2.ListViewModel
import app.playground.ProfileSettingsViewModel
import app.ui2.ProfileViewModel
import app.ui2.SettingsScreenViewModel
import app.ui2.SettingsViewModel
import app.ui2.SubViewModel
import app.ui3.CartViewModel
import app.ui3.ChatViewModel
import app.ui3.MessageViewModel
import app.ui3.SearchViewModel
import app.ui3.TimelineViewModel
import app.welcome.WelcomeViewModel
import broadcast.ScreenClosedNotifier
import calendar.CalendarEntryViewModel
import calendar.CalendarViewModel
import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.RequestPhoneOtpToUiOtpMapper
import com.galvara.core.model.doctor.Specialty
import com.weldalia.elrotra.analytics.gtmanalytics.AFEventParamProvider
import com.weldalia.elrotra.analytics.gtmanalytics.CustomGTMTag
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import program.PlanListViewModel
import program.ProgramDetailViewModel
import program.ProgramPurchaseViewModel
import program.ProgramSubListViewModel
import shortcuts.ShortcutMenuViewModel

/**
 * Several lambda bodies merged into one class; [id] selects the body that runs.
 */
@OptIn(KoinInternalApi::class)
class ModuleBlock(@JvmField val id: Int) : (Any?) -> Any? {
    /**
     * Dispatches on id to one body and returns its value: Unit for the registration, logging and
     * cast-only bodies, and a serializer, string, entity, Boolean, Int or list for the others; the
     * input is cast to what that body expects, so a wrong type throws ClassCastException before
     * any work is done.
     */
    override fun invoke(input: Any?): Any? {
        // Read on every call, including bodies that never use it, so that every BeanDefinition
        // built below uses the same root scope qualifier; the class-level OptIn covers this and
        // the other internal Koin calls used here.
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // Each branch is self-contained and shares nothing but scopeQualifier, so branches can be
        // reordered or edited without affecting one another, as long as each id keeps the same
        // input and result type its callers rely on.
        return when (id) {
            0 -> {
                // Registration bodies receive the Module being built; anything else fails at this
                // cast before any definition is added.
                val module = input as Module
                // Factory kind means Koin calls the definition again on every request, so each
                // screen that asks gets its own view model instance.
                val kind = Kind.Factory
                // indexPrimaryType stores the factory under UserIdentityViewModel's class, which
                // is what lets a request for that type find this definition.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, UserIdentityViewModel::class, definition = ModuleDefinition(0), kind = kind)))
                // The final definition of this block is passed together with the module to a_2.f
                // rather than wrapped and indexed here; most registration blocks below end the
                // same way, so keep that shape when adding entries.
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, RefreshTokenViewModel::class, definition = ModuleDefinition(1), kind = kind), module)
                Unit
            }
            // Registers a single factory; ModuleDefinition(3) is the definition object Koin calls
            // to build each ReminderListViewModel.
            1 -> {
                val module = input as Module
                val kind = Kind.Factory
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, ReminderListViewModel::class, definition = ModuleDefinition(3), kind = kind), module)
                Unit
            }
            // Deep-link success callback: the map is only logged, and its contents reach the log
            // through the map's own string form.
            2 -> {
                val map = input as Map<*, *>
                // String concatenation calls the map's toString, so an empty map is logged as "{}"
                // after the prefix.
                AppLogger.debug("[DEEPLINK] Success: " + map)
                Unit
            }
            // Same logging as id 2 but with a distinct prefix, so the two deep-link callbacks can
            // be told apart in the log.
            3 -> {
                val map = input as Map<*, *>
                AppLogger.debug("[DEEPLINK] onAppOpenAttribution Success: " + map)
                Unit
            }
            // Program block: one singleton first, then factories for the program and agreement
            // screens.
            4 -> {
                val module = input as Module
                // Singleton kind with SingleInstanceFactory keeps one ScreenClosedNotifier, and
                // every class that asks for it receives that same instance.
                val singleton = Kind.Singleton
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ScreenClosedNotifier::class, definition = ModuleDefinition(4), kind = singleton)))
                // Switches to factory kind for the remaining entries, so every view model below is
                // rebuilt on each request.
                val kind = Kind.Factory
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlanListViewModel::class, definition = ModuleDefinition(5), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProgramDetailViewModel::class, definition = ModuleDefinition(6), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AgreementByUrlViewModel::class, definition = ModuleDefinition(7), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MyProgramsViewModel::class, definition = ModuleDefinition(8), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProgramSubListViewModel::class, definition = ModuleDefinition(9), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AuthAktivoViewModel::class, definition = ModuleDefinition(10), kind = kind)))
                // ProgramPurchaseViewModel, the last entry, follows the a_2.f path instead of
                // indexPrimaryType.
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, ProgramPurchaseViewModel::class, definition = ModuleDefinition(11), kind = kind), module)
                Unit
            }
            // Returns a serializer for the given class or null: the value from p1.c_2.s is used
            // when it is not null; otherwise a PolymorphicSerializer is built, but only when
            // Pc.d0_2.h returns true for the class.
            5 -> {
                val kClass = input as KClass<Any>
                var result: Any? = null
                val serializer: KSerializer<*>? = p1.c_2.s(kClass)
                // Null here sends the class to the fallback check; a non-null value is returned
                // unchanged.
                if (serializer == null) {
                    // When this check is false, result stays null and the caller receives null.
                    if (Pc.d0_2.h(kClass)) {
                        result = PolymorphicSerializer(kClass)
                    }
                } else {
                    result = serializer
                }
                // Possible results are the found serializer, a new PolymorphicSerializer, or null.
                result
            }
            // Same lookup and fallback as id 5, but a non-null serializer is passed through A1.y.i
            // before it is returned; keep both branches' lookup logic in step if either changes.
            6 -> {
                val kClass = input as KClass<Any>
                var serializer: KSerializer<*>? = p1.c_2.s(kClass)
                if (serializer == null) {
                    // Mirrors id 5: a PolymorphicSerializer only when Pc.d0_2.h accepts the class.
                    serializer = if (Pc.d0_2.h(kClass)) {
                        PolymorphicSerializer(kClass)
                    } else {
                        null
                    }
                }
                // A null serializer skips A1.y.i and yields null, so the call is made only with a
                // real serializer.
                if (serializer != null) A1.y.i(serializer) else null
            }
            // Accepts an AppEvent and does nothing with it beyond the cast.
            7 -> {
                // The cast still enforces the type: a non-AppEvent input throws
                // ClassCastException.
                input as AppEvent
                Unit
            }
            // Registers six view models as factories; DetailViewModel, the last, goes through
            // a_2.f.
            8 -> {
                val module = input as Module
                val kind = Kind.Factory
                // ModuleDefinition numbers here run from 15 to 20 in the same order as the classes
                // listed.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SettingsViewModel::class, definition = ModuleDefinition(15), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProfileViewModel::class, definition = ModuleDefinition(16), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DoctorViewModel::class, definition = ModuleDefinition(17), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HomeViewModel::class, definition = ModuleDefinition(18), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ListViewModel::class, definition = ModuleDefinition(19), kind = kind)))
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, DetailViewModel::class, definition = ModuleDefinition(20), kind = kind), module)
                Unit
            }
            // Data layer block: the home repository is a singleton, while each data source is
            // built fresh on every request.
            9 -> {
                val module = input as Module
                val singleton = Kind.Singleton
                // Being a singleton, HomeRepositoryImpl is built once and shared, even though the
                // data sources it may ask for are factories.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, HomeRepositoryImpl::class, definition = DataDefinition(1), kind = singleton)))
                val kind = Kind.Factory
                // RemoteDataSource, LocalDataSource and CacheDataSource use ModuleDefinition 23 to
                // 25; every request gets a new object.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteDataSource::class, definition = ModuleDefinition(23), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LocalDataSource::class, definition = ModuleDefinition(24), kind = kind)))
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, CacheDataSource::class, definition = ModuleDefinition(25), kind = kind), module)
                Unit
            }
            // Registers list, timeline, search, cart, message and chat view models plus four
            // repositories, all as factories.
            10 -> {
                val module = input as Module
                val kind = Kind.Factory
                // ScreenDefinition numbers skip 23 here, the number used for AnalyticsHolder in id
                // 13; each number is paired with exactly one class in this file.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ItemListViewModel::class, definition = ScreenDefinition(18), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TimelineViewModel::class, definition = ScreenDefinition(19), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchViewModel::class, definition = ScreenDefinition(20), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CartViewModel::class, definition = ScreenDefinition(21), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MessageViewModel::class, definition = ScreenDefinition(22), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChatViewModel::class, definition = ScreenDefinition(24), kind = kind)))
                // Repositories registered as factories are rebuilt on every request, so they keep
                // no state between the objects that ask for them.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductRepository::class, definition = ScreenDefinition(25), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OrderRepository::class, definition = ScreenDefinition(26), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HistoryRepository::class, definition = ScreenDefinition(27), kind = kind)))
                // SessionRepository is the last entry and follows the a_2.f path.
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, SessionRepository::class, definition = ScreenDefinition(28), kind = kind), module)
                Unit
            }
            // Registers the network Session and Config as singletons, so every class that asks for
            // them shares one instance of each.
            11 -> {
                val module = input as Module
                val singleton = Kind.Singleton
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, Session::class, definition = ModuleDefinition(26), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, Config::class, definition = ModuleDefinition(27), kind = singleton)))
                Unit
            }
            // Registers the two analytics helpers as singletons.
            12 -> {
                val module = input as Module
                val singleton = Kind.Singleton
                // CustomGTMTag uses ScreenDefinition(29) and AFEventParamProvider uses
                // DataDefinition(0); the definition class differs but both are built only once.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, CustomGTMTag::class, definition = ScreenDefinition(29), kind = singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, AFEventParamProvider::class, definition = DataDefinition(0), kind = singleton)))
                Unit
            }
            // Registers AnalyticsHolder as a single shared instance.
            13 -> {
                val module = input as Module
                val singleton = Kind.Singleton
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, AnalyticsHolder::class, definition = ScreenDefinition(23), kind = singleton)))
                Unit
            }
            // Largest block: about fifty factory registrations for screens, order states,
            // appointments, tasks and two repositories.
            14 -> {
                val module = input as Module
                val kind = Kind.Factory
                // Definitions here come from ModuleDefinition, FeatureDefinition and
                // ScreenDefinition; the class chosen and its number decide which builder Koin
                // calls.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProfileSettingsViewModel::class, definition = ModuleDefinition(28), kind = kind)))
                // FeatureDefinition numbers 0 to 29 are spread through this block rather than in
                // order; SubViewModel takes 9 and TaskViewModel takes 20.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SubViewModel::class, definition = FeatureDefinition(9), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TaskViewModel::class, definition = FeatureDefinition(20), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HomeScreenViewModel::class, definition = ScreenDefinition(1), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SettingsScreenViewModel::class, definition = ScreenDefinition(12), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AccountViewModel::class, definition = ScreenDefinition(13), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, NotificationViewModel::class, definition = ScreenDefinition(14), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ShortcutMenuViewModel::class, definition = ScreenDefinition(15), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CalendarViewModel::class, definition = ScreenDefinition(16), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, WelcomeViewModel::class, definition = ScreenDefinition(17), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CalendarEntryViewModel::class, definition = ModuleDefinition(29), kind = kind)))
                // TokenRepository and ConfigRepository are factories, so each request builds a new
                // repository object.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TokenRepository::class, definition = FeatureDefinition(0), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConfigRepository::class, definition = FeatureDefinition(1), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SubmitViewModel::class, definition = FeatureDefinition(2), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReportViewModel::class, definition = FeatureDefinition(3), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MedicineTutorialViewModel::class, definition = FeatureDefinition(4), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TutorialViewModel::class, definition = FeatureDefinition(5), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DetailsViewModel::class, definition = FeatureDefinition(6), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DetailsListViewModel::class, definition = FeatureDefinition(7), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, NavigationViewModel::class, definition = FeatureDefinition(8), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TaskListViewModel::class, definition = FeatureDefinition(10), kind = kind)))
                // ScreenStateViewModel is also registered in block 18, there with
                // DataDefinition(4) instead of FeatureDefinition(11).
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ScreenStateViewModel::class, definition = FeatureDefinition(11), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MainViewModel::class, definition = FeatureDefinition(12), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TaskDetailViewModel::class, definition = FeatureDefinition(13), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AppointmentOrderViewModel::class, definition = FeatureDefinition(14), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AppointmentViewModel::class, definition = FeatureDefinition(15), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AppointmentListViewModel::class, definition = FeatureDefinition(16), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MeetDoctorListViewModel::class, definition = FeatureDefinition(17), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MeetDoctorViewModel::class, definition = FeatureDefinition(18), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DoctorPageViewModel::class, definition = FeatureDefinition(19), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MedicationViewModel::class, definition = FeatureDefinition(21), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConsultationDoneViewModel::class, definition = FeatureDefinition(22), kind = kind)))
                // Unlike the other blocks, this a_2.f call sits in the middle of the list; the
                // registrations after it continue with indexPrimaryType.
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, ExpiredUnpaidOrderViewModel::class, definition = FeatureDefinition(23), kind = kind), module)
                // Each order state, whether unpaid, paid, expired or rejected and pharma or not,
                // has its own view model class and definition.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, UnpaidPharmaOrderViewModel::class, definition = FeatureDefinition(24), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConsultationDetailViewModel::class, definition = FeatureDefinition(25), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConsultationFailedViewModel::class, definition = FeatureDefinition(26), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PaidOrderViewModel::class, definition = FeatureDefinition(27), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConsultationPharmaViewModel::class, definition = FeatureDefinition(28), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConsultationOnlyDoneViewModel::class, definition = FeatureDefinition(29), kind = kind)))
                // From here the block switches to ScreenDefinition numbers 0 to 11, skipping 1,
                // which HomeScreenViewModel uses above.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, UnpaidOrderViewModel::class, definition = ScreenDefinition(0), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConsultationFinishedViewModel::class, definition = ScreenDefinition(2), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ExpiredUnpaidPharmaOrderViewModel::class, definition = ScreenDefinition(3), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ActivityListViewModel::class, definition = ScreenDefinition(4), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ActivitiesPagingViewModel::class, definition = ScreenDefinition(5), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RejectedOrderViewModel::class, definition = ScreenDefinition(6), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PendingApprovalViewModel::class, definition = ScreenDefinition(7), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OrderListViewModel::class, definition = ScreenDefinition(8), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PaidPharmaOrderViewModel::class, definition = ScreenDefinition(9), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ActivityDetailViewModel::class, definition = ScreenDefinition(10), kind = kind)))
                // FragmentViewModel closes the block through a_2.f.
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, FragmentViewModel::class, definition = ScreenDefinition(11), kind = kind), module)
                Unit
            }
            // Registers only PlaygroundViewModel, as a factory built from DataDefinition(2).
            15 -> {
                val module = input as Module
                val kind = Kind.Factory
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, PlaygroundViewModel::class, definition = DataDefinition(2), kind = kind), module)
                Unit
            }
            // Input must be Nc.a_2; the body makes five builder.a calls, each pairing the value
            // from Qc.q(B.a_2(n)) for n from 12 to 16 with a name from "JsonPrimitive" to
            // "JsonArray".
            16 -> {
                val builder = input as Nc.a_2
                // Order of the five calls follows n from 12 to 16; each name string is tied to the
                // number on the same line.
                builder.a(Qc.q(B.a_2(12)), "JsonPrimitive")
                builder.a(Qc.q(B.a_2(13)), "JsonNull")
                builder.a(Qc.q(B.a_2(14)), "JsonLiteral")
                builder.a(Qc.q(B.a_2(15)), "JsonObject")
                builder.a(Qc.q(B.a_2(16)), "JsonArray")
                Unit
            }
            // Turns one map entry into text of the form key, colon, value.
            17 -> {
                val entry = input as Map.Entry<*, *>
                // The key must be a String and the value a Qc.n, otherwise the casts throw
                // ClassCastException.
                val key = entry.key as String
                val value = entry.value as Qc.n
                val builder = StringBuilder()
                // Rc.L_2.a receives the key and the builder before anything else is appended, so
                // whatever it writes comes ahead of the colon.
                Rc.L_2.a(key, builder)
                // The value is appended through its string form, and the finished text is the
                // branch's result.
                builder.append(':').append(value).toString()
            }
            // Registers screen list, state, dialog and countdown view models as factories using
            // DataDefinition 3 to 7.
            18 -> {
                val module = input as Module
                val kind = Kind.Factory
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ScreenListViewModel::class, definition = DataDefinition(3), kind = kind)))
                // ScreenStateViewModel is also registered in block 14, there with
                // FeatureDefinition(11).
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ScreenStateViewModel::class, definition = DataDefinition(4), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DialogViewModel::class, definition = DataDefinition(5), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ScreenViewModel::class, definition = DataDefinition(6), kind = kind)))
                // CountdownViewModel closes this block through a_2.f.
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, CountdownViewModel::class, definition = DataDefinition(7), kind = kind), module)
                Unit
            }
            // Maps a Specialty to its name; id 20 does exactly the same.
            19 -> {
                val specialty = input as Specialty
                specialty.name
            }
            // Same as id 19: returns the Specialty's name.
            20 -> {
                val specialty = input as Specialty
                specialty.name
            }
            // Registers the thirteen authentication-flow view models as factories with
            // DataDefinition 8 to 20.
            21 -> {
                val module = input as Module
                val kind = Kind.Factory
                // DataDefinition numbers do not follow the listed order: LoginViewModel uses 12
                // and GuestViewModel uses 8.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LoginViewModel::class, definition = DataDefinition(12), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RegisterViewModel::class, definition = DataDefinition(16), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PhoneOtpViewModel::class, definition = DataDefinition(17), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PhoneVerifyViewModel::class, definition = DataDefinition(18), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PhoneOtpVerifyViewModel::class, definition = DataDefinition(19), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LoginOptionsViewModel::class, definition = DataDefinition(20), kind = kind)))
                // From here the block fills in numbers 8 to 15 that were skipped by the entries
                // above.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GuestViewModel::class, definition = DataDefinition(8), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OtpViewModel::class, definition = DataDefinition(9), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SessionViewModel::class, definition = DataDefinition(10), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, UserProfileViewModel::class, definition = DataDefinition(11), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ResetPasswordViewModel::class, definition = DataDefinition(13), kind = kind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConsentViewModel::class, definition = DataDefinition(14), kind = kind)))
                // TermsViewModel, with DataDefinition(15), goes through a_2.f.
                org.bouncycastle.jce.provider.a_2.f(BeanDefinition(scopeQualifier, TermsViewModel::class, definition = DataDefinition(15), kind = kind), module)
                Unit
            }
            // Reads one health row through a prepared statement and returns a HealthEntity, or
            // null when no row matches.
            22 -> {
                val connection = input as SQLiteConnection
                // The single '?' placeholder is bound at index 1 below; SQLite parameter indexes
                // start at 1.
                val statement = connection.prepare("SELECT * from health WHERE id = ?")
                // The id is fixed at 0, so only the row whose id is 0 can be returned.
                val id = 0L
                var result: HealthEntity? = null
                // try/finally keeps the statement closed even if a missing column or a read
                // throws.
                try {
                    statement.bindLong(1, id)
                    // getColumnIndexOrThrow looks up each column by name in the result set and
                    // throws if it is absent, so a schema without memberId, accessToken or
                    // refreshToken fails here.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val memberIdIndex = getColumnIndexOrThrow(statement, "memberId")
                    val accessTokenIndex = getColumnIndexOrThrow(statement, "accessToken")
                    val refreshTokenIndex = getColumnIndexOrThrow(statement, "refreshToken")
                    // step returns false when no row matches, leaving result null; only the first
                    // matching row is read.
                    if (statement.step()) {
                        // The id is stored as a 64-bit integer and narrowed with toInt, which
                        // keeps only the low 32 bits.
                        val rowId = statement.getLong(idIndex).toInt()
                        val memberId = statement.getText(memberIdIndex)
                        val accessToken = statement.getText(accessTokenIndex)
                        val refreshToken = statement.getText(refreshTokenIndex)
                        // Example: a row with id 0 and memberId "m1" becomes HealthEntity(0, "m1",
                        // accessToken, refreshToken).
                        result = HealthEntity(rowId, memberId, accessToken, refreshToken)
                    }
                } finally {
                    // Closing here releases the statement whether the query found a row, found
                    // none or threw.
                    statement.close()
                }
                // null means no health row with id 0.
                result
            }
            // Converts a RequestPhoneOtp into its UI form through RequestPhoneOtpToUiOtpMapper.
            23 -> {
                // The nullable cast lets a null input through, so a null input fails at the !!
                // below rather than at this cast.
                val otp = input as RequestPhoneOtp?
                val mapper = RequestPhoneOtpToUiOtpMapper
                // !! throws NullPointerException for a null input before map is called.
                mapper.map(otp!!)
            }
            // Reads the is_missing_company_info flag from the privilege row with id 0 and returns
            // it as a nullable Boolean.
            24 -> {
                val connection = input as SQLiteConnection
                // Only one column is selected, so it is read by index 0 rather than by name.
                val statement = connection.prepare("SELECT is_missing_company_info from privilege WHERE id = ?")
                var result: Boolean? = null
                try {
                    // Binds 0 to the first placeholder, so only the privilege row with id 0 is
                    // read.
                    statement.bindLong(1, 0)
                    if (statement.step()) {
                        // isNull is checked first so that a stored NULL stays null instead of
                        // being read as 0.
                        val number: Int? = if (statement.isNull(0)) {
                            null
                        } else {
                            statement.getLong(0).toInt()
                        }
                        // Results: no row or NULL gives null; 0 gives false; any other value, for
                        // example 2, gives true.
                        if (number != null) {
                            // Any value other than 0 counts as true, not just 1.
                            result = number != 0
                        }
                    }
                } finally {
                    // The statement is closed even when a read throws.
                    statement.close()
                }
                result
            }
            // Wires the X9.e_2 value: one registration on client.e, then two entries added under
            // the same phase of client.f_2.
            25 -> {
                val client = input as X9.e_2
                val interceptor = X9.c_2(3, 1, null)
                // This call runs before the pipeline entries are added below.
                client.e.f(ja.f.j, interceptor)
                val transformer = da.m_2(client, null)
                val pipeline = client.f_2
                val phase = la.a_2.k
                // Both entries use the same phase, with the transformer from da.m_2 added before
                // the second X9.c_2 value; keep this order when editing.
                pipeline.f(phase, transformer)
                pipeline.f(phase, X9.c_2(3, 2, null))
                Unit
            }
            // Accepts a ba.f and does nothing else.
            26 -> {
                // A non-ba.f input throws ClassCastException; the branch otherwise returns Unit.
                input as ba.f
                Unit
            }
            // Only checks that the input is not null.
            27 -> {
                // !! throws NullPointerException for null input; any non-null value passes and the
                // branch returns Unit.
                input!!
                Unit
            }
            // Counts the rows in recent_search and returns the count as an Int.
            28 -> {
                val connection = input as SQLiteConnection
                // COUNT(*) with no WHERE clause counts every row and yields exactly one result
                // row.
                val statement = connection.prepare("SELECT COUNT(*) FROM recent_search")
                val count = try {
                    // If step finds no row, 0 is returned; an empty table also gives 0 through the
                    // COUNT result itself.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    // The statement is closed before the count is returned, even if reading fails.
                    statement.close()
                }
                count
            }
            else -> {
                // Reached for id 29 and for every id not listed above: returns up to five recent
                // searches, newest first.
                val connection = input as SQLiteConnection
                // DESC with LIMIT 5 keeps the five largest timestamps; with rows at 10, 50 and 30
                // the list is ordered 50, 30, 10.
                val statement = connection.prepare("SELECT * from recent_search ORDER BY timestamp DESC LIMIT 5")
                val list = try {
                    // Columns are found by name, so a renamed timestamp or keyword column throws
                    // here.
                    val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
                    val keywordIndex = getColumnIndexOrThrow(statement, "keyword")
                    val entries = ArrayList<RecentSearchEntity>()
                    // Each step moves to the next row until none remain; with no rows the loop
                    // never runs.
                    while (statement.step()) {
                        // Each row becomes one RecentSearchEntity built from its timestamp and
                        // keyword.
                        val timestamp = statement.getLong(timestampIndex)
                        val keyword = statement.getText(keywordIndex)
                        entries.add(RecentSearchEntity(timestamp, keyword))
                    }
                    // The result is never null: an empty table yields an empty list.
                    entries
                } finally {
                    // The statement is closed after the loop finishes or if it throws.
                    statement.close()
                }
                list
            }
        }
    }
}
