/*
 * Registers the auth feature's view models, use cases, profile sources and Facebook login objects
 * in one Koin module. View models are kept per ViewModelStore owner, use cases are created on each
 * injection through factoryOf, and the profile sources, repository and login manager are shared
 * singles. Several view models destructure a navigation args object or read injection parameters,
 * so their screens must pass those with parametersOf or resolution fails. The sync handler and the
 * profile repository each build their mapper inline around a converter object.
 */
package di

import app.PhoneNumberFormatter
import app.agreement.TermsViewModel
import app.auth.UserProfileNetworkSource
import app.auth2.EditUserProfileFragmentArgs
import app.auth2.EditUserProfileViewModel
import app.auth2.EmptyPinSession
import app.auth2.ForgotPINPhoneOTPVerificationFragmentArgs
import app.auth2.OtpViewModel
import app.auth2.PinSessionDetails
import app.auth2.PinViewModel
import app.auth2.RegisterOTPVerificationFragmentArgs
import app.auth2.RegisterViewModel
import app.auth2.ResetPinViewModel
import app.auth2.SessionTokenState
import app.auth2.SetPinViewModel
import app.auth2.TermsAndPrivacyViewModel
import app.auth2.UserProfileViewModel
import app.auth2.VerifyPhoneViewModel
import app.consent.AcceptConsentUseCase
import app.consent.AcceptOrRejectConsentUseCase
import app.consent.GetConsentDetailUseCase
import app.consent.GetConsentListUseCase
import app.consent.GetDescConsentByUrlUseCase
import app.consent.RejectConsentUseCase
import app.ekyc.session.EKYCCompletionViewModel
import app.login.pin.AppointmentListViewModel
import app.login.pin.LoginPinViewModel
import app.privilege.BindablePrivilegeViewModel
import app.privilege.UserPrivilegeViewModel
import app.privilege.tutorial.TutorialPrivilegeTask
import auth.AuthApiService
import auth.AuthViewModelHelper
import auth.ConfirmPinUseCase
import auth.DisableAccountUseCase
import auth.FetchLoginMethodUseCase
import auth.ForgotPinWithOidcUseCase
import auth.GetSessionUseCase
import auth.GetUserProfileResponseMapper
import auth.GetUserProfileUseCase
import auth.LoginWithFacebookUseCase
import auth.RefreshSessionUseCase2
import auth.RegisterUseCase
import auth.RegisterUserUseCase
import auth.RequestOtpUseCase
import auth.ResetPasswordUseCase
import auth.SendPhoneOtpUseCase
import auth.UpdateUserProfileTransformer
import auth.UserProfileRepositoryImpl
import auth.UserProfileSyncHandler
import auth.UserProfileUnchangedCheck
import auth.ValidateProfileUseCase
import auth.ValidateTokenUseCase
import auth.VerifyOtpUseCase
import auth.passcode.VerifyPasscodeUseCase
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.galvara.core.model.auth.GetUserProfileResponseConverter
import com.galvara.core.model.auth.UpdateUserProfileResponseConverter
import com.galvara.core.model.privilege.bindable.PrivilegeType
import com.galvara.legal.ui.consent.ConsentsState
import consent.ConsentStateHolder
import consent.ConsentViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import privilege.usecase.BindablePrivilegeUseCase
import privilege.usecase.PrivilegeUseCase
import userprofile.LocalUserProfileDataSource
import userprofile.NetworkUserProfileDataSource

/**
 * What the sign-in, registration, PIN, profile, consent, privilege and eKYC screens resolve: their
 * view models (each screen's navigation arguments come in as the injection parameter), the user
 * profile repository over its network and on-device sources, the auth use cases and Facebook login.
 */
