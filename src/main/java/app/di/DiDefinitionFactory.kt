/*
 * Builds every object the Koin graph asks for through one function type, where the number each
 * instance holds decides which object it creates. Each call to invoke branches on that number,
 * pulls the constructor dependencies from the given Koin scope, and returns the new object as Any
 * for Koin to cast. Cases 6 and 26 also read a value that the caller passes when it requests the
 * definition. Cases 0 to 2 first resolve a RetrofitProvider and call buildRetrofit on it, so a
 * RetrofitProvider definition must be registered in the same graph.
 */
package app.di

import activities.ActivityRepository
import activity.detail.ui.ActivityDetailViewModel
import agreement.AppointmentRepository
import agreement.CheckNewAcceptanceAction
import agreement.CheckRequiredAgreementsUseCase
import agreement.CheckoutFlowStateRepository
import agreement.HealthProfileRepository
import agreement.IndexedFlowStateRepository
import agreement.LoadAgreementsAction
import agreement.LoadTermsAgreementAction
import analytics.AnalyticsTracker
import app.NetworkClient
import app.article.ArticleViewModel
import app.dialogs2.ScheduleViewModel
import app.doctor.appointment.AppointmentDashboardViewModel
import app.doctor.appointment.AppointmentHomeViewModel
import app.doctor.appointment.DoctorAppointmentPageViewModel
import app.ehr.usecase.GarraNorDetailsFetcher
import app.ehr.usecase.GarraNorListFetcher
import app.ehr.usecase.GarraNorSaveUseCase
import app.ehr.usecase.LabResultListUseCase
import app.ehr.usecase.PatientEhrMenuFetcher
import app.home2.NavigationViewModel
import app.location.LocationNoticeUseCase
import app.location.LocationSaveUseCase
import app.location.PostalCodeUseCase
import app.login.pin.AppointmentListViewModel
import app.login.pin.HealthDataViewModel
import app.navigation.AuthenticationRequiredViewModel
import app.navigation.NavigationMenuViewModel
import app.notification.GetRemindersUseCase
import app.notification.NotificationPageUseCase
import app.notification.setup.SetUpTokenUseCase
import app.order.AppointmentOrderDetailUseCase
import app.order.PrescriptionDetailUseCase
import app.prescription.AppointmentOrderViewModel
import app.prescription.PrescriptionOrderViewModel
import app.splash.StarterViewModel
import auth.CheckAgreementUseCase
import auth.ExternalAuthUseCase
import auth.GetAuthSessionUseCase
import auth.GetAuthTokenUseCase
import auth.GetCurrentAuthUseCase
import authdata.AuthRepository
import banner.GetArticleUseCase
import banner.GetBannerPageUseCase
import banner.GetBannerUseCase
import banner.GetBannersUseCase
import banner.GetDoctorUseCase
import com.bumptech.glide.e_2
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.home.LegacyDoctorData
import com.weldalia.elrotra.model.NetworkHeaderModel
import companyinfo.FetchIsMissingCompanyInfoUseCase
import companyinfo.SearchCompanyInfoUseCase
import companyinfo.UpdateCompanyInfoUseCase
import app.splash.ConsentViewModel
import consultation.ConsultationRepository
import doctor.DoctorDiscoveryPageUseCase
import doctor.DoctorsPageUseCase
import doctorprofile.DoctorProfileViewModel
import features.FeatureFlags
import health.session.ApiRequestSender
import health.session.AuthenticationRepository
import health.session.ConsultationCache
import healthsummary.HealthSummaryViewModel
import medicine.tutorial.ListViewModel
import medicine.tutorial.TutorialViewModel
import network.RetrofitProvider
import notification.ui.DoctorListViewModel
import notification.ui.HomeViewModel
import notification.ui.NotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paymentdata.PaymentRepository
import privilege.PrivilegeViewModel
import profile.ProfileViewModel
import viewbinding.ApplicationSettingViewModel

/**
 * Koin definitions (factory, single and viewModel); [id] selects which dependency is built.
 */
