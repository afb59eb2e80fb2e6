/*
 * Maps an integer id, fixed at construction, to one creation routine that turns two untyped
 * arguments into a result. For view model ids the first argument must be a Koin Scope, which
 * resolves dependencies through get. The second must be a ParametersHolder, whose values are
 * destructured in the order they were passed and go into constructors alongside the resolved
 * dependencies. Id 9 and every id outside 0 to 28 instead compare two CombinedLoadStates and
 * return a Boolean, while ids 23 and 24 take a d and a List. Each call only reads id and keeps no
 * state between calls, so one instance can be invoked any number of times.
 */
package app.viewmodel

import Aa.i
import P8.J_2
import P8.d
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import agreement.AcceptConsentsAction
import agreement.LoadAgreementsAction
import agreement.LoadConsentsAction
import agreement.LoadSensitiveDataAgreementAction
import agreement.LoadTermsAgreementAction
import agreement.RejectConsentsAction
import agreement.SaveConsentsAction
import app.analytics.checkout.CheckOutEventCollector
import app.auth2.BaseFlowViewModel
import app.auth2.EditUserProfileViewModel
import app.auth2.EmptyPinSession
import app.auth2.OtpViewModel
import app.auth2.PinSessionDetails
import app.auth2.PinViewModel
import app.auth2.RegisterViewModel
import app.auth2.ResetPinViewModel
import app.auth2.SessionTokenState
import app.auth2.SetPinViewModel
import app.auth2.TermsAndPrivacyViewModel
import app.auth2.UserProfileViewModel
import app.auth2.VerifyPhoneViewModel
import app.consultation.ConsultationConsentUseCase
import app.consultation.ConsultationRepository
import app.consultation.ConsultationTermsUseCase
import app.consultation.InitAppointmentUseCase
import app.doctor.detail.AppointmentTypeViewModel
import app.doctor.detail.DoctorCalendarViewModel
import app.doctor.detail.DoctorHomeViewModel
import app.doctor.detail.DoctorInsurancesViewModel
import app.doctor.detail.PrivilegeBenefitDetailViewModel
import app.doctor.detail.SymptomGatheringViewModel
import app.privilege2.GetPrivilegesUseCase
import app.privilege2.PrivilegeBatchUseCase
import auth.ConfirmPinUseCase
import auth.FetchLoginMethodUseCase
import auth.GetAuthTokenUseCase
import auth.GetSessionUseCase
import auth.GetUserProfileUseCase
import auth.IsUserLoggedInUseCase
import auth.LoginWithFacebookUseCase
import auth.RegisterUseCase
import auth.RegisterUserUseCase
import auth.RequestOtpUseCase
import auth.ResetPasswordUseCase
import auth.SendPhoneOtpUseCase
import auth.SetPinUseCase
import auth.UpdateUserProfileUseCase
import auth.UserProfileUnchangedCheck
import auth.ValidateProfileUseCase
import auth.ValidateTokenUseCase
import auth.VerifyOtpUseCase
import auth.VerifyPhoneUseCase
import com.bumptech.glide.e_2
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.auth.RegisterNavParam
import com.galvara.core.model.auth.UserProfileUi
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.doctor.model.DoctorInsurancesParams
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import com.galvara.legal.ui.consent.ConsentViewModel
import com.galvara.legal.ui.consent.ConsentsActivity
import com.galvara.legal.ui.consent.ConsentsHostViewModel
import device.DeviceInfoProvider
import doctor.DoctorDetailUseCase
import doctor.GetTimeSlotUseCase
import home.HomeTabViewModel
import home.HomeViewModel
import app.ui.result.ViewModelHost
import insurance.InsuranceRepository
import launch.LaunchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import symptom.SymptomRepository
import ta.k
import terms.TermsAgreementViewModel
import terms.TermsFlowViewModel

/**
 * Creation lambdas selected by [id]: most build a view model from the Koin scope and its
 * parameters, two compare paging load states and two look up parametrized serializers.
 */
class ViewModelFactory(private val id: Int) : (Any?, Any?) -> Any? {

