/*
 * Builds dependency-injection objects for Koin, with the instance's id picking which object a call
 * to invoke constructs. Each branch either wraps a response converter in a data source or mapper,
 * or pulls its collaborators from the Koin scope with scope.get() and passes them to a
 * constructor. The branches form a chain: ids 11 to 17 and 20 yield the parts that
 * ConsultationRepository (id 18) needs. Ids 19 and 21 to 28 then take that repository together
 * with ApiClient, which is an import alias of DispatcherProvider. An id resolves only once
 * everything its branch fetches is registered.
 */
package app.di3

import auth.FacebookLoginDataSource
import auth.ForgotPinDataSource
import auth.ForgotPinOidcDataSource
import auth.IdentityWithProfileDataSource
import auth.RegisterWithPhoneDataSource
import auth.RequestPhoneOtpDataSource
import auth.UpdateUserProfileDataSource
import auth.UserProfileDataSource
import auth.ValidatePhoneOtpDataSource
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.appointment.InitAppointmentResponseConverter
import com.galvara.core.model.auth.ForgotPINResponseConverter
import com.galvara.core.model.auth.ForgotPINWithOIDCResponseConverter
import com.galvara.core.model.auth.GetIdentityWithProfileResponseConverter
import com.galvara.core.model.auth.GetUserProfileResponseConverter
import com.galvara.core.model.auth.LoginWithFacebookResponseConverter
import com.galvara.core.model.auth.RegisterWithPhoneResponseConverter
import com.galvara.core.model.auth.RequestPhoneOtpWithUserResponseConverter
import com.galvara.core.model.auth.UpdateUserProfileResponseConverter
import com.galvara.core.model.auth.ValidatePhoneOtpResponseConverter
import com.galvara.core.model.consultation.ConsultationPaymentSummaryResponseConverter
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryResponseConverter
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryResponseConverter
import com.galvara.core.model.consultation.LegacyRatingConsultationResponseConverter
import com.galvara.core.model.consultation.RatingConsultationResponseConverter
import com.galvara.core.model.consultation.SessionInfoResponseConverter
import com.galvara.core.model.consultation.faceverification.FaceVerificationResponseConverter
import com.galvara.core.model.coupon.CouponResponseConverter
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
import identity.IdentityRepository
import localid.GetLocalIdUseCase
import app.core.mapper.DispatcherProvider as ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.consultation2.SessionStore
import storage.AuthStore

/**
 * Koin factory definitions merged into one function; [id] selects which object is built.
 */