val authDefinitions: Module = module {
    // Sign-in, OTP, PIN and registration.
    viewModel { PinSessionDetails() }
    // Declared with a lambda and no dependencies, so each ViewModelStore owner that asks for it
    // gets its own instance.
    viewModel { EmptyPinSession() }
    viewModelOf(::VerifyPhoneViewModel)
    // Only sessionId and phoneNumber are taken from the args; the two get() calls resolve the
    // remaining constructor parameters by type.
    viewModel { (args: RegisterOTPVerificationFragmentArgs) -> OtpViewModel(get(), get(), args.sessionId, args.phoneNumber) }
    // The PIN view model takes only the session id from the forgot-PIN args.
    viewModel { (args: ForgotPINPhoneOTPVerificationFragmentArgs) -> PinViewModel(get(), get(), get(), args.sessionId) }
    viewModelOf(::SetPinViewModel)
    viewModel { SessionTokenState() }
    viewModelOf(::TermsAndPrivacyViewModel)
    // The registration form gets its four navigation parameters and the PIN, in that order.
    viewModel { params ->
        RegisterViewModel(
            params.get(), params.get(), params.get(), params.get(), params.get(),
            get(), get(), get(), get(), get(), get(),
        )
    }
    // The PIN reset gets the validated token, then the session id.
    viewModel { params -> ResetPinViewModel(get(), get(), get(), params.get(), params.get(), get()) }
    // factoryOf builds a new use case on every injection and fills each constructor parameter with
    // get().
    factoryOf(::RegisterUseCase)
    factoryOf(::RegisterUserUseCase)
    factoryOf(::ConfirmPinUseCase)
    factoryOf(::ResetPasswordUseCase)
    viewModelOf(::LoginPinViewModel)
    // This is a factory, so each injection point gets its own Facebook CallbackManager, while the
    // LoginManager below is the SDK's single shared instance.
    factory { CallbackManager.Factory.create() }
    single { LoginManager.getInstance() }
    factoryOf(::RequestOtpUseCase)
    factoryOf(::LoginWithFacebookUseCase)
    factoryOf(::VerifyOtpUseCase)
    factoryOf(::SendPhoneOtpUseCase)
    factoryOf(::GetSessionUseCase)
    factoryOf(::ValidateTokenUseCase)
    factoryOf(::AuthViewModelHelper)
    factoryOf(::DisableAccountUseCase)
    factoryOf(::VerifyPasscodeUseCase)
    factoryOf(::ForgotPinWithOidcUseCase)
    factoryOf(::RefreshSessionUseCase2)

    // Profile: the IAM profile, cached on the device, and its edit form.
    viewModelOf(::UserProfileViewModel)
    // The profile being edited comes from the navigation args, and the other four parameters are
    // injected.
    viewModel { (args: EditUserProfileFragmentArgs) -> EditUserProfileViewModel(args.userProfile, get(), get(), get(), get()) }
    // AuthApi's profile read and update, through the auth repository's request queue.
    single<NetworkUserProfileDataSource> { UserProfileNetworkSource(get()) }
    // One on-device profile source is shared across the app.
    singleOf(::LocalUserProfileDataSource)
    // The mapper is created here around its converter object rather than resolved from Koin.
    single { UserProfileSyncHandler(get(), get(), GetUserProfileResponseMapper(GetUserProfileResponseConverter)) }
    // This is registered only under AuthApiService, so consumers must ask for that type; resolving
    // UserProfileRepositoryImpl itself finds no definition.
    single<AuthApiService> {
        UserProfileRepositoryImpl(get(), get(), get(), UpdateUserProfileTransformer(UpdateUserProfileResponseConverter))
    }
    factoryOf(::GetUserProfileUseCase)
    factoryOf(::FetchLoginMethodUseCase)
    factoryOf(::ValidateProfileUseCase)
    factoryOf(::UserProfileUnchangedCheck)
    factoryOf(::PhoneNumberFormatter)

    // Consents, terms and the privacy policy.
    viewModel { ConsentsState() }
    viewModel { ConsentStateHolder() }
    // Four ConsentViewModel classes from different packages are registered. The fully qualified
    // names keep them apart, and the viewModelOf below refers to the imported
    // consent.ConsentViewModel.
    viewModel { app.splash.ConsentViewModel() }
    // This one needs an injection parameter, which is read before its four injected dependencies.
    viewModel { params -> com.galvara.legal.ui.consent.ConsentViewModel(params.get(), get(), get(), get(), get()) }
    viewModelOf(::ConsentViewModel)
    viewModel { app.settings.ConsentViewModel(get()) }
    viewModelOf(::TermsViewModel)
    factoryOf(::GetConsentListUseCase)
    factoryOf(::AcceptOrRejectConsentUseCase)
    factoryOf(::GetDescConsentByUrlUseCase)
    factoryOf(::GetConsentDetailUseCase)
    factoryOf(::AcceptConsentUseCase)
    factoryOf(::RejectConsentUseCase)

    // Privileges and their tutorial; eKYC; the body-analyzer list of the health record.
    viewModelOf(::UserPrivilegeViewModel)
    viewModel { TutorialPrivilegeTask() }
    // This needs a PrivilegeType passed as the injection parameter, which is given to the view
    // model as its first argument.
    viewModel { (type: PrivilegeType) -> BindablePrivilegeViewModel(type, get(), get()) }
    factoryOf(::BindablePrivilegeUseCase)
    factoryOf(::PrivilegeUseCase)
    // AppointmentListViewModel takes no dependencies, so it is registered with a plain lambda.
    viewModel { AppointmentListViewModel() }
    viewModelOf(::EKYCCompletionViewModel)
}