class DiDefinitionFactory(private val id: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Each call builds a new object and resolves all of its dependencies eagerly from the scope,
     * so one missing definition makes the whole call fail. Any id that no branch matches, negative
     * ones included, falls to the final ActivityDetailViewModel branch.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (id) {
        // The provider is resolved once and used twice: buildRetrofit is called on it with a new
        // header model and the service base URL, and then the same instance goes to the
        // AuthenticationRepository constructor, so the build always runs before the repository
        // exists.
        0 -> {
            val provider = scope.get<RetrofitProvider>()
            provider.buildRetrofit(
                NetworkHeaderModel(),
                "https://api.service.example",
            )
            AuthenticationRepository(provider)
        }
        // Follows the same order as case 0, so buildRetrofit runs before construction;
        // ApiRequestSender also takes the ConfigurationManager as its second argument.
        1 -> {
            val provider = scope.get<RetrofitProvider>()
            provider.buildRetrofit(
                NetworkHeaderModel(),
                "https://api.service.example",
            )
            ApiRequestSender(
                provider,
                scope.get<ConfigurationManager>()
            )
        }
        // buildRetrofit is called on the resolved provider, but ConsultationCache takes no
        // arguments, so nothing resolved here is passed to it.
        2 -> {
            scope.get<RetrofitProvider>().buildRetrofit(
                NetworkHeaderModel(),
                "https://api.service.example"
            )
            ConsultationCache()
        }
        // Takes no dependencies, so each resolution returns a fresh instance.
        3 -> AnalyticsTracker()
        // The network client and message queue come straight from the scope, while the third
        // argument is whatever e_2.e returns for the current scope.
        4 -> RetrofitProvider(
            scope.get<NetworkClient>(),
            scope.get<AppMessageQueue>(),
            e_2.e(scope)
        )
        // The five health-record fetchers and the save use case are passed by position in
        // constructor order.
        5 -> HealthDataViewModel(
            scope.get<PatientEhrMenuFetcher>(),
            scope.get<GarraNorListFetcher>(),
            scope.get<GarraNorDetailsFetcher>(),
            scope.get<LabResultListUseCase>(),
            scope.get<GarraNorSaveUseCase>()
        )
        // Runs only when the caller passes parameters with the request.
        6 -> {
            // The first injection parameter must be a LegacyDoctorData. Requesting this definition
            // without one, or with another type at index 0, fails instead of producing a view
            // model.
            val data = params.elementAt<LegacyDoctorData>(0, LegacyDoctorData::class)
            DoctorProfileViewModel(data)
        }
        // Branches 7 through 12 build view models with no constructor dependencies.
        7 -> ListViewModel()
        8 -> TutorialViewModel()
        9 -> ConsentViewModel()
        10 -> ProfileViewModel()
        11 -> HealthSummaryViewModel()
        12 -> PrivilegeViewModel()
        // The dependencies are resolved in one order but passed in the reverse order: the session
        // use case goes first and the repository second.
        13 -> {
            val authRepository = scope.get<AuthRepository>()
            val getAuthSessionUseCase = scope.get<GetAuthSessionUseCase>()
            AuthenticationRequiredViewModel(getAuthSessionUseCase, authRepository)
        }
        14 -> NavigationMenuViewModel()
        // Twenty-two dependencies go in positional constructor order, so any change to the
        // NavigationViewModel signature must be mirrored here argument by argument.
        15 -> NavigationViewModel(
            scope.get<GetAuthSessionUseCase>(),
            scope.get<HealthProfileRepository>(),
            scope.get<GetCurrentAuthUseCase>(),
            scope.get<ConfigurationManager>(),
            scope.get<ExternalAuthUseCase>(),
            scope.get<SetUpTokenUseCase>(),
            scope.get<LocationNoticeUseCase>(),
            scope.get<LocationSaveUseCase>(),
            scope.get<PostalCodeUseCase>(),
            scope.get<GetBannerUseCase>(),
            scope.get<GetDoctorUseCase>(),
            scope.get<GetAuthTokenUseCase>(),
            scope.get<FetchIsMissingCompanyInfoUseCase>(),
            scope.get<SearchCompanyInfoUseCase>(),
            scope.get<UpdateCompanyInfoUseCase>(),
            scope.get<CheckAgreementUseCase>(),
            scope.get<CheckNewAcceptanceAction>(),
            scope.get<AppointmentRepository>(),
            scope.get<PaymentRepository>(),
            scope.get<AppStates>(),
            scope.get<FeatureFlags>(),
            scope.get<AppMessageQueue>()
        )
        // Has no dependencies.
        16 -> AppointmentListViewModel()
        // The dependencies are resolved into locals first and then passed to the constructor.
        17 -> {
            val getBannerUseCase = scope.get<GetBannerUseCase>()
            val getAuthSessionUseCase = scope.get<GetAuthSessionUseCase>()
            val getRemindersUseCase = scope.get<GetRemindersUseCase>()
            val checkRequiredAgreements = scope.get<CheckRequiredAgreementsUseCase>()
            val loadTermsAgreementAction = scope.get<LoadTermsAgreementAction>()
            val loadAgreementsAction = scope.get<LoadAgreementsAction>()
            val checkoutFlowStateRepository = scope.get<CheckoutFlowStateRepository>()
            val indexedFlowStateRepository = scope.get<IndexedFlowStateRepository>()
            val featureFlags = scope.get<FeatureFlags>()
            // indexedFlowStateRepository is passed before checkoutFlowStateRepository even though
            // it was resolved after it, because the constructor order governs, not the order of
            // the locals.
            HomeViewModel(
                getBannerUseCase,
                getAuthSessionUseCase,
                getRemindersUseCase,
                checkRequiredAgreements,
                loadTermsAgreementAction,
                loadAgreementsAction,
                indexedFlowStateRepository,
                checkoutFlowStateRepository,
                featureFlags,
            )
        }
        // Has no dependencies.
        18 -> ApplicationSettingViewModel()
        // FeatureFlags is its only dependency.
        19 -> StarterViewModel(scope.get<FeatureFlags>())
        // Has no dependencies.
        20 -> DoctorListViewModel()
        // Shares AppointmentOrderDetailUseCase with case 22, and each one resolves it from the
        // same scope.
        21 -> AppointmentOrderViewModel(
            scope.get<AppointmentOrderDetailUseCase>()
        )
        // The order-detail use case goes first and the prescription-detail use case second.
        22 -> PrescriptionOrderViewModel(
            scope.get<AppointmentOrderDetailUseCase>(),
            scope.get<PrescriptionDetailUseCase>()
        )
        // The list use case goes before the single-article use case.
        23 -> ArticleViewModel(
            scope.get<GetBannersUseCase>(),
            scope.get<GetArticleUseCase>()
        )
        // Uses a smaller set of the session, auth, banner and reminder dependencies that case 15
        // also needs, plus ConfigurationManager last.
        24 -> AppointmentHomeViewModel(
            scope.get<GetAuthSessionUseCase>(),
            scope.get<GetCurrentAuthUseCase>(),
            scope.get<ExternalAuthUseCase>(),
            scope.get<GetBannerUseCase>(),
            scope.get<GetRemindersUseCase>(),
            scope.get<ConfigurationManager>()
        )
        // Takes the same agreement and flow-state group as case 17, again with the indexed
        // repository before the checkout one, plus banner-page, consultation and configuration
        // dependencies.
        25 -> AppointmentDashboardViewModel(
            scope.get<GetAuthSessionUseCase>(),
            scope.get<GetBannerUseCase>(),
            scope.get<GetBannerPageUseCase>(),
            scope.get<ConsultationRepository>(),
            scope.get<ConfigurationManager>(),
            scope.get<GetRemindersUseCase>(),
            scope.get<CheckRequiredAgreementsUseCase>(),
            scope.get<LoadTermsAgreementAction>(),
            scope.get<LoadAgreementsAction>(),
            scope.get<IndexedFlowStateRepository>(),
            scope.get<CheckoutFlowStateRepository>(),
            scope.get<FeatureFlags>()
        )
        26 -> {
            // The caller must pass an AppointmentType as the first injection parameter. It becomes
            // the first constructor argument, ahead of the two doctor page use cases.
            val appointmentType = params.elementAt<AppointmentType>(0, AppointmentType::class)
            DoctorAppointmentPageViewModel(
                appointmentType,
                scope.get<DoctorsPageUseCase>(),
                scope.get<DoctorDiscoveryPageUseCase>()
            )
        }
        // NotificationPageUseCase is its only dependency.
        27 -> NotificationViewModel(scope.get<NotificationPageUseCase>())
        // GetRemindersUseCase is its only dependency. The branch after this one catches every
        // other id and builds ActivityDetailViewModel from ActivityRepository.
        28 -> ScheduleViewModel(scope.get<GetRemindersUseCase>())
        else -> ActivityDetailViewModel(scope.get<ActivityRepository>())
    }
}
