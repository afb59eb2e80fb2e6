/*
 * Registers the doctor, booking, consultation, call, chat and search dependencies in one Koin
 * module. View models for screens that are navigated to destructure their args object or read
 * injection parameters, so those screens must pass them with parametersOf. Use cases are
 * factories, made anew for each injection, while the repositories, call and chat clients and audio
 * routing are shared singles. The doctor, consultation and doctor-search repositories get their
 * response mappers built inline around converter objects, followed by dependencies resolved by
 * type. Search view models take a locale through screenLocale, which prefers a Locale parameter,
 * then a passed Context such as an Activity, then the app context, and uses the first locale of
 * that configuration.
 */
package di

import agreement.AcceptSensitiveDataConsentUseCase
import android.content.Context
import android.media.AudioManager
import app.bluetooth.BluetoothConnectionTracker
import app.bluetooth.BluetoothPermissionStore
import app.bluetooth.PreferenceContext
import app.calendar.CalendarViewModel
import app.calendar.DoctorDataArgs
import app.consultation.ConsultationRepository
import app.consultation.ConsultationRepositoryImpl
import app.consultation.EmptyMarker
import app.consultation.FaceVerificationRequiredUseCase
import app.consultation.FaceVerificationResponseMapper
import app.consultation.FaceVerificationUseCase
import app.consultation.FollowUpDueDatePaymentSummaryMapper
import app.consultation.FollowUpPaymentSummaryMapper
import app.consultation.GetAppointmentUseCase
import app.consultation.GetBookingUseCase
import app.consultation.GetConsultationUseCase
import app.consultation.GetFollowUpUseCase
import app.consultation.InitAppointmentResponseMapper
import app.consultation.InitAppointmentUseCase
import app.consultation.LegacyRatingResultMapper
import app.consultation.PaymentSummaryResultMapper
import app.consultation.RatingConsultationUseCase
import app.consultation.RatingResultMapper
import app.consultation.SessionInfoResultMapper
import app.consultation.ui2.ChatFragmentArgs
import app.consultation.ui2.ChatFragmentViewModel
import app.consultation.ui2.ConsultationDataState
import app.consultation.ui2.FaceVerificationViewModel
import app.consultation.ui2.LobbyFragmentArgs
import app.consultation.ui2.PostConsultationFragmentArgs
import app.consultation.ui2.PostConsultationSuggestionFragmentArgs
import app.consultation.ui2.PostRatingFragmentArgs
import app.consultation.ui2.PostRatingViewModel
import app.consultation.ui2.PreConsultationHolder
import app.consultation.ui2.PreConsultationViewModel
import app.consultation.ui2.QuickCartRetryViewModel
import app.conversation.AudioRouteController
import app.conversation.ChatConversationManager
import app.conversation.ConversationClientProvider
import app.conversation.MediaPreferences
import app.conversation.RoomManager
import app.conversation.StoreHolder
import app.conversation.VideoClient
import app.doctor.appointment.DoctorAppointmentPageViewModel
import app.doctor.detail.AppointmentTypeViewModel
import app.doctor.detail.CalendarFragmentArgs
import app.doctor.detail.DoctorCalendarViewModel
import app.doctor.detail.DoctorDetailFragmentArgs
import app.doctor.detail.DoctorInsurancesViewModel
import app.doctor.detail.PrivilegeBenefitDetailFragmentArgs
import app.doctor.detail.PrivilegeBenefitDetailViewModel
import app.doctor.detail.PrivilegeBenefitListFragmentArgs
import app.doctor.detail.SymptomGatheringViewModel
import app.followup.FollowUpViewModel
import app.privilege2.PrivilegeBatchUseCase
import app.search.CategorySearchGroupItem
import app.search.RecentSearchViewModel
import app.search.SearchFilterStateHolder
import app.search.SearchHomeViewModel
import app.search.SearchNotFoundViewModel
import app.search.SearchPlaceholderItem
import app.search.SearchSavedState
import app.search.SearchStateHolder
import app.search.SearchViewModel
import app.search2.CategoriesUseCase
import app.search2.FiltersUseCase
import app.search2.SearchConfigRepository
import app.search3.DoctorSearchRepository
import app.search4.ConfigurationHolder
import app.search4.RecentSearchRepository
import app.view.ManagerViewModel
import call.VideoVoiceViewModel
import com.galvara.core.model.appointment.InitAppointmentResponseConverter
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationPaymentSummaryResponseConverter
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryResponseConverter
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryResponseConverter
import com.galvara.core.model.consultation.LegacyRatingConsultationResponseConverter
import com.galvara.core.model.consultation.RatingConsultationResponseConverter
import com.galvara.core.model.consultation.SessionInfoResponseConverter
import com.galvara.core.model.consultation.faceverification.FaceVerificationResponseConverter
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.doctor.DoctorDetailResponseConverter
import com.galvara.core.model.doctor.DoctorDiscoveryDetailResponseConverter
import com.galvara.core.model.doctor.DoctorDiscoveryListResponseConverter
import com.galvara.core.model.doctor.DoctorListPageResponseConverter
import com.galvara.core.model.doctor.LegacyDoctorDetailResponseConverter
import com.galvara.core.model.doctor.LegacyGetDoctorDetailResponseConverter
import com.galvara.core.model.doctor.calendar.DoctorAvailableTimeslotResponseConverter
import com.galvara.core.model.doctor.calendar.TimeSlotResponseConverter
import com.galvara.core.model.search.converters.PopularSearchListResponseConverter
import com.galvara.core.model.search.converters.SearchResponseConverter
import com.galvara.core.model.search.converters.SearchSuggestionResponseConverter
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import doctor.DoctorDetailHandler
import doctor.DoctorDetailResponseTransformer
import doctor.DoctorDetailUseCase
import doctor.DoctorDiscoveryDetailTransformer
import doctor.DoctorDiscoveryListTransformer
import doctor.DoctorDiscoveryPageUseCase
import doctor.DoctorListHandler
import doctor.DoctorsPageUseCase
import doctor.GetTimeSlotUseCase
import doctor.LegacyDoctorDetailHandler
import doctor.TimeSlotHandler
import doctor.TimeslotTransformer
import java.util.Locale
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import search.ClearRecentSearchesUseCase
import search.DeleteSearchHistoryUseCase
import search.GetRecentSearchesUseCase
import search.GetSearchCategoriesUseCase
import search.GetSearchFiltersUseCase
import search.GetSearchSuggestionsUseCase
import search.InsertSearchHistoryUseCase
import search.SearchProductsUseCase
import search2.PopularSearchMapper
import search2.SearchResultMapper
import search2.SearchSuggestionMapper
import ui.playground.PlaygroundViewModel

