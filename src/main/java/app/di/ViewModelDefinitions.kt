/*
 * A Koin definition factory, indexed like SingleDefinitions, that builds screen-level objects:
 * wrappers around a single ActivityDetail subtype, view models, a formatter and a few use cases.
 * Inputs come from two places. The activity-detail wrappers read only the caller's first parameter
 * and cast it to one ActivityDetail subtype. Most view models pull use cases and shared state from
 * the scope. A few branches mix both, reading caller parameters before any scope lookups. Callers
 * must pass parameters in the positions and types each branch reads, or resolution fails. A
 * missing position makes Koin throw for that index, and a wrong type fails the cast with
 * ClassCastException.
 */
package app.di

import activity.detail.ui.ConsultationDoneEvent
import activity.detail.ui.ConsultationFailedHolder
import activity.detail.ui.ConsultationFinishedRequest
import activity.detail.ui.ConsultationLaunchViewModel
import activity.detail.ui.ConsultationOnlyDoneItem
import activity.detail.ui.ConsultationPharmaEvent
import activity.detail.ui.ConsultationSummarizingEvent
import activity.detail.ui.ExpiredUnpaidOrderItem
import activity.detail.ui.ExpiredUnpaidPharmaOrderItem
import activity.detail.ui.MyActivitiesViewModel
import activity.detail.ui.PaidOrderParams
import activity.detail.ui.PaidPharmaOrderHolder
import activity.detail.ui.PendingApprovalOrderState
import activity.detail.ui.PreConsultationItem
import activity.detail.ui.PreConsultationViewModel
import activity.detail.ui.RejectedOrderItem
import activity.detail.ui.UnpaidOrderEvent
import activity.detail.ui.UnpaidPharmaOrderHolder

import app.health.BloodPressureFormatter

import activities.FetchActivitiesPageUseCase
import activities.OutcomeCastGuard
import activities.ReplyCastGuard
import activities.SendBookingDocumentUseCase
import activities.ValueCastGuard

import app.calendar.CalendarViewModel
import app.profile.ProfileViewModel
import app.agreement.TermsViewModel
import app.continuation.GetShortcutMenusUseCase
import app.ehr.usecase.GarraNorDetailsFetcher
import app.ehr.usecase.GarraNorListFetcher
import app.consent.CancelPrivilegeBindingUseCase
import app.consent.GetUserPrivilegesUseCase
import app.shortcuts.ShortcutViewModel
import app.notification.setup.SetUpTokenUseCase
import app.settings.ConsentViewModel
import app.login.pin.LoginPinViewModel
import app.login.pin.PdfDownloadViewModel
import app.login.pin.SessionViewModel
import agreement.LoadAgreementsAction
import agreement.LoadTermsAgreementAction
import doctor.GetTimeSlotUseCase

import auth.LogoutUseCase
import auth.FetchLoginMethodUseCase
import auth.GetAuthTokenUseCase
import auth.GetCurrentAuthUseCase
import auth.GetAuthSessionUseCase
import auth.ClearSessionUseCase
import auth.DisableAccountUseCase
import auth.GetEkycStatusUseCase
import auth.GetUserProfileUseCase
import auth.RefreshSessionUseCase
import auth.passcode.VerifyPasscodeUseCase
import privilege.verification.ResendVerificationUseCase
import health.session.AuthenticationRepository
import health.session.ApiRequestSender
import app.account.AuthRepository
import app.download.DownloadTracker
import app.featureflags.FeatureFlags

import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.activities.ActivityDetail
import com.galvara.core.model.activities.ActivityDocumentType
import com.galvara.core.model.home.LegacyDoctorData

import java.util.Locale

import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder as ArgsRoute

import kotlin.Function2

/**
 * The when below fixes the mapping from index to built type. Renumbering a branch changes what
 * every registration using that index produces.
 */
