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
import app.di.definition.BeanDefinition
import app.di.definition.ScopeType
import app.di.dsl.ModuleScope
import app.di.provider.FactoryProvider
import app.di.provider.SingletonFactory
import app.di.qualifier.RootQualifier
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
     * Kind 16. Every entry here is a singleton: the message queue, Gson, the interceptors,
     * NetworkClient, SessionStore, Retrofit and each API interface.
     */
    private fun apiModule(value: Any?): Any { val m = value as ModuleScope
        // The whole block shares one qualifier and one scope, so every line pairs
        // ScopeType.Singleton with SingletonFactory.
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        run { val b = BeanDefinition(q, AppMessageQueue::class, ServiceDefinitions(16), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, Gson::class, ServiceDefinitions(8), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, HeaderInterceptor::class, ServiceDefinitions(20), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AuthHeaderInterceptor::class, ServiceDefinitions(21), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, RetryOnServiceUnavailableInterceptor::class, ServiceDefinitions(22), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, LoggingInterceptor::class, ServiceDefinitions(23), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, NetworkClient::class, ServiceDefinitions(24), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, ApiInterceptor::class, ServiceDefinitions(25), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, SessionStore::class, ServiceDefinitions(26), s); m.register(SingletonFactory(b)) }
        // Line order does not follow index order. Retrofit uses index 28 but comes before
        // PaymentApi at 27, so match entries by holder and index, not by position.
        run { val b = BeanDefinition(q, Retrofit::class, ServiceDefinitions(28), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, PaymentApi::class, ServiceDefinitions(27), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationApi::class, ServiceDefinitions(29), s); m.register(SingletonFactory(b)) }
        // ServiceDefinitions indexes 0 to 5 are taken by kinds 14 and 15. CouponApi through
        // PrescriptionApi therefore use AccountDefinitions 0 to 5, and ShippingApi picks up
        // ServiceDefinitions again at 6.
        run { val b = BeanDefinition(q, CouponApi::class, AccountDefinitions(0), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AuthApi::class, AccountDefinitions(1), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AgreementsApi::class, AccountDefinitions(2), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AddressApi::class, AccountDefinitions(3), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, PlacesClient::class, AccountDefinitions(4), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, PrescriptionApi::class, AccountDefinitions(5), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, ShippingApi::class, ServiceDefinitions(6), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, PrivilegeApi::class, ServiceDefinitions(7), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, DoctorApi::class, ServiceDefinitions(9), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, HomeApi::class, ServiceDefinitions(10), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, IxteBexApi::class, ServiceDefinitions(11), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, NotificationApi::class, ServiceDefinitions(12), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, OrderApi::class, ServiceDefinitions(13), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, MyActivitiesApi::class, ServiceDefinitions(14), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, SearchApi::class, ServiceDefinitions(15), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, HealthApi::class, ServiceDefinitions(17), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, RefreshTokenApi::class, ServiceDefinitions(18), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, ConsentApi::class, ServiceDefinitions(19), s); m.register(SingletonFactory(b)) }
        }
        return Unit
    }

    /**
     * Kind 20 holds the agreement response handlers, actions and flow steps, all in factory scope,
     * paired with FactoryProvider.
     */
    private fun domainFactoryModule(value: Any?): Any { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        run { val b = BeanDefinition(q, GetAgreementsResponseHandler::class, AccountDefinitions(20), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetAgreementsByUserResponseHandler::class, AccountDefinitions(12), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AcceptTermAndConditionResponseHandler::class, AccountDefinitions(14), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AcceptPrivacyPolicyResponseHandler::class, AccountDefinitions(15), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetLegacyConsentResponseHandler::class, AccountDefinitions(16), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AcceptLegacyConsentResponseHandler::class, AccountDefinitions(17), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetTermAndConditionUseCase::class, AccountDefinitions(18), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, TermsResponseHandler::class, AccountDefinitions(19), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PrivacyPolicyResponseHandler::class, AccountDefinitions(21), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, SettingsStore::class, AccountDefinitions(22), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LoadTermsAgreementAction::class, AccountDefinitions(23), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LoadAgreementsAction::class, AccountDefinitions(24), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CheckRequiredAgreementsUseCase::class, AccountDefinitions(25), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, IndexedFlowStep::class, AccountDefinitions(26), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DataFlowStep::class, AccountDefinitions(27), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PaymentService::class, AccountDefinitions(28), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LoadSensitiveDataAgreementAction::class, AccountDefinitions(29), s); m.register(FactoryProvider(b)) }
        // FlowStep is the only BeanFactory entry outside kind 21, and it takes index 0.
        // repositoryModule uses BeanFactory 1 to 29.
        run { val b = BeanDefinition(q, FlowStep::class, BeanFactory(0), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, NullCollector::class, AccountDefinitions(10), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CheckNewAcceptanceAction::class, AccountDefinitions(11), s); m.register(FactoryProvider(b)) }
        // The last entry goes through CommonUtils.emitWrapped instead of m.register. Its
        // BeanDefinition is built the same way as the others.
        run { val b = BeanDefinition(q, ThrowingCollector::class, AccountDefinitions(13), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Kind 21 holds the auth mappers, response handlers and use cases, all in factory scope.
     * Indexes are split between BeanFactory 1 to 29 and ServiceDefinitionFactory 0 to 20.
     */
    private fun repositoryModule(value: Any?): Any { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        run { val b = BeanDefinition(q, UserProfileSyncHandler::class, BeanFactory(11), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, UserIdentitySyncHandler::class, BeanFactory(3), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AuthApiService::class, BeanFactory(15), s); m.register(FactoryProvider(b)) }
        // This is auth.AuthRepository. The app.repository.AuthRepository registered in kind 28 is
        // imported as DataAuthRepository, and the two are separate types under the same root
        // qualifier.
        run { val b = BeanDefinition(q, AuthRepository::class, BeanFactory(27), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RefreshTokenMapper::class, ServiceDefinitionFactory(9), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CreateSessionMapper::class, ServiceDefinitionFactory(10), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RequestPhoneOtpMapper::class, ServiceDefinitionFactory(11), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RequestPhoneOtpWithUserMapper::class, ServiceDefinitionFactory(12), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ValidatePhoneOtpMapper::class, ServiceDefinitionFactory(13), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RegisterWithPhoneMapper::class, ServiceDefinitionFactory(15), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RegisterWithFacebookMapper::class, BeanFactory(22), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, VerifyPinMapper::class, ServiceDefinitionFactory(3), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ForgotPinResponseHandler::class, ServiceDefinitionFactory(14), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ForgotPinWithOidcResponseHandler::class, ServiceDefinitionFactory(16), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetUserProfileResponseMapper::class, ServiceDefinitionFactory(17), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, IdentityWithProfileResponseHandler::class, ServiceDefinitionFactory(18), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, UpdateUserProfileTransformer::class, ServiceDefinitionFactory(19), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LoginWithFacebookMapper::class, ServiceDefinitionFactory(20), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DisableAccountMapper::class, BeanFactory(1), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ExchangeAuthUrlTransformer::class, BeanFactory(2), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, UserIdentityResponseHandler::class, BeanFactory(4), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, EkycMapper::class, BeanFactory(5), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RequestOtpUseCase::class, BeanFactory(6), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, VerifyOtpUseCase::class, BeanFactory(7), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, SendPhoneOtpUseCase::class, BeanFactory(8), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AuthViewModelHelper::class, BeanFactory(9), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetUserProfileUseCase::class, BeanFactory(10), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ValidateProfileUseCase::class, BeanFactory(12), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, FetchLoginMethodUseCase::class, BeanFactory(13), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, UserProfileUnchangedCheck::class, BeanFactory(14), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConfirmPinUseCase::class, BeanFactory(16), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ResetPasswordUseCase::class, BeanFactory(17), s); m.register(FactoryProvider(b)) }
        // This entry goes through CommonUtils.emitWrapped rather than m.register, like the closing
        // entry of most blocks, even though more registrations follow it.
        run { val b = BeanDefinition(q, ContinuationMapperB::class, BeanFactory(18), s); app.util.CommonUtils.emitWrapped(b, m) }
        run { val b = BeanDefinition(q, RegisterUseCase::class, BeanFactory(19), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ContinuationMapperA::class, BeanFactory(20), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RegisterUserUseCase::class, BeanFactory(21), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ValidateTokenUseCase::class, BeanFactory(23), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LogoutUseCase::class, BeanFactory(24), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DisableAccountUseCase::class, BeanFactory(25), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetSessionUseCase::class, BeanFactory(26), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LoginWithFacebookUseCase::class, BeanFactory(28), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetCurrentAuthUseCase::class, BeanFactory(29), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetAuthSessionUseCase::class, ServiceDefinitionFactory(0), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetEkycStatusUseCase::class, ServiceDefinitionFactory(1), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LogoutUseCase2::class, ServiceDefinitionFactory(2), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ExternalAuthUseCase::class, ServiceDefinitionFactory(4), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetAuthTokenUseCase::class, ServiceDefinitionFactory(5), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RefreshSessionUseCase::class, ServiceDefinitionFactory(6), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RefreshSessionUseCase2::class, ServiceDefinitionFactory(7), s); m.register(FactoryProvider(b)) }
        // ClearSessionUseCase is the closing entry of kind 21 and is handed to emitWrapped.
        run { val b = BeanDefinition(q, ClearSessionUseCase::class, ServiceDefinitionFactory(8), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Kind 23 holds the consultation mappers, ConsultationRepository and the consultation use
     * cases, all in factory scope. It uses DependencyFactory 0 to 11 and ServiceDefinitionFactory
     * 23 to 29.
     */
    private fun mapperModule(value: Any?): Any { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        run { val b = BeanDefinition(q, PaymentSummaryResultMapper::class, DependencyFactory(3), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, SessionInfoResultMapper::class, ServiceDefinitionFactory(24), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LegacyRatingResultMapper::class, ServiceDefinitionFactory(25), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RatingResultMapper::class, ServiceDefinitionFactory(26), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, FaceVerificationResponseMapper::class, ServiceDefinitionFactory(27), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, InitAppointmentResponseMapper::class, ServiceDefinitionFactory(28), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, EmptyMarker::class, ServiceDefinitionFactory(29), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, FollowUpPaymentSummaryMapper::class, DependencyFactory(0), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, FollowUpDueDatePaymentSummaryMapper::class, DependencyFactory(1), s); m.register(FactoryProvider(b)) }
        // ConsultationRepository is in factory scope here, the same as the mappers around it, not
        // a singleton.
        run { val b = BeanDefinition(q, ConsultationRepository::class, DependencyFactory(2), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetConsultationUseCase::class, DependencyFactory(4), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetAppointmentUseCase::class, DependencyFactory(5), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CastFailingFunction::class, DependencyFactory(6), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RatingConsultationUseCase::class, DependencyFactory(7), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, FaceVerificationRequiredUseCase::class, DependencyFactory(8), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, FaceVerificationUseCase::class, DependencyFactory(9), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, InitAppointmentUseCase::class, DependencyFactory(10), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetFollowUpUseCase::class, DependencyFactory(11), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetBookingUseCase::class, ServiceDefinitionFactory(23), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Kind 25 registers the doctor detail, list, discovery and time-slot handlers, transformers
     * and use cases, all in factory scope, using DependencyFactory 15 to 29.
     */
    private fun viewModelModule(value: Any?): Any { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        run { val b = BeanDefinition(q, DoctorDetailResponseTransformer::class, DependencyFactory(21), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LegacyDoctorDetailHandler::class, DependencyFactory(27), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, TimeSlotHandler::class, DependencyFactory(28), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, TimeslotTransformer::class, DependencyFactory(29), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorListHandler::class, DependencyFactory(15), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorDetailHandler::class, DependencyFactory(16), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorDiscoveryListTransformer::class, DependencyFactory(17), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorDiscoveryDetailTransformer::class, DependencyFactory(18), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorRepository::class, DependencyFactory(19), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, MiniDoctorDetailUseCase::class, DependencyFactory(20), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CastFailingFlow::class, DependencyFactory(22), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetTimeSlotUseCase::class, DependencyFactory(23), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorsPageUseCase::class, DependencyFactory(24), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorDiscoveryPageUseCase::class, DependencyFactory(25), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorDetailUseCase::class, DependencyFactory(26), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Kind 27 holds the banner, doctor-list and article mappers and use cases under
     * DefinitionFactory 3 to 15. Most are in factory scope.
     */
    private fun useCaseModule(value: Any?): Any { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        run { val b = BeanDefinition(q, BannersResponseMapper::class, DefinitionFactory(7), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorsResponseMapper::class, DefinitionFactory(11), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ArticleResponseMapper::class, DefinitionFactory(12), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, BannerListener::class, DefinitionFactory(13), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetBannerPageUseCase::class, DefinitionFactory(14), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetBannerUseCase::class, DefinitionFactory(15), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorListTransform::class, DefinitionFactory(3), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorListTransformer::class, DefinitionFactory(4), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetBannersUseCase::class, DefinitionFactory(5), s); m.register(FactoryProvider(b)) }
        // This overrides the block's factory scope. ContinuationUseCase is the one singleton here,
        // and its scope and provider are changed together: ScopeType.Singleton with
        // SingletonFactory.
        run { val b = BeanDefinition(q, ContinuationUseCase::class, DefinitionFactory(6), ScopeType.Singleton); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, GetShortcutMenusUseCase::class, DefinitionFactory(8), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetDoctorUseCase::class, DefinitionFactory(9), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetArticleUseCase::class, DefinitionFactory(10), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Kind 28 holds the consent mappers and the app.repository repositories, all in factory scope,
     * using DefinitionFactory 16 to 29.
     */
    private fun dataModule(value: Any?): Any { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        run { val b = BeanDefinition(q, GetConsentListMapper::class, DefinitionFactory(21), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetConsentListUserMapper::class, DefinitionFactory(26), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetConsentDetailMapper::class, DefinitionFactory(27), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AcceptConsentMapper::class, DefinitionFactory(28), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RejectConsentMapper::class, DefinitionFactory(29), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AcceptOrRejectConsentMapper::class, DefinitionFactory(16), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConsentRepository::class, DefinitionFactory(17), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LocationRepository::class, DefinitionFactory(18), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ProfileRepository::class, DefinitionFactory(19), s); m.register(FactoryProvider(b)) }
        // DataAuthRepository is the import alias for app.repository.AuthRepository. It is kept
        // apart from auth.AuthRepository in kind 21.
        run { val b = BeanDefinition(q, DataAuthRepository::class, DefinitionFactory(20), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, MedicineRepository::class, DefinitionFactory(22), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ShippingRepository::class, DefinitionFactory(23), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PaymentRepository::class, DefinitionFactory(24), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ShoppingRepository::class, DefinitionFactory(25), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        return Unit
    }

    /**
     * Kinds 0, 1, 2 and 19 are callbacks. Kinds 3 to 18 and 20 to 28 fill the ModuleScope they are
     * given. Any other kind, including negative ones, falls to the address and shipping block in
     * else. Module fills return Unit, kind 1 returns a Boolean and kind 19 returns an ImageView.
     * Every module branch casts its argument to ModuleScope, so passing anything else throws
     * before any registration. Across this file each pairing of a definitions holder with an index
     * is used by exactly one class.
     */
    override fun invoke(value: Any?): Any = when (kind) {
    0 -> {
        // Never receives a usable argument: null fails as a null dereference, anything else as a failed cast
        if (value == null) throw NullPointerException()
        throw ClassCastException()
    }
    1 -> {
        // A null or anything that is not a PaymentChannelGroup fails this cast and throws. It does
        // not yield false.
        val group = value as PaymentChannelGroup
        // True only for the insurance and employee-benefit channel types. For example, a group
        // whose paymentChannelType equals ChannelModelType.INSURANCE.type gives true, and a group
        // with any other type gives false.
        group.paymentChannelType == ChannelModelType.INSURANCE.type
            || group.paymentChannelType == ChannelModelType.EMPLOYEE_BENEFIT.type
    }
    2 -> {
        // The cast only checks the argument. A null or any non-Unit value throws, and a successful
        // call always returns Unit.
        value as Unit
        Unit
    }
    3 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier
        // Kind 3 mixes scopes, so each line states its own: HomeRepository is a singleton, and the
        // three view models are in factory scope.
        run { val b = BeanDefinition(q, HomeRepository::class, SingleDefinitions(10), ScopeType.Singleton); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, NavigationViewModel::class, DiDefinitionFactory(0), ScopeType.Factory); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ShortcutViewModel::class, DiDefinitionFactory(1), ScopeType.Factory); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, StarterViewModel::class, DiDefinitionFactory(2), ScopeType.Factory); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    4 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        // Kind 4 holds the EHR, body analyzer, location and blood pressure classes, all in factory
        // scope. The numbering runs from ViewModelDefinitions 27 to 29 into SingleDefinitions 1 to
        // 7.
        run { val b = BeanDefinition(q, EhrRepository::class, ViewModelDefinitions(27), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PatientEhrMenuFetcher::class, ViewModelDefinitions(28), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LabResultListUseCase::class, ViewModelDefinitions(29), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GarraNorListFetcher::class, SingleDefinitions(1), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GarraNorDetailsFetcher::class, SingleDefinitions(2), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GarraNorSaveUseCase::class, SingleDefinitions(3), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LocationNoticeUseCase::class, SingleDefinitions(4), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, LocationSaveUseCase::class, SingleDefinitions(5), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PostalCodeUseCase::class, SingleDefinitions(6), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, BloodPressureFormatter::class, SingleDefinitions(7), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    5 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        // Kind 5 registers AnalyticsTracker and ContextHolder as singletons.
        run { val b = BeanDefinition(q, AnalyticsTracker::class, DiDefinitionFactory(3), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, ContextHolder::class, DiDefinitionFactory(4), s); m.register(SingletonFactory(b)) }
        }
        Unit }
    6 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        // Kind 6 registers the GTM tag and AF event parameter provider as singletons.
        run { val b = BeanDefinition(q, CustomGTMTag::class, SingleDefinitions(8), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AFEventParamProvider::class, SingleDefinitions(9), s); m.register(SingletonFactory(b)) }
        }
        Unit }
    7 -> { val m = value as ModuleScope
        // Kind 7 is a single singleton registration and takes SingleDefinitions index 0.
        run { val b = BeanDefinition(RootQualifier.qualifier, AnalyticsEventLogger::class, SingleDefinitions(0), ScopeType.Singleton); m.register(SingletonFactory(b)) }
        Unit }
    8 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        // Kind 8 registers the screen view models and FetchActivitiesPageUseCase, all in factory
        // scope. It uses DiDefinitionFactory 5 to 29 and ViewModelDefinitions 0 to 26.
        run { val b = BeanDefinition(q, LoginPinViewModel::class, DiDefinitionFactory(5), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, SessionViewModel::class, DiDefinitionFactory(16), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorAppointmentPageViewModel::class, DiDefinitionFactory(27), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AppointmentListViewModel::class, ViewModelDefinitions(8), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, HealthDataViewModel::class, ViewModelDefinitions(19), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ProfileViewModel::class, ViewModelDefinitions(22), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConsentViewModel::class, ViewModelDefinitions(23), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CalendarViewModel::class, ViewModelDefinitions(24), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PrescriptionOrderViewModel::class, ViewModelDefinitions(25), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConsultViewModel::class, ViewModelDefinitions(26), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AppointmentOrderViewModel::class, DiDefinitionFactory(6), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, NotificationViewModel::class, DiDefinitionFactory(7), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DoctorListViewModel::class, DiDefinitionFactory(8), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ArticleViewModel::class, DiDefinitionFactory(9), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, TermsViewModel::class, DiDefinitionFactory(10), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ScheduleViewModel::class, DiDefinitionFactory(11), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ApplicationSettingViewModel::class, DiDefinitionFactory(12), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, MedicineListViewModel::class, DiDefinitionFactory(13), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, MedicineDetailViewModel::class, DiDefinitionFactory(14), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PlaygroundViewModel::class, DiDefinitionFactory(15), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ReminderViewModel::class, DiDefinitionFactory(17), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AuthenticationRequiredViewModel::class, DiDefinitionFactory(18), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PrivilegeViewModel::class, DiDefinitionFactory(19), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, HomeViewModel::class, DiDefinitionFactory(20), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, SearchViewModel::class, DiDefinitionFactory(21), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, SearchResultViewModel::class, DiDefinitionFactory(22), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, TutorialViewModel::class, DiDefinitionFactory(23), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PaymentViewModel::class, DiDefinitionFactory(24), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PaymentSummaryViewModel::class, DiDefinitionFactory(25), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CouponViewModel::class, DiDefinitionFactory(26), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ShippingViewModel::class, DiDefinitionFactory(28), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ActivityDetailViewModel::class, DiDefinitionFactory(29), s); m.register(FactoryProvider(b)) }
        // This entry goes through CommonUtils.emitWrapped in the middle of the block. The view
        // models after it use m.register, and the block closes with PdfDownloadViewModel, also
        // through emitWrapped.
        run { val b = BeanDefinition(q, ConsultationDoneViewModel::class, ViewModelDefinitions(0), s); app.util.CommonUtils.emitWrapped(b, m) }
        run { val b = BeanDefinition(q, ConsultationFailedViewModel::class, ViewModelDefinitions(1), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConsultationFinishedViewModel::class, ViewModelDefinitions(2), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConsultationLaunchViewModel::class, ViewModelDefinitions(3), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConsultationOnlyDoneViewModel::class, ViewModelDefinitions(4), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConsultationPharmaViewModel::class, ViewModelDefinitions(5), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ConsultationSummarizingViewModel::class, ViewModelDefinitions(6), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ExpiredUnpaidOrderViewModel::class, ViewModelDefinitions(7), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ExpiredUnpaidPharmaOrderViewModel::class, ViewModelDefinitions(9), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, MyActivitiesViewModel::class, ViewModelDefinitions(10), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PaidOrderViewModel::class, ViewModelDefinitions(11), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PaidPharmaOrderViewModel::class, ViewModelDefinitions(12), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PendingApprovalOrderViewModel::class, ViewModelDefinitions(13), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PreConsultationItemViewModel::class, ViewModelDefinitions(14), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PreConsultationViewModel::class, ViewModelDefinitions(15), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, RejectedOrderViewModel::class, ViewModelDefinitions(16), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, FetchActivitiesPageUseCase::class, ViewModelDefinitions(17), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, UnpaidOrderViewModel::class, ViewModelDefinitions(18), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, UnpaidPharmaOrderViewModel::class, ViewModelDefinitions(20), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PdfDownloadViewModel::class, ViewModelDefinitions(21), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    9 -> { val m = value as ModuleScope
        // Kind 9 registers only LocationPickerViewModel, in factory scope, through emitWrapped.
        run { val b = BeanDefinition(RootQualifier.qualifier, LocationPickerViewModel::class, SingleDefinitions(11), ScopeType.Factory); app.util.CommonUtils.emitWrapped(b, m) }
        Unit }
    10 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        // Kind 10 holds the UTM parameters, the analytics logger and the checkout event collector
        // and handlers, all as singletons.
        run { val b = BeanDefinition(q, UTMParameters::class, SingleDefinitions(12), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AnalyticsLogger::class, SingleDefinitions(13), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, CheckOutEventCollector::class, SingleDefinitions(14), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationCheckOutEventHandler::class, SingleDefinitions(15), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, LegacyCheckOutEventHandler::class, SingleDefinitions(16), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, OrderCheckOutEventHandler::class, SingleDefinitions(17), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, PrescriptionCheckOutEventHandler::class, SingleDefinitions(18), s); m.register(SingletonFactory(b)) }
        }
        Unit }
    11 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        // Kind 11 registers FirebaseFirestore and FirestoreDataSource as singletons.
        run { val b = BeanDefinition(q, FirebaseFirestore::class, SingleDefinitions(19), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, FirestoreDataSource::class, SingleDefinitions(20), s); m.register(SingletonFactory(b)) }
        }
        Unit }
    12 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        // Kind 12 registers ConfigurationManager and AppStates as singletons.
        run { val b = BeanDefinition(q, ConfigurationManager::class, SingleDefinitions(21), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AppStates::class, SingleDefinitions(22), s); m.register(SingletonFactory(b)) }
        }
        Unit }
    13 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        run { val b = BeanDefinition(q, DispatcherProvider::class, SingleDefinitions(23), s); m.register(SingletonFactory(b)) }
        // PhoneNumberFormatter is the one factory-scoped entry in this singleton block. It passes
        // ScopeType.Factory in place of s and uses FactoryProvider.
        run { val b = BeanDefinition(q, PhoneNumberFormatter::class, SingleDefinitions(24), ScopeType.Factory); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, FeatureFlags::class, SingleDefinitions(25), s); m.register(SingletonFactory(b)) }
        }
        Unit }
    14 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        // Kind 14 registers the Room storage and every DAO as singletons.
        run { val b = BeanDefinition(q, RoomDatabaseStorage::class, SingleDefinitions(26), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AgreementDao::class, SingleDefinitions(27), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, RecentSearchDao::class, SingleDefinitions(28), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, ConsultationDao::class, SingleDefinitions(29), s); m.register(SingletonFactory(b)) }
        // The numbering continues from SingleDefinitions(29) into ServiceDefinitions(0). Each
        // holder in this file is indexed from 0 to 29.
        run { val b = BeanDefinition(q, ProfileDao::class, ServiceDefinitions(0), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AllergyDao::class, ServiceDefinitions(1), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AppStateDao::class, ServiceDefinitions(2), s); m.register(SingletonFactory(b)) }
        }
        Unit }
    15 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        // Kind 15 registers the payment summary mappers in factory scope, using ServiceDefinitions
        // 3 to 5.
        run { val b = BeanDefinition(q, PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper::class, ServiceDefinitions(3), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ShippingOptionToSummaryItemUIModelCommonMapper::class, ServiceDefinitions(4), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, OrderItemsToSummaryOrderItemsMapper::class, ServiceDefinitions(5), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    // Kinds 16, 20, 21, 23, 25, 27 and 28 are split out into private functions. They take the same
    // ModuleScope argument and also return Unit.
    16 -> apiModule(value)
    17 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Singleton
        // Kind 17 registers PreferenceStore, AuthenticationRepository and ApiRequestSender as
        // singletons, using AccountDefinitions 6 to 8.
        run { val b = BeanDefinition(q, PreferenceStore::class, AccountDefinitions(6), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, AuthenticationRepository::class, AccountDefinitions(7), s); m.register(SingletonFactory(b)) }
        run { val b = BeanDefinition(q, ApiRequestSender::class, AccountDefinitions(8), s); m.register(SingletonFactory(b)) }
        }
        Unit }
    18 -> { val m = value as ModuleScope
        // Kind 18 registers StorageClearer as a singleton under AccountDefinitions(9).
        run { val b = BeanDefinition(RootQualifier.qualifier, StorageClearer::class, AccountDefinitions(9), ScopeType.Singleton); m.register(SingletonFactory(b)) }
        Unit }
    19 -> {
        // The argument must be a Context. A null or any other type fails the cast.
        val context = value as Context
        // A new ImageView is built on every call, and nothing is cached between calls.
        val view = ImageView(context)
        // FIT_CENTER scales the image to fit inside the view while keeping its aspect ratio, and
        // centres it.
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view
    }
    20 -> domainFactoryModule(value)
    21 -> repositoryModule(value)
    22 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        // Kind 22 registers CouponRepository and CouponUseCase in factory scope, using
        // ServiceDefinitionFactory 21 and 22.
        run { val b = BeanDefinition(q, CouponRepository::class, ServiceDefinitionFactory(21), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CouponUseCase::class, ServiceDefinitionFactory(22), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    23 -> mapperModule(value)
    24 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        // Kind 24 holds the privilege repository, use case and tutorial task in factory scope,
        // using DependencyFactory 12 to 14.
        run { val b = BeanDefinition(q, PrivilegeRepository::class, DependencyFactory(12), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PrivilegeUseCase::class, DependencyFactory(13), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, TutorialPrivilegeTask::class, DependencyFactory(14), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    25 -> viewModelModule(value)
    26 -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        // Kind 26 registers the app state repository and holder plus GenderRepository in factory
        // scope, using DefinitionFactory 0 to 2.
        run { val b = BeanDefinition(q, AppStateRepository::class, DefinitionFactory(0), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, AppStateHolder::class, DefinitionFactory(1), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GenderRepository::class, DefinitionFactory(2), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    27 -> useCaseModule(value)
    28 -> dataModule(value)
    else -> { val m = value as ModuleScope
        run { val q = RootQualifier.qualifier; val s = ScopeType.Factory
        // The else branch is reached for kind 29 and for every kind outside 0 to 28. It registers
        // the address, place search, shipping and checkout classes in factory scope, using
        // ModuleDefinitionFactory 0 to 11.
        run { val b = BeanDefinition(q, AddressRepository::class, ModuleDefinitionFactory(3), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, GetAddressListUseCase::class, ModuleDefinitionFactory(6), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, SaveAddressUseCase::class, ModuleDefinitionFactory(7), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DeleteAddressUseCase::class, ModuleDefinitionFactory(8), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, DefaultAddressUseCase::class, ModuleDefinitionFactory(9), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PlaceSearchUseCase::class, ModuleDefinitionFactory(10), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ShippingOptionsUseCase::class, ModuleDefinitionFactory(11), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ShippingFeeUseCase::class, ModuleDefinitionFactory(0), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, ShippingAddressUseCase::class, ModuleDefinitionFactory(1), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CheckoutSummaryUseCase::class, ModuleDefinitionFactory(2), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, CheckoutItemsUseCase::class, ModuleDefinitionFactory(4), s); m.register(FactoryProvider(b)) }
        run { val b = BeanDefinition(q, PaymentChannelsUseCase::class, ModuleDefinitionFactory(5), s); app.util.CommonUtils.emitWrapped(b, m) }
        }
        Unit }
    }
}
