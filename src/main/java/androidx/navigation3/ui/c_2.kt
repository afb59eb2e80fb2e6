package androidx.navigation3.ui

import account.ActivityRepository
import account.AgreementAcceptanceCoroutine
import account.AnalyticsRepository
import account.AttachmentCollector
import account.AuthService
import account.CartRepository
import account.CartService
import account.ConsentDataSource
import account.ConsentLocalSource
import account.ConsentRemoteSource
import account.ConsentRepository
import account.ConsultationCoordinator
import account.ConsultationDataSource
import account.ConsultationDetailsAction
import account.ConsultationRequestCoordinator
import account.ConsultationService
import account.ConsultationSessionDataSource
import account.ConsultationState
import account.ContactRepository
import account.DoctorRepository
import account.DoctorService
import account.FacebookLoginDataSource
import account.ForgotPinDataSource
import account.ForgotPinOidcDataSource
import account.GetUserIdentityUseCase
import account.IdentityWithProfileDataSource
import account.IsUserLoggedInUseCase
import account.IsUserProfileChangedUseCase
import account.LoadImageAction
import account.LoginRepository
import account.OtpSink
import account.PhoneRepository
import account.PinFlowStep
import account.PolicyRepository
import account.ProfileDataSource
import account.ProfileNavDirections
import account.ProfileRepository
import account.ProfileRepositoryImpl
import account.ProfileSetupDataSource
import account.ProfileStore
import account.ProfileUseCase
import account.RefreshIamBearerTokenUseCase
import account.RegisterWithFacebookUseCaseV2
import account.RegisterWithPhoneDataSource
import account.RequestPhoneOtpDataSource
import account.SearchSuggestionCallbackWrapper
import account.SessionStateSink
import account.UpdateUserProfileDataSource
import account.UserProfileDataSource
import account.ValidatePhoneOtpDataSource
import activities.ActivityApi
import activities.ActivityService
import activities.EventTracker
import activities.GetMyActivityDetailUseCase
import activities.LegacyGetPrescriptionActivitiesPageUseCase
import activitydata.ActivityCache
import activitydata.ActivityDetailDataSource
import activitydata.ActivityLocalStore
import activitydata.ActivityMapper
import activitydata.ActivityRemoteSource
import activities.ActivitiesRepository
import manageDelivery.AddressDetailViewModel
import addressui.AddressSelectionViewModel
import manageDelivery.ManageDeliveryAddressViewModel
import agreement.AcceptPrivacyPolicyUseCase
import agreement.AcceptSensitiveDataConsentUseCase
import agreement.AcceptTermAndConditionUseCase
import agreement.AcceptanceRequestAction
import agreement.AccountRepository
import agreement.AgreementRepository
import agreement.CheckAgreementsUpdatedUseCase
import agreement.ConfigRepository
import agreement.ConsentCheckRepository
import agreement.ConsentDialogHandler
import agreement.ConsentLocalRepository
import agreement.ConsentRemoteRepository
import agreement.ConsentRequestAction
import agreement.ConsentStatusUseCase
import agreement.ConsentTrackingUseCase
import agreement.ConsentUpdateUseCase
import agreement.FailedImageAction
import agreement.GetSensitiveDataConsentUseCase
import agreement.PolicyCheckUseCase
import agreement.PrivacyPolicyRepository
import agreement.SensitiveDataConsentRepository
import binding.BindingRepository
import app.consent.CancelBindingParser
import cache.CacheStore
import app.payment.manage.ManageCardDetailsViewModel
import app.payment.manage.ManageCardViewModel
import app.payment.manage.ManagePaymentChannelsViewModel
import cardui.ManagePaymentDetailModel
import channelui.PaymentChannelListViewModel
import channelui.PaymentChannelSelectionViewModel
import checkout.AddressListParser
import checkout.BenefitParser
import checkout.CampaignResponseParser
import checkout.CreateAddressParser
import checkout.DeleteAddressParser
import checkout.DeliveryAddressListParser
import checkout.DeliveryQuoteParser
import checkout.DeliveryServiceListParser
import checkout.EmployeeBenefitParser
import checkout.EmptyResponseParser
import checkout.LocationCampaignParser
import checkout.PollPromptPayParser
import checkout.PrivilegeCodeParser
import checkout.PrivilegeEligibilityParser
import checkout.ProductListParser
import checkout.QuickCartDataSource
import checkout.ToastCompanion
import checkout.UpdateAddressDataSource
import cleanup.CacheCleaner
import cleanup.CacheEventStore
import cleanup.ClearCacheUseCase
import company.CompanyInfoEditor
import company.CompanyInfoRepository
import company.CompanyInfoSearchRepository
import company.CompanyInfoSource
import app.consent.ConsentHandler
import consentcache.ConsentCache
import app.consent2.AcceptConsentMapper
import app.consent2.AcceptOrRejectConsentMapper
import app.consent2.ConsentDetailMapper
import app.consent2.ConsentListMapper
import app.consent2.ConsentListUserMapper
import app.consent2.RejectConsentMapper
import consents.ConsentsMapper
import consents.ConsentsParams
import consents.ConsentsRouter
import consents.ConsentsTracker
import consents.TermsParams
import consents.TermsRouter
import consents.TermsTracker
import app.consultation.AppointmentNumberUseCase
import app.consultation.BookingIdUseCase
import app.consultation.ConsultationByIdUseCase
import app.consultation.ConsultationConfigRepository
import app.consultation.ConsultationConfigUseCase
import app.consultation.ConsultationPaymentDataSource
import app.consultation.ConsultationRepository
import app.consultation.ConsultationSessionRepository
import app.consultation.ConsultationTimeInteractor
import app.consultation.FaceVerificationDataSource
import app.consultation.FollowUpDueDatePaymentMapper
import app.consultation.FollowUpIdUseCase
import app.consultation.FollowUpSelfPaymentMapper
import app.consultation.InitAppointmentMapper
import app.consultation.InitAppointmentUseCase
import app.consultation.LegacyRatingConsultationMapper
import app.consultation.RatingConsultationMapper
import app.consultation.SessionInfoDataSource
import coupon.CouponDataSource
import coupon.CouponRemoteSource
import coupon.CouponStore
import definition.BeanDefinition
import definition.BeanKind
import app.di3.DefinitionFactory
import app.di3.DiFactory
import app.di3.FactoryDefinition
import app.di3.FactoryDefinitions
import di.ModuleDefinitions
import di.ProviderDefinition
import di.ServiceDefinitions
import app.di3.ServiceFactory
import app.di3.ViewModelDefinitions
import app.fit.mapper.AllergiesResponseMapper
import app.fit.mapper.AuthAktivoRateLimiter
import app.fit.mapper.AuthAktivoResponseHandler
import app.fit.mapper.MyProgramsResponseMapper
import app.fit.mapper.ProgramDetailResponseMapper
import app.fit.mapper.ProgramSubsResponseMapper
import app.fit.mapper.ProgramsResponseMapper
import app.fit.mapper.RefCodeResponseMapper
import health.usecase.ClearHealthCacheUseCase
import health.usecase.GetHealthStatusUseCase
import health.usecase.GetHealthSummaryUseCase
import health.usecase.GetOrderHealthUseCase
import health.usecase.GetProgramHealthUseCase
import health.usecase.GetProgramIdHealthUseCase
import health.usecase.RefreshHealthInfoUseCase
import health.usecase.RefreshHealthUseCase
import app.home2.ArticleResponseHandler
import app.home2.BannerResponseHandler
import home.DoctorListResponseHandler
import app.home2.DoctorResponseHandler
import app.home2.GetArticleUseCase
import app.home2.GetBannersUseCase
import app.home2.LegacyDoctorListUseCase
import app.home2.ScheduledDoctorListUseCase
import instance.FactoryBinding
import legal.LegalDocumentRepository
import app.search.SearchInteractor
import module.KoinModuleDsl
import news.GetNewsBannerUseCase
import news.GetNewsBoardUseCase
import news.GetNewsCategoryUseCase
import news.GetNewsDetailUseCase
import news.GetNewsFeedUseCase
import news.GetNewsHistoryUseCase
import news.GetNewsItemUseCase
import news.GetNewsListUseCase
import news.GetNewsPageUseCase
import news.GetNewsSearchUseCase
import news.GetNewsTagUseCase
import news.GetNewsUseCase
import app.notification2.GetLegacyReminderListUseCase
import app.notification2.GetNotificationPageUseCase
import app.notification2.GetRemindersUseCase
import app.notification2.LegacyReminderListMapper
import app.notification2.NotificationPageMapper
import app.notification2.ReminderManager
import app.notification2.RemindersMapper
import order.AppointmentOrderDetailDataSource
import order.AppointmentService
import order.ConfirmDeliveredDataSource
import order.ConfirmDeliveredRepository
import order.DeliveryDetailDataSource
import order.DeliveryOrderDetailDataSource
import order.DeliveryRepository
import order.DeliveryService
import order.OrderPaymentSummaryDataSource
import order.OrderRemoteSource
import order.OrderStatusRepository
import order.OrderSummaryRepository
import order.PrescriptionDetailDataSource
import order.PrescriptionService
import parsers.AllergiesParser
import parsers.BindablePrivilegesParser
import parsers.CompanyInfoSuggestionParser
import parsers.MissingCompanyInfoParser
import app.coroutine.collect.PrivilegeBenefitsParser
import parsers.UpdateCompanyInfoParser
import app.consent.UserPrivilegesParser
import payment.AddressLocalSource
import payment.AddressRepository
import payment.CampaignRepository
import payment.CheckoutDeliveryRepository
import payment.CheckoutInfoParser
import payment.CheckoutRepository
import payment.DeliveryLocalSource
import payment.FaceVerificationExitAction
import payment.GetAddressListUseCase
import payment.OrderRepository
import payment.PaymentGateway
import payment.PaymentMethodRepository
import payment.PaymentPlanRepository
import payment.PaymentRemoteSource
import payment.PaymentRepository
import payment.PaymentSettings
import payment.PaymentSettingsDataSource
import payment.PollPaymentUseCase
import payment.PrivilegeRepository
import payment.ProductRepository
import payment.ReceiptParser
import payment.ReceiptRepository
import payment.WalletRepository
import app.payment3.ChannelSelectionHandler
import paymentui.CheckoutStartViewModel
import paymentui.CheckoutViewModel
import app.payment3.DeliveryServiceViewModel
import app.payment3.EmptyStateViewModel
import app.payment3.LocationSelectionViewModel
import app.payment3.PaymentAwaitViewModel
import app.payment3.PaymentChannelViewModel
import app.payment3.PaymentChannelsViewModel
import paymentui.PaymentDetailViewModel
import paymentui.PaymentInitViewModel
import paymentui.PaymentStatusPollViewModel
import paymentui.PaymentStatusViewModel
import paymentui.PaymentSummaryViewModel
import app.payment3.PaymentTrueMoneyViewModel
import paymentui.PaymentViewModel
import app.payment3.QrPaymentViewModel
import app.payment3.ViewModelHolder
import prescription.PrescriptionPaymentRepository
import prescription.PrescriptionPaymentSummaryMapper
import prescription.PrescriptionPaymentUseCase
import privilege.BindablePrivilegesRepository
import app.coroutine.collect.PrivilegeBindingRepository
import app.consent.PrivilegeBindingUseCase
import product.CardRepository
import product.ProductListUseCase
import program.ProgramUseCases
import registry.Qualifiers
import app.privilege.resend.ResendResponseMapper
import app.privilege.resend.ResendVerificationUseCase
import search.GetPopularSearchListUseCase
import search.GetSearchCategoriesUseCase
import search.PopularSearchListResponseHandler
import search.PopularSearchRepository
import search.SearchDoctorPageResponseHandler
import search.SearchHistoryRepository
import search.SearchSuggestionParser
import search.SearchSuggestionRepository
import shipping.ShippingOptionParser
import shipping.ShippingOptionUseCase
import shipping.ShippingRepository
import source.MediaSource
import app.coroutines.sync.LocalDataSource
import app.coroutines.sync.RemoteDataSource
import sync.SyncDataSource
import terms.TermsRepository
import notification.token.GetNotificationsUseCase
import notification.token.SetUpTokenMapper
import notification.token.SetUpTokenUseCase
import upload.UploadRequest
import viewmodel.ViewModelFactory
import org.bouncycastle.jce.provider.a_2
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.room.RoomRawQuery
import androidx.room.TriggerBasedInvalidationTracker
import androidx.sqlite.SQLiteStatement
import com.twilio.conversations.MediaUploadListenerBuilder
import com.twilio.util.ErrorInfo
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * Single function object whose behaviour is selected by [moduleIndex]: either a dependency
 * module declaration or a small forwarding call.
 */