class ViewModelDefinitions(
    val index: Int
) : Function2<KoinScope, ArgsRoute, Any?> {
    /**
     * Any index not matched below, including negative ones and anything past 28, falls to the last
     * branch and builds GarraNorDetailsFetcher instead of failing. Collaborators come from the
     * scope; caller-supplied values come from args by position.
     */
    override fun invoke(scope: KoinScope, args: ArgsRoute): Any? {
        return when (index) {
            // Indexes 0 to 7 and 9 to 15 share one pattern: a single caller parameter at position
            // 0 that must be the ActivityDetail subtype named in that branch. For example, passing
            // an UnpaidOrder to index 7, which expects PaidOrder, throws ClassCastException at the
            // cast.
            0 -> PreConsultationItem(args.elementAt(0, ActivityDetail.PreConsultation::class) as ActivityDetail.PreConsultation)
            1 -> ConsultationFailedHolder(args.elementAt(0, ActivityDetail.ConsultationFailed::class) as ActivityDetail.ConsultationFailed)
            2 -> ConsultationSummarizingEvent(args.elementAt(0, ActivityDetail.ConsultationSummarizing::class) as ActivityDetail.ConsultationSummarizing)
            3 -> ConsultationOnlyDoneItem(args.elementAt(0, ActivityDetail.ConsultationOnlyDone::class) as ActivityDetail.ConsultationOnlyDone)
            4 -> ConsultationDoneEvent(args.elementAt(0, ActivityDetail.ConsultationPresDone::class) as ActivityDetail.ConsultationPresDone)
            5 -> ConsultationFinishedRequest(args.elementAt(0, ActivityDetail.ConsultationFinished::class) as ActivityDetail.ConsultationFinished)
            6 -> ConsultationPharmaEvent(args.elementAt(0, ActivityDetail.ConsultationPharma::class) as ActivityDetail.ConsultationPharma)
            7 -> PaidOrderParams(args.elementAt(0, ActivityDetail.PaidOrder::class) as ActivityDetail.PaidOrder)
            // Index 8 sits among the wrappers but reads no caller parameters, and all four
            // collaborators come from the scope. VerifyPasscodeUseCase is the same type that index
            // 27 of this class builds.
            8 -> LoginPinViewModel(scope.get(null, VerifyPasscodeUseCase::class, null) as VerifyPasscodeUseCase, scope.get(null, DisableAccountUseCase::class, null) as DisableAccountUseCase, scope.get(null, FetchLoginMethodUseCase::class, null) as FetchLoginMethodUseCase, scope.get(null, LogoutUseCase::class, null) as LogoutUseCase)
            9 -> UnpaidOrderEvent(args.elementAt(0, ActivityDetail.UnpaidOrder::class) as ActivityDetail.UnpaidOrder)
            10 -> ExpiredUnpaidOrderItem(args.elementAt(0, ActivityDetail.ExpiredUnpaidOrder::class) as ActivityDetail.ExpiredUnpaidOrder)
            11 -> ExpiredUnpaidPharmaOrderItem(args.elementAt(0, ActivityDetail.ExpiredUnpaidPharmaOrder::class) as ActivityDetail.ExpiredUnpaidPharmaOrder)
            12 -> PaidPharmaOrderHolder(args.elementAt(0, ActivityDetail.PaidPharmaOrder::class) as ActivityDetail.PaidPharmaOrder)
            13 -> UnpaidPharmaOrderHolder(args.elementAt(0, ActivityDetail.UnpaidPharmaOrder::class) as ActivityDetail.UnpaidPharmaOrder)
            14 -> RejectedOrderItem(args.elementAt(0, ActivityDetail.RejectedOrder::class) as ActivityDetail.RejectedOrder)
            15 -> PendingApprovalOrderState(args.elementAt(0, ActivityDetail.PendingApprovalOrder::class) as ActivityDetail.PendingApprovalOrder)
            // Two caller parameters are read in fixed order: a String at position 0, then an
            // ActivityDocumentType at position 1. Kotlin evaluates arguments left to right. A call
            // that supplies only one parameter therefore throws at position 1 before either scope
            // lookup runs.
            16 -> PreConsultationViewModel(args.elementAt(0, String::class) as String, args.elementAt(1, ActivityDocumentType::class) as ActivityDocumentType, scope.get(null, GetUserProfileUseCase::class, null) as GetUserProfileUseCase, scope.get(null, SendBookingDocumentUseCase::class, null) as SendBookingDocumentUseCase)
            // The Locale is caller-supplied, so each resolution can build this view model for a
            // different locale. ConfigurationManager and the shortcut menu use case still come
            // from the scope.
            17 -> ShortcutViewModel(args.elementAt(0, Locale::class) as Locale, scope.get(null, ConfigurationManager::class, null) as ConfigurationManager, scope.get(null, GetShortcutMenusUseCase::class, null) as GetShortcutMenusUseCase)
            // This branch needs no caller parameters. The three cast guards are passed ahead of
            // the page-fetching use case, matching the constructor's order.
            18 -> MyActivitiesViewModel(scope.get(null, ValueCastGuard::class, null) as ValueCastGuard, scope.get(null, OutcomeCastGuard::class, null) as OutcomeCastGuard, scope.get(null, ReplyCastGuard::class, null) as ReplyCastGuard, scope.get(null, FetchActivitiesPageUseCase::class, null) as FetchActivitiesPageUseCase)
            19 -> SessionViewModel(scope.get(null, ConfigurationManager::class, null) as ConfigurationManager, scope.get(null, SetUpTokenUseCase::class, null) as SetUpTokenUseCase, scope.get(null, AuthRepository::class, null) as AuthRepository, scope.get(null, GetAuthSessionUseCase::class, null) as GetAuthSessionUseCase)
            // Seven scope lookups and no caller parameters. AppStates and FeatureFlags are types
            // that SingleDefinitions also builds, so this view model resolves only if the scope
            // can supply both, along with the session, token and message-queue types.
            20 -> ConsultationLaunchViewModel(scope.get(null, GetAuthSessionUseCase::class, null) as GetAuthSessionUseCase, scope.get(null, GetAuthTokenUseCase::class, null) as GetAuthTokenUseCase, scope.get(null, SetUpTokenUseCase::class, null) as SetUpTokenUseCase, scope.get(null, ClearSessionUseCase::class, null) as ClearSessionUseCase, scope.get(null, AppStates::class, null) as AppStates, scope.get(null, FeatureFlags::class, null) as FeatureFlags, scope.get(null, AppMessageQueue::class, null) as AppMessageQueue)
            // DownloadTracker is the type that SingleDefinitions builds at its index 7.
            21 -> PdfDownloadViewModel(scope.get(null, DownloadTracker::class, null) as DownloadTracker)
            22 -> {
                // dependencies are resolved in this order, then passed in constructor order
                val getUserPrivilegesUseCase = scope.get(null, GetUserPrivilegesUseCase::class, null) as GetUserPrivilegesUseCase
                val resendVerificationUseCase = scope.get(null, ResendVerificationUseCase::class, null) as ResendVerificationUseCase
                val refreshSessionUseCase = scope.get(null, RefreshSessionUseCase::class, null) as RefreshSessionUseCase
                val cancelPrivilegeBindingUseCase = scope.get(null, CancelPrivilegeBindingUseCase::class, null) as CancelPrivilegeBindingUseCase
                val configurationManager = scope.get(null, ConfigurationManager::class, null) as ConfigurationManager
                val getCurrentAuthUseCase = scope.get(null, GetCurrentAuthUseCase::class, null) as GetCurrentAuthUseCase
                // If any of the six lookups fails, the branch aborts before ProfileViewModel is
                // constructed. getCurrentAuthUseCase is fetched last but passed third, so changing
                // the argument order needs care even though the lookup order stays the same.
                ProfileViewModel(getUserPrivilegesUseCase, resendVerificationUseCase, getCurrentAuthUseCase, refreshSessionUseCase, cancelPrivilegeBindingUseCase, configurationManager)
            }
            23 -> ConsentViewModel(scope.get(null, GetEkycStatusUseCase::class, null) as GetEkycStatusUseCase, scope.get(null, AuthRepository::class, null) as AuthRepository)
            24 -> TermsViewModel(scope.get(null, LoadTermsAgreementAction::class, null) as LoadTermsAgreementAction, scope.get(null, LoadAgreementsAction::class, null) as LoadAgreementsAction)
            // The doctor record is caller-supplied at position 0, and the time-slot use case comes
            // from the scope.
            25 -> CalendarViewModel(args.elementAt(0, LegacyDoctorData::class) as LegacyDoctorData, scope.get(null, GetTimeSlotUseCase::class, null) as GetTimeSlotUseCase)
            // This branch reads neither the scope nor the caller's parameters.
            26 -> BloodPressureFormatter()
            // Index 27 and the branches after it build use cases rather than view models, each
            // from a single scope lookup.
            27 -> VerifyPasscodeUseCase(scope.get(null, AuthenticationRepository::class, null) as AuthenticationRepository)
            // GarraNorListFetcher and the fallback GarraNorDetailsFetcher both take an
            // ApiRequestSender. That is the same type SingleDefinitions passes to its lab-result,
            // menu and save use cases.
            28 -> GarraNorListFetcher(scope.get(null, ApiRequestSender::class, null) as ApiRequestSender)
            else -> GarraNorDetailsFetcher(scope.get(null, ApiRequestSender::class, null) as ApiRequestSender)
        }
    }
}
