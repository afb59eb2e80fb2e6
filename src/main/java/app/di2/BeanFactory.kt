/*
 * Builds the objects of the auth and profile layer for Koin, one type per instance, with the type
 * chosen by the integer given to the constructor. Because the class implements Function2<Scope,
 * ParametersHolder, Any>, an instance can be passed wherever Koin expects a definition lambda.
 * Each call to invoke resolves that type's constructor arguments from the given scope by type and
 * then constructs it, so dependencies are looked up when the object is requested, not when the
 * factory is created. Some kinds consume types that other kinds build: for example, 3 needs the
 * type built by 4, 15 needs the type built by 11, and 27 needs the types built by 1, 2, 3, 5 and
 * 22.
 */
package app.di2

import agreement.AuthFormatUtil
import agreement.SettingsStore
import analytics.AnalyticsTracker
import app.PhoneNumberFormatter
import app.auth.AppConfigStore
import app.auth.AuthApi2
import app.auth.AuthSharedPreferenceDataSource
import app.core.mapper.DispatcherProvider
import auth.AuthApiService
import auth.AuthRepository
import auth.AuthRepositoryImpl
import auth.AuthViewModelHelper
import auth.CreateSessionMapper
import auth.DisableAccountMapper
import auth.DisableAccountUseCase
import auth.ConfirmPinUseCase
import auth.ContinuationMapperA
import auth.ContinuationMapperB
import auth.EkycMapper
import auth.ExchangeAuthUrlTransformer
import auth.FetchLoginMethodUseCase
import auth.ForgotPinResponseHandler
import auth.ForgotPinWithOidcResponseHandler
import auth.GetCurrentAuthUseCase
import auth.GetSessionUseCase
import auth.GetUserProfileResponseMapper
import auth.GetUserProfileUseCase
import auth.IdentityWithProfileResponseHandler
import auth.LoginWithFacebookMapper
import auth.LoginWithFacebookUseCase
import auth.LogoutUseCase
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
import auth.UserProfileRepositoryImpl
import auth.UserProfileSyncHandler
import auth.UserProfileUnchangedCheck
import auth.ValidatePhoneOtpMapper
import auth.ValidateProfileUseCase
import auth.ValidateTokenUseCase
import auth.VerifyOtpUseCase
import auth.VerifyPinMapper
import com.galvara.core.model.auth.DisableAccountResponseConverter
import com.galvara.core.model.auth.ExchangeForExternalAuthUrlResponseConverter
import com.galvara.core.model.auth.RegisterWithFacebookResponseConverter
import com.galvara.core.model.auth.UserIdentityResponseConverter
import com.galvara.core.model.ekyc.EKYCResponseConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.LocalDataSource
import profile.NetworkUserProfileDataSource

/**
 * Koin factory definitions, the one built being selected by [kind].
 */