class c_2(
    val moduleIndex: Int
) : (Any?) -> Any? {
    /**
     * Declared with a getter, so Qualifiers.root is read again for every definition instead of
     * being captured once per instance. Every binding in this class uses this one qualifier.
     */
    private val qualifier get() = Qualifiers.root
    /**
     * Every definition in this class is registered as BeanKind.Factory. No branch passes any other
     * kind.
     */
    private val kind get() = BeanKind.Factory

    /**
     * Branches 0–28 are listed explicitly. Any other value, including 29 and negative numbers,
     * falls into the else branch and declares the payment view-model bindings. Each branch casts
     * p1 to the type it expects, so a wrong argument type throws ClassCastException. A null
     * argument throws in every branch except 24, whose target type is nullable. Branches 0–5 and
     * 24–28 return whatever the forwarded call returns. The module and connection branches return
     * Unit.
     */
    override fun invoke(p1: Any?): Any? = when (moduleIndex) {
        // The star projection is needed because generic arguments are erased at runtime. The cast
        // checks only that p1 is an AnimatedContentTransitionScope, not its content type.
        0 -> androidx.navigation3.ui.b(p1 as AnimatedContentTransitionScope<*>)
        1 -> androidx.navigation3.ui.c(p1 as AnimatedContentTransitionScope<*>)
        // Branches 2–4 each cast p1 to SQLiteStatement and forward it unchanged. The caller must
        // pass the statement, not a query or a cursor.
        2 -> RoomRawQuery.a(p1 as SQLiteStatement)
        3 -> androidx.room.a(p1 as SQLiteStatement)
        4 -> TriggerBasedInvalidationTracker.c(p1 as SQLiteStatement)
        // Only the List type is checked here. The element type is erased, so a list of the wrong
        // elements passes this cast.
        5 -> androidx.savedstate.serialization.a(p1 as List<*>)
        6 -> declareAgreementModule(p1 as KoinModuleDsl)
        7 -> declareAccountModule(p1 as KoinModuleDsl)
        8 -> declareLegalModule(p1 as KoinModuleDsl)
        9 -> declareConsultationModule(p1 as KoinModuleDsl)
        10 -> declareEventModule(p1 as KoinModuleDsl)
        11 -> declareUiModule(p1 as KoinModuleDsl)
        12 -> {
            // Module without declarations
            p1 as KoinModuleDsl
            // Returns Unit so this empty module yields the same result as the other module
            // branches. The cast above still runs, so a non-module argument fails here just as it
            // does elsewhere.
            Unit
        }
        13 -> declareSessionModule(p1 as KoinModuleDsl)
        14 -> declareHomeModule(p1 as KoinModuleDsl)
        15 -> declareUserModule(p1 as KoinModuleDsl)
        16 -> declareStorageModule(p1 as KoinModuleDsl)
        17 -> declareMessagingModule(p1 as KoinModuleDsl)
        18 -> declareCallModule(p1 as KoinModuleDsl)
        19 -> declareAnalyticsModule(p1 as KoinModuleDsl)
        20 -> declarePrivilegeModule(p1 as KoinModuleDsl)
        21 -> declareSearchModule(p1 as KoinModuleDsl)
        22 -> {
            // Connection configuration that leaves the connection unchanged
            p1 as HttpsURLConnection
            Unit
        }
        23 -> {
            // HttpsURLConnection is a subclass of HttpURLConnection, so this branch accepts both
            // plain and TLS connections. Branch 22 rejects any connection that is not HTTPS.
            p1 as HttpURLConnection
            Unit
        }
        // This is the only branch whose cast target is nullable, so null is passed through here
        // instead of throwing.
        24 -> MediaUploadListenerBuilder.c(p1 as Long?)
        // The target type is non-null, so a null argument throws a NullPointerException before the
        // call is made.
        25 -> MediaUploadListenerBuilder.b(p1 as String)
        26 -> MediaUploadListenerBuilder.d(p1 as ErrorInfo)
        // Branches 27 and 28 cast to UploadRequest and MediaSource and forward the argument
        // unchanged.
        27 -> com.twilio.conversations.media.d(p1 as UploadRequest)
        28 -> com.twilio.conversations.media.a(p1 as MediaSource)
        else -> {
            // This branch also handles every index outside 0–28. It registers 27 bindings:
            // ViewModelFactory 0–18, each used once, and ViewModelDefinitions 22–29. In this file,
            // ViewModelDefinitions 0–21 are taken by declarePrivilegeModule and
            // declareSearchModule. Reusing one of those numbers here would point two classes at
            // the same factory branch.
            val module = p1 as KoinModuleDsl
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentSummaryViewModel::class, ViewModelFactory(2), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, ManagePaymentDetailModel::class, ViewModelDefinitions(24), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentChannelsViewModel::class, ViewModelFactory(3), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, ChannelSelectionHandler::class, ViewModelFactory(4), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, CheckoutStartViewModel::class, ViewModelFactory(5), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentStatusViewModel::class, ViewModelFactory(6), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, DeliveryServiceViewModel::class, ViewModelFactory(7), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, CheckoutViewModel::class, ViewModelFactory(8), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentChannelListViewModel::class, ViewModelFactory(9), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentInitViewModel::class, ViewModelFactory(10), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentChannelSelectionViewModel::class, ViewModelFactory(11), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, LocationSelectionViewModel::class, ViewModelFactory(12), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentStatusPollViewModel::class, ViewModelFactory(13), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, QrPaymentViewModel::class, ViewModelFactory(14), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, AddressSelectionViewModel::class, ViewModelFactory(15), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, ManageDeliveryAddressViewModel::class, ViewModelFactory(16), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, ManagePaymentChannelsViewModel::class, ViewModelFactory(17), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, ManageCardViewModel::class, ViewModelFactory(18), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, ManageCardDetailsViewModel::class, ViewModelDefinitions(22), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, AddressDetailViewModel::class, ViewModelDefinitions(23), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentChannelViewModel::class, ViewModelDefinitions(25), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentViewModel::class, ViewModelDefinitions(26), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentTrueMoneyViewModel::class, ViewModelDefinitions(27), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentAwaitViewModel::class, ViewModelDefinitions(28), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, PaymentDetailViewModel::class, ViewModelDefinitions(29), kind)
                )
            )
            module.add(
                FactoryBinding(
                    BeanDefinition(qualifier, EmptyStateViewModel::class, ViewModelFactory(0), kind)
                )
            )
            // ViewModelHolder is the last entry and goes through a_2.f with the definition first
            // and the module second, not through module.add with a FactoryBinding. Every declare
            // function in this class handles at least one entry this way, so check that the call
            // stays in place when reordering.
            a_2.f(
                BeanDefinition(qualifier, ViewModelHolder::class, ViewModelFactory(1), kind),
                module
            )
            // The else branch always yields Unit, whatever the registrations above did.
            Unit
        }
    }

    /**
     * Registers 21 bindings. FactoryDefinition 0–18 are all used here, plus two staggeredgrid.f
     * factories. ConfigRepository is registered last, through a_2.f, with FactoryDefinition(1).
     */
    private fun declareAgreementModule(Module: KoinModuleDsl) {
        // The order of the add calls does not follow the factory numbers. For example, this first
        // binding uses FactoryDefinition(8). Match each class to its factory by reading the call,
        // never by position.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentTrackingUseCase::class, FactoryDefinition(8), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentRemoteRepository::class, FactoryDefinition(0), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentUpdateUseCase::class, FactoryDefinition(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, FailedImageAction::class, FactoryDefinition(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentCheckRepository::class, FactoryDefinition(4), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CheckAgreementsUpdatedUseCase::class, FactoryDefinition(5), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AccountRepository::class, FactoryDefinition(6), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AcceptTermAndConditionUseCase::class, FactoryDefinition(7), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AcceptSensitiveDataConsentUseCase::class, FactoryDefinition(9), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PolicyCheckUseCase::class, FactoryDefinition(10), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentDialogHandler::class, FactoryDefinition(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SensitiveDataConsentRepository::class, FactoryDefinition(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrivacyPolicyRepository::class, FactoryDefinition(13), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AgreementRepository::class, FactoryDefinition(14), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetSensitiveDataConsentUseCase::class, FactoryDefinition(15), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AcceptPrivacyPolicyUseCase::class, FactoryDefinition(16), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentRequestAction::class, FactoryDefinition(17), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentStatusUseCase::class, FactoryDefinition(18), kind)
            )
        )
        // These two bindings take their factories from
        // androidx.compose.foundation.lazy.staggeredgrid.f, not FactoryDefinition. The numbers 28
        // and 29 are not interchangeable with FactoryDefinition(28) and FactoryDefinition(29),
        // which declareAccountModule uses for AgreementAcceptanceCoroutine and
        // ConsultationService.
        Module.add(
            FactoryBinding(
                BeanDefinition(
                    qualifier,
                    ConsentLocalRepository::class,
                    androidx.compose.foundation.lazy.staggeredgrid.f(28),
                    kind
                )
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(
                    qualifier,
                    AcceptanceRequestAction::class,
                    androidx.compose.foundation.lazy.staggeredgrid.f(29),
                    kind
                )
            )
        )
        a_2.f(
            BeanDefinition(qualifier, ConfigRepository::class, FactoryDefinition(1), kind),
            Module
        )
    }

    /**
     * Registers 50 bindings: FactoryDefinition 19–29 (11), every ProviderDefinition number 0–29
     * (30), and ServiceFactory 0–8 (9). Two entries, ProfileNavDirections and PinFlowStep, go
     * through a_2.f. Because all thirty ProviderDefinition numbers are taken here, a new binding
     * cannot use a ProviderDefinition number without sharing one.
     */
    private fun declareAccountModule(Module: KoinModuleDsl) {
        // ConsultationService takes FactoryDefinition(29), the highest number in that family,
        // although it is registered first.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationService::class, FactoryDefinition(29), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AuthService::class, FactoryDefinition(21), kind)
            )
        )
        // The ProviderDefinition numbers are spread through the list out of order; this one is 3,
        // and 0 appears much further down.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DoctorRepository::class, ProviderDefinition(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AnalyticsRepository::class, ProviderDefinition(15), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, OtpSink::class, ProviderDefinition(27), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationCoordinator::class, ProviderDefinition(28), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProfileSetupDataSource::class, ProviderDefinition(29), kind)
            )
        )
        // ServiceFactory 0–8 are used in this module. ServiceFactory(2), for CartService, comes
        // after 3 in the list.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationSessionDataSource::class, ServiceFactory(0), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, IdentityWithProfileDataSource::class, ServiceFactory(1), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AttachmentCollector::class, ServiceFactory(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, FacebookLoginDataSource::class, ProviderDefinition(10), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RegisterWithPhoneDataSource::class, ProviderDefinition(21), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CartService::class, ServiceFactory(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentRepository::class, ServiceFactory(4), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, IsUserLoggedInUseCase::class, ServiceFactory(5), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ContactRepository::class, ServiceFactory(6), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LoadImageAction::class, ServiceFactory(7), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ValidatePhoneOtpDataSource::class, ServiceFactory(8), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProfileStore::class, FactoryDefinition(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivityRepository::class, FactoryDefinition(20), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentLocalSource::class, FactoryDefinition(22), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CartRepository::class, FactoryDefinition(23), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, UserProfileDataSource::class, FactoryDefinition(24), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RefreshIamBearerTokenUseCase::class, FactoryDefinition(25), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AgreementAcceptanceCoroutine::class, FactoryDefinition(26), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProfileDataSource::class, FactoryDefinition(27), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, IsUserProfileChangedUseCase::class, FactoryDefinition(28), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProfileUseCase::class, ProviderDefinition(0), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ForgotPinOidcDataSource::class, ProviderDefinition(1), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RequestPhoneOtpDataSource::class, ProviderDefinition(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SessionStateSink::class, ProviderDefinition(4), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LoginRepository::class, ProviderDefinition(5), kind)
            )
        )
        // ProfileNavDirections goes through a_2.f partway through the list, not only at the end.
        // The bindings that follow still use Module.add.
        a_2.f(
            BeanDefinition(qualifier, ProfileNavDirections::class, ProviderDefinition(6), kind),
            Module
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationDetailsAction::class, ProviderDefinition(7), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ForgotPinDataSource::class, ProviderDefinition(8), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SearchSuggestionCallbackWrapper::class, ProviderDefinition(9), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentRemoteSource::class, ProviderDefinition(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationState::class, ProviderDefinition(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PhoneRepository::class, ProviderDefinition(13), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationDataSource::class, ProviderDefinition(14), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PolicyRepository::class, ProviderDefinition(16), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProfileRepository::class, ProviderDefinition(17), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RegisterWithFacebookUseCaseV2::class, ProviderDefinition(18), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentDataSource::class, ProviderDefinition(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, UpdateUserProfileDataSource::class, ProviderDefinition(20), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationRequestCoordinator::class, ProviderDefinition(22), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetUserIdentityUseCase::class, ProviderDefinition(23), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DoctorService::class, ProviderDefinition(24), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProfileRepositoryImpl::class, ProviderDefinition(25), kind)
            )
        )
        // PinFlowStep is the last entry and goes through a_2.f with ProviderDefinition(26).
        a_2.f(
            BeanDefinition(qualifier, PinFlowStep::class, ProviderDefinition(26), kind),
            Module
        )
    }

    /**
     * Registers two bindings with ServiceFactory 9 and 10. TermsRepository, the last one, goes
     * through a_2.f.
     */
    private fun declareLegalModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LegalDocumentRepository::class, ServiceFactory(9), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, TermsRepository::class, ServiceFactory(10), kind),
            Module
        )
    }

    /**
     * Registers 18 bindings with ServiceFactory 11–28. ServiceFactory(20) is listed first, and 29
     * is left for declareEventModule.
     */
    private fun declareConsultationModule(Module: KoinModuleDsl) {
        // ConsultationSessionRepository takes ServiceFactory(20), which breaks the ascending run
        // that starts on the next binding.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationSessionRepository::class, ServiceFactory(20), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationConfigUseCase::class, ServiceFactory(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationConfigRepository::class, ServiceFactory(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SessionInfoDataSource::class, ServiceFactory(13), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationPaymentDataSource::class, ServiceFactory(14), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationRepository::class, ServiceFactory(15), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, FaceVerificationDataSource::class, ServiceFactory(16), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, FollowUpDueDatePaymentMapper::class, ServiceFactory(17), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, FollowUpSelfPaymentMapper::class, ServiceFactory(18), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationByIdUseCase::class, ServiceFactory(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, BookingIdUseCase::class, ServiceFactory(21), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, FollowUpIdUseCase::class, ServiceFactory(22), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AppointmentNumberUseCase::class, ServiceFactory(23), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, InitAppointmentMapper::class, ServiceFactory(24), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, InitAppointmentUseCase::class, ServiceFactory(25), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LegacyRatingConsultationMapper::class, ServiceFactory(26), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsultationTimeInteractor::class, ServiceFactory(27), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, RatingConsultationMapper::class, ServiceFactory(28), kind),
            Module
        )
    }

    /**
     * Registers three bindings: ServiceFactory(29), the last number of that family, then
     * DefinitionFactory 0 and 1. CacheEventStore goes through a_2.f.
     */
    private fun declareEventModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ClearCacheUseCase::class, ServiceFactory(29), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CacheCleaner::class, DefinitionFactory(0), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, CacheEventStore::class, DefinitionFactory(1), kind),
            Module
        )
    }

    /**
     * Registers 12 bindings with DefinitionFactory 2–13. GetNewsFeedUseCase, with number 7, goes
     * through a_2.f last.
     */
    private fun declareUiModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsUseCase::class, DefinitionFactory(5), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsItemUseCase::class, DefinitionFactory(8), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsBoardUseCase::class, DefinitionFactory(9), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsDetailUseCase::class, DefinitionFactory(10), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsListUseCase::class, DefinitionFactory(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsCategoryUseCase::class, DefinitionFactory(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsBannerUseCase::class, DefinitionFactory(13), kind)
            )
        )
        // The list switches from 5 and 8–13 back to 2–4 and 6–7 here, so the numbers do not follow
        // the class order.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsPageUseCase::class, DefinitionFactory(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsTagUseCase::class, DefinitionFactory(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsSearchUseCase::class, DefinitionFactory(4), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNewsHistoryUseCase::class, DefinitionFactory(6), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, GetNewsFeedUseCase::class, DefinitionFactory(7), kind),
            Module
        )
    }

    /**
     * Registers 17 bindings: DefinitionFactory 14–29 and ModuleDefinitions(0).
     * GetProgramIdHealthUseCase goes through a_2.f last with DefinitionFactory(29).
     */
    private fun declareSessionModule(Module: KoinModuleDsl) {
        // AllergiesResponseMapper takes DefinitionFactory(22) although it is listed first. 14–21
        // follow in order below.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AllergiesResponseMapper::class, DefinitionFactory(22), kind)
            )
        )
        // This is the only ModuleDefinitions factory in this module. Numbers 1–29 of that family
        // are used by the home, user and storage modules.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AuthAktivoResponseHandler::class, ModuleDefinitions(0), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProgramDetailResponseMapper::class, DefinitionFactory(14), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProgramsResponseMapper::class, DefinitionFactory(15), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, MyProgramsResponseMapper::class, DefinitionFactory(16), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RefCodeResponseMapper::class, DefinitionFactory(17), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProgramSubsResponseMapper::class, DefinitionFactory(18), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AuthAktivoRateLimiter::class, DefinitionFactory(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProgramUseCases::class, DefinitionFactory(20), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RefreshHealthInfoUseCase::class, DefinitionFactory(21), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ClearHealthCacheUseCase::class, DefinitionFactory(23), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetHealthStatusUseCase::class, DefinitionFactory(24), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetProgramHealthUseCase::class, DefinitionFactory(25), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RefreshHealthUseCase::class, DefinitionFactory(26), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetHealthSummaryUseCase::class, DefinitionFactory(27), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetOrderHealthUseCase::class, DefinitionFactory(28), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, GetProgramIdHealthUseCase::class, DefinitionFactory(29), kind),
            Module
        )
    }

    /**
     * Registers 8 bindings with ModuleDefinitions 1–8, in order. ScheduledDoctorListUseCase goes
     * through a_2.f last.
     */
    private fun declareHomeModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, BannerResponseHandler::class, ModuleDefinitions(1), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DoctorResponseHandler::class, ModuleDefinitions(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ArticleResponseHandler::class, ModuleDefinitions(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DoctorListResponseHandler::class, ModuleDefinitions(4), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetBannersUseCase::class, ModuleDefinitions(5), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetArticleUseCase::class, ModuleDefinitions(6), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LegacyDoctorListUseCase::class, ModuleDefinitions(7), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, ScheduledDoctorListUseCase::class, ModuleDefinitions(8), kind),
            Module
        )
    }

    /**
     * Registers 14 bindings with ModuleDefinitions 9–22. The first five use 14 and 19–22, and the
     * rest use 9–13 and 15–18. ConsentsMapper goes through a_2.f last with 18.
     */
    private fun declareUserModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentListMapper::class, ModuleDefinitions(14), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentListUserMapper::class, ModuleDefinitions(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentDetailMapper::class, ModuleDefinitions(20), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AcceptConsentMapper::class, ModuleDefinitions(21), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RejectConsentMapper::class, ModuleDefinitions(22), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AcceptOrRejectConsentMapper::class, ModuleDefinitions(9), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentCache::class, ModuleDefinitions(10), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentsParams::class, ModuleDefinitions(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentsTracker::class, ModuleDefinitions(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentsRouter::class, ModuleDefinitions(13), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, TermsParams::class, ModuleDefinitions(15), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, TermsRouter::class, ModuleDefinitions(16), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, TermsTracker::class, ModuleDefinitions(17), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, ConsentsMapper::class, ModuleDefinitions(18), kind),
            Module
        )
    }

    /**
     * Registers 11 bindings: ModuleDefinitions 23–29 and DiFactory 0–3. GetMyActivityDetailUseCase
     * goes through a_2.f last with ModuleDefinitions(26).
     */
    private fun declareStorageModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivityLocalStore::class, ModuleDefinitions(25), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivityRemoteSource::class, ModuleDefinitions(27), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivityMapper::class, ModuleDefinitions(28), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivityCache::class, ModuleDefinitions(29), kind)
            )
        )
        // DiFactory numbering starts here at 0. The messaging, call and analytics modules continue
        // the same sequence up to 29.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivityDetailDataSource::class, DiFactory(0), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivitiesRepository::class, DiFactory(1), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivityService::class, DiFactory(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ActivityApi::class, DiFactory(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LegacyGetPrescriptionActivitiesPageUseCase::class, ModuleDefinitions(23), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, EventTracker::class, ModuleDefinitions(24), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, GetMyActivityDetailUseCase::class, ModuleDefinitions(26), kind),
            Module
        )
    }

    /**
     * Registers 10 bindings with DiFactory 4–13. GetRemindersUseCase takes the lowest number, 4,
     * but is registered last through a_2.f.
     */
    private fun declareMessagingModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LegacyReminderListMapper::class, DiFactory(5), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SetUpTokenMapper::class, DiFactory(6), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, NotificationPageMapper::class, DiFactory(7), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RemindersMapper::class, DiFactory(8), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ReminderManager::class, DiFactory(9), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetLegacyReminderListUseCase::class, DiFactory(10), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SetUpTokenUseCase::class, DiFactory(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNotificationPageUseCase::class, DiFactory(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetNotificationsUseCase::class, DiFactory(13), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, GetRemindersUseCase::class, DiFactory(4), kind),
            Module
        )
    }

    /**
     * Registers 15 bindings with DiFactory 14–28. The list starts with 20 and 26–28 before running
     * 14–19 and 21–25. OrderStatusRepository goes through a_2.f last.
     */
    private fun declareCallModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, OrderPaymentSummaryDataSource::class, DiFactory(20), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AppointmentOrderDetailDataSource::class, DiFactory(26), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrescriptionDetailDataSource::class, DiFactory(27), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeliveryOrderDetailDataSource::class, DiFactory(28), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeliveryDetailDataSource::class, DiFactory(14), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConfirmDeliveredDataSource::class, DiFactory(15), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, QuickCartDataSource::class, DiFactory(16), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, OrderRemoteSource::class, DiFactory(17), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeliveryRepository::class, DiFactory(18), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConfirmDeliveredRepository::class, DiFactory(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, OrderSummaryRepository::class, DiFactory(21), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AppointmentService::class, DiFactory(22), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrescriptionService::class, DiFactory(23), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeliveryService::class, DiFactory(24), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, OrderStatusRepository::class, DiFactory(25), kind),
            Module
        )
    }

    /**
     * Registers 52 bindings, the largest module in this class: every ServiceDefinitions number
     * 0–29, FactoryDefinitions 0–20, and DiFactory(29). CampaignRepository and
     * GetAddressListUseCase go through a_2.f, the first of them in the middle of the list.
     */
    private fun declareAnalyticsModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrivilegeCodeParser::class, ServiceDefinitions(9), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeliveryQuoteParser::class, ServiceDefinitions(1), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, BenefitParser::class, ServiceDefinitions(13), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProductListParser::class, ServiceDefinitions(25), kind)
            )
        )
        // FactoryDefinitions is a different family from FactoryDefinition, which is used in the
        // agreement and account modules. The same number in the two families does not refer to the
        // same factory.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PollPromptPayParser::class, FactoryDefinitions(7), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AddressListParser::class, FactoryDefinitions(10), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrescriptionPaymentSummaryMapper::class, FactoryDefinitions(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ShippingOptionParser::class, FactoryDefinitions(13), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, EmptyResponseParser::class, FactoryDefinitions(14), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeleteAddressParser::class, FactoryDefinitions(15), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CampaignResponseParser::class, ServiceDefinitions(20), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrivilegeEligibilityParser::class, FactoryDefinitions(1), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, EmployeeBenefitParser::class, FactoryDefinitions(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LocationCampaignParser::class, FactoryDefinitions(16), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ToastCompanion::class, FactoryDefinitions(17), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeliveryAddressListParser::class, FactoryDefinitions(18), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeliveryServiceListParser::class, FactoryDefinitions(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CreateAddressParser::class, FactoryDefinitions(20), kind)
            )
        )
        // UpdateAddressDataSource takes DiFactory(29), the only number of that family left after
        // the storage, messaging and call modules.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, UpdateAddressDataSource::class, DiFactory(29), kind)
            )
        )
        // ServiceDefinitions 0 and 2–8 run in order from here. Numbers 1, 9, 13, 20 and 25 were
        // already used by the parsers above.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, RemoteDataSource::class, ServiceDefinitions(0), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, LocalDataSource::class, ServiceDefinitions(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SyncDataSource::class, ServiceDefinitions(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CacheStore::class, ServiceDefinitions(4), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrescriptionPaymentRepository::class, ServiceDefinitions(5), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ShippingRepository::class, ServiceDefinitions(6), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, FaceVerificationExitAction::class, ServiceDefinitions(7), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PaymentPlanRepository::class, ServiceDefinitions(8), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PaymentSettingsDataSource::class, ServiceDefinitions(10), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrivilegeRepository::class, ServiceDefinitions(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, WalletRepository::class, ServiceDefinitions(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AddressLocalSource::class, ServiceDefinitions(14), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, DeliveryLocalSource::class, ServiceDefinitions(15), kind)
            )
        )
        // CampaignRepository goes through a_2.f in the middle of this list. The remaining bindings
        // return to Module.add.
        a_2.f(
            BeanDefinition(qualifier, CampaignRepository::class, ServiceDefinitions(16), kind),
            Module
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ReceiptRepository::class, ServiceDefinitions(17), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProductRepository::class, ServiceDefinitions(18), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ProductListUseCase::class, ServiceDefinitions(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CardRepository::class, ServiceDefinitions(21), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, OrderRepository::class, ServiceDefinitions(22), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrescriptionPaymentUseCase::class, ServiceDefinitions(23), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ShippingOptionUseCase::class, ServiceDefinitions(24), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ReceiptParser::class, ServiceDefinitions(26), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PaymentMethodRepository::class, ServiceDefinitions(27), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PaymentSettings::class, ServiceDefinitions(28), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CheckoutInfoParser::class, ServiceDefinitions(29), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CheckoutRepository::class, FactoryDefinitions(0), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AddressRepository::class, FactoryDefinitions(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CheckoutDeliveryRepository::class, FactoryDefinitions(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PaymentGateway::class, FactoryDefinitions(4), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PollPaymentUseCase::class, FactoryDefinitions(5), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PaymentRepository::class, FactoryDefinitions(6), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PaymentRemoteSource::class, FactoryDefinitions(8), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, GetAddressListUseCase::class, FactoryDefinitions(9), kind),
            Module
        )
    }

    /**
     * Registers 19 bindings: ViewModelDefinitions 0–9 and FactoryDefinitions 21–29. The
     * FactoryDefinitions numbers continue where declareAnalyticsModule stops at 20.
     */
    private fun declarePrivilegeModule(Module: KoinModuleDsl) {
        // PrivilegeBindingRepository takes ViewModelDefinitions(1). Number 0 goes to
        // CompanyInfoSearchRepository further down.
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrivilegeBindingRepository::class, ViewModelDefinitions(1), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CompanyInfoRepository::class, FactoryDefinitions(22), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CompanyInfoSource::class, FactoryDefinitions(23), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, BindingRepository::class, FactoryDefinitions(24), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, BindablePrivilegesParser::class, FactoryDefinitions(25), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, UserPrivilegesParser::class, FactoryDefinitions(26), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrivilegeBenefitsParser::class, FactoryDefinitions(27), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ResendResponseMapper::class, FactoryDefinitions(28), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, ConsentHandler::class, FactoryDefinitions(29), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CompanyInfoSearchRepository::class, ViewModelDefinitions(0), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, BindablePrivilegesRepository::class, ViewModelDefinitions(2), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PrivilegeBindingUseCase::class, ViewModelDefinitions(3), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CompanyInfoEditor::class, ViewModelDefinitions(4), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CancelBindingParser::class, ViewModelDefinitions(5), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, MissingCompanyInfoParser::class, ViewModelDefinitions(6), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CompanyInfoSuggestionParser::class, ViewModelDefinitions(7), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, UpdateCompanyInfoParser::class, ViewModelDefinitions(8), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, AllergiesParser::class, ViewModelDefinitions(9), kind)
            )
        )
        // ResendVerificationUseCase takes FactoryDefinitions(21), the one number between the
        // analytics range 0–20 and the 22–29 used above. It goes through a_2.f as the last entry.
        a_2.f(
            BeanDefinition(qualifier, ResendVerificationUseCase::class, FactoryDefinitions(21), kind),
            Module
        )
    }

    /**
     * Registers 12 bindings with ViewModelDefinitions 10–21. The first seven use 13 and 16–21, and
     * the rest use 10–12, 14 and 15. SearchHistoryRepository goes through a_2.f last with 15.
     */
    private fun declareSearchModule(Module: KoinModuleDsl) {
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CouponRemoteSource::class, ViewModelDefinitions(13), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CouponStore::class, ViewModelDefinitions(16), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, CouponDataSource::class, ViewModelDefinitions(17), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SearchInteractor::class, ViewModelDefinitions(18), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SearchDoctorPageResponseHandler::class, ViewModelDefinitions(19), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SearchSuggestionParser::class, ViewModelDefinitions(20), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PopularSearchListResponseHandler::class, ViewModelDefinitions(21), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, PopularSearchRepository::class, ViewModelDefinitions(10), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetPopularSearchListUseCase::class, ViewModelDefinitions(11), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, SearchSuggestionRepository::class, ViewModelDefinitions(12), kind)
            )
        )
        Module.add(
            FactoryBinding(
                BeanDefinition(qualifier, GetSearchCategoriesUseCase::class, ViewModelDefinitions(14), kind)
            )
        )
        a_2.f(
            BeanDefinition(qualifier, SearchHistoryRepository::class, ViewModelDefinitions(15), kind),
            Module
        )
    }
}
