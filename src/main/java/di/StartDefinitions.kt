/*
 * Registers Koin definitions for sign-in and notifications. app.auth.AuthRepository is bound by
 * the infix bind, so it is also resolvable as AppConfigStore over the same instance. Services are
 * singles, made on the first request and then shared; use cases are factories, new on each
 * request, with arguments resolved by type from the loaded modules. Response mappers and handlers
 * are built inline around their converters, so they exist only inside the repository that receives
 * them and cannot be injected on their own.
 */
package di

import app.auth.AppConfigStore
import app.auth.AuthApi2
import app.auth.AuthSharedPreferenceDataSource
import app.auth.RefreshTokenRepository
import app.coroutine2.ConsentDataSource
import app.coroutine2.ConsentRepository
import app.notification.GetRemindersResponseHandler
import app.notification.GetRemindersUseCase
import app.notification.LegacyReminderListMapper
import app.notification.NotificationPageMapper
import app.notification.NotificationPageUseCase
import app.notification.NotificationRepository
import app.notification.setup.GetNotificationUseCase
import app.notification.setup.SetUpTokenResultMapper
import app.storage.StorageClearer
import auth.AuthRepository
import auth.AuthRepositoryImpl
import auth.ClearSessionUseCase
import auth.CreateSessionMapper
import auth.DisableAccountMapper
import auth.EkycMapper
import auth.ExchangeAuthUrlTransformer
import auth.ExternalAuthUseCase
import auth.ForgotPinResponseHandler
import auth.ForgotPinWithOidcResponseHandler
import auth.GetAuthTokenUseCase
import auth.GetCurrentAuthUseCase
import auth.IdentityWithProfileResponseHandler
import auth.LoginWithFacebookResponseHandler
import auth.LogoutUseCase
import auth.RefreshSessionUseCase
import auth.RefreshTokenMapper
import auth.RegisterWithFacebookResponseHandler
import auth.RegisterWithPhoneMapper
import auth.RequestPhoneOtpMapper
import auth.RequestPhoneOtpWithUserMapper
import auth.UserIdentityResponseHandler
import auth.UserIdentitySyncHandler
import auth.ValidatePhoneOtpMapper
import auth.VerifyPinMapper
import com.galvara.core.model.auth.CreateAuthSessionResponseConverter
import com.galvara.core.model.auth.DisableAccountResponseConverter
import com.galvara.core.model.auth.ExchangeForExternalAuthUrlResponseConverter
import com.galvara.core.model.auth.ForgotPINResponseConverter
import com.galvara.core.model.auth.ForgotPINWithOIDCResponseConverter
import com.galvara.core.model.auth.GetIdentityWithProfileResponseConverter
import com.galvara.core.model.auth.LoginWithFacebookResponseConverter
import com.galvara.core.model.auth.RefreshTokenResponseConverter
import com.galvara.core.model.auth.RegisterWithFacebookResponseConverter
import com.galvara.core.model.auth.RegisterWithPhoneResponseConverter
import com.galvara.core.model.auth.RequestPhoneOtpResponseConverter
import com.galvara.core.model.auth.RequestPhoneOtpWithUserResponseConverter
import com.galvara.core.model.auth.UserIdentityResponseConverter
import com.galvara.core.model.auth.ValidatePhoneOtpResponseConverter
import com.galvara.core.model.auth.VerifyPINResponseConverter
import com.galvara.core.model.ekyc.EKYCResponseConverter
import com.galvara.core.model.firebase.SetUpTokenResponseConverter
import com.galvara.core.model.notification.GetLegacyReminderListResponseConverter
import com.galvara.core.model.notification.GetNotificationPageResponseConverter
import com.galvara.core.model.notification.RemindersResponseConverter
import com.galvara.data.datasource.notification.NotificationDataSource
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * What the start screens (SessionViewModel, StarterViewModel), every BaseViewModel (its injected
 * notification, logout and storage services) and the notification tab resolve: the auth repository
 * with its response mappers, the consent and notification data sources and their use cases.
 * Each mapper gets the converter of its reply type.
 */