    /**
     * Arguments are cast with as, so a wrong argument type for the chosen id throws
     * ClassCastException before anything is built. The return type is Any? because results range
     * from view models to a Boolean to a lookup that can be null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                // The casts whose results go unused still enforce the expected argument types, so
                // a caller passing another id's arguments fails here rather than getting an
                // unrelated object back.
                p1 as Scope
                p2 as ParametersHolder
                HomeViewModel()
            }
            1 -> {
                p1 as Scope
                p2 as ParametersHolder
                HomeTabViewModel()
            }
            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                LaunchViewModel()
            }
            3 -> {
                p1 as Scope
                p2 as ParametersHolder
                DoctorHomeViewModel()
            }
            4 -> {
                val scope = p1 as Scope
                // Parameters are taken by position: the first must be the doctor id String and the
                // second an AppointmentType, and a mismatch fails at the cast inside
                // destructuring.
                val (doctorId: String, appointmentType: AppointmentType) = p2 as ParametersHolder
                AppointmentTypeViewModel(
                    doctorId,
                    appointmentType,
                    scope.get<DoctorDetailUseCase>(),
                    scope.get<IsUserLoggedInUseCase>(),
                    scope.get<ConfigurationManager>()
                )
            }
            5 -> {
                val scope = p1 as Scope
                // Only component1 is read, so a single parameter is required and any further
                // values in the holder are ignored.
                val (data: SymptomGatheringPrerequisiteData) = p2 as ParametersHolder
                SymptomGatheringViewModel(
                    data,
                    scope.get<ConsultationRepository>(),
                    scope.get<InitAppointmentUseCase>(),
                    scope.get<SymptomRepository>(),
                    scope.get<PrivilegeBatchUseCase>(),
                    scope.get<GetPrivilegesUseCase>(),
                    scope.get<CheckOutEventCollector>(),
                    scope.get<ConfigurationManager>()
                )
            }
            6 -> {
                val scope = p1 as Scope
                val (data: DoctorData) = p2 as ParametersHolder
                // The doctor data comes from the holder, and only the time slot use case is
                // resolved from the scope.
                DoctorCalendarViewModel(data, scope.get<GetTimeSlotUseCase>())
            }
            7 -> {
                val scope = p1 as Scope
                val (params: DoctorInsurancesParams) = p2 as ParametersHolder
                DoctorInsurancesViewModel(
                    params,
                    scope.get<IsUserLoggedInUseCase>(),
                    scope.get<InsuranceRepository>()
                )
            }
            8 -> {
                p1 as Scope
                // The scope is type-checked but never queried, since the benefit alone builds this
                // view model.
                val (benefit: PrivilegeBenefit) = p2 as ParametersHolder
                PrivilegeBenefitDetailViewModel(benefit)
            }
            9 -> {
                // Returns true only when both states agree on whether the source refresh is
                // Loading and on the mediator prepend endOfPaginationReached flag. For example, a
                // previous refresh of Loading and a current refresh of NotLoading gives false on
                // the first test. Two states with no mediator compare null with null, which makes
                // the second part true. Other fields, such as append or mediator refresh, are not
                // compared, so a change only there still gives true.
                val previous = p1 as CombinedLoadStates
                val current = p2 as CombinedLoadStates
                (previous.source.refresh is LoadState.Loading) == (current.source.refresh is LoadState.Loading) &&
                    previous.mediator?.prepend?.endOfPaginationReached ==
                    current.mediator?.prepend?.endOfPaginationReached
            }
            10 -> {
                val scope = p1 as Scope
                // Five parameters are destructured in order, and the types listed here must match
                // the order the caller passes them, with the String last.
                val (
                    registerParam: RegisterNavParam,
                    termsParam: TermConditionAndPolicyNavParam,
                    acceptedParam: AcceptedConsentsNavParam,
                    rejectedParam: RejectedConsentsNavParam,
                    value: String
                ) = p2 as ParametersHolder
                // Dependencies are resolved before construction. The constructor takes
                // registerUserUseCase before fetchLoginMethodUseCase, which is not the retrieval
                // order, so check constructor positions when editing this list.
                val registerUseCase = scope.get<RegisterUseCase>()
                val fetchLoginMethodUseCase = scope.get<FetchLoginMethodUseCase>()
                val registerUserUseCase = scope.get<RegisterUserUseCase>()
                val loginWithFacebookUseCase = scope.get<LoginWithFacebookUseCase>()
                val configurationManager = scope.get<ConfigurationManager>()
                val getAuthTokenUseCase = scope.get<GetAuthTokenUseCase>()
                RegisterViewModel(
                    registerParam,
                    termsParam,
                    acceptedParam,
                    rejectedParam,
                    value,
                    registerUseCase,
                    registerUserUseCase,
                    fetchLoginMethodUseCase,
                    loginWithFacebookUseCase,
                    getAuthTokenUseCase,
                    configurationManager
                )
            }
            11 -> {
                p1 as Scope
                p2 as ParametersHolder
                SessionTokenState()
            }
            12 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Nothing is read from the holder; only the profile use case comes from the scope.
                UserProfileViewModel(scope.get<GetUserProfileUseCase>())
            }
            13 -> {
                val scope = p1 as Scope
                val (profile: UserProfileUi) = p2 as ParametersHolder
                EditUserProfileViewModel(
                    profile,
                    scope.get<UpdateUserProfileUseCase>(),
                    scope.get<UserProfileUnchangedCheck>(),
                    scope.get<ValidateProfileUseCase>(),
                    scope.get<ConfigurationManager>()
                )
            }
            14 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Built with no dependencies, so the scope and holder are only type-checked.
                EmptyPinSession()
            }
            15 -> {
                val scope = p1 as Scope
                // Both parameters are Strings, so swapping them at the call site still compiles
                // and reaches the constructor silently swapped. They are passed after the three
                // OTP use cases and before the token use case.
                val (first: String, second: String) = p2 as ParametersHolder
                val verifyOtpUseCase = scope.get<VerifyOtpUseCase>()
                val requestOtpUseCase = scope.get<RequestOtpUseCase>()
                val sendPhoneOtpUseCase = scope.get<SendPhoneOtpUseCase>()
                val getAuthTokenUseCase = scope.get<GetAuthTokenUseCase>()
                OtpViewModel(verifyOtpUseCase, requestOtpUseCase, sendPhoneOtpUseCase, first, second, getAuthTokenUseCase)
            }
            16 -> {
                val scope = p1 as Scope
                val (value: String) = p2 as ParametersHolder
                val validateTokenUseCase = scope.get<ValidateTokenUseCase>()
                val verifyPhoneUseCase = scope.get<VerifyPhoneUseCase>()
                val sendPhoneOtpUseCase = scope.get<SendPhoneOtpUseCase>()
                // The single String parameter goes last in this constructor, after the three use
                // cases.
                VerifyPhoneViewModel(validateTokenUseCase, verifyPhoneUseCase, sendPhoneOtpUseCase, value)
            }
            17 -> {
                p1 as Scope
                p2 as ParametersHolder
                PinSessionDetails()
            }
            18 -> {
                p1 as Scope
                p2 as ParametersHolder
                BaseFlowViewModel()
            }
            19 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Besides use cases, this view model receives a ViewModelHost resolved from the
                // same scope, so that definition must be reachable from here or get fails.
                PinViewModel(
                    scope.get<ConfirmPinUseCase>(),
                    scope.get<GetSessionUseCase>(),
                    scope.get<ConfigurationManager>(),
                    scope.get<DeviceInfoProvider>(),
                    scope.get<ViewModelHost>()
                )
            }
            20 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                TermsAndPrivacyViewModel(
                    scope.get<ConsultationTermsUseCase>(),
                    scope.get<ConsultationConsentUseCase>(),
                    scope.get<ConfigurationManager>()
                )
            }
            21 -> {
                val scope = p1 as Scope
                // As with id 15, two Strings are bound by position and follow the two use cases in
                // the constructor, so their order at the call site decides which is which.
                val (first: String, second: String) = p2 as ParametersHolder
                ResetPinViewModel(
                    scope.get<ValidateTokenUseCase>(),
                    scope.get<ResetPasswordUseCase>(),
                    first,
                    second
                )
            }
            22 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                SetPinViewModel(scope.get<SetPinUseCase>())
            }
            23 -> {
                val clazz = p1 as d
                val types = p2 as List<*>
                // The !! throws NullPointerException when J_2.r returns null for this type list,
                // so this id only succeeds when that call yields a value.
                val serializers = J_2.r(i.a, types, true)!!
                // The result of J_2.l is returned as is, including null, with k applied to the
                // type list and 0.
                J_2.l(clazz, serializers, k(types, 0))
            }
            24 -> {
                val clazz = p1 as d
                val types = p2 as List<*>
                val serializers = J_2.r(i.a, types, true)!!
                // Differs from id 23 only by passing 1 to k and by wrapping a non-null result with
                // e_2.p. A null result is returned as null without that call.
                val serializer = J_2.l(clazz, serializers, k(types, 1))
                if (serializer != null) e_2.p(serializer) else null
            }
            25 -> {
                val scope = p1 as Scope
                // Source is the single parameter. The four consent actions are fetched first and
                // passed as accept, reject, then save, which is not their retrieval order.
                val (source: ConsentsActivity.Source) = p2 as ParametersHolder
                val loadConsentsAction = scope.get<LoadConsentsAction>()
                val saveConsentsAction = scope.get<SaveConsentsAction>()
                val rejectConsentsAction = scope.get<RejectConsentsAction>()
                val acceptConsentsAction = scope.get<AcceptConsentsAction>()
                ConsentViewModel(source, loadConsentsAction, acceptConsentsAction, rejectConsentsAction, saveConsentsAction)
            }
            26 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Resolves the same SaveConsentsAction type that id 25 uses, alongside three
                // agreement loaders, with no values taken from the holder.
                TermsAgreementViewModel(
                    scope.get<LoadAgreementsAction>(),
                    scope.get<SaveConsentsAction>(),
                    scope.get<LoadTermsAgreementAction>(),
                    scope.get<LoadSensitiveDataAgreementAction>()
                )
            }
            27 -> {
                p1 as Scope
                p2 as ParametersHolder
                ConsentsHostViewModel()
            }
            28 -> {
                p1 as Scope
                p2 as ParametersHolder
                TermsFlowViewModel()
            }
            else -> {
                // Any id outside 0 to 28 lands here and runs the same comparison as id 9. An
                // unassigned id therefore returns a Boolean, or throws ClassCastException when
                // given a Scope, instead of failing with an unknown-id error.
                val previous = p1 as CombinedLoadStates
                val current = p2 as CombinedLoadStates
                (previous.source.refresh is LoadState.Loading) == (current.source.refresh is LoadState.Loading) &&
                    previous.mediator?.prepend?.endOfPaginationReached ==
                    current.mediator?.prepend?.endOfPaginationReached
            }
        }
    }
}