/**
 * What the doctor, booking, consultation and search screens resolve: their view models (each
 * screen's navigation arguments come in as the injection parameter), the doctor, consultation and
 * search repositories and one response mapper per reply type.
 */
val consultationDefinitions: Module = module {
    // Doctor lists, profile, calendar and the privileges covering a doctor.
    viewModel { (type: AppointmentType) -> DoctorAppointmentPageViewModel(type, get(), get()) }
    // Only doctorId and appointmentType are read from the doctor-detail args; the remaining three
    // arguments come from Koin.
    viewModel { (args: DoctorDetailFragmentArgs) ->
        AppointmentTypeViewModel(args.doctorId, args.appointmentType, get(), get(), get())
    }
    // DoctorCalendarViewModel takes the doctor data carried by the calendar args, plus one
    // injected dependency.
    viewModel { (args: CalendarFragmentArgs) -> DoctorCalendarViewModel(args.doctorData, get()) }
    // The insurances view model takes the insurance params carried by the benefit-list args.
    viewModel { (args: PrivilegeBenefitListFragmentArgs) ->
        DoctorInsurancesViewModel(args.doctorInsurancesParams, get(), get())
    }
    // This is built only from the args, with no injected dependencies.
    viewModel { (args: PrivilegeBenefitDetailFragmentArgs) -> PrivilegeBenefitDetailViewModel(args.privilegePromotionalData) }
    // params.get() takes the injection parameter, typed by the constructor parameter it fills, so
    // resolving this without one fails.
    viewModel { params -> CalendarViewModel(params.get(), get()) }
    // DoctorDataArgs is registered as a view model that holds only the passed parameter.
    viewModel { params -> DoctorDataArgs(params.get()) }
    // All of PlaygroundViewModel's parameters are resolved by type.
    viewModelOf(::PlaygroundViewModel)
    // The symptom step of a booking, with its sensitive-data consent and the appointment it starts.
    viewModel { (args: app.doctor.nav.SymptomGatheringFragmentArgs) ->
        SymptomGatheringViewModel(args.symptomGatheringPrerequisiteData, get(), get(), get(), get(), get(), get(), get())
    }
    // The use cases here are factories, each a new instance on every injection, with each
    // constructor parameter resolved by type.
    factoryOf(::AcceptSensitiveDataConsentUseCase)
    factoryOf(::InitAppointmentUseCase)
    factoryOf(::DoctorsPageUseCase)
    factoryOf(::DoctorDiscoveryPageUseCase)
    factoryOf(::DoctorDetailUseCase)
    factoryOf(::GetTimeSlotUseCase)
    factoryOf(::PrivilegeBatchUseCase)
    // There is one doctor repository for the app. It gets its eight response handlers and
    // transformers in the constructor's order, each wrapping its converter object, then two
    // injected dependencies.
    single {
        doctor.DoctorRepository(
            DoctorDetailResponseTransformer(LegacyDoctorDetailResponseConverter),
            LegacyDoctorDetailHandler(LegacyGetDoctorDetailResponseConverter),
            TimeSlotHandler(TimeSlotResponseConverter),
            TimeslotTransformer(DoctorAvailableTimeslotResponseConverter),
            DoctorListHandler(DoctorListPageResponseConverter),
            DoctorDetailHandler(DoctorDetailResponseConverter),
            DoctorDiscoveryListTransformer(DoctorDiscoveryListResponseConverter),
            DoctorDiscoveryDetailTransformer(DoctorDiscoveryDetailResponseConverter),
            get(),
            get(),
        )
    }

    // Lobby, post-consultation pages and the follow-up booking.
    viewModel { PreConsultationHolder() }
    // viewModelOf fills every constructor parameter with get(), so FaceVerificationViewModel takes
    // no navigation arguments.
    viewModelOf(::FaceVerificationViewModel)
    factoryOf(::FaceVerificationRequiredUseCase)
    factoryOf(::FaceVerificationUseCase)
    // The lobby view model gets its pre-consultation data from the args, not from Koin.
    viewModel { (args: LobbyFragmentArgs) -> PreConsultationViewModel(args.preConsultationData, get()) }
    // These three each take the consultation data model from a different args type, so each one
    // resolves only when its own args object is passed.
    viewModel { (args: PostConsultationFragmentArgs) -> PostRatingViewModel(args.consultationDataModel, get()) }
    viewModel { (args: PostConsultationSuggestionFragmentArgs) -> ConsultationDataState(args.consultationDataModel) }
    viewModel { (args: PostRatingFragmentArgs) -> QuickCartRetryViewModel(args.consultationDataModel, get()) }
    // The follow-up view model's first constructor argument is the injection parameter.
    viewModel { params -> FollowUpViewModel(params.get(), get(), get(), get()) }
    // The video or voice call: the room and its video client over the stored video settings, the
    // audio output switch; each call has its own time-out event.
    viewModel { (model: ConsultationDataModel) -> VideoVoiceViewModel(model, get(), get(), StoreHolder()) }
    viewModel { ManagerViewModel(get()) }
    single { MediaPreferences(get()) }
    // androidApplication() and androidContext() need Koin to be started with the Android context;
    // otherwise these definitions throw when they are first resolved.
    single { VideoClient(androidApplication(), get()) }
    // RoomManager gets the app context plus three injected dependencies, and as a single it is
    // shared by every call screen.
    single { RoomManager(androidContext(), get(), get(), get()) }
    // AUDIO_DEVICE_TYPES is cast without a runtime check of its element types. AudioSwitch tries
    // the listed device types in list order, so the order of that list sets which audio output is
    // preferred.
    single {
        @Suppress("UNCHECKED_CAST")
        val devices = AudioRouteController.AUDIO_DEVICE_TYPES as List<Class<out AudioDevice>>
        AudioRouteController(AudioSwitch(androidContext(), preferredDeviceList = devices))
    }
    // Chat: one conversations client for the app; each chat has its own session-about-to-end event.
    viewModel { (args: ChatFragmentArgs) -> ChatFragmentViewModel(args.consultationDataModel, get(), StoreHolder()) }
    // One conversations client provider is built from the app context and shared by every chat.
    single { ConversationClientProvider(androidContext()) }
    // singleOf gives one ChatConversationManager for the app, built by resolving each of its
    // constructor parameters.
    singleOf(::ChatConversationManager)
    // The tracker is given the system AudioManager, looked up once from the app context when this
    // single is first created.
    single { BluetoothConnectionTracker(androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager) }
    // The Bluetooth preference context and permission store are shared singles whose constructor
    // parameters are resolved by type.
    singleOf(::PreferenceContext)
    singleOf(::BluetoothPermissionStore)
    factoryOf(::GetAppointmentUseCase)
    factoryOf(::GetConsultationUseCase)
    factoryOf(::GetBookingUseCase)
    factoryOf(::GetFollowUpUseCase)
    factoryOf(::RatingConsultationUseCase)
    // This is registered under the ConsultationRepository interface only, so consumers must
    // request that type.
    single<ConsultationRepository> {
        // The eight mappers, each around its converter, come first, then a fresh EmptyMarker and
        // three injected dependencies. All of them are positional and follow the constructor's
        // order.
        ConsultationRepositoryImpl(
            PaymentSummaryResultMapper(ConsultationPaymentSummaryResponseConverter),
            FollowUpPaymentSummaryMapper(FollowUpSelfPaymentSummaryResponseConverter),
            FollowUpDueDatePaymentSummaryMapper(FollowUpDueDatePaymentSummaryResponseConverter),
            SessionInfoResultMapper(SessionInfoResponseConverter),
            LegacyRatingResultMapper(LegacyRatingConsultationResponseConverter),
            RatingResultMapper(RatingConsultationResponseConverter),
            FaceVerificationResponseMapper(FaceVerificationResponseConverter),
            InitAppointmentResponseMapper(InitAppointmentResponseConverter),
            EmptyMarker(),
            get(),
            get(),
            get(),
        )
    }

    // Search: one activity-wide SearchViewModel; the pages take the screen's locale.
    viewModel { params -> SearchViewModel(get(), get(), get(), get(), screenLocale(params), get(), get()) }
    // screenLocale is called with this resolution's parameters. A screen passing
    // parametersOf(activity) gets the activity's first configured locale, and a screen passing
    // nothing gets the app's.
    viewModel { params -> SearchHomeViewModel(screenLocale(params), get(), get(), get(), get()) }
    // This uses the same locale lookup as the search home page.
    viewModel { params -> SearchNotFoundViewModel(screenLocale(params), get(), get(), get(), get()) }
    // RecentSearchViewModel takes no locale, and all of its parameters are resolved by type.
    viewModelOf(::RecentSearchViewModel)
    // These search state holders have no dependencies, so each ViewModelStore owner gets its own
    // copy.
    viewModel { CategorySearchGroupItem() }
    viewModel { SearchFilterStateHolder() }
    viewModel { SearchPlaceholderItem() }
    viewModel { SearchSavedState() }
    viewModel { SearchStateHolder() }
    // The search repository builds its own DoctorDiscoveryListTransformer, a separate instance
    // from the doctor repository's.
    single {
        DoctorSearchRepository(
            get(),
            get(),
            get(),
            PopularSearchMapper(PopularSearchListResponseConverter),
            SearchSuggestionMapper(SearchSuggestionResponseConverter),
            SearchResultMapper(SearchResponseConverter),
            DoctorDiscoveryListTransformer(DoctorDiscoveryListResponseConverter),
            get(),
        )
    }
    // ConfigurationHolder and the two search repositories are each one instance shared across the
    // app.
    singleOf(::ConfigurationHolder)
    singleOf(::RecentSearchRepository)
    singleOf(::SearchConfigRepository)
    // Each search use case is created anew per injection, with its constructor parameters resolved
    // from this module and others.
    factoryOf(::ClearRecentSearchesUseCase)
    factoryOf(::DeleteSearchHistoryUseCase)
    factoryOf(::GetSearchCategoriesUseCase)
    factoryOf(::GetRecentSearchesUseCase)
    factoryOf(::GetSearchSuggestionsUseCase)
    factoryOf(::GetSearchFiltersUseCase)
    factoryOf(::InsertSearchHistoryUseCase)
    factoryOf(::SearchProductsUseCase)
    factoryOf(::CategoriesUseCase)
    factoryOf(::FiltersUseCase)
}

/**
 * The locale a screen hands in (a Locale, or its Activity or Context), else the app's current one.
 */
internal fun Scope.screenLocale(params: ParametersHolder): Locale =
    params.getOrNull<Locale>()
        ?: (params.getOrNull<Context>() ?: androidContext()).resources.configuration.locales[0]
