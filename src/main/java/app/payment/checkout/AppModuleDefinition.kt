/*
 * Fills Koin dependency modules and also serves a few small one-argument callbacks, all behind one
 * Function1 whose behaviour is fixed by the integer kind given at construction. A module-filling
 * branch casts its argument to a Koin Module and builds one BeanDefinition per class against the
 * "_root_" scope qualifier. It then indexes that definition through a SingleInstanceFactory (one
 * cached instance) or a FactoryInstanceFactory (a new instance per lookup), or hands it to
 * CommonUtils.emitWrapped. The lambdas that construct each object come from indexed definition
 * holders such as ServiceDefinitions or DependencyFactory, so this file only decides which type is
 * bound, with which lifetime, to which constructor lambda. No state is kept between calls, and
 * running one kind twice on the same Module repeats every mapping under identical keys; the file
 * opts in to KoinInternalApi so it can call these Koin members directly.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.payment.checkout

import android.content.Context
import android.widget.ImageView
import activities.FetchActivitiesPageUseCase
import activity.detail.ui.ActivityDetailViewModel
import activity.detail.ui.ConsultationDoneViewModel
import activity.detail.ui.ConsultationFailedViewModel
import activity.detail.ui.ConsultationFinishedViewModel
import activity.detail.ui.ConsultationLaunchViewModel
import activity.detail.ui.ConsultationOnlyDoneViewModel
import activity.detail.ui.ConsultationPharmaViewModel
import activity.detail.ui.ConsultationSummarizingViewModel
import activity.detail.ui.ExpiredUnpaidOrderViewModel
import activity.detail.ui.ExpiredUnpaidPharmaOrderViewModel
import activity.detail.ui.MyActivitiesViewModel
import activity.detail.ui.PaidOrderViewModel
import activity.detail.ui.PaidPharmaOrderViewModel
import activity.detail.ui.PendingApprovalOrderViewModel
import activity.detail.ui.PreConsultationItemViewModel
import activity.detail.ui.PreConsultationViewModel
import activity.detail.ui.RejectedOrderViewModel
import activity.detail.ui.UnpaidOrderViewModel
import activity.detail.ui.UnpaidPharmaOrderViewModel
import agreement.AcceptLegacyConsentResponseHandler
import agreement.AcceptPrivacyPolicyResponseHandler
import agreement.AcceptTermAndConditionResponseHandler
import agreement.CheckNewAcceptanceAction
import agreement.CheckRequiredAgreementsUseCase
import agreement.DataFlowStep
import agreement.FlowStep
import agreement.GetAgreementsByUserResponseHandler
import agreement.GetAgreementsResponseHandler
import agreement.GetLegacyConsentResponseHandler
import agreement.GetTermAndConditionUseCase
import agreement.IndexedFlowStep
import agreement.LoadAgreementsAction
import agreement.LoadSensitiveDataAgreementAction
import agreement.LoadTermsAgreementAction
import agreement.NullCollector
import agreement.PaymentService
import agreement.PrivacyPolicyResponseHandler
import agreement.SettingsStore
import agreement.TermsResponseHandler
import agreement.ThrowingCollector
import app.ApiInterceptor
import app.AuthHeaderInterceptor
import app.HeaderInterceptor
import app.LoggingInterceptor
import app.NetworkClient
import app.PhoneNumberFormatter
import app.PreferenceStore
import app.RetryOnServiceUnavailableInterceptor
import app.agreement.TermsViewModel
import app.analytics.AnalyticsTracker
import app.analytics.checkout.CheckOutEventCollector
import app.analytics.checkout.ConsultationCheckOutEventHandler
import app.analytics.checkout.LegacyCheckOutEventHandler
import app.analytics.checkout.OrderCheckOutEventHandler
import app.analytics.checkout.PrescriptionCheckOutEventHandler
import app.analytics.events.AnalyticsEventLogger
import app.analytics.tracking.AnalyticsLogger
import app.article.ArticleViewModel
import app.calendar.CalendarViewModel
import app.consult.ConsultViewModel
import app.consultation.CastFailingFunction
import app.consultation.ConsultationRepository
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
import app.continuation.ContinuationUseCase
import app.continuation.GetShortcutMenusUseCase
import app.core.mapper.DispatcherProvider
import app.coroutine3.ConsentRepository
import app.coupon.CouponRepository
import app.coupon.usecase.CouponUseCase
import agreement2.AgreementDao
import app.db.allergy.AllergyDao
import app.db.appstate.AppStateDao
import app.db.consultation.ConsultationDao
import app.db.profile.ProfileDao
import app.di.DiDefinitionFactory
import app.di.SingleDefinitions
import app.di.ViewModelDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.StringQualifier
import app.di2.BeanFactory
import app.di2.DefinitionFactory
import app.di2.DependencyFactory
import app.di2.ModuleDefinitionFactory
import app.di2.ServiceDefinitionFactory
import app.doctor.appointment.DoctorAppointmentPageViewModel
import app.doctor.appointment.HomeViewModel
import app.doctor.appointment.ReminderViewModel
import app.ehr.EhrRepository
import app.ehr.usecase.GarraNorDetailsFetcher
import app.ehr.usecase.GarraNorListFetcher
import app.ehr.usecase.GarraNorSaveUseCase
import app.ehr.usecase.LabResultListUseCase
import app.ehr.usecase.PatientEhrMenuFetcher
import app.feature.FeatureFlags
import app.firestore.FirestoreDataSource
import app.gender.GenderRepository
import app.health.BloodPressureFormatter
import app.injection.AccountDefinitions
import app.injection.ServiceDefinitions
import app.location.LocationNoticeUseCase
import app.location.LocationSaveUseCase
import app.location.PostalCodeUseCase
import app.location.picker.LocationPickerViewModel
import app.login.pin.AppointmentListViewModel
import app.login.pin.HealthDataViewModel
import app.login.pin.LoginPinViewModel
import app.login.pin.PdfDownloadViewModel
import app.login.pin.SessionViewModel
import app.medicine.MedicineDetailViewModel
import app.medicine.MedicineListViewModel
import app.navigation.AuthenticationRequiredViewModel
import app.payment.address.AddressRepository
import app.payment.address.DefaultAddressUseCase
import app.payment.address.DeleteAddressUseCase
import app.payment.address.GetAddressListUseCase
import app.payment.address.SaveAddressUseCase
import app.payment.place.PlaceSearchUseCase
import app.payment.shipping.CheckoutItemsUseCase
import app.payment.shipping.CheckoutSummaryUseCase
import app.payment.shipping.PaymentChannelsUseCase
import app.payment.shipping.ShippingAddressUseCase
import app.payment.shipping.ShippingFeeUseCase
import app.payment.shipping.ShippingOptionsUseCase
import app.payment.ui.CouponViewModel
import app.payment.ui.PaymentSummaryViewModel
import app.payment.ui.PaymentViewModel
import app.permission.ContextHolder
import ui.playground.PlaygroundViewModel
import viewbinding.ApplicationSettingViewModel
import app.prescription.AppointmentOrderViewModel
import app.prescription.PrescriptionOrderViewModel
import app.privilege3.PrivilegeRepository
import app.privilege.PrivilegeUseCase
import app.privilege.tutorial.TutorialPrivilegeTask
import app.privilege.ui.PrivilegeViewModel
import app.profile.ProfileViewModel
import app.repository.AuthRepository as DataAuthRepository
import app.repository.LocationRepository
import app.repository.MedicineRepository
import app.repository.PaymentRepository
import app.repository.ProfileRepository
import app.repository.ShippingRepository
import app.repository.ShoppingRepository
import app.dialogs2.ScheduleViewModel
import app.search.RecentSearchDao
import app.search.ui.SearchResultViewModel
import app.search.ui.SearchViewModel
import app.session.SessionStore
import app.settings.ConsentViewModel
import app.shipping.ShippingViewModel
import app.storage.StorageClearer
import app.tutorial.TutorialViewModel
import appstate.AppStateHolder
import appstate.data.AppStateRepository
import auth.AuthApiService
import auth.AuthRepository
import auth.AuthViewModelHelper
import auth.ClearSessionUseCase
import auth.ConfirmPinUseCase
import auth.ContinuationMapperA
import auth.ContinuationMapperB
import auth.CreateSessionMapper
import auth.DisableAccountMapper
import auth.DisableAccountUseCase
import auth.EkycMapper
import auth.ExchangeAuthUrlTransformer
import auth.ExternalAuthUseCase
import auth.FetchLoginMethodUseCase
import auth.ForgotPinResponseHandler
import auth.ForgotPinWithOidcResponseHandler
import auth.GetAuthSessionUseCase
import auth.GetAuthTokenUseCase
import auth.GetCurrentAuthUseCase
import auth.GetEkycStatusUseCase
import auth.GetSessionUseCase
import auth.GetUserProfileResponseMapper
import auth.GetUserProfileUseCase
import auth.IdentityWithProfileResponseHandler
import auth.LoginWithFacebookMapper
import auth.LoginWithFacebookUseCase
import auth.LogoutUseCase
import auth.LogoutUseCase2
import auth.RefreshSessionUseCase
import auth.RefreshSessionUseCase2
import auth.RefreshTokenMapper
import auth.RegisterUseCase
import auth.RegisterUserUseCase
import auth.RegisterWithFacebookMapper
import auth.RegisterWithPhoneMapper
import auth.RequestOtpUseCase
import auth.RequestPhoneOtpMapper
import auth.RequestPhoneOtpWithUserMapper
import auth.ResetPasswordUseCase
import auth.SendPhoneOtpUseCase
import auth.UpdateUserProfileTransformer
import auth.UserIdentityResponseHandler
import auth.UserIdentitySyncHandler
import auth.UserProfileSyncHandler
import auth.UserProfileUnchangedCheck
import auth.ValidatePhoneOtpMapper
import auth.ValidateProfileUseCase
import auth.ValidateTokenUseCase
import auth.VerifyOtpUseCase
import auth.VerifyPinMapper
import banner.ArticleResponseMapper
import banner.BannerListener
import banner.BannersResponseMapper
import banner.DoctorListTransform
import banner.DoctorListTransformer
import banner.DoctorsResponseMapper
import banner.GetArticleUseCase
import banner.GetBannerPageUseCase
import banner.GetBannerUseCase
import banner.GetBannersUseCase
import banner.GetDoctorUseCase
import banner.HomeRepository
import data.consent.mapper.AcceptConsentMapper
import data.consent.mapper.AcceptOrRejectConsentMapper
import data.consent.mapper.GetConsentDetailMapper
import data.consent.mapper.GetConsentListMapper
import data.consent.mapper.GetConsentListUserMapper
import data.consent.mapper.RejectConsentMapper
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.galvara.core.api.AddressApi
import com.galvara.core.api.AgreementsApi
import com.galvara.core.api.AuthApi
import com.galvara.core.api.ConsentApi
import com.galvara.core.api.ConsultationApi
import com.galvara.core.api.CouponApi
import com.galvara.core.api.DoctorApi
import com.galvara.core.api.IxteBexApi
import com.galvara.core.api.HealthApi
import com.galvara.core.api.HomeApi
import com.galvara.core.api.MyActivitiesApi
import com.galvara.core.api.NotificationApi
import com.galvara.core.api.OrderApi
import com.galvara.core.api.PaymentApi
import com.galvara.core.api.PrescriptionApi
import com.galvara.core.api.PrivilegeApi
import com.galvara.core.api.RefreshTokenApi
import com.galvara.core.api.SearchApi
import com.galvara.core.api.ShippingApi
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.db.RoomDatabaseStorage
import com.galvara.core.model.analytics.UTMParameters
import com.galvara.core.model.payment.ChannelModelType
import com.galvara.core.model.payment.OrderItemsToSummaryOrderItemsMapper
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper
import com.galvara.core.model.payment.ShippingOptionToSummaryItemUIModelCommonMapper
import com.weldalia.elrotra.analytics.gtmanalytics.AFEventParamProvider
import com.weldalia.elrotra.analytics.gtmanalytics.CustomGTMTag
import doctor.CastFailingFlow
import doctor.DoctorDetailHandler
import doctor.DoctorDetailResponseTransformer
import doctor.DoctorDetailUseCase
import doctor.DoctorDiscoveryDetailTransformer
import doctor.DoctorDiscoveryListTransformer
import doctor.DoctorDiscoveryPageUseCase
import doctor.DoctorListHandler
import doctor.DoctorRepository
import doctor.DoctorsPageUseCase
import doctor.GetTimeSlotUseCase
import doctor.LegacyDoctorDetailHandler
import doctor.MiniDoctorDetailUseCase
import doctor.TimeSlotHandler
import doctor.TimeslotTransformer
import health.session.ApiRequestSender
import health.session.AuthenticationRepository
import app.home2.NavigationViewModel
import app.shortcuts.ShortcutViewModel
import app.splash.StarterViewModel
import notification.ui.DoctorListViewModel
import notification.ui.NotificationViewModel
import retrofit2.Retrofit

// Each kind either fills one dependency module (singletons and factories) or acts as a small callback.
class AppModuleDefinition(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Handles kind 16: the network stack and every service API interface, each bound once in the
     * root scope. Nothing here asks for creation at start, so each singleton is built only when
     * something first resolves it, and every later lookup gets that same object. Listing order
     * therefore has no effect on when Retrofit or any API is built. The cast on this line throws
     * for a non-Module argument before anything is indexed.
     */
    private fun apiModule(value: Any?): Any { val m = value as Module
        // The whole block shares one qualifier and one scope, so every line pairs
        // Kind.Singleton with SingleInstanceFactory.
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        // AppMessageQueue is listed first but uses index 16. The index only selects which lambda
        // inside ServiceDefinitions builds the object; it is unrelated to its position in this
        // list and to the kind number of this branch.
        run { val b = BeanDefinition(q, AppMessageQueue::class, definition = ServiceDefinitions(16), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // Any configuration of the shared Gson lives in the lambda behind ServiceDefinitions(8).
        // Callers only ever receive the one built instance, so changing settings for one consumer
        // changes them for all.
        run { val b = BeanDefinition(q, Gson::class, definition = ServiceDefinitions(8), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // The four interceptors are bound as four separate types, each its own singleton. A
        // consumer that needs several of them must resolve each by its exact class, because no
        // secondary types are declared that would let one lookup match another.
        run { val b = BeanDefinition(q, HeaderInterceptor::class, definition = ServiceDefinitions(20), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AuthHeaderInterceptor::class, definition = ServiceDefinitions(21), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RetryOnServiceUnavailableInterceptor::class, definition = ServiceDefinitions(22), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LoggingInterceptor::class, definition = ServiceDefinitions(23), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // NetworkClient and ApiInterceptor sit between the interceptors and Retrofit in the list,
        // but like every entry here they are found by class, not by position.
        run { val b = BeanDefinition(q, NetworkClient::class, definition = ServiceDefinitions(24), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ApiInterceptor::class, definition = ServiceDefinitions(25), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // SessionStore is a singleton, so any session data it holds in memory is seen by every
        // object that injects it, for as long as the Koin container lives.
        run { val b = BeanDefinition(q, SessionStore::class, definition = ServiceDefinitions(26), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // Only one Retrofit is bound in the root scope and it has no name qualifier. Another
        // Retrofit registration of the same kind would produce the same index key as this one.
        run { val b = BeanDefinition(q, Retrofit::class, definition = ServiceDefinitions(28), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // PaymentApi takes index 27, one below Retrofit's 28, even though it is listed after it.
        // Indices are not assigned in listing order, so when tracing which lambda builds a type,
        // read the index and not the position.
        run { val b = BeanDefinition(q, PaymentApi::class, definition = ServiceDefinitions(27), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationApi::class, definition = ServiceDefinitions(29), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // For six entries the holder switches to AccountDefinitions, at indices 0 to 5, and
        // returns to ServiceDefinitions at ShippingApi. The same number in two holders names two
        // different lambdas: ServiceDefinitions(0) builds ProfileDao in kind 14, while
        // AccountDefinitions(0) builds CouponApi.
        run { val b = BeanDefinition(q, CouponApi::class, definition = AccountDefinitions(0), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AuthApi::class, definition = AccountDefinitions(1), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AgreementsApi::class, definition = AccountDefinitions(2), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AddressApi::class, definition = AccountDefinitions(3), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // PlacesClient is the Google Places library client. Binding it as a singleton gives the
        // whole container one client, built by AccountDefinitions(4) on first use.
        run { val b = BeanDefinition(q, PlacesClient::class, definition = AccountDefinitions(4), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PrescriptionApi::class, definition = AccountDefinitions(5), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ShippingApi::class, definition = ServiceDefinitions(6), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PrivilegeApi::class, definition = ServiceDefinitions(7), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // ServiceDefinitions 9 to 15 run in listing order from DoctorApi to SearchApi; index 8 was
        // taken above by Gson.
        run { val b = BeanDefinition(q, DoctorApi::class, definition = ServiceDefinitions(9), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, HomeApi::class, definition = ServiceDefinitions(10), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, IxteBexApi::class, definition = ServiceDefinitions(11), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, NotificationApi::class, definition = ServiceDefinitions(12), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, OrderApi::class, definition = ServiceDefinitions(13), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, MyActivitiesApi::class, definition = ServiceDefinitions(14), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, SearchApi::class, definition = ServiceDefinitions(15), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // HealthApi takes 17 because 16 already went to AppMessageQueue at the top of the block,
        // which is why the sequence jumps from 15 to 17 here.
        run { val b = BeanDefinition(q, HealthApi::class, definition = ServiceDefinitions(17), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RefreshTokenApi::class, definition = ServiceDefinitions(18), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // ConsentApi closes the block through indexPrimaryType like every other line. Unlike most
        // blocks in this file, this one sends nothing through emitWrapped.
        run { val b = BeanDefinition(q, ConsentApi::class, definition = ServiceDefinitions(19), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        // The Unit result only satisfies the Any return type of invoke; it carries no information
        // for the caller.
        return Unit
    }

    /**
     * Kind 20 holds the agreement response handlers, actions and flow steps, all in factory scope,
     * paired with FactoryInstanceFactory.
     */
    private fun domainFactoryModule(value: Any?): Any { val m = value as Module
        // q is the root scope qualifier and s the factory kind, captured once so that every line
        // below reads the same two values. An entry that needs another lifetime has to pass its
        // own kind together with the matching instance factory instead of s.
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        // The first entry uses AccountDefinitions(20), and the following ones use 12 and then 14
        // to 19 and 21 to 29. Indices 10, 11 and 13 reappear only at the end of the block, so the
        // numbering does not follow listing order.
        run { val b = BeanDefinition(q, GetAgreementsResponseHandler::class, definition = AccountDefinitions(20), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetAgreementsByUserResponseHandler::class, definition = AccountDefinitions(12), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AcceptTermAndConditionResponseHandler::class, definition = AccountDefinitions(14), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AcceptPrivacyPolicyResponseHandler::class, definition = AccountDefinitions(15), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetLegacyConsentResponseHandler::class, definition = AccountDefinitions(16), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AcceptLegacyConsentResponseHandler::class, definition = AccountDefinitions(17), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // GetTermAndConditionUseCase sits among the response handlers, yet as a factory it is
        // rebuilt for every dependant, as they are.
        run { val b = BeanDefinition(q, GetTermAndConditionUseCase::class, definition = AccountDefinitions(18), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, TermsResponseHandler::class, definition = AccountDefinitions(19), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PrivacyPolicyResponseHandler::class, definition = AccountDefinitions(21), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // SettingsStore is factory-scoped here, so each injection gets its own instance, and any
        // values one instance caches in memory are not visible to another.
        run { val b = BeanDefinition(q, SettingsStore::class, definition = AccountDefinitions(22), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LoadTermsAgreementAction::class, definition = AccountDefinitions(23), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LoadAgreementsAction::class, definition = AccountDefinitions(24), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // CheckRequiredAgreementsUseCase, like the agreement actions around it, gets a new
        // instance per lookup, so nothing it computes is kept between two resolutions.
        run { val b = BeanDefinition(q, CheckRequiredAgreementsUseCase::class, definition = AccountDefinitions(25), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, IndexedFlowStep::class, definition = AccountDefinitions(26), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DataFlowStep::class, definition = AccountDefinitions(27), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PaymentService::class, definition = AccountDefinitions(28), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LoadSensitiveDataAgreementAction::class, definition = AccountDefinitions(29), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // FlowStep is the only entry in this block built by BeanFactory; the others come from
        // AccountDefinitions. Resolving FlowStep returns only what BeanFactory(0) builds, never an
        // IndexedFlowStep or DataFlowStep, because indexPrimaryType keys on the primary type alone
        // and none of these definitions declares secondary types.
        run { val b = BeanDefinition(q, FlowStep::class, definition = BeanFactory(0), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, NullCollector::class, definition = AccountDefinitions(10), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CheckNewAcceptanceAction::class, definition = AccountDefinitions(11), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // The last entry goes through CommonUtils.emitWrapped instead of m.indexPrimaryType. Its
        // BeanDefinition is built the same way as the others.
        run { val b = BeanDefinition(q, ThrowingCollector::class, definition = AccountDefinitions(13), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Handles kind 21: the authentication mappers, response handlers and use cases, all
     * factory-scoped. Definitions come from BeanFactory and ServiceDefinitionFactory, which have
     * separate index spaces. For example, BeanFactory(3) builds UserIdentitySyncHandler while
     * ServiceDefinitionFactory(3) builds VerifyPinMapper.
     */
    private fun repositoryModule(value: Any?): Any { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        // Every entry below is a factory, so two dependants that both inject the same type each
        // receive their own instance. Nothing in this block is shared between them unless the
        // building lambda itself returns a shared object.
        run { val b = BeanDefinition(q, UserProfileSyncHandler::class, definition = BeanFactory(11), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, UserIdentitySyncHandler::class, definition = BeanFactory(3), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AuthApiService::class, definition = BeanFactory(15), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // This is auth.AuthRepository. app.repository.AuthRepository, imported under the alias
        // DataAuthRepository, is a different class bound in kind 28, and the two never share an
        // index key.
        run { val b = BeanDefinition(q, AuthRepository::class, definition = BeanFactory(27), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // The mappers from here run ServiceDefinitionFactory 9 to 20, with 3 used for
        // VerifyPinMapper and 14 and 16 for the two forgot-PIN handlers. A new entry must take an
        // index whose lambda actually builds the type being bound, since the type here and the
        // lambda's result are not checked against each other in this file.
        run { val b = BeanDefinition(q, RefreshTokenMapper::class, definition = ServiceDefinitionFactory(9), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CreateSessionMapper::class, definition = ServiceDefinitionFactory(10), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RequestPhoneOtpMapper::class, definition = ServiceDefinitionFactory(11), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RequestPhoneOtpWithUserMapper::class, definition = ServiceDefinitionFactory(12), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ValidatePhoneOtpMapper::class, definition = ServiceDefinitionFactory(13), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RegisterWithPhoneMapper::class, definition = ServiceDefinitionFactory(15), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // RegisterWithFacebookMapper breaks the ServiceDefinitionFactory run and draws from
        // BeanFactory(22).
        run { val b = BeanDefinition(q, RegisterWithFacebookMapper::class, definition = BeanFactory(22), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, VerifyPinMapper::class, definition = ServiceDefinitionFactory(3), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ForgotPinResponseHandler::class, definition = ServiceDefinitionFactory(14), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ForgotPinWithOidcResponseHandler::class, definition = ServiceDefinitionFactory(16), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetUserProfileResponseMapper::class, definition = ServiceDefinitionFactory(17), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, IdentityWithProfileResponseHandler::class, definition = ServiceDefinitionFactory(18), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, UpdateUserProfileTransformer::class, definition = ServiceDefinitionFactory(19), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LoginWithFacebookMapper::class, definition = ServiceDefinitionFactory(20), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // From DisableAccountMapper on, the block uses BeanFactory indices 1 to 29 in listing
        // order, skipping 3, 11, 15, 22 and 27, which were taken above. BeanFactory(0) belongs to
        // FlowStep in kind 20.
        run { val b = BeanDefinition(q, DisableAccountMapper::class, definition = BeanFactory(1), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ExchangeAuthUrlTransformer::class, definition = BeanFactory(2), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, UserIdentityResponseHandler::class, definition = BeanFactory(4), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, EkycMapper::class, definition = BeanFactory(5), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // RequestOtpUseCase, VerifyOtpUseCase and SendPhoneOtpUseCase are three separate bindings.
        // Each lookup builds a new use case, so none of them keeps OTP progress between two
        // resolutions through this registration.
        run { val b = BeanDefinition(q, RequestOtpUseCase::class, definition = BeanFactory(6), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, VerifyOtpUseCase::class, definition = BeanFactory(7), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, SendPhoneOtpUseCase::class, definition = BeanFactory(8), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AuthViewModelHelper::class, definition = BeanFactory(9), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetUserProfileUseCase::class, definition = BeanFactory(10), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ValidateProfileUseCase::class, definition = BeanFactory(12), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, FetchLoginMethodUseCase::class, definition = BeanFactory(13), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, UserProfileUnchangedCheck::class, definition = BeanFactory(14), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConfirmPinUseCase::class, definition = BeanFactory(16), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ResetPasswordUseCase::class, definition = BeanFactory(17), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // This entry goes through CommonUtils.emitWrapped rather than m.indexPrimaryType, like the closing
        // entry of most blocks, even though more registrations follow it.
        run { val b = BeanDefinition(q, ContinuationMapperB::class, definition = BeanFactory(18), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        // Registrations after the emitWrapped call go on into the same Module m, because that call
        // takes b and m directly and the block carries on with the next line afterwards.
        run { val b = BeanDefinition(q, RegisterUseCase::class, definition = BeanFactory(19), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ContinuationMapperA::class, definition = BeanFactory(20), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RegisterUserUseCase::class, definition = BeanFactory(21), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ValidateTokenUseCase::class, definition = BeanFactory(23), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LogoutUseCase::class, definition = BeanFactory(24), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DisableAccountUseCase::class, definition = BeanFactory(25), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetSessionUseCase::class, definition = BeanFactory(26), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LoginWithFacebookUseCase::class, definition = BeanFactory(28), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetCurrentAuthUseCase::class, definition = BeanFactory(29), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // The last eight entries return to ServiceDefinitionFactory at indices 0 to 8, skipping 3,
        // which VerifyPinMapper took.
        run { val b = BeanDefinition(q, GetAuthSessionUseCase::class, definition = ServiceDefinitionFactory(0), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetEkycStatusUseCase::class, definition = ServiceDefinitionFactory(1), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // LogoutUseCase and LogoutUseCase2 are distinct classes with distinct keys, so injecting
        // one never yields the other. The same holds for RefreshSessionUseCase and
        // RefreshSessionUseCase2 below.
        run { val b = BeanDefinition(q, LogoutUseCase2::class, definition = ServiceDefinitionFactory(2), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ExternalAuthUseCase::class, definition = ServiceDefinitionFactory(4), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetAuthTokenUseCase::class, definition = ServiceDefinitionFactory(5), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RefreshSessionUseCase::class, definition = ServiceDefinitionFactory(6), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RefreshSessionUseCase2::class, definition = ServiceDefinitionFactory(7), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // Like ContinuationMapperB, ClearSessionUseCase skips FactoryInstanceFactory here. Its
        // definition records Kind.Factory, but this file does not choose an instance factory for
        // it; emitWrapped receives the definition and the module as they are.
        run { val b = BeanDefinition(q, ClearSessionUseCase::class, definition = ServiceDefinitionFactory(8), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Handles kind 23: the consultation result mappers, ConsultationRepository and the
     * consultation use cases, all factory-scoped. It mixes ServiceDefinitionFactory 23 to 29 with
     * DependencyFactory 0 to 11. DependencyFactory 12 and above belong to kinds 24 and 25.
     */
    private fun mapperModule(value: Any?): Any { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        // PaymentSummaryResultMapper is listed first but takes DependencyFactory(3), which falls
        // between ConsultationRepository's 2 and GetConsultationUseCase's 4 in the index sequence.
        run { val b = BeanDefinition(q, PaymentSummaryResultMapper::class, definition = DependencyFactory(3), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, SessionInfoResultMapper::class, definition = ServiceDefinitionFactory(24), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LegacyRatingResultMapper::class, definition = ServiceDefinitionFactory(25), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RatingResultMapper::class, definition = ServiceDefinitionFactory(26), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // FaceVerificationResponseMapper and InitAppointmentResponseMapper continue the
        // ServiceDefinitionFactory run at 27 and 28; EmptyMarker ends it at 29.
        run { val b = BeanDefinition(q, FaceVerificationResponseMapper::class, definition = ServiceDefinitionFactory(27), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, InitAppointmentResponseMapper::class, definition = ServiceDefinitionFactory(28), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, EmptyMarker::class, definition = ServiceDefinitionFactory(29), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, FollowUpPaymentSummaryMapper::class, definition = DependencyFactory(0), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, FollowUpDueDatePaymentSummaryMapper::class, definition = DependencyFactory(1), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // ConsultationRepository is a factory, so each use case that injects it gets a separate
        // instance, and any in-memory data one instance keeps is not seen by the others.
        run { val b = BeanDefinition(q, ConsultationRepository::class, definition = DependencyFactory(2), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetConsultationUseCase::class, definition = DependencyFactory(4), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetAppointmentUseCase::class, definition = DependencyFactory(5), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CastFailingFunction::class, definition = DependencyFactory(6), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RatingConsultationUseCase::class, definition = DependencyFactory(7), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // FaceVerificationRequiredUseCase and FaceVerificationUseCase are separate types with
        // separate lambdas, 8 and 9, so changing how one is built leaves the other untouched.
        run { val b = BeanDefinition(q, FaceVerificationRequiredUseCase::class, definition = DependencyFactory(8), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, FaceVerificationUseCase::class, definition = DependencyFactory(9), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, InitAppointmentUseCase::class, definition = DependencyFactory(10), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetFollowUpUseCase::class, definition = DependencyFactory(11), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // GetBookingUseCase closes the block with ServiceDefinitionFactory(23), the lowest
        // ServiceDefinitionFactory index in this block, even though it is listed last.
        run { val b = BeanDefinition(q, GetBookingUseCase::class, definition = ServiceDefinitionFactory(23), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Handles kind 25: doctor response handlers, transformers, DoctorRepository and the doctor use
     * cases, all factory-scoped and drawn from DependencyFactory 15 to 29, each index used once.
     */
    private fun viewModelModule(value: Any?): Any { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        // The first four entries take indices 21, 27, 28 and 29. The rest fill 15 to 20 and 22 to
        // 26 in listing order.
        run { val b = BeanDefinition(q, DoctorDetailResponseTransformer::class, definition = DependencyFactory(21), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LegacyDoctorDetailHandler::class, definition = DependencyFactory(27), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // TimeSlotHandler and TimeslotTransformer are spelled differently and are two separate
        // bindings. A lookup has to name the exact class to reach either one.
        run { val b = BeanDefinition(q, TimeSlotHandler::class, definition = DependencyFactory(28), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, TimeslotTransformer::class, definition = DependencyFactory(29), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorListHandler::class, definition = DependencyFactory(15), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorDetailHandler::class, definition = DependencyFactory(16), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // The discovery list and detail transformers are separate factories, so a page that needs
        // both resolves each one and gets two new objects.
        run { val b = BeanDefinition(q, DoctorDiscoveryListTransformer::class, definition = DependencyFactory(17), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorDiscoveryDetailTransformer::class, definition = DependencyFactory(18), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // DoctorRepository is factory-scoped, so the doctor use cases below each get their own
        // repository instance when they inject it.
        run { val b = BeanDefinition(q, DoctorRepository::class, definition = DependencyFactory(19), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, MiniDoctorDetailUseCase::class, definition = DependencyFactory(20), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CastFailingFlow::class, definition = DependencyFactory(22), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetTimeSlotUseCase::class, definition = DependencyFactory(23), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorsPageUseCase::class, definition = DependencyFactory(24), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorDiscoveryPageUseCase::class, definition = DependencyFactory(25), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorDetailUseCase::class, definition = DependencyFactory(26), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Handles kind 27: the banner package's mappers and use cases, plus ContinuationUseCase and
     * GetShortcutMenusUseCase, drawn from DefinitionFactory 3 to 15, each index used once.
     */
    private fun useCaseModule(value: Any?): Any { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        // BannersResponseMapper takes DefinitionFactory(7), and the next five take 11 to 15 before
        // the list drops back to 3.
        run { val b = BeanDefinition(q, BannersResponseMapper::class, definition = DefinitionFactory(7), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorsResponseMapper::class, definition = DefinitionFactory(11), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ArticleResponseMapper::class, definition = DefinitionFactory(12), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, BannerListener::class, definition = DefinitionFactory(13), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetBannerPageUseCase::class, definition = DefinitionFactory(14), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetBannerUseCase::class, definition = DefinitionFactory(15), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // DoctorListTransform and DoctorListTransformer are two separate classes with separate
        // keys, so asking for one never resolves the other.
        run { val b = BeanDefinition(q, DoctorListTransform::class, definition = DefinitionFactory(3), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorListTransformer::class, definition = DefinitionFactory(4), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetBannersUseCase::class, definition = DefinitionFactory(5), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // This overrides the block's factory scope. ContinuationUseCase is the one singleton here,
        // and its scope and provider are changed together: Kind.Singleton with
        // SingleInstanceFactory.
        run { val b = BeanDefinition(q, ContinuationUseCase::class, definition = DefinitionFactory(6), kind = Kind.Singleton); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // After the singleton entry the block goes back to s and FactoryInstanceFactory for the
        // remaining use cases.
        run { val b = BeanDefinition(q, GetShortcutMenusUseCase::class, definition = DefinitionFactory(8), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetDoctorUseCase::class, definition = DefinitionFactory(9), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetArticleUseCase::class, definition = DefinitionFactory(10), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Handles kind 28: the consent mappers and the data-layer repositories, all factory-scoped,
     * from DefinitionFactory 16 to 29. Kind 26 uses DefinitionFactory 0 to 2 and kind 27 uses 3 to
     * 15, so the three blocks together cover every index from 0 to 29 exactly once.
     */
    private fun dataModule(value: Any?): Any { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        // The six consent mappers take 21 and 26 to 29 and then 16. ConsentRepository, listed
        // after them, takes 17.
        run { val b = BeanDefinition(q, GetConsentListMapper::class, definition = DefinitionFactory(21), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetConsentListUserMapper::class, definition = DefinitionFactory(26), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GetConsentDetailMapper::class, definition = DefinitionFactory(27), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AcceptConsentMapper::class, definition = DefinitionFactory(28), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RejectConsentMapper::class, definition = DefinitionFactory(29), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AcceptOrRejectConsentMapper::class, definition = DefinitionFactory(16), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsentRepository::class, definition = DefinitionFactory(17), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LocationRepository::class, definition = DefinitionFactory(18), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ProfileRepository::class, definition = DefinitionFactory(19), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // This is app.repository.AuthRepository under its import alias. auth.AuthRepository is a
        // different class bound in kind 21, so the two keys do not collide.
        run { val b = BeanDefinition(q, DataAuthRepository::class, definition = DefinitionFactory(20), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, MedicineRepository::class, definition = DefinitionFactory(22), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ShippingRepository::class, definition = DefinitionFactory(23), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // PaymentRepository and ShippingRepository are factories, so each dependant gets its own
        // repository object rather than one shared by the payment screens.
        run { val b = BeanDefinition(q, PaymentRepository::class, definition = DefinitionFactory(24), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ShoppingRepository::class, definition = DefinitionFactory(25), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Kinds 0, 1, 2 and 19 are callbacks. Kinds 3 to 18 and 20 to 28 fill the Module they are
     * given. Any other kind, including negative ones, falls to the address and shipping block in
     * else. Module fills return Unit, kind 1 returns a Boolean and kind 19 returns an ImageView.
     * Every module branch casts its argument to Module, so passing anything else throws
     * before any registration. Across this file each pairing of a definitions holder with an index
     * is used by exactly one class.
     */
    override fun invoke(value: Any?): Any = when (kind) {
    // The explicit null check makes a null argument surface as NullPointerException and any other
    // argument as ClassCastException, so the two cases can be told apart by the exception type.
    0 -> {
        // Never receives a usable argument: null fails as a null dereference, anything else as a failed cast
        if (value == null) throw NullPointerException()
        throw ClassCastException()
    }
    // Kind 1 is a predicate on a payment channel group. It returns a Boolean and has no side
    // effects.
    1 -> {
        // The argument must be a non-null PaymentChannelGroup, or the cast throws before any
        // comparison.
        val group = value as PaymentChannelGroup
        // True only when paymentChannelType equals the type of INSURANCE or of EMPLOYEE_BENEFIT.
        // For example, a group whose type matches INSURANCE's yields true, while one matching any
        // other ChannelModelType yields false. The == comparison tolerates null, so a null channel
        // type just compares unequal.
        group.paymentChannelType == ChannelModelType.INSURANCE.type
            || group.paymentChannelType == ChannelModelType.EMPLOYEE_BENEFIT.type
    }
    // Kind 2 is a no-op callback that accepts only Unit and returns Unit.
    2 -> {
        // The cast is the only check. It throws for anything other than Unit, null included,
        // because Unit is a non-null type.
        value as Unit
        Unit
    }
    // Kind 3 names q but no shared s, because its lines mix a singleton with factory-scoped view
    // models, so each line sets its own kind and matching instance factory.
    3 -> { val m = value as Module
        run { val q = StringQualifier("_root_")
        // HomeRepository is the one singleton here: every view model that injects it shares a
        // single instance for the lifetime of the container.
        run { val b = BeanDefinition(q, HomeRepository::class, definition = SingleDefinitions(10), kind = Kind.Singleton); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // These view models use DiDefinitionFactory 0 to 2. Indices 3 and 4 go to kind 5, and 5 to
        // 29 to kind 8.
        run { val b = BeanDefinition(q, NavigationViewModel::class, definition = DiDefinitionFactory(0), kind = Kind.Factory); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ShortcutViewModel::class, definition = DiDefinitionFactory(1), kind = Kind.Factory); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, StarterViewModel::class, definition = DiDefinitionFactory(2), kind = Kind.Factory); app.util.CommonUtils.emitWrapped(b, m) }
        }
        // Inline module branches end with Unit as their result expression, the same value the
        // private module functions return.
        Unit }
    // Kind 4 binds the EHR fetchers and use cases, the location use cases and
    // BloodPressureFormatter, all factory-scoped, from ViewModelDefinitions 27 to 29 and
    // SingleDefinitions 1 to 7. A holder's name says nothing about lifetime here:
    // SingleDefinitions entries become factories because of s and FactoryInstanceFactory.
    4 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        run { val b = BeanDefinition(q, EhrRepository::class, definition = ViewModelDefinitions(27), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PatientEhrMenuFetcher::class, definition = ViewModelDefinitions(28), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LabResultListUseCase::class, definition = ViewModelDefinitions(29), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GarraNorListFetcher::class, definition = SingleDefinitions(1), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GarraNorDetailsFetcher::class, definition = SingleDefinitions(2), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GarraNorSaveUseCase::class, definition = SingleDefinitions(3), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // The three location use cases each get a new instance on every lookup, built by
        // SingleDefinitions 4 to 6.
        run { val b = BeanDefinition(q, LocationNoticeUseCase::class, definition = SingleDefinitions(4), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LocationSaveUseCase::class, definition = SingleDefinitions(5), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PostalCodeUseCase::class, definition = SingleDefinitions(6), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, BloodPressureFormatter::class, definition = SingleDefinitions(7), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    // Kind 5 binds AnalyticsTracker and ContextHolder as singletons, so a single instance of each
    // lives for the whole container and whatever it keeps is shared by every dependant.
    5 -> { val m = value as Module
        // Singleton blocks have to pair s with SingleInstanceFactory. The instance factory, not
        // the kind recorded in the definition, decides whether an object is cached, so pairing
        // Kind.Singleton with FactoryInstanceFactory would record one lifetime and apply another.
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        run { val b = BeanDefinition(q, AnalyticsTracker::class, definition = DiDefinitionFactory(3), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ContextHolder::class, definition = DiDefinitionFactory(4), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        Unit }
    // Kind 6 binds the two types from the gtmanalytics package as singletons, built by
    // SingleDefinitions 8 and 9.
    6 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        run { val b = BeanDefinition(q, CustomGTMTag::class, definition = SingleDefinitions(8), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AFEventParamProvider::class, definition = SingleDefinitions(9), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        Unit }
    // Kind 7 has a single entry, so it builds the qualifier inline instead of naming q and s.
    7 -> { val m = value as Module
        run { val b = BeanDefinition(StringQualifier("_root_"), AnalyticsEventLogger::class, definition = SingleDefinitions(0), kind = Kind.Singleton); m.indexPrimaryType(SingleInstanceFactory(b)) }
        Unit }
    // Kind 8 is the largest block: screen view models and one use case, all factory-scoped, drawn
    // from DiDefinitionFactory 5 to 29 and ViewModelDefinitions 0 to 26. Every lookup builds a new
    // object, so keeping one instance across screens or configuration changes is up to whoever
    // resolves it, not this registration.
    8 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        // LoginPinViewModel takes 5, SessionViewModel 16 and DoctorAppointmentPageViewModel 27.
        // The later DiDefinitionFactory run from 6 to 29 therefore skips only 16 and 27.
        run { val b = BeanDefinition(q, LoginPinViewModel::class, definition = DiDefinitionFactory(5), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, SessionViewModel::class, definition = DiDefinitionFactory(16), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorAppointmentPageViewModel::class, definition = DiDefinitionFactory(27), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // AppointmentListViewModel and the six entries after it switch to ViewModelDefinitions (8,
        // 19, then 22 to 26). The block returns to DiDefinitionFactory at
        // AppointmentOrderViewModel.
        run { val b = BeanDefinition(q, AppointmentListViewModel::class, definition = ViewModelDefinitions(8), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, HealthDataViewModel::class, definition = ViewModelDefinitions(19), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ProfileViewModel::class, definition = ViewModelDefinitions(22), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsentViewModel::class, definition = ViewModelDefinitions(23), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CalendarViewModel::class, definition = ViewModelDefinitions(24), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PrescriptionOrderViewModel::class, definition = ViewModelDefinitions(25), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultViewModel::class, definition = ViewModelDefinitions(26), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AppointmentOrderViewModel::class, definition = DiDefinitionFactory(6), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, NotificationViewModel::class, definition = DiDefinitionFactory(7), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DoctorListViewModel::class, definition = DiDefinitionFactory(8), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ArticleViewModel::class, definition = DiDefinitionFactory(9), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, TermsViewModel::class, definition = DiDefinitionFactory(10), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ScheduleViewModel::class, definition = DiDefinitionFactory(11), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ApplicationSettingViewModel::class, definition = DiDefinitionFactory(12), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, MedicineListViewModel::class, definition = DiDefinitionFactory(13), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, MedicineDetailViewModel::class, definition = DiDefinitionFactory(14), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PlaygroundViewModel::class, definition = DiDefinitionFactory(15), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ReminderViewModel::class, definition = DiDefinitionFactory(17), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // AuthenticationRequiredViewModel is an ordinary factory binding like its neighbours.
        // Nothing in this registration ties it to the session singletons of kinds 16 and 17 beyond
        // what its building lambda injects.
        run { val b = BeanDefinition(q, AuthenticationRequiredViewModel::class, definition = DiDefinitionFactory(18), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PrivilegeViewModel::class, definition = DiDefinitionFactory(19), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, HomeViewModel::class, definition = DiDefinitionFactory(20), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, SearchViewModel::class, definition = DiDefinitionFactory(21), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, SearchResultViewModel::class, definition = DiDefinitionFactory(22), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, TutorialViewModel::class, definition = DiDefinitionFactory(23), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // PaymentViewModel, PaymentSummaryViewModel and CouponViewModel are separate factory
        // bindings. Two screens that inject PaymentViewModel get two unrelated instances and do
        // not share state through this registration.
        run { val b = BeanDefinition(q, PaymentViewModel::class, definition = DiDefinitionFactory(24), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PaymentSummaryViewModel::class, definition = DiDefinitionFactory(25), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CouponViewModel::class, definition = DiDefinitionFactory(26), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ShippingViewModel::class, definition = DiDefinitionFactory(28), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ActivityDetailViewModel::class, definition = DiDefinitionFactory(29), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // This entry goes through CommonUtils.emitWrapped in the middle of the block. The view
        // models after it use m.indexPrimaryType, and the block closes with PdfDownloadViewModel, also
        // through emitWrapped.
        run { val b = BeanDefinition(q, ConsultationDoneViewModel::class, definition = ViewModelDefinitions(0), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        // The ViewModelDefinitions run resumes at 1 after ConsultationDoneViewModel's 0 and goes
        // up to 21, skipping 8 and 19, which AppointmentListViewModel and HealthDataViewModel took
        // earlier. Indices 22 to 26 were used above, and 27 to 29 belong to kind 4.
        run { val b = BeanDefinition(q, ConsultationFailedViewModel::class, definition = ViewModelDefinitions(1), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationFinishedViewModel::class, definition = ViewModelDefinitions(2), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationLaunchViewModel::class, definition = ViewModelDefinitions(3), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationOnlyDoneViewModel::class, definition = ViewModelDefinitions(4), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationPharmaViewModel::class, definition = ViewModelDefinitions(5), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationSummarizingViewModel::class, definition = ViewModelDefinitions(6), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ExpiredUnpaidOrderViewModel::class, definition = ViewModelDefinitions(7), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ExpiredUnpaidPharmaOrderViewModel::class, definition = ViewModelDefinitions(9), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, MyActivitiesViewModel::class, definition = ViewModelDefinitions(10), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PaidOrderViewModel::class, definition = ViewModelDefinitions(11), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PaidPharmaOrderViewModel::class, definition = ViewModelDefinitions(12), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PendingApprovalOrderViewModel::class, definition = ViewModelDefinitions(13), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PreConsultationItemViewModel::class, definition = ViewModelDefinitions(14), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PreConsultationViewModel::class, definition = ViewModelDefinitions(15), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RejectedOrderViewModel::class, definition = ViewModelDefinitions(16), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // FetchActivitiesPageUseCase is the one entry in this block that is not a view model. As a
        // factory it is rebuilt for each object that injects it.
        run { val b = BeanDefinition(q, FetchActivitiesPageUseCase::class, definition = ViewModelDefinitions(17), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, UnpaidOrderViewModel::class, definition = ViewModelDefinitions(18), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, UnpaidPharmaOrderViewModel::class, definition = ViewModelDefinitions(20), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PdfDownloadViewModel::class, definition = ViewModelDefinitions(21), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    // Kind 9 holds only LocationPickerViewModel, passed to emitWrapped with Kind.Factory and
    // SingleDefinitions(11), so this branch never calls indexPrimaryType itself.
    9 -> { val m = value as Module
        run { val b = BeanDefinition(StringQualifier("_root_"), LocationPickerViewModel::class, definition = SingleDefinitions(11), kind = Kind.Factory); app.util.CommonUtils.emitWrapped(b, m) }
        Unit }
    // Kind 10 binds UTMParameters, AnalyticsLogger, CheckOutEventCollector and four checkout event
    // handlers as singletons from SingleDefinitions 12 to 18. Because each handler is a singleton,
    // every dependant that injects the same handler type reaches one shared object.
    10 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        // UTMParameters is bound as a singleton, so all readers see one shared object for the
        // lifetime of the container, and anything written into it stays visible to later lookups.
        run { val b = BeanDefinition(q, UTMParameters::class, definition = SingleDefinitions(12), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AnalyticsLogger::class, definition = SingleDefinitions(13), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CheckOutEventCollector::class, definition = SingleDefinitions(14), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationCheckOutEventHandler::class, definition = SingleDefinitions(15), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, LegacyCheckOutEventHandler::class, definition = SingleDefinitions(16), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, OrderCheckOutEventHandler::class, definition = SingleDefinitions(17), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PrescriptionCheckOutEventHandler::class, definition = SingleDefinitions(18), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        Unit }
    // Kind 11 binds the Firebase FirebaseFirestore client and FirestoreDataSource as singletons.
    // Anything that injects FirebaseFirestore from the root scope gets one shared client.
    11 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        run { val b = BeanDefinition(q, FirebaseFirestore::class, definition = SingleDefinitions(19), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, FirestoreDataSource::class, definition = SingleDefinitions(20), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        Unit }
    // Kind 12 binds ConfigurationManager and AppStates as singletons from SingleDefinitions 21 and
    // 22, so configuration and app-state objects are built once and shared.
    12 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        run { val b = BeanDefinition(q, ConfigurationManager::class, definition = SingleDefinitions(21), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AppStates::class, definition = SingleDefinitions(22), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        Unit }
    // Kind 13 uses SingleDefinitions 23 to 25 for DispatcherProvider, PhoneNumberFormatter and
    // FeatureFlags.
    13 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        // A single DispatcherProvider is shared by every dependant, so replacing it within this
        // container means replacing this one binding.
        run { val b = BeanDefinition(q, DispatcherProvider::class, definition = SingleDefinitions(23), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // PhoneNumberFormatter is the one factory-scoped entry in this singleton block. It passes
        // Kind.Factory in place of s and uses FactoryInstanceFactory.
        run { val b = BeanDefinition(q, PhoneNumberFormatter::class, definition = SingleDefinitions(24), kind = Kind.Factory); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, FeatureFlags::class, definition = SingleDefinitions(25), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        Unit }
    // Kind 14 binds RoomDatabaseStorage and the DAOs as singletons. SingleDefinitions goes only up
    // to index 29, used by ConsultationDao, so the last three DAOs continue in ServiceDefinitions
    // 0 to 2.
    14 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        // One RoomDatabaseStorage instance serves the whole container. Each DAO after it is its
        // own singleton, built on its first lookup.
        run { val b = BeanDefinition(q, RoomDatabaseStorage::class, definition = SingleDefinitions(26), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // AgreementDao comes from the agreement2 package and is a different type from anything in
        // the agreement package bound in kind 20.
        run { val b = BeanDefinition(q, AgreementDao::class, definition = SingleDefinitions(27), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, RecentSearchDao::class, definition = SingleDefinitions(28), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationDao::class, definition = SingleDefinitions(29), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ProfileDao::class, definition = ServiceDefinitions(0), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AllergyDao::class, definition = ServiceDefinitions(1), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AppStateDao::class, definition = ServiceDefinitions(2), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        Unit }
    // Kind 15 binds three payment summary mappers as factories from ServiceDefinitions 3 to 5, so
    // each injection gets a new mapper.
    15 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        run { val b = BeanDefinition(q, PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper::class, definition = ServiceDefinitions(3), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ShippingOptionToSummaryItemUIModelCommonMapper::class, definition = ServiceDefinitions(4), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, OrderItemsToSummaryOrderItemsMapper::class, definition = ServiceDefinitions(5), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    // Kinds 16, 20, 21, 23, 25, 27 and 28 are split out into private functions. They take the same
    // Module argument and also return Unit.
    16 -> apiModule(value)
    // Kind 17 binds PreferenceStore, AuthenticationRepository and ApiRequestSender as singletons
    // from AccountDefinitions 6 to 8. AccountDefinitions 0 to 5 went to the API interfaces in kind
    // 16, and 9 goes to kind 18.
    17 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Singleton
        run { val b = BeanDefinition(q, PreferenceStore::class, definition = AccountDefinitions(6), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        // AuthenticationRepository from health.session is a third type, distinct from both
        // AuthRepository classes bound in kinds 21 and 28, and unlike them it is a singleton.
        run { val b = BeanDefinition(q, AuthenticationRepository::class, definition = AccountDefinitions(7), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ApiRequestSender::class, definition = AccountDefinitions(8), kind = s); m.indexPrimaryType(SingleInstanceFactory(b)) }
        }
        Unit }
    18 -> { val m = value as Module
        // StorageClearer is the only entry of kind 18: a singleton built by AccountDefinitions(9).
        run { val b = BeanDefinition(StringQualifier("_root_"), StorageClearer::class, definition = AccountDefinitions(9), kind = Kind.Singleton); m.indexPrimaryType(SingleInstanceFactory(b)) }
        Unit }
    19 -> {
        // Kind 19 needs an Android Context. Anything else, null included, fails the cast before a
        // view is built.
        val context = value as Context
        // A new ImageView is created on every call, with no parent and no layout parameters. It
        // appears on screen only once the caller adds it to a layout.
        val view = ImageView(context)
        // FIT_CENTER scales the image to fit inside the view, keeps its aspect ratio and centres
        // it. For example, a 200×100 image in a 100×100 view is drawn at 100×50, centred
        // vertically.
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view
    }
    20 -> domainFactoryModule(value)
    21 -> repositoryModule(value)
    // Kind 22 binds CouponRepository and CouponUseCase as factories. ServiceDefinitionFactory 0 to
    // 20 belong to kind 21 and 23 to 29 to kind 23, which leaves 21 and 22 for these two.
    22 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        run { val b = BeanDefinition(q, CouponRepository::class, definition = ServiceDefinitionFactory(21), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CouponUseCase::class, definition = ServiceDefinitionFactory(22), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    23 -> mapperModule(value)
    // Kind 24 binds PrivilegeRepository, PrivilegeUseCase and TutorialPrivilegeTask as factories
    // from DependencyFactory 12 to 14, the three indices left between kind 23's 0 to 11 and kind
    // 25's 15 to 29.
    24 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        run { val b = BeanDefinition(q, PrivilegeRepository::class, definition = DependencyFactory(12), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PrivilegeUseCase::class, definition = DependencyFactory(13), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, TutorialPrivilegeTask::class, definition = DependencyFactory(14), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    25 -> viewModelModule(value)
    // Kind 26 binds AppStateRepository, AppStateHolder and GenderRepository as factories from
    // DefinitionFactory 0 to 2. AppStateHolder is factory-scoped, so two injections get two
    // holders, and any state one holder carries in memory is not shared with the other.
    26 -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        run { val b = BeanDefinition(q, AppStateRepository::class, definition = DefinitionFactory(0), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, AppStateHolder::class, definition = DefinitionFactory(1), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, GenderRepository::class, definition = DefinitionFactory(2), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    27 -> useCaseModule(value)
    28 -> dataModule(value)
    else -> { val m = value as Module
        run { val q = StringQualifier("_root_"); val s = Kind.Factory
        run { val b = BeanDefinition(q, AddressRepository::class, definition = ModuleDefinitionFactory(3), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // The address use cases take 6 to 10 in listing order, each building a new instance per
        // lookup.
        run { val b = BeanDefinition(q, GetAddressListUseCase::class, definition = ModuleDefinitionFactory(6), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, SaveAddressUseCase::class, definition = ModuleDefinitionFactory(7), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DeleteAddressUseCase::class, definition = ModuleDefinitionFactory(8), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, DefaultAddressUseCase::class, definition = ModuleDefinitionFactory(9), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, PlaceSearchUseCase::class, definition = ModuleDefinitionFactory(10), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ShippingOptionsUseCase::class, definition = ModuleDefinitionFactory(11), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // From ShippingFeeUseCase on, the indices go back to 0 and fill 0, 1, 2, 4 and 5, the gaps
        // left by the entries above.
        run { val b = BeanDefinition(q, ShippingFeeUseCase::class, definition = ModuleDefinitionFactory(0), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, ShippingAddressUseCase::class, definition = ModuleDefinitionFactory(1), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CheckoutSummaryUseCase::class, definition = ModuleDefinitionFactory(2), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        run { val b = BeanDefinition(q, CheckoutItemsUseCase::class, definition = ModuleDefinitionFactory(4), kind = s); m.indexPrimaryType(FactoryInstanceFactory(b)) }
        // PaymentChannelsUseCase closes the block through emitWrapped, so its instance factory is
        // not chosen in this file even though its definition records Kind.Factory.
        run { val b = BeanDefinition(q, PaymentChannelsUseCase::class, definition = ModuleDefinitionFactory(5), kind = s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    }
}