class BeanFactory(
    private val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The when is exhaustive only because of its else branch, so any kind outside 0..28, such as
     * -1 or 29, builds GetCurrentAuthUseCase. The result is typed Any, so the registration that
     * uses this factory decides which type the object is bound to. No branch reads
     * parametersHolder, so parameters passed at get time have no effect on what is built.
     */
    override operator fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): Any = when (kind) {
        0 -> {
            // Only the io dispatcher of the provider reaches the constructor below, where it is
            // passed as beginBlock.
            val dispatcherProvider = koinScope.get<DispatcherProvider>()
            // resolved but not passed on
            koinScope.get<SettingsStore>()
            AuthFormatUtil(beginBlock = dispatcherProvider.ioDispatcher)
        }

        // The converter is passed as a value and is not constructed here. Kinds 2, 4, 5 and 22
        // follow the same one-argument mapper pattern.
        1 -> DisableAccountMapper(converter = DisableAccountResponseConverter)
        2 -> ExchangeAuthUrlTransformer(converter = ExchangeForExternalAuthUrlResponseConverter)
        // The settingsStore parameter receives an AppConfigStore from the scope, not the
        // SettingsStore type that kind 0 looks up. Resolving UserIdentityResponseHandler here
        // invokes whatever definition supplies it, such as kind 4.
        3 -> UserIdentitySyncHandler(
            authSharedPreferenceDataSource = koinScope.get<AuthSharedPreferenceDataSource>(),
            settingsStore = koinScope.get<AppConfigStore>(),
            userIdentityResponseHandler = koinScope.get<UserIdentityResponseHandler>()
        )

        4 -> UserIdentityResponseHandler(converter = UserIdentityResponseConverter)
        5 -> EkycMapper(converter = EKYCResponseConverter)
        // This is the common use-case shape: a DispatcherProvider plus an AuthRepository, both
        // fetched from the scope on every invocation. Whether each invocation yields a fresh
        // object or a shared one depends on how the definition is registered, not on this code.
        6 -> RequestOtpUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        7 -> VerifyOtpUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        8 -> SendPhoneOtpUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        // This object is constructed with no arguments, so the scope is not consulted. Kind 14
        // works the same way.
        9 -> AuthViewModelHelper()
        // This use case, like kinds 12 and 13, talks to AuthApiService directly instead of going
        // through AuthRepository.
        10 -> GetUserProfileUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authApiService = koinScope.get<AuthApiService>()
        )

        // The object built here is what kind 15 resolves as its userProfileSyncHandler.
        11 -> UserProfileSyncHandler(
            localDataSource = koinScope.get<LocalDataSource>(),
            networkUserProfileDataSource = koinScope.get<NetworkUserProfileDataSource>(),
            getUserProfileResponseMapper = koinScope.get<GetUserProfileResponseMapper>()
        )

        // This kind and kind 21 are the only use cases here that also take a PhoneNumberFormatter.
        12 -> ValidateProfileUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            phoneNumberFormatter = koinScope.get<PhoneNumberFormatter>(),
            authApiService = koinScope.get<AuthApiService>()
        )

        13 -> FetchLoginMethodUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authApiService = koinScope.get<AuthApiService>()
        )

        14 -> UserProfileUnchangedCheck()
        // The AuthSharedPreferenceDataSource is handed over under the parameter name
        // preferenceDataSource.
        15 -> UserProfileRepositoryImpl(
            networkUserProfileDataSource = koinScope.get<NetworkUserProfileDataSource>(),
            preferenceDataSource = koinScope.get<AuthSharedPreferenceDataSource>(),
            userProfileSyncHandler = koinScope.get<UserProfileSyncHandler>(),
            updateUserProfileTransformer = koinScope.get<UpdateUserProfileTransformer>()
        )

        16 -> ConfirmPinUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        17 -> ResetPasswordUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        18 -> {
            val dispatcherProvider = koinScope.get<DispatcherProvider>()
            // resolved but not passed on
            koinScope.get<AuthRepository>()
            // ContinuationMapperB receives only the io dispatcher, taken from the provider
            // resolved above.
            ContinuationMapperB(dispatcher = dispatcherProvider.ioDispatcher)
        }

        19 -> RegisterUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        20 -> {
            val dispatcherProvider = koinScope.get<DispatcherProvider>()
            // resolved but not passed on
            koinScope.get<PhoneNumberFormatter>()
            koinScope.get<AuthRepository>()
            // As with kind 18, only the provider's io dispatcher is passed to the constructor.
            ContinuationMapperA(dispatcher = dispatcherProvider.ioDispatcher)
        }

        21 -> RegisterUserUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            phoneNumberFormatter = koinScope.get<PhoneNumberFormatter>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        22 -> RegisterWithFacebookMapper(converter = RegisterWithFacebookResponseConverter)
        23 -> ValidateTokenUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        24 -> LogoutUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        25 -> DisableAccountUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        26 -> GetSessionUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        // There are twenty constructor arguments, each resolved by type in the order written. If
        // any one has no definition in the scope, Koin throws during this call and nothing is
        // built. The mappers and handlers for kinds 1, 2, 3, 5 and 22 can come from this same
        // factory, and kind 3 in turn resolves kind 4, so a single request here can trigger
        // several nested invokes.
        27 -> AuthRepositoryImpl(
            appConfigStore = koinScope.get<AppConfigStore>(),
            authApi = koinScope.get<AuthApi2>(),
            preferenceDataSource = koinScope.get<AuthSharedPreferenceDataSource>(),
            refreshTokenMapper = koinScope.get<RefreshTokenMapper>(),
            createSessionMapper = koinScope.get<CreateSessionMapper>(),
            requestPhoneOtpMapper = koinScope.get<RequestPhoneOtpMapper>(),
            requestPhoneOtpWithUserMapper = koinScope.get<RequestPhoneOtpWithUserMapper>(),
            validatePhoneOtpMapper = koinScope.get<ValidatePhoneOtpMapper>(),
            registerWithPhoneMapper = koinScope.get<RegisterWithPhoneMapper>(),
            registerWithFacebookMapper = koinScope.get<RegisterWithFacebookMapper>(),
            verifyPinMapper = koinScope.get<VerifyPinMapper>(),
            forgotPinResponseHandler = koinScope.get<ForgotPinResponseHandler>(),
            forgotPinWithOidcResponseHandler = koinScope.get<ForgotPinWithOidcResponseHandler>(),
            loginWithFacebookMapper = koinScope.get<LoginWithFacebookMapper>(),
            disableAccountMapper = koinScope.get<DisableAccountMapper>(),
            exchangeAuthUrlTransformer = koinScope.get<ExchangeAuthUrlTransformer>(),
            userIdentitySyncHandler = koinScope.get<UserIdentitySyncHandler>(),
            ekycMapper = koinScope.get<EkycMapper>(),
            analyticsTracker = koinScope.get<AnalyticsTracker>(),
            identityWithProfileResponseHandler = koinScope.get<IdentityWithProfileResponseHandler>()
        )

        // This is the last explicit kind. Every other value of kind falls through to the else
        // branch, which builds GetCurrentAuthUseCase with an AuthRepository only and no
        // DispatcherProvider.
        28 -> LoginWithFacebookUseCase(
            dispatcherProvider = koinScope.get<DispatcherProvider>(),
            authRepository = koinScope.get<AuthRepository>()
        )

        else -> GetCurrentAuthUseCase(authRepository = koinScope.get<AuthRepository>())
    }
}
