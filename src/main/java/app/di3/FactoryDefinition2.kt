/*
 * Maps an integer factory id to one object construction, resolving each constructor dependency
 * from the given Scope by class and casting it to the expected type. A caller creates
 * FactoryDefinition2 with a fixed id and later calls invoke with a scope. The when on that id
 * picks exactly one branch, so the type of the result is fixed when the definition is created, not
 * when it is called. Most branches pull an ApiClient and an AppRepository, a few wrap a response
 * converter object, and one assembles AuthViewModel from twenty lookups.
 */
package app.di3

import auth.ActivityService
import auth.AnalyticsRepository
import auth.AppRepository
import auth.AuthViewModel
import auth.BookingRepository
import auth.CartService
import auth.ConsentApi
import auth.ConsentLocalSource
import auth.ConsentRemoteSource
import auth.ConsentRepository
import auth.ConsultationDetailsAction
import auth.ConsultationService
import auth.CreateAuthSessionDataSource
import auth.DoctorRepository
import auth.FacebookLoginDataSource
import auth.FailedImageAction
import auth.ForgotPinDataSource
import auth.GetUserIdentityUseCase
import auth.IdentityWithProfileDataSource
import auth.IsUserLoggedInUseCase
import auth.IsUserProfileChangedUseCase
import auth.LoadImageAction
import auth.MainProfileViewModel
import auth.OtpSink
import auth.PhonePinSource
import auth.PinSessionSource
import auth.PolicyRepository
import auth.ProfileDataSource
import auth.ProfileLookupSource
import auth.ProfileNavDirections
import auth.ProfileRepositoryImpl
import auth.RefreshIamBearerTokenUseCase
import auth.RefreshTokenDataSource
import auth.RegisterWithFacebookDataSource
import auth.RegisterWithFacebookUseCaseV2
import auth.RegisterWithPhoneDataSource
import auth.RequestPhoneOtpDataSource
import auth.ResultHandler
import auth.SessionRepository
import auth.SessionStateSink
import auth.SessionStorage
import auth.TokenStore
import auth.UpdateUserProfileDataSource
import auth.ValidatePhoneOtpDataSource
import auth.VerifyPinDataSource
import authconfig.AuthConfig
import client.ApiClient
import com.galvara.core.model.auth.CreateAuthSessionResponseConverter
import com.galvara.core.model.auth.RefreshTokenResponseConverter
import com.galvara.core.model.auth.RegisterWithFacebookResponseConverter
import com.galvara.core.model.auth.RequestPhoneOtpResponseConverter
import com.galvara.core.model.auth.VerifyPINResponseConverter
import handlers.Function2
import parameters.ParametersHolder
import app.storage.RateLimiterStore
import remoteconfig.ConfigClient
import scoping.Scope
import store.MeetDoctorViewModel
import store.ProfileCache
import store.SettingsStore