class ServiceFactory(val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Koin calls this each time it wants an instance from this definition, and the chosen branch
     * runs in full on every call, so its constructor is invoked again each time.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The id is fixed when the factory is created, so one ServiceFactory always builds the
        // same kind of object. Ids 0 to 28 have their own branches, and every other value,
        // negative ones included, falls through to the coupon branch.
        return when (id) {
            0 -> run {
                // Ids 0 to 8 take nothing from scope. Each pairs one auth response converter,
                // referenced by its name as a value, with the matching auth data source, so these
                // can be resolved before any other definition exists.
                val responseConverter: RequestPhoneOtpWithUserResponseConverter = RequestPhoneOtpWithUserResponseConverter
                RequestPhoneOtpDataSource(responseConverter)
            }
            1 -> run {
                val responseConverter: ValidatePhoneOtpResponseConverter = ValidatePhoneOtpResponseConverter
                ValidatePhoneOtpDataSource(responseConverter)
            }
            2 -> run {
                val responseConverter: ForgotPINResponseConverter = ForgotPINResponseConverter
                ForgotPinDataSource(responseConverter)
            }
            3 -> run {
                val responseConverter: RegisterWithPhoneResponseConverter = RegisterWithPhoneResponseConverter
                RegisterWithPhoneDataSource(responseConverter)
            }
            4 -> run {
                val responseConverter: ForgotPINWithOIDCResponseConverter = ForgotPINWithOIDCResponseConverter
                ForgotPinOidcDataSource(responseConverter)
            }
            5 -> run {
                val responseConverter: GetUserProfileResponseConverter = GetUserProfileResponseConverter
                UserProfileDataSource(responseConverter)
            }
            6 -> run {
                val responseConverter: GetIdentityWithProfileResponseConverter = GetIdentityWithProfileResponseConverter
                IdentityWithProfileDataSource(responseConverter)
            }
            7 -> run {
                val responseConverter: UpdateUserProfileResponseConverter = UpdateUserProfileResponseConverter
                UpdateUserProfileDataSource(responseConverter)
            }
            8 -> run {
                val responseConverter: LoginWithFacebookResponseConverter = LoginWithFacebookResponseConverter
                FacebookLoginDataSource(responseConverter)
            }
            9 -> run {
                // scope.get() resolves by the declared type, so the explicit type annotation here
                // decides which definition is looked up. Koin throws if no AuthStore definition is
                // found.
                val authStore: AuthStore = scope.get()
                IdentityRepository(authStore)
            }
            10 -> run {
                // Relies on id 9 being registered, since the IdentityRepository built there is
                // what this lookup returns.
                val identityRepository: IdentityRepository = scope.get()
                GetLocalIdUseCase(identityRepository)
            }
            11 -> run {
                // Ids 11 to 17 build the consultation data sources and mappers that id 18 later
                // fetches. Like ids 0 to 8, they take only a converter.
                val responseConverter: SessionInfoResponseConverter = SessionInfoResponseConverter
                SessionInfoDataSource(responseConverter)
            }
            12 -> run {
                val responseConverter: LegacyRatingConsultationResponseConverter = LegacyRatingConsultationResponseConverter
                LegacyRatingConsultationMapper(responseConverter)
            }
            13 -> run {
                val responseConverter: RatingConsultationResponseConverter = RatingConsultationResponseConverter
                RatingConsultationMapper(responseConverter)
            }
            14 -> run {
                val responseConverter: FaceVerificationResponseConverter = FaceVerificationResponseConverter
                FaceVerificationDataSource(responseConverter)
            }
            15 -> run {
                val responseConverter: InitAppointmentResponseConverter = InitAppointmentResponseConverter
                InitAppointmentMapper(responseConverter)
            }
            16 -> run {
                val responseConverter: FollowUpSelfPaymentSummaryResponseConverter = FollowUpSelfPaymentSummaryResponseConverter
                FollowUpSelfPaymentMapper(responseConverter)
            }
            17 -> run {
                val responseConverter: FollowUpDueDatePaymentSummaryResponseConverter = FollowUpDueDatePaymentSummaryResponseConverter
                FollowUpDueDatePaymentMapper(responseConverter)
            }
            18 -> run {
                // The lookups run top to bottom, and the first missing definition stops the whole
                // build with an exception. SessionStore is the one dependency here that no branch
                // of this factory produces.
                val consultationPaymentDataSource: ConsultationPaymentDataSource = scope.get()
                val sessionInfoDataSource: SessionInfoDataSource = scope.get()
                val legacyRatingConsultationMapper: LegacyRatingConsultationMapper = scope.get()
                val ratingConsultationMapper: RatingConsultationMapper = scope.get()
                val faceVerificationDataSource: FaceVerificationDataSource = scope.get()
                val initAppointmentMapper: InitAppointmentMapper = scope.get()
                val sessionStore: SessionStore = scope.get()
                val followUpSelfPaymentMapper: FollowUpSelfPaymentMapper = scope.get()
                val followUpDueDatePaymentMapper: FollowUpDueDatePaymentMapper = scope.get()
                // Arguments are positional, so they must follow the ConsultationRepository
                // constructor rather than the order of the lookups above. That order is: the
                // payment source, the two follow-up mappers, session info, both rating mappers,
                // face verification, the init-appointment mapper, then the session store.
                ConsultationRepository(
                    consultationPaymentDataSource,
                    followUpSelfPaymentMapper,
                    followUpDueDatePaymentMapper,
                    sessionInfoDataSource,
                    legacyRatingConsultationMapper,
                    ratingConsultationMapper,
                    faceVerificationDataSource,
                    initAppointmentMapper,
                    sessionStore
                )
            }
            19 -> run {
                // Ids 19 and 21 to 28 all fetch ApiClient and the ConsultationRepository from id
                // 18. None of them can be built until ids 11 to 18 and 20 resolve as well.
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                ConsultationByIdUseCase(apiClient, consultationRepository)
            }
            20 -> run {
                val responseConverter: ConsultationPaymentSummaryResponseConverter = ConsultationPaymentSummaryResponseConverter
                // This payment data source is the first thing id 18 looks up, so id 20 must be
                // registered for the repository to build.
                ConsultationPaymentDataSource(responseConverter)
            }
            21 -> run {
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                AppointmentNumberUseCase(apiClient, consultationRepository)
            }
            22 -> run {
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                // Only the apiService property of the fetched ApiClient is handed to the
                // interactor, not the ApiClient itself.
                ConsultationTimeInteractor(apiClient.apiService)
            }
            23 -> run {
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                ConsultationSessionRepository(apiClient, consultationRepository)
            }
            24 -> run {
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                // Ids 24 and 25 fetch the same three dependencies and pass them in the same order,
                // ending with the ConfigurationManager; only the class constructed differs.
                val configurationMv2Manager: ConfigurationManager = scope.get()
                ConsultationConfigRepository(
                    apiClient,
                    consultationRepository,
                    configurationMv2Manager
                )
            }
            25 -> run {
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                val configurationMv2Manager: ConfigurationManager = scope.get()
                ConsultationConfigUseCase(
                    apiClient,
                    consultationRepository,
                    configurationMv2Manager
                )
            }
            26 -> run {
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                // Ids 26 to 28 share the two-argument shape of ids 19, 21 and 23, with ApiClient
                // first and the repository second.
                InitAppointmentUseCase(apiClient, consultationRepository)
            }
            27 -> run {
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                FollowUpIdUseCase(apiClient, consultationRepository)
            }
            28 -> run {
                val apiClient: ApiClient = scope.get()
                val consultationRepository: ConsultationRepository = scope.get()
                BookingIdUseCase(apiClient, consultationRepository)
            }
            else -> {
                // Reached for any id outside 0 to 28, so an out-of-range id yields a
                // CouponDataSource rather than an error. Like ids 0 to 8, it needs nothing from
                // scope.
                val responseConverter: CouponResponseConverter = CouponResponseConverter
                CouponDataSource(responseConverter)
            }
        }
    }
}
