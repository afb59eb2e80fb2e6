/*
 * Builds Koin dependency modules and forwards a few one-argument calls, with one fixed behaviour
 * per instance chosen by moduleIndex. The invoke method is the only entry point. It casts its
 * single argument to the type its branch expects. Then it either returns the result of a
 * forwarding call, or hands a Koin Module to one private declare method, which adds factory
 * bindings to it and returns Unit. Each binding pairs a class with a numbered definition object
 * and is scoped by the qualifier and kind getters. The class holds no mutable state between calls.
 * The file-level opt-in allows the Koin calls marked as internal API that these registrations use.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package androidx.navigation3.ui

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import app.activities.ActivityRepository
import account.AgreementAcceptanceCoroutine
import account.AnalyticsRepository
import account.AttachmentCollector
import account.AuthService
import account.CartRepository
import account.CartService
import app.coroutine2.ConsentDataSource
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
import doctor.DoctorRepository
import account.DoctorService
import account.FacebookLoginDataSource
import account.ForgotPinDataSource
import account.ForgotPinOidcDataSource
import account.GetUserIdentityUseCase
import account.IdentityWithProfileDataSource
import app.auth2.IsUserLoggedInUseCase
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
import data.consent.mapper.AcceptConsentMapper
import data.consent.mapper.AcceptOrRejectConsentMapper
import app.consent2.ConsentDetailMapper
import app.consent2.ConsentListMapper
import app.consent2.ConsentListUserMapper
import data.consent.mapper.RejectConsentMapper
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
import legal.LegalDocumentRepository
import app.search.SearchInteractor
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
import app.address.PaymentRepository
import payment.PaymentSettings
import payment.PaymentSettingsDataSource
import app.payment2.PollPaymentUseCase
import payment.PrivilegeRepository
import payment.ProductRepository
import payment.ReceiptParser
import payment.ReceiptRepository
import payment.WalletRepository
import app.payment3.ChannelSelectionHandler
import paymentui.CheckoutStartViewModel
import app.payment3.CheckoutViewModel
import app.payment3.DeliveryServiceViewModel
import app.payment3.EmptyStateViewModel
import app.payment3.LocationSelectionViewModel
import app.payment3.PaymentAwaitViewModel
import app.payment3.PaymentChannelViewModel
import app.payment.checkout.PaymentChannelsViewModel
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
import app.payment3.CardRepository
import product.ProductListUseCase
import program.ProgramUseCases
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
     * Declared with a getter, so StringQualifier("_root_") is read again for every definition instead of
     * being captured once per instance. Every binding in this class uses this one qualifier.
     */
    private val qualifier get() = StringQualifier("_root_")
    /**
     * Every definition in this class is registered as Kind.Factory. No branch passes any other
     * kind.
     */
    private val kind get() = Kind.Factory

    /**
     * Dispatches on the moduleIndex fixed at construction, so one instance takes the same branch
     * on every call. Each branch first casts p1. A wrong type throws ClassCastException, and a
     * null argument cast to a non-null type throws NullPointerException, before any module is
     * touched. Indices 0–5 and 24–28 return whatever the forwarded function returns. Indices 6–23
     * and the else branch return Unit. Any index outside 0–28, negatives included, reaches else:
     * c_2(29) and c_2(-1) both register the payment view models.
     */
    override fun invoke(p1: Any?): Any? = when (moduleIndex) {
        // Index 0 casts to AnimatedContentTransitionScope with a star projection and returns the
        // forwarded call's result unchanged. Generic arguments are erased at runtime, so the cast
        // checks only the interface, not the state type the scope was built with.
        0 -> androidx.navigation3.ui.b(p1 as AnimatedContentTransitionScope<*>)
        // Same argument check as index 0, but the call goes to c instead of b. The two indices
        // cannot be swapped without changing which function receives the scope.
        1 -> androidx.navigation3.ui.c(p1 as AnimatedContentTransitionScope<*>)
        // Indices 2 to 4 all require an SQLiteStatement, and each passes it to a different
        // function. The returned value is handed back untyped, so the caller must know which
        // result type its index produces.
        2 -> RoomRawQuery.a(p1 as SQLiteStatement)
        // Index 3 uses the same argument type as index 2 but calls a different target. Choosing
        // the index, not the argument, decides which function runs.
        3 -> androidx.room.a(p1 as SQLiteStatement)
        // Last of the statement-taking branches. Like the other forwarding branches, it adds
        // nothing to the call and only narrows the argument type first.
        4 -> TriggerBasedInvalidationTracker.c(p1 as SQLiteStatement)
        // A cast to List<*> accepts a list of any element type, because element types are erased.
        // An empty list passes the cast like any other. Any value that is not a List throws
        // ClassCastException here.
        5 -> androidx.savedstate.serialization.a(p1 as List<*>)
        // Indices 6 through 21 all expect a Koin Module. Across the class, each number 0–29 of
        // FactoryDefinition, FactoryDefinitions, ProviderDefinition, ServiceFactory,
        // ServiceDefinitions, DefinitionFactory, ModuleDefinitions, DiFactory and
        // ViewModelDefinitions appears in exactly one binding, as does each ViewModelFactory
        // number 0–18. Keeping that holds each numbered definition tied to one class.
        6 -> declareAgreementModule(p1 as Module)
        // Index 7 is the only branch that uses ProviderDefinition numbers. It also takes
        // FactoryDefinition 19–29, the part of that family the agreement module leaves unused.
        7 -> declareAccountModule(p1 as Module)
        // Index 8 adds only two bindings, so a Module passed here gains far fewer types than with
        // the neighbouring indices.
        8 -> declareLegalModule(p1 as Module)
        // Index 9 takes ServiceFactory 11–28. These lie between the 0–10 used by indices 7 and 8
        // and the 29 used by index 10.
        9 -> declareConsultationModule(p1 as Module)
        // Index 10 finishes the ServiceFactory numbers with 29 and opens DefinitionFactory with 0
        // and 1.
        10 -> declareEventModule(p1 as Module)
        // Index 11 continues DefinitionFactory with numbers 2–13, picking up right after index 10.
        11 -> declareUiModule(p1 as Module)
        // The cast below is kept even though nothing is registered, so passing anything other than
        // a Module still fails at this index.
        12 -> {
            // Module without declarations
            p1 as Module
            // The cast expression's value is discarded; the caller receives Unit, the same as from
            // the declaring branches.
            Unit
        }
        // Index 13 takes the rest of DefinitionFactory, 14–29, plus ModuleDefinitions(0). The
        // remaining ModuleDefinitions numbers go to indices 14, 15 and 16.
        13 -> declareSessionModule(p1 as Module)
        // Index 14 uses ModuleDefinitions 1–8, in order, with no other family mixed in.
        14 -> declareHomeModule(p1 as Module)
        // Index 15 continues ModuleDefinitions with 9–22 for the consent and terms bindings.
        15 -> declareUserModule(p1 as Module)
        // Index 16 ends ModuleDefinitions with 23–29 and opens DiFactory with 0–3.
        16 -> declareStorageModule(p1 as Module)
        // Index 17 continues DiFactory with 4–13.
        17 -> declareMessagingModule(p1 as Module)
        // Index 18 continues DiFactory with 14–28. Number 29 is left for index 19.
        18 -> declareCallModule(p1 as Module)
        // Index 19 registers the most bindings of any branch, 52, covering checkout parsers,
        // payment repositories and data sources.
        19 -> declareAnalyticsModule(p1 as Module)
        // Index 20 mixes two families: FactoryDefinitions 21–29 and ViewModelDefinitions 0–9.
        20 -> declarePrivilegeModule(p1 as Module)
        // Index 21 continues ViewModelDefinitions with 10–21. Numbers 22–29 are used by the else
        // branch.
        21 -> declareSearchModule(p1 as Module)
        // Index 22 accepts only HTTPS connections. A plain HttpURLConnection passed here throws
        // ClassCastException.
        22 -> {
            // Connection configuration that leaves the connection unchanged
            p1 as HttpsURLConnection
            // Returns Unit, so the connection passed in is neither returned nor modified.
            Unit
        }
        // HttpsURLConnection extends HttpURLConnection, so index 23 accepts both plain and HTTPS
        // connections, while index 22 rejects plain ones.
        23 -> {
            // The cast is the branch's only effect; no property of the connection is read or set.
            p1 as HttpURLConnection
            // Unit is returned, as in the index 22 branch.
            Unit
        }
        // This is the only cast to a nullable type, so a null argument passes and is forwarded. A
        // boxed Int such as 5 is a java.lang.Integer, not a Long, and still throws
        // ClassCastException.
        24 -> MediaUploadListenerBuilder.c(p1 as Long?)
        // Casting to the non-null String throws NullPointerException for a null argument, unlike
        // index 24.
        25 -> MediaUploadListenerBuilder.b(p1 as String)
        // Index 26 forwards an ErrorInfo. Any other argument type, including null, fails at the
        // cast.
        26 -> MediaUploadListenerBuilder.d(p1 as ErrorInfo)
        // Index 27 passes an UploadRequest to d in com.twilio.conversations.media and returns its
        // result.
        27 -> com.twilio.conversations.media.d(p1 as UploadRequest)
        // Index 28 shares the target package with index 27 but calls a and takes a MediaSource
        // instead.
        28 -> com.twilio.conversations.media.a(p1 as MediaSource)
        else -> {
            // The fallback registers 27 payment, checkout, address and card view-model bindings:
            // ViewModelFactory 0–18 and ViewModelDefinitions 22–29. The cast comes first, so a
            // non-Module argument from an unknown index fails before any binding is added.
            val module = p1 as Module
            // The first positional BeanDefinition argument is Koin's scope qualifier, and the
            // named qualifier is left unset. Each binding here therefore belongs to the "_root_"
            // scope with no name qualifier. Koin indexes it under a key built from the class and
            // those two qualifiers.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentSummaryViewModel::class, definition = ViewModelFactory(2), kind = kind)))
            // ViewModelDefinitions(24) is placed among ViewModelFactory numbers.
            // ViewModelDefinitions 22 and 23 follow later in the block, after ManageCardViewModel.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ManagePaymentDetailModel::class, definition = ViewModelDefinitions(24), kind = kind)))
            // ViewModelFactory and ViewModelDefinitions are different imported classes, so
            // ViewModelFactory(24) would not stand in for ViewModelDefinitions(24). Only
            // ViewModelFactory numbers up to 18 appear in the class.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentChannelsViewModel::class, definition = ViewModelFactory(3), kind = kind)))
            // ChannelSelectionHandler is registered with a view-model factory like the others
            // here, though its name does not end in ViewModel.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ChannelSelectionHandler::class, definition = ViewModelFactory(4), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CheckoutStartViewModel::class, definition = ViewModelFactory(5), kind = kind)))
            // Kind.Factory with FactoryInstanceFactory makes Koin run the definition again on
            // every request. Each screen asking for PaymentStatusViewModel gets a new instance,
            // not a shared one.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentStatusViewModel::class, definition = ViewModelFactory(6), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryServiceViewModel::class, definition = ViewModelFactory(7), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CheckoutViewModel::class, definition = ViewModelFactory(8), kind = kind)))
            // PaymentChannelListViewModel and PaymentChannelSelectionViewModel are separate
            // classes with separate numbers, 9 and 11. Asking for one never yields the other.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentChannelListViewModel::class, definition = ViewModelFactory(9), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentInitViewModel::class, definition = ViewModelFactory(10), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentChannelSelectionViewModel::class, definition = ViewModelFactory(11), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LocationSelectionViewModel::class, definition = ViewModelFactory(12), kind = kind)))
            // PaymentStatusPollViewModel and PaymentStatusViewModel are indexed under different
            // classes, so resolving one does not create the other's binding.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentStatusPollViewModel::class, definition = ViewModelFactory(13), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, QrPaymentViewModel::class, definition = ViewModelFactory(14), kind = kind)))
            // AddressSelectionViewModel lives in a different package from the manageDelivery view
            // models that follow, but it is registered the same way.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AddressSelectionViewModel::class, definition = ViewModelFactory(15), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ManageDeliveryAddressViewModel::class, definition = ViewModelFactory(16), kind = kind)))
            // ViewModelFactory numbers rise by one from 2 through 18. Numbers 0 and 1 are held
            // back for the last two entries.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ManagePaymentChannelsViewModel::class, definition = ViewModelFactory(17), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ManageCardViewModel::class, definition = ViewModelFactory(18), kind = kind)))
            // ViewModelDefinitions 22 and 23 come before 24 numerically but are registered after
            // it. Registration order does not change lookup, because each binding is found by its
            // own class key.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ManageCardDetailsViewModel::class, definition = ViewModelDefinitions(22), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AddressDetailViewModel::class, definition = ViewModelDefinitions(23), kind = kind)))
            // PaymentChannelViewModel and PaymentChannelsViewModel differ by one letter but are
            // separate bindings with different definition objects.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentChannelViewModel::class, definition = ViewModelDefinitions(25), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentViewModel::class, definition = ViewModelDefinitions(26), kind = kind)))
            // ViewModelDefinitions 25–29 run in order here and use up the last numbers of that
            // family.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentTrueMoneyViewModel::class, definition = ViewModelDefinitions(27), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentAwaitViewModel::class, definition = ViewModelDefinitions(28), kind = kind)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentDetailViewModel::class, definition = ViewModelDefinitions(29), kind = kind)))
            // ViewModelFactory 0 and 1 come last. Factory definitions build nothing until
            // requested, so registering them late does not delay or change their instances.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, EmptyStateViewModel::class, definition = ViewModelFactory(0), kind = kind)))
            // ViewModelHolder takes ViewModelFactory(1), the last unused number of that family in
            // this class.
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ViewModelHolder::class, definition = ViewModelFactory(1), kind = kind)))
            // Returning Unit makes the fallback yield the same value as the indexed Module
            // branches.
            Unit
        }
    }

    /**
     * Registers 21 bindings. FactoryDefinition 0–18 are all used here, plus two staggeredgrid.f
     * factories. ConfigRepository is registered last, with FactoryDefinition(1).
     */
    private fun declareAgreementModule(Module: Module) {
        // ConsentTrackingUseCase takes FactoryDefinition(8) first. Numbers 0 and 2–7 follow, 9–18
        // come after AcceptTermAndConditionUseCase, and 1 is kept for the final entry.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentTrackingUseCase::class, definition = FactoryDefinition(8), kind = kind)))
        // ConsentRemoteRepository gets FactoryDefinition(0). FactoryDefinition and
        // FactoryDefinitions are different imported classes, so this is unrelated to
        // FactoryDefinitions(0) in the analytics module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentRemoteRepository::class, definition = FactoryDefinition(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentUpdateUseCase::class, definition = FactoryDefinition(2), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FailedImageAction::class, definition = FactoryDefinition(3), kind = kind)))
        // ConsentCheckRepository is a separate class from ConsentRepository in the account module.
        // Each is indexed under its own class and resolves only its own definition.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentCheckRepository::class, definition = FactoryDefinition(4), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CheckAgreementsUpdatedUseCase::class, definition = FactoryDefinition(5), kind = kind)))
        // This AccountRepository comes from the agreement package. Another class with the same
        // simple name elsewhere would need its own binding.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AccountRepository::class, definition = FactoryDefinition(6), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AcceptTermAndConditionUseCase::class, definition = FactoryDefinition(7), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AcceptSensitiveDataConsentUseCase::class, definition = FactoryDefinition(9), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PolicyCheckUseCase::class, definition = FactoryDefinition(10), kind = kind)))
        // ConsentDialogHandler is a factory like every binding here, so each request builds a new
        // handler.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentDialogHandler::class, definition = FactoryDefinition(11), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SensitiveDataConsentRepository::class, definition = FactoryDefinition(12), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrivacyPolicyRepository::class, definition = FactoryDefinition(13), kind = kind)))
        // AgreementRepository and PrivacyPolicyRepository use adjacent numbers, 14 and 13, but
        // each has its own definition object.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AgreementRepository::class, definition = FactoryDefinition(14), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetSensitiveDataConsentUseCase::class, definition = FactoryDefinition(15), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AcceptPrivacyPolicyUseCase::class, definition = FactoryDefinition(16), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentRequestAction::class, definition = FactoryDefinition(17), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentStatusUseCase::class, definition = FactoryDefinition(18), kind = kind)))
        // These two are the only bindings in the class whose definition object comes from
        // staggeredgrid.f rather than a named definition family.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentLocalRepository::class, definition = androidx.compose.foundation.lazy.staggeredgrid.f(28), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AcceptanceRequestAction::class, definition = androidx.compose.foundation.lazy.staggeredgrid.f(29), kind = kind)))
        // ConfigRepository registered last still resolves like the others. The order of
        // indexPrimaryType calls within a module does not decide which definition a class gets.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConfigRepository::class, definition = FactoryDefinition(1), kind = kind)))
    }

    /**
     * Registers 50 bindings: FactoryDefinition 19–29 (11), every ProviderDefinition number 0–29
     * (30), and ServiceFactory 0–8 (9). Because all thirty ProviderDefinition numbers are taken here, a new binding
     * cannot use a ProviderDefinition number without sharing one.
     */
    private fun declareAccountModule(Module: Module) {
        // ConsultationService uses FactoryDefinition(29), the top of the 19–29 run. AuthService on
        // the next line takes 21 out of order, and the run from 19 resumes at ProfileStore.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationService::class, definition = FactoryDefinition(29), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AuthService::class, definition = FactoryDefinition(21), kind = kind)))
        // ProviderDefinition numbers start out of order: 3, 15, 27, 28 and 29 appear before 0–2.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DoctorRepository::class, definition = ProviderDefinition(3), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AnalyticsRepository::class, definition = ProviderDefinition(15), kind = kind)))
        // OtpSink and SessionStateSink are separate bindings with ProviderDefinition 27 and 4.
        // Both are factories, so two requests for OtpSink give two objects.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, OtpSink::class, definition = ProviderDefinition(27), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationCoordinator::class, definition = ProviderDefinition(28), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileSetupDataSource::class, definition = ProviderDefinition(29), kind = kind)))
        // ServiceFactory 0, 1 and 3 come first. CartService takes 2 after the two
        // ProviderDefinition entries, and 4–8 follow in order.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationSessionDataSource::class, definition = ServiceFactory(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, IdentityWithProfileDataSource::class, definition = ServiceFactory(1), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AttachmentCollector::class, definition = ServiceFactory(3), kind = kind)))
        // FacebookLoginDataSource and RegisterWithFacebookUseCaseV2 are bound separately, with
        // ProviderDefinition 10 and 18.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FacebookLoginDataSource::class, definition = ProviderDefinition(10), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RegisterWithPhoneDataSource::class, definition = ProviderDefinition(21), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CartService::class, definition = ServiceFactory(2), kind = kind)))
        // ConsentRepository imported from the account package uses ServiceFactory(4). It is
        // distinct from the agreement module's ConsentRemoteRepository and ConsentLocalRepository.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentRepository::class, definition = ServiceFactory(4), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, IsUserLoggedInUseCase::class, definition = ServiceFactory(5), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ContactRepository::class, definition = ServiceFactory(6), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LoadImageAction::class, definition = ServiceFactory(7), kind = kind)))
        // ValidatePhoneOtpDataSource takes ServiceFactory(8), the last number this module uses
        // from that family. The legal module continues at 9.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ValidatePhoneOtpDataSource::class, definition = ServiceFactory(8), kind = kind)))
        // ProfileStore restarts the FactoryDefinition run at 19. The run continues 20, then 22–28,
        // since 21 went to AuthService.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileStore::class, definition = FactoryDefinition(19), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivityRepository::class, definition = FactoryDefinition(20), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentLocalSource::class, definition = FactoryDefinition(22), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CartRepository::class, definition = FactoryDefinition(23), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, UserProfileDataSource::class, definition = FactoryDefinition(24), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RefreshIamBearerTokenUseCase::class, definition = FactoryDefinition(25), kind = kind)))
        // AgreementAcceptanceCoroutine is an account-package class registered through the same
        // factory path as the data sources around it.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AgreementAcceptanceCoroutine::class, definition = FactoryDefinition(26), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileDataSource::class, definition = FactoryDefinition(27), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, IsUserProfileChangedUseCase::class, definition = FactoryDefinition(28), kind = kind)))
        // ProviderDefinition 0–2 start the main run. It then skips 3, 10, 15, 21 and 27–29, which
        // were already given above, and ends at 26.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileUseCase::class, definition = ProviderDefinition(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ForgotPinOidcDataSource::class, definition = ProviderDefinition(1), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RequestPhoneOtpDataSource::class, definition = ProviderDefinition(2), kind = kind)))
        // SessionStateSink takes ProviderDefinition(4), the first number after the 3 used by
        // DoctorRepository.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SessionStateSink::class, definition = ProviderDefinition(4), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LoginRepository::class, definition = ProviderDefinition(5), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileNavDirections::class, definition = ProviderDefinition(6), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationDetailsAction::class, definition = ProviderDefinition(7), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ForgotPinDataSource::class, definition = ProviderDefinition(8), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SearchSuggestionCallbackWrapper::class, definition = ProviderDefinition(9), kind = kind)))
        // ConsentRemoteSource and ConsentLocalSource, each registered in this method, are two
        // separate classes with separate factories.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentRemoteSource::class, definition = ProviderDefinition(11), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationState::class, definition = ProviderDefinition(12), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PhoneRepository::class, definition = ProviderDefinition(13), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationDataSource::class, definition = ProviderDefinition(14), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PolicyRepository::class, definition = ProviderDefinition(16), kind = kind)))
        // Koin indexes only the primary type here, and no secondary types are listed. Requesting
        // ProfileRepository uses ProviderDefinition(17), while ProfileRepositoryImpl resolves
        // through its own ProviderDefinition(25).
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileRepository::class, definition = ProviderDefinition(17), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RegisterWithFacebookUseCaseV2::class, definition = ProviderDefinition(18), kind = kind)))
        // ConsentDataSource is imported from app.coroutine2, not from the account package, but it
        // is registered in this module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentDataSource::class, definition = ProviderDefinition(19), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, UpdateUserProfileDataSource::class, definition = ProviderDefinition(20), kind = kind)))
        // ConsultationRequestCoordinator takes 22 because 21 was already given to
        // RegisterWithPhoneDataSource.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationRequestCoordinator::class, definition = ProviderDefinition(22), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetUserIdentityUseCase::class, definition = ProviderDefinition(23), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DoctorService::class, definition = ProviderDefinition(24), kind = kind)))
        // A binding for the implementation class exists alongside the one for ProfileRepository.
        // Code asking for either name gets a new instance from that class's own definition.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileRepositoryImpl::class, definition = ProviderDefinition(25), kind = kind)))
        // PinFlowStep takes 26, the last of the main run. Together with the first five entries,
        // every ProviderDefinition number 0–29 is used.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PinFlowStep::class, definition = ProviderDefinition(26), kind = kind)))
    }

    /**
     * Registers two bindings with ServiceFactory 9 and 10. TermsRepository, the last one, is
     * registered last.
     */
    private fun declareLegalModule(Module: Module) {
        // ServiceFactory 9 and 10 follow directly after the 0–8 used by the account module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LegalDocumentRepository::class, definition = ServiceFactory(9), kind = kind)))
        // TermsRepository is registered here. The consent-screen terms bindings, TermsParams,
        // TermsRouter and TermsTracker, belong to the user module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, TermsRepository::class, definition = ServiceFactory(10), kind = kind)))
    }

    /**
     * Registers 18 bindings with ServiceFactory 11–28. ConsultationSessionRepository takes 20 and
     * is listed first. The rest run 11–19 and then 21–28 in order, ending with
     * RatingConsultationMapper.
     */
    private fun declareConsultationModule(Module: Module) {
        // ConsultationSessionRepository is listed first with number 20. This leaves no gap,
        // because ConsultationByIdUseCase takes 19 and BookingIdUseCase continues at 21.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationSessionRepository::class, definition = ServiceFactory(20), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationConfigUseCase::class, definition = ServiceFactory(11), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationConfigRepository::class, definition = ServiceFactory(12), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SessionInfoDataSource::class, definition = ServiceFactory(13), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationPaymentDataSource::class, definition = ServiceFactory(14), kind = kind)))
        // This ConsultationRepository comes from app.consultation, not the account package, so it
        // is a separate binding from ConsultationService.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationRepository::class, definition = ServiceFactory(15), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FaceVerificationDataSource::class, definition = ServiceFactory(16), kind = kind)))
        // FollowUpDueDatePaymentMapper and FollowUpSelfPaymentMapper are two bindings with
        // consecutive numbers 17 and 18.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FollowUpDueDatePaymentMapper::class, definition = ServiceFactory(17), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FollowUpSelfPaymentMapper::class, definition = ServiceFactory(18), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationByIdUseCase::class, definition = ServiceFactory(19), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BookingIdUseCase::class, definition = ServiceFactory(21), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FollowUpIdUseCase::class, definition = ServiceFactory(22), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AppointmentNumberUseCase::class, definition = ServiceFactory(23), kind = kind)))
        // InitAppointmentMapper and InitAppointmentUseCase are registered separately. Registering
        // the use case does not register the mapper.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, InitAppointmentMapper::class, definition = ServiceFactory(24), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, InitAppointmentUseCase::class, definition = ServiceFactory(25), kind = kind)))
        // LegacyRatingConsultationMapper and RatingConsultationMapper both stay bound, with 26 and
        // 28. Each is found by its own class.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LegacyRatingConsultationMapper::class, definition = ServiceFactory(26), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsultationTimeInteractor::class, definition = ServiceFactory(27), kind = kind)))
        // RatingConsultationMapper takes 28, the last ServiceFactory number in this method. Number
        // 29 goes to the event module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RatingConsultationMapper::class, definition = ServiceFactory(28), kind = kind)))
    }

    /**
     * Registers three bindings: ServiceFactory(29), the last number of that family, then
     * DefinitionFactory 0 and 1. CacheEventStore is registered last.
     */
    private fun declareEventModule(Module: Module) {
        // ClearCacheUseCase is the only ServiceFactory binding outside the account, legal and
        // consultation modules. It takes 29, the last number.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ClearCacheUseCase::class, definition = ServiceFactory(29), kind = kind)))
        // DefinitionFactory begins here. CacheCleaner and CacheEventStore take 0 and 1, so the UI
        // module starts at 2.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CacheCleaner::class, definition = DefinitionFactory(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CacheEventStore::class, definition = DefinitionFactory(1), kind = kind)))
    }

    /**
     * Registers 12 bindings with DefinitionFactory 2–13. GetNewsFeedUseCase, with number 7, is
     * registered last.
     */
    private fun declareUiModule(Module: Module) {
        // GetNewsUseCase takes 5. Then 8–13 follow, then 2–4 and 6. Number 7 is left for the final
        // entry.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsUseCase::class, definition = DefinitionFactory(5), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsItemUseCase::class, definition = DefinitionFactory(8), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsBoardUseCase::class, definition = DefinitionFactory(9), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsDetailUseCase::class, definition = DefinitionFactory(10), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsListUseCase::class, definition = DefinitionFactory(11), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsCategoryUseCase::class, definition = DefinitionFactory(12), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsBannerUseCase::class, definition = DefinitionFactory(13), kind = kind)))
        // GetNewsPageUseCase takes 2, the lowest number in this method, even though it is
        // registered eighth.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsPageUseCase::class, definition = DefinitionFactory(2), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsTagUseCase::class, definition = DefinitionFactory(3), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsSearchUseCase::class, definition = DefinitionFactory(4), kind = kind)))
        // GetNewsHistoryUseCase fills 6, the gap between 5 and 7, before the last entry takes 7.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsHistoryUseCase::class, definition = DefinitionFactory(6), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNewsFeedUseCase::class, definition = DefinitionFactory(7), kind = kind)))
    }

    /**
     * Registers 17 bindings: DefinitionFactory 14–29 and ModuleDefinitions(0).
     * GetProgramIdHealthUseCase is registered last with DefinitionFactory(29).
     */
    private fun declareSessionModule(Module: Module) {
        // AllergiesResponseMapper takes DefinitionFactory(22) out of sequence. The run below goes
        // 14–21, skips 22, then continues 23–29.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AllergiesResponseMapper::class, definition = DefinitionFactory(22), kind = kind)))
        // AuthAktivoResponseHandler is the only ModuleDefinitions binding in this method. It uses
        // number 0 of that family, and the home module continues at 1.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AuthAktivoResponseHandler::class, definition = ModuleDefinitions(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProgramDetailResponseMapper::class, definition = DefinitionFactory(14), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProgramsResponseMapper::class, definition = DefinitionFactory(15), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, MyProgramsResponseMapper::class, definition = DefinitionFactory(16), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RefCodeResponseMapper::class, definition = DefinitionFactory(17), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProgramSubsResponseMapper::class, definition = DefinitionFactory(18), kind = kind)))
        // AuthAktivoRateLimiter is a factory like every binding here, so each request gets a new
        // limiter. Any count it keeps is not shared between separately resolved instances.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AuthAktivoRateLimiter::class, definition = DefinitionFactory(19), kind = kind)))
        // ProgramUseCases takes 20, between the response mappers and the health use cases.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProgramUseCases::class, definition = DefinitionFactory(20), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RefreshHealthInfoUseCase::class, definition = DefinitionFactory(21), kind = kind)))
        // ClearHealthCacheUseCase takes 23 because 22 was already given to AllergiesResponseMapper
        // above.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ClearHealthCacheUseCase::class, definition = DefinitionFactory(23), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetHealthStatusUseCase::class, definition = DefinitionFactory(24), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetProgramHealthUseCase::class, definition = DefinitionFactory(25), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RefreshHealthUseCase::class, definition = DefinitionFactory(26), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetHealthSummaryUseCase::class, definition = DefinitionFactory(27), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetOrderHealthUseCase::class, definition = DefinitionFactory(28), kind = kind)))
        // GetProgramIdHealthUseCase and GetProgramHealthUseCase are distinct bindings, with 29 and
        // 25.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetProgramIdHealthUseCase::class, definition = DefinitionFactory(29), kind = kind)))
    }

    /**
     * Registers 8 bindings with ModuleDefinitions 1–8, in order. ScheduledDoctorListUseCase is
     * registered last.
     */
    private fun declareHomeModule(Module: Module) {
        // The four response handlers are registered before the four use cases. Factories build
        // nothing at registration, so this order makes no handler available any earlier.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BannerResponseHandler::class, definition = ModuleDefinitions(1), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DoctorResponseHandler::class, definition = ModuleDefinitions(2), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ArticleResponseHandler::class, definition = ModuleDefinitions(3), kind = kind)))
        // DoctorListResponseHandler is imported from the home package, while the other handlers
        // here come from app.home2. All four are registered the same way.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DoctorListResponseHandler::class, definition = ModuleDefinitions(4), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetBannersUseCase::class, definition = ModuleDefinitions(5), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetArticleUseCase::class, definition = ModuleDefinitions(6), kind = kind)))
        // LegacyDoctorListUseCase and ScheduledDoctorListUseCase stay separate bindings, 7 and 8.
        // Neither replaces the other when resolved.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LegacyDoctorListUseCase::class, definition = ModuleDefinitions(7), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ScheduledDoctorListUseCase::class, definition = ModuleDefinitions(8), kind = kind)))
    }

    /**
     * Registers 14 bindings with ModuleDefinitions 9–22. The first five use 14 and 19–22, and the
     * rest use 9–13 and 15–18. ConsentsMapper is registered last with 18.
     */
    private fun declareUserModule(Module: Module) {
        // ConsentListMapper takes 14. The next four entries take 19–22, then the numbering returns
        // to 9.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentListMapper::class, definition = ModuleDefinitions(14), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentListUserMapper::class, definition = ModuleDefinitions(19), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentDetailMapper::class, definition = ModuleDefinitions(20), kind = kind)))
        // AcceptConsentMapper and RejectConsentMapper are separate from
        // AcceptOrRejectConsentMapper, which is registered with 9 on a later line.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AcceptConsentMapper::class, definition = ModuleDefinitions(21), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RejectConsentMapper::class, definition = ModuleDefinitions(22), kind = kind)))
        // The second run starts at 9 and covers 9–13 and 15–18. It skips 14, already used by
        // ConsentListMapper.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AcceptOrRejectConsentMapper::class, definition = ModuleDefinitions(9), kind = kind)))
        // ConsentCache is a factory binding, so each request builds a new cache object rather than
        // reusing one.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentCache::class, definition = ModuleDefinitions(10), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentsParams::class, definition = ModuleDefinitions(11), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentsTracker::class, definition = ModuleDefinitions(12), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentsRouter::class, definition = ModuleDefinitions(13), kind = kind)))
        // TermsParams takes 15, the first number after the skipped 14.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, TermsParams::class, definition = ModuleDefinitions(15), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, TermsRouter::class, definition = ModuleDefinitions(16), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, TermsTracker::class, definition = ModuleDefinitions(17), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentsMapper::class, definition = ModuleDefinitions(18), kind = kind)))
    }

    /**
     * Registers 11 bindings: ModuleDefinitions 23–29 and DiFactory 0–3. GetMyActivityDetailUseCase
     * is registered last with ModuleDefinitions(26).
     */
    private fun declareStorageModule(Module: Module) {
        // ActivityLocalStore takes 25. The first four entries use 25 and 27–29, leaving 23, 24 and
        // 26 for the end of the method.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivityLocalStore::class, definition = ModuleDefinitions(25), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivityRemoteSource::class, definition = ModuleDefinitions(27), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivityMapper::class, definition = ModuleDefinitions(28), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivityCache::class, definition = ModuleDefinitions(29), kind = kind)))
        // DiFactory 0–3 first appear here. The messaging module continues that family at 4.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivityDetailDataSource::class, definition = DiFactory(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivitiesRepository::class, definition = DiFactory(1), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivityService::class, definition = DiFactory(2), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ActivityApi::class, definition = DiFactory(3), kind = kind)))
        // The second ModuleDefinitions run fills 23 and 24, and the last entry fills 26.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LegacyGetPrescriptionActivitiesPageUseCase::class, definition = ModuleDefinitions(23), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, EventTracker::class, definition = ModuleDefinitions(24), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetMyActivityDetailUseCase::class, definition = ModuleDefinitions(26), kind = kind)))
    }

    /**
     * Registers 10 bindings with DiFactory 4–13. GetRemindersUseCase takes the lowest number, 4,
     * but is registered last.
     */
    private fun declareMessagingModule(Module: Module) {
        // LegacyReminderListMapper takes DiFactory(5). Number 4 is held back for the final entry.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LegacyReminderListMapper::class, definition = DiFactory(5), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SetUpTokenMapper::class, definition = DiFactory(6), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, NotificationPageMapper::class, definition = DiFactory(7), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RemindersMapper::class, definition = DiFactory(8), kind = kind)))
        // ReminderManager, like every binding here, is Kind.Factory. Each request creates a
        // separate manager.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ReminderManager::class, definition = DiFactory(9), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetLegacyReminderListUseCase::class, definition = DiFactory(10), kind = kind)))
        // SetUpTokenUseCase and SetUpTokenMapper both come from the notification.token package and
        // are bound separately, with 11 and 6.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SetUpTokenUseCase::class, definition = DiFactory(11), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNotificationPageUseCase::class, definition = DiFactory(12), kind = kind)))
        // GetNotificationsUseCase takes 13, the last DiFactory number in this method. The call
        // module continues at 14.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetNotificationsUseCase::class, definition = DiFactory(13), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetRemindersUseCase::class, definition = DiFactory(4), kind = kind)))
    }

    /**
     * Registers 15 bindings with DiFactory 14–28. The list starts with 20 and 26–28 before running
     * 14–19 and 21–25. OrderStatusRepository is registered last.
     */
    private fun declareCallModule(Module: Module) {
        // OrderPaymentSummaryDataSource takes DiFactory(20), and the next three take 26–28. The
        // later run fills 14–19 and 21–25.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, OrderPaymentSummaryDataSource::class, definition = DiFactory(20), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AppointmentOrderDetailDataSource::class, definition = DiFactory(26), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrescriptionDetailDataSource::class, definition = DiFactory(27), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryOrderDetailDataSource::class, definition = DiFactory(28), kind = kind)))
        // DeliveryDetailDataSource starts the second run at 14.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryDetailDataSource::class, definition = DiFactory(14), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConfirmDeliveredDataSource::class, definition = DiFactory(15), kind = kind)))
        // QuickCartDataSource is imported from the checkout package but registered in this module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, QuickCartDataSource::class, definition = DiFactory(16), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, OrderRemoteSource::class, definition = DiFactory(17), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryRepository::class, definition = DiFactory(18), kind = kind)))
        // ConfirmDeliveredRepository and ConfirmDeliveredDataSource are distinct bindings, 19 and
        // 15.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConfirmDeliveredRepository::class, definition = DiFactory(19), kind = kind)))
        // OrderSummaryRepository takes 21, skipping 20, which went to
        // OrderPaymentSummaryDataSource.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, OrderSummaryRepository::class, definition = DiFactory(21), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AppointmentService::class, definition = DiFactory(22), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrescriptionService::class, definition = DiFactory(23), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryService::class, definition = DiFactory(24), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, OrderStatusRepository::class, definition = DiFactory(25), kind = kind)))
    }

    /**
     * Registers 52 bindings, the largest module in this class: every ServiceDefinitions number
     * 0–29, FactoryDefinitions 0–20, and DiFactory(29).
     */
    private fun declareAnalyticsModule(Module: Module) {
        // PrivilegeCodeParser opens with ServiceDefinitions(9). The first four entries take 9, 1,
        // 13 and 25, and the later run fills the remaining numbers up to 29.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrivilegeCodeParser::class, definition = ServiceDefinitions(9), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryQuoteParser::class, definition = ServiceDefinitions(1), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BenefitParser::class, definition = ServiceDefinitions(13), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProductListParser::class, definition = ServiceDefinitions(25), kind = kind)))
        // FactoryDefinitions is a different class from the FactoryDefinition used in the agreement
        // and account modules, so FactoryDefinitions(7) and FactoryDefinition(7) are separate
        // definition objects.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PollPromptPayParser::class, definition = FactoryDefinitions(7), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AddressListParser::class, definition = FactoryDefinitions(10), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrescriptionPaymentSummaryMapper::class, definition = FactoryDefinitions(11), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ShippingOptionParser::class, definition = FactoryDefinitions(13), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, EmptyResponseParser::class, definition = FactoryDefinitions(14), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeleteAddressParser::class, definition = FactoryDefinitions(15), kind = kind)))
        // CampaignResponseParser takes ServiceDefinitions(20). It is the only ServiceDefinitions
        // entry between the FactoryDefinitions parsers.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CampaignResponseParser::class, definition = ServiceDefinitions(20), kind = kind)))
        // PrivilegeEligibilityParser takes FactoryDefinitions(1), out of order with the 10–20
        // around it.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrivilegeEligibilityParser::class, definition = FactoryDefinitions(1), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, EmployeeBenefitParser::class, definition = FactoryDefinitions(12), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LocationCampaignParser::class, definition = FactoryDefinitions(16), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ToastCompanion::class, definition = FactoryDefinitions(17), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryAddressListParser::class, definition = FactoryDefinitions(18), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryServiceListParser::class, definition = FactoryDefinitions(19), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CreateAddressParser::class, definition = FactoryDefinitions(20), kind = kind)))
        // UpdateAddressDataSource is the only DiFactory binding here. It takes 29, the one
        // DiFactory number not used by the storage, messaging or call modules.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, UpdateAddressDataSource::class, definition = DiFactory(29), kind = kind)))
        // ServiceDefinitions 0 and 2–8 begin the main run. It then skips 9, 13, 20 and 25, which
        // were already given to parsers above, and ends at 29.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, RemoteDataSource::class, definition = ServiceDefinitions(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LocalDataSource::class, definition = ServiceDefinitions(2), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SyncDataSource::class, definition = ServiceDefinitions(3), kind = kind)))
        // CacheStore, from the cache package, is a factory binding, so separate requests get
        // separate stores.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CacheStore::class, definition = ServiceDefinitions(4), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrescriptionPaymentRepository::class, definition = ServiceDefinitions(5), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ShippingRepository::class, definition = ServiceDefinitions(6), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FaceVerificationExitAction::class, definition = ServiceDefinitions(7), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentPlanRepository::class, definition = ServiceDefinitions(8), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentSettingsDataSource::class, definition = ServiceDefinitions(10), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrivilegeRepository::class, definition = ServiceDefinitions(11), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, WalletRepository::class, definition = ServiceDefinitions(12), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AddressLocalSource::class, definition = ServiceDefinitions(14), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DeliveryLocalSource::class, definition = ServiceDefinitions(15), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CampaignRepository::class, definition = ServiceDefinitions(16), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ReceiptRepository::class, definition = ServiceDefinitions(17), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProductRepository::class, definition = ServiceDefinitions(18), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProductListUseCase::class, definition = ServiceDefinitions(19), kind = kind)))
        // CardRepository takes 21, which follows 20, already given to CampaignResponseParser.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CardRepository::class, definition = ServiceDefinitions(21), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, OrderRepository::class, definition = ServiceDefinitions(22), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrescriptionPaymentUseCase::class, definition = ServiceDefinitions(23), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ShippingOptionUseCase::class, definition = ServiceDefinitions(24), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ReceiptParser::class, definition = ServiceDefinitions(26), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentMethodRepository::class, definition = ServiceDefinitions(27), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentSettings::class, definition = ServiceDefinitions(28), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CheckoutInfoParser::class, definition = ServiceDefinitions(29), kind = kind)))
        // FactoryDefinitions 0, 2–6, 8 and 9 close the method. They fill the gaps left by 1, 7 and
        // 10–20 registered above.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CheckoutRepository::class, definition = FactoryDefinitions(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AddressRepository::class, definition = FactoryDefinitions(2), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CheckoutDeliveryRepository::class, definition = FactoryDefinitions(3), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentGateway::class, definition = FactoryDefinitions(4), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PollPaymentUseCase::class, definition = FactoryDefinitions(5), kind = kind)))
        // PaymentRepository is imported from app.address. Its binding is separate from
        // PaymentMethodRepository and PaymentPlanRepository.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentRepository::class, definition = FactoryDefinitions(6), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PaymentRemoteSource::class, definition = FactoryDefinitions(8), kind = kind)))
        // GetAddressListUseCase takes 9, the last gap in FactoryDefinitions 0–20. The privilege
        // module continues that family at 21.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetAddressListUseCase::class, definition = FactoryDefinitions(9), kind = kind)))
    }

    /**
     * Registers 19 bindings: ViewModelDefinitions 0–9 and FactoryDefinitions 21–29.
     * PrivilegeBindingRepository takes ViewModelDefinitions(1) first. ViewModelDefinitions 0 and
     * 2–9 follow the FactoryDefinitions run.
     */
    private fun declarePrivilegeModule(Module: Module) {
        // PrivilegeBindingRepository and PrivilegeBindingUseCase live in different packages and
        // are bound separately, with ViewModelDefinitions 1 and 3.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrivilegeBindingRepository::class, definition = ViewModelDefinitions(1), kind = kind)))
        // FactoryDefinitions 22–29 continue on from the 0–20 used by the analytics module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CompanyInfoRepository::class, definition = FactoryDefinitions(22), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CompanyInfoSource::class, definition = FactoryDefinitions(23), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BindingRepository::class, definition = FactoryDefinitions(24), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BindablePrivilegesParser::class, definition = FactoryDefinitions(25), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, UserPrivilegesParser::class, definition = FactoryDefinitions(26), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrivilegeBenefitsParser::class, definition = FactoryDefinitions(27), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ResendResponseMapper::class, definition = FactoryDefinitions(28), kind = kind)))
        // ConsentHandler, from app.consent, takes FactoryDefinitions(29), the last number of that
        // family.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ConsentHandler::class, definition = FactoryDefinitions(29), kind = kind)))
        // CompanyInfoSearchRepository takes ViewModelDefinitions(0), the number skipped by the
        // first entry.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CompanyInfoSearchRepository::class, definition = ViewModelDefinitions(0), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BindablePrivilegesRepository::class, definition = ViewModelDefinitions(2), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PrivilegeBindingUseCase::class, definition = ViewModelDefinitions(3), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CompanyInfoEditor::class, definition = ViewModelDefinitions(4), kind = kind)))
        // CancelBindingParser is registered with the privilege bindings though it is imported from
        // app.consent.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CancelBindingParser::class, definition = ViewModelDefinitions(5), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, MissingCompanyInfoParser::class, definition = ViewModelDefinitions(6), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CompanyInfoSuggestionParser::class, definition = ViewModelDefinitions(7), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, UpdateCompanyInfoParser::class, definition = ViewModelDefinitions(8), kind = kind)))
        // AllergiesParser takes ViewModelDefinitions(9). It is a different class from the
        // AllergiesResponseMapper bound in the session module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AllergiesParser::class, definition = ViewModelDefinitions(9), kind = kind)))
        // ResendVerificationUseCase takes FactoryDefinitions(21), the one number between the
        // analytics range 0–20 and the 22–29 used above. It is the last entry.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ResendVerificationUseCase::class, definition = FactoryDefinitions(21), kind = kind)))
    }

    /**
     * Registers 12 bindings with ViewModelDefinitions 10–21. The first seven use 13 and 16–21, and
     * the rest use 10–12, 14 and 15. SearchHistoryRepository is registered last with 15.
     */
    private fun declareSearchModule(Module: Module) {
        // CouponRemoteSource takes ViewModelDefinitions(13). The first seven entries use 13 and
        // 16–21, picking up from the 0–9 used by the privilege module.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CouponRemoteSource::class, definition = ViewModelDefinitions(13), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CouponStore::class, definition = ViewModelDefinitions(16), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CouponDataSource::class, definition = ViewModelDefinitions(17), kind = kind)))
        // SearchInteractor from app.search is registered with the search bindings as a factory, so
        // each request builds a new interactor.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SearchInteractor::class, definition = ViewModelDefinitions(18), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SearchDoctorPageResponseHandler::class, definition = ViewModelDefinitions(19), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SearchSuggestionParser::class, definition = ViewModelDefinitions(20), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PopularSearchListResponseHandler::class, definition = ViewModelDefinitions(21), kind = kind)))
        // PopularSearchRepository restarts the numbering at 10. 13 is skipped because
        // CouponRemoteSource already uses it.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PopularSearchRepository::class, definition = ViewModelDefinitions(10), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetPopularSearchListUseCase::class, definition = ViewModelDefinitions(11), kind = kind)))
        // SearchSuggestionRepository and SearchSuggestionParser are bound separately, with 12 and
        // 20. The account module's SearchSuggestionCallbackWrapper is a third, unrelated binding.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SearchSuggestionRepository::class, definition = ViewModelDefinitions(12), kind = kind)))
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GetSearchCategoriesUseCase::class, definition = ViewModelDefinitions(14), kind = kind)))
        // SearchHistoryRepository takes 15. With it, ViewModelDefinitions 10–21 are all used, and
        // the else branch in invoke continues at 22.
        Module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SearchHistoryRepository::class, definition = ViewModelDefinitions(15), kind = kind)))
    }
}