/** Factory definitions; [factoryId] selects which instance is built. */
class FactoryDefinition2(@JvmField val factoryId: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Builds its result on each call from scope lookups and converter objects; no branch reads
     * parametersHolder. Every lookup passes null for its first two arguments and a class reference
     * for the third. Each unchecked as cast throws if the scope returns null or an object of
     * another type, so a failed lookup ends the call before the constructor runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Ids 0 through 28 each have their own branch; any other value, such as 29 or -1, falls
        // into the else branch and yields a ProfileNavDirections.
        return when (factoryId) {
            // Arguments are evaluated left to right, so ApiClient is looked up before AuthConfig,
            // and AuthConfig before SessionStorage.
            0 -> ProfileRepositoryImpl(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AuthConfig::class) as AuthConfig, scope.get(null, null, SessionStorage::class) as SessionStorage)
            1 -> CartService(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, SessionStorage::class) as SessionStorage)
            // This is the only branch that builds its instance with no dependencies and no
            // converter.
            2 -> IsUserProfileChangedUseCase()
            // Unlike its neighbours, this branch takes neither an ApiClient nor an AppRepository.
            3 -> BookingRepository(scope.get(null, null, ConfigClient::class) as ConfigClient, scope.get(null, null, ProfileCache::class) as ProfileCache, scope.get(null, null, ConsultationDetailsAction::class) as ConsultationDetailsAction, scope.get(null, null, UpdateUserProfileDataSource::class) as UpdateUserProfileDataSource)
            // Ids 4, 5, 7, 11 to 14, 16, 19 and 22 to 26 share one shape: ApiClient first,
            // AppRepository second, both looked up on every invoke.
            4 -> ConsentApi(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            5 -> ConsentRepository(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            6 -> {
                val apiClient = scope.get(null, null, ApiClient::class) as ApiClient
                // resolved here but not passed on
                scope.get(null, null, AppRepository::class) as AppRepository
                // Only the apiService property of the client reaches the constructor, not the
                // ApiClient itself.
                ConsentLocalSource(apiClient.apiService)
            }
            7 -> ConsentRemoteSource(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            8 -> {
                val apiClient = scope.get(null, null, ApiClient::class) as ApiClient
                // resolved here but not passed on
                scope.get(null, null, AuthConfig::class) as AuthConfig
                scope.get(null, null, AppRepository::class) as AppRepository
                // As in id 6, PolicyRepository receives apiClient.apiService rather than the
                // client.
                PolicyRepository(apiClient.apiService)
            }
            // The AuthConfig lookup sits between the two common dependencies, matching this
            // constructor's middle parameter.
            9 -> RegisterWithFacebookUseCaseV2(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AuthConfig::class) as AuthConfig, scope.get(null, null, AppRepository::class) as AppRepository)
            // The converter is an object referenced by name rather than resolved from scope, so
            // this branch never touches the scope; ids 21, 27, 28 and the fallback follow the same
            // pattern.
            10 -> RegisterWithFacebookDataSource(RegisterWithFacebookResponseConverter)
            11 -> OtpSink(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            12 -> FailedImageAction(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            13 -> ActivityService(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            14 -> MainProfileViewModel(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            15 -> {
                // resolved in this order; the constructor takes them in a different one
                val settingsStore = scope.get(null, null, SettingsStore::class) as SettingsStore
                val meetDoctorViewModel = scope.get(null, null, MeetDoctorViewModel::class) as MeetDoctorViewModel
                val profileCache = scope.get(null, null, ProfileCache::class) as ProfileCache
                // RefreshTokenDataSource, CreateAuthSessionDataSource, ProfileNavDirections,
                // RegisterWithFacebookDataSource and VerifyPinDataSource are also built by this
                // class under ids 27, 28, the fallback, 10 and 21.
                val refreshTokenDataSource = scope.get(null, null, RefreshTokenDataSource::class) as RefreshTokenDataSource
                val createAuthSessionDataSource = scope.get(null, null, CreateAuthSessionDataSource::class) as CreateAuthSessionDataSource
                val profileNavDirections = scope.get(null, null, ProfileNavDirections::class) as ProfileNavDirections
                val requestPhoneOtpDataSource = scope.get(null, null, RequestPhoneOtpDataSource::class) as RequestPhoneOtpDataSource
                val validatePhoneOtpDataSource = scope.get(null, null, ValidatePhoneOtpDataSource::class) as ValidatePhoneOtpDataSource
                val registerWithPhoneDataSource = scope.get(null, null, RegisterWithPhoneDataSource::class) as RegisterWithPhoneDataSource
                val registerWithFacebookDataSource = scope.get(null, null, RegisterWithFacebookDataSource::class) as RegisterWithFacebookDataSource
                val verifyPinDataSource = scope.get(null, null, VerifyPinDataSource::class) as VerifyPinDataSource
                val forgotPinDataSource = scope.get(null, null, ForgotPinDataSource::class) as ForgotPinDataSource
                val resultHandler = scope.get(null, null, ResultHandler::class) as ResultHandler
                val facebookLoginDataSource = scope.get(null, null, FacebookLoginDataSource::class) as FacebookLoginDataSource
                val profileLookupSource = scope.get(null, null, ProfileLookupSource::class) as ProfileLookupSource
                val phonePinSource = scope.get(null, null, PhonePinSource::class) as PhonePinSource
                val tokenStore = scope.get(null, null, TokenStore::class) as TokenStore
                val pinSessionSource = scope.get(null, null, PinSessionSource::class) as PinSessionSource
                val rateLimiterStore = scope.get(null, null, RateLimiterStore::class) as RateLimiterStore
                val identityWithProfileDataSource = scope.get(null, null, IdentityWithProfileDataSource::class) as IdentityWithProfileDataSource
                // Every argument is a named local, so the order of this call can be checked name
                // by name against the lookups above.
                AuthViewModel(settingsStore, meetDoctorViewModel, profileCache, refreshTokenDataSource, createAuthSessionDataSource, profileNavDirections, requestPhoneOtpDataSource, validatePhoneOtpDataSource, registerWithPhoneDataSource, registerWithFacebookDataSource, verifyPinDataSource, forgotPinDataSource, resultHandler, facebookLoginDataSource, profileLookupSource, phonePinSource, identityWithProfileDataSource, tokenStore, pinSessionSource, rateLimiterStore)
            }
            16 -> AnalyticsRepository(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            // ConsultationService here, IsUserLoggedInUseCase at 18 and SessionRepository at 20
            // depend on AppRepository alone.
            17 -> ConsultationService(scope.get(null, null, AppRepository::class) as AppRepository)
            18 -> IsUserLoggedInUseCase(scope.get(null, null, AppRepository::class) as AppRepository)
            19 -> DoctorRepository(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            20 -> SessionRepository(scope.get(null, null, AppRepository::class) as AppRepository)
            // This branch wraps a converter object in the same way as id 10 and does no scope
            // lookup.
            21 -> VerifyPinDataSource(VerifyPINResponseConverter)
            22 -> SessionStateSink(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            23 -> GetUserIdentityUseCase(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            24 -> LoadImageAction(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            25 -> ProfileDataSource(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            26 -> RefreshIamBearerTokenUseCase(scope.get(null, null, ApiClient::class) as ApiClient, scope.get(null, null, AppRepository::class) as AppRepository)
            27 -> RefreshTokenDataSource(RefreshTokenResponseConverter)
            // This is the last numbered id; any id past it, or below zero, reaches the fallback
            // below.
            28 -> CreateAuthSessionDataSource(CreateAuthSessionResponseConverter)
            else -> ProfileNavDirections(RequestPhoneOtpResponseConverter)
        }
    }
}
