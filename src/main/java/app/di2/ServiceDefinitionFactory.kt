/*
 * Builds one dependency-container instance per call, picked by the integer given at construction:
 * auth and booking use cases that get a dispatcher provider and a repository from the Koin scope,
 * response mappers that wrap a named converter, and the app-state holder and watcher. Each call
 * resolves its dependencies from the scope passed in at that moment, so whether they are shared
 * depends on how those types are registered there. Indices 21 and 22 chain: the watcher needs a
 * holder, and the holder needs a data source. Any index outside 0 to 28 yields an EmptyMarker.
 */
package app.di2

import app.consultation.ConsultationRepository
import app.consultation.EmptyMarker
import app.consultation.FaceVerificationResponseMapper
import app.consultation.GetBookingUseCase
import app.consultation.InitAppointmentResponseMapper
import app.consultation.LegacyRatingResultMapper
import app.consultation.RatingResultMapper
import app.consultation.SessionInfoResultMapper
import app.core.mapper.DispatcherProvider
import app.coroutine.AppStateDataSource
import appstate.AppStateHolder
import appwatcher.AppStateWatcher
import auth.AuthRepository
import auth.ClearSessionUseCase
import auth.CreateSessionMapper
import auth.ExternalAuthUseCase
import auth.ForgotPinResponseHandler
import auth.ForgotPinWithOidcResponseHandler
import auth.GetAuthSessionUseCase
import auth.GetAuthTokenUseCase
import auth.GetEkycStatusUseCase
import auth.GetUserProfileResponseMapper
import auth.IdentityWithProfileResponseHandler
import auth.LoginWithFacebookMapper
import auth.LogoutUseCase2
import auth.RefreshSessionUseCase
import auth.RefreshSessionUseCase2
import auth.RefreshTokenMapper
import auth.RegisterWithPhoneMapper
import auth.RequestPhoneOtpMapper
import auth.RequestPhoneOtpWithUserMapper
import auth.UpdateUserProfileTransformer
import auth.ValidatePhoneOtpMapper
import auth.VerifyPinMapper
import com.galvara.core.model.appointment.InitAppointmentResponseConverter
import com.galvara.core.model.auth.CreateAuthSessionResponseConverter
import com.galvara.core.model.auth.ForgotPINResponseConverter
import com.galvara.core.model.auth.ForgotPINWithOIDCResponseConverter
import com.galvara.core.model.auth.GetIdentityWithProfileResponseConverter
import com.galvara.core.model.auth.GetUserProfileResponseConverter
import com.galvara.core.model.auth.LoginWithFacebookResponseConverter
import com.galvara.core.model.auth.RefreshTokenResponseConverter
import com.galvara.core.model.auth.RegisterWithPhoneResponseConverter
import com.galvara.core.model.auth.RequestPhoneOtpResponseConverter
import com.galvara.core.model.auth.RequestPhoneOtpWithUserResponseConverter
import com.galvara.core.model.auth.UpdateUserProfileResponseConverter
import com.galvara.core.model.auth.ValidatePhoneOtpResponseConverter
import com.galvara.core.model.auth.VerifyPINResponseConverter
import com.galvara.core.model.consultation.LegacyRatingConsultationResponseConverter
import com.galvara.core.model.consultation.RatingConsultationResponseConverter
import com.galvara.core.model.consultation.SessionInfoResponseConverter
import com.galvara.core.model.consultation.faceverification.FaceVerificationResponseConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definitions; [index] selects which instance is built. */
class ServiceDefinitionFactory(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The signature matches Koin's definition lambda (Scope, ParametersHolder) -> Any, so an
     * instance can be registered wherever Koin expects a definition. Because the result is typed
     * Any, each index must be registered for the type it actually builds; a mismatch only shows up
     * when the value is used as that type.
     */
    override operator fun invoke(scope: Scope, args: ParametersHolder): Any {
        // The equality tests run in sequence and the first match returns. Since no two branches
        // share an index, their order does not change the result. For example, index 7 fails the
        // checks for 0 through 6 and returns a RefreshSessionUseCase2.
        if (index == 0)
            // Passing null for both the qualifier and the parameters resolves the unqualified
            // definition of the type. Koin throws if the scope has no definition for it.
            return GetAuthSessionUseCase(scope.get<AuthRepository>(null, null))
        if (index == 1)
            // Use cases at indices 1, 4 to 8 and 23 take the dispatcher provider first and the
            // repository second; a type that is missing from the scope fails this branch only.
            return GetEkycStatusUseCase(scope.get<DispatcherProvider>(null, null),
                    scope.get<AuthRepository>(null, null))
        if (index == 2)
            return LogoutUseCase2(scope.get<AuthRepository>(null, null))
        if (index == 3)
            // Mapper branches at 3, 9 to 20 and 24 to 28 receive a converter referenced by name
            // rather than resolved from the scope. They therefore build without any registered
            // dependency.
            return VerifyPinMapper(VerifyPINResponseConverter)
        if (index == 4)
            return ExternalAuthUseCase(scope.get<DispatcherProvider>(null, null),
            scope.get<AuthRepository>(null, null))
        if (index == 5)
            return GetAuthTokenUseCase(scope.get<DispatcherProvider>(null, null),
            scope.get<AuthRepository>(null, null))
        if (index == 6)
            return RefreshSessionUseCase(scope.get<DispatcherProvider>(null, null),
            scope.get<AuthRepository>(null, null))
        if (index == 7)
            return RefreshSessionUseCase2(scope.get<DispatcherProvider>(null, null),
            scope.get<AuthRepository>(null, null))
        if (index == 8)
            return ClearSessionUseCase(scope.get<DispatcherProvider>(null, null),
            scope.get<AuthRepository>(null, null))
        if (index == 9)
            return RefreshTokenMapper(RefreshTokenResponseConverter)
        if (index == 10)
            return CreateSessionMapper(CreateAuthSessionResponseConverter)
        if (index == 11)
            return RequestPhoneOtpMapper(RequestPhoneOtpResponseConverter)
        if (index == 12)
            return RequestPhoneOtpWithUserMapper(RequestPhoneOtpWithUserResponseConverter)
        if (index == 13)
            return ValidatePhoneOtpMapper(ValidatePhoneOtpResponseConverter)
        if (index == 14)
            return ForgotPinResponseHandler(ForgotPINResponseConverter)
        if (index == 15)
            return RegisterWithPhoneMapper(RegisterWithPhoneResponseConverter)
        if (index == 16)
            return ForgotPinWithOidcResponseHandler(ForgotPINWithOIDCResponseConverter)
        if (index == 17)
            return GetUserProfileResponseMapper(GetUserProfileResponseConverter)
        if (index == 18)
            return IdentityWithProfileResponseHandler(GetIdentityWithProfileResponseConverter)
        if (index == 19)
            return UpdateUserProfileTransformer(UpdateUserProfileResponseConverter)
        if (index == 20)
            return LoginWithFacebookMapper(LoginWithFacebookResponseConverter)
        if (index == 21)
            // The holder can be built only if an AppStateDataSource is registered in the scope.
            return AppStateHolder(scope.get<AppStateDataSource>(null, null))
        if (index == 22)
            // The holder comes from the scope instead of from branch 21 directly, so the watcher
            // gets whatever instance the container's AppStateHolder definition returns.
            return AppStateWatcher(scope.get<AppStateHolder>(null, null))
        if (index == 23)
            return GetBookingUseCase(scope.get<DispatcherProvider>(null, null),
                    scope.get<ConsultationRepository>(null, null))
        if (index == 24)
            return SessionInfoResultMapper(SessionInfoResponseConverter)
        if (index == 25)
            return LegacyRatingResultMapper(LegacyRatingConsultationResponseConverter)
        if (index == 26)
            return RatingResultMapper(RatingConsultationResponseConverter)
        // Consultation mappers follow the same pattern as the auth mappers: one converter per
        // result type, with separate legacy and current rating converters.
        if (index == 27)
            return FaceVerificationResponseMapper(FaceVerificationResponseConverter)
        if (index == 28)
            return InitAppointmentResponseMapper(InitAppointmentResponseConverter)
        // An unmatched index, whether negative or above 28, gives an EmptyMarker instead of
        // throwing. A wrongly numbered registration therefore fails silently here.
        return EmptyMarker()
    }
}