val startDefinitions: Module = module {
    // Auth: the network side (AuthApi, RefreshTokenApi) and the repository over it.
    single { app.auth.AuthRepository(get(), get()) } bind AppConfigStore::class
    // Registered only as AuthApi2, so code asking for RefreshTokenRepository by its class finds no
    // definition. Its three arguments are resolved by type when it is first requested.
    single<AuthApi2> { RefreshTokenRepository(get(), get(), get()) }
    // A no-argument single, so every injector shares the one instance.
    single { AuthSharedPreferenceDataSource() }
    // Injectable only as the auth.AuthRepository interface. This is a different type from the
    // app.auth.AuthRepository registered above under the same simple name.
    single<AuthRepository> {
        // Arguments are positional, so the inline mappers must stay in the constructor's parameter
        // order. The four get() calls are resolved by their parameter types.
        AuthRepositoryImpl(
            get(),
            get(),
            get(),
            RefreshTokenMapper(RefreshTokenResponseConverter),
            CreateSessionMapper(CreateAuthSessionResponseConverter),
            RequestPhoneOtpMapper(RequestPhoneOtpResponseConverter),
            RequestPhoneOtpWithUserMapper(RequestPhoneOtpWithUserResponseConverter),
            ValidatePhoneOtpMapper(ValidatePhoneOtpResponseConverter),
            RegisterWithPhoneMapper(RegisterWithPhoneResponseConverter),
            RegisterWithFacebookResponseHandler(RegisterWithFacebookResponseConverter),
            VerifyPinMapper(VerifyPINResponseConverter),
            ForgotPinResponseHandler(ForgotPINResponseConverter),
            ForgotPinWithOidcResponseHandler(ForgotPINWithOIDCResponseConverter),
            LoginWithFacebookResponseHandler(LoginWithFacebookResponseConverter),
            DisableAccountMapper(DisableAccountResponseConverter),
            ExchangeAuthUrlTransformer(ExchangeForExternalAuthUrlResponseConverter),
            IdentityWithProfileResponseHandler(GetIdentityWithProfileResponseConverter),
            UserIdentitySyncHandler(get(), get(), UserIdentityResponseHandler(UserIdentityResponseConverter)),
            EkycMapper(EKYCResponseConverter),
            get(),
        )
    }
    // This and the five use cases below are rebuilt on every injection, so an instance keeps
    // nothing between callers beyond what its injected singles hold.
    factoryOf(::GetCurrentAuthUseCase)
    factoryOf(::GetAuthTokenUseCase)
    factoryOf(::ClearSessionUseCase)
    factoryOf(::ExternalAuthUseCase)
    factoryOf(::RefreshSessionUseCase)
    factoryOf(::LogoutUseCase)

    // Consent and notification data sources.
    single<ConsentDataSource> { ConsentRepository(get(), get()) }
    // The package is spelled out: this is app.notifications, not the imported
    // app.notification.NotificationRepository. It is registered only as NotificationDataSource.
    single<NotificationDataSource> { app.notifications.NotificationRepository(get(), get()) }
    single {
        // This NotificationRepository is registered under its own class. Its first argument comes
        // from the container, and the rest are mappers built here around their converters.
        NotificationRepository(
            get(),
            LegacyReminderListMapper(GetLegacyReminderListResponseConverter),
            NotificationPageMapper(GetNotificationPageResponseConverter),
            SetUpTokenResultMapper(SetUpTokenResponseConverter),
            GetRemindersResponseHandler(RemindersResponseConverter),
        )
    }
    factoryOf(::GetNotificationUseCase)
    factoryOf(::NotificationPageUseCase)
    // This is the app.notification GetRemindersUseCase. The one ScreenDefinitions registers comes
    // from app.notification2 and is a different class.
    factoryOf(::GetRemindersUseCase)
    // One StorageClearer is shared by every injector, and both arguments are resolved by type on
    // first request.
    single { StorageClearer(get(), get()) }
}
