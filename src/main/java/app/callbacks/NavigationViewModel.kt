/*
 * Routes user-facing triggers to screens by turning each input into a NavigationEvent subtype
 * passed to sendAction, or into a log line when an instruction cannot be routed. isGuestUser is
 * the switch most paths share: it decides whether a URL opens straight in an authenticated in-app
 * web view or goes through LaunchAuthentication first. handleAppLaunch runs its steps in a fixed
 * order, writes appStates and calls handleInstruction, checkCompanyInfo and launchInAppWebView.
 * Banner instructions resolve later through loadBanners.
 */
package app.callbacks

import analytics.AnalyticsTracker
import analytics.queue.AnalyticMessageQueue
import app.auth.ExchangeForExternalAuthUrlUseCase
import app.auth.GetUserIdentityUseCase
import app.auth.GetUserTokenUseCase
import app.auth2.IsUserLoggedInUseCase
import app.auth.RefreshIAMBearerTokenUseCase
import app.base.BaseViewModel
import app.company.IsMissingCompanyInfoUseCase
import app.company.SearchCompanyInfoSuggestionUseCase
import app.company.UpdateUserCompanyInfoUseCase
import app.consent.AcceptNSHOTermAndConditionUseCase
import app.consent.IsAcceptedNSHOTncUseCase
import app.consent.IsNoticePDPAUseCase
import livedata.SingleLiveEvent
import app.home2.GetBannersUseCase
import app.location.GetCurrentLocationUseCase
import app.location.GetPostalCodeAndProvinceFromAddressLocationUseCase
import app.location.IsDisplayedLocationNoticeUseCase
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.AuthenticationSource
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Instruction
import com.galvara.core.model.Result
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.notification.Ref
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam
import com.galvara.core.model.successOr
import kotlinx.coroutines.launch
import logging.Logger
import notification.token.SetUpTokenUseCase
import notification2.ErrorHandler
import java.net.URL

/**
 * Turns reminders, deep-link instructions and app launch state into navigation events.
 */
class NavigationViewModel(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val isNoticePDPAUseCase: IsNoticePDPAUseCase,
    private val getUserTokenUseCase: GetUserTokenUseCase,
    private val configurationManager: ConfigurationManager,
    internal val exchangeForExternalAuthUrlUseCase: ExchangeForExternalAuthUrlUseCase,
    internal val setUpTokenFirebaseUseCase: SetUpTokenUseCase,
    private val isDisplayedLocationNoticeUseCase: IsDisplayedLocationNoticeUseCase,
    internal val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getPostalCodeAndProvinceFromAddressLocationUseCase: GetPostalCodeAndProvinceFromAddressLocationUseCase,
    internal val getBannersUseCase: GetBannersUseCase,
    internal val getUserIdentityUseCase: GetUserIdentityUseCase,
    internal val isMissingCompanyInfoUseCase: IsMissingCompanyInfoUseCase,
    internal val searchCompanyInfoSuggestionUseCase: SearchCompanyInfoSuggestionUseCase,
    internal val updateUserCompanyInfoUseCase: UpdateUserCompanyInfoUseCase,
    internal val refreshIAMBearerTokenUseCase: RefreshIAMBearerTokenUseCase,
    isAcceptedNSHOTncUseCase: IsAcceptedNSHOTncUseCase,
    acceptNSHOTermAndConditionUseCase: AcceptNSHOTermAndConditionUseCase,
    internal val analyticMessageQueue: AnalyticMessageQueue,
    private val appStates: AppStates,
    private val tdhAnalytics: AnalyticsTracker,
    private val appMessageQueue: AppMessageQueue,
    private val userEngagementManager: ErrorHandler,
) : BaseViewModel() {

    internal val pendingEvents = SingleLiveEvent<Unit>()
    val loadingState = MutableLiveData<Boolean>()
    val errorMessage2 = MutableLiveData<String>()
    val noticeState = MutableLiveData<NoticeState>()
    val navigationState = MutableLiveData<NavigationState>()
    val pendingActions = SingleLiveEvent<Action>()
    val authState = MutableLiveData<AuthState>()

    private val pendingList = mutableListOf<AppMessage>()
    internal val maxRetries = 3
    internal val debounceMillis = 500L
    internal val timeoutMillis = 5000L
    // Counter for company-info attempts; checkCompanyInfo resets it to 0 when called with
    // isFirstTimeLaunch = true.
    internal var retryCount = 0

    // Logged-in users skip the login step: the callback URL opens with authentication required, an
    // empty title and a toolbar, and fallbackUrl is dropped. Guests get LaunchAuthentication
    // carrying both URLs.
    fun launchAuthentication(callbackUrl: String, fallbackUrl: String? = null) {
        if (!isGuestUser()) launchInAppWebView(
            callbackUrl,
            isAuthenticationRequired = true
        ) else sendAction(LaunchAuthentication(callbackUrl, fallbackUrl))
    }

    // The reset runs before the guest test, so it applies to guests too. The company check runs in
    // a coroutine through launch for logged-in users only and is not awaited.
    internal fun checkCompanyInfo(isFirstTimeLaunch: Boolean = false) {
        if (isFirstTimeLaunch) retryCount = 0
        if (!isGuestUser()) launch { isMissingCompanyInfoUseCase.execute() }
    }

    // A non-success result and a missing identity both become an empty string, so callers cannot
    // tell either apart from an empty token.
    private fun getUserToken(): String? {
        return try {
            getUserTokenUseCase.execute().successOr("")
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            ""
        }
    }

    // Each reminder kind maps to a route: some call sendAction directly, web-page kinds use
    // launchInAppWebView and booking-keyed kinds use navigateToActivityDetail.
    fun handleReminder(reminder: ReminderUI) {
        when (reminder) {
            is ReminderUI.AvailablePrescription -> {
                sendAction(
                    NavigateToPrescriptionOrder(
                        reminder.orderNumber,
                        reminder.bookingId
                    )
                )
            }

            is ReminderUI.OngoingAppointment -> {
                // Rebuilds a PreConsultationModel from five fields of the reminder's model:
                // appointment number, start and end time, type and doctor profile.
                sendAction(NavigateToConsultationLobby(PreConsultationModel(reminder.preConsultationModel.appointmentNumber,
                    reminder.preConsultationModel.appointmentTime,
                    reminder.preConsultationModel.appointmentEndTime,
                    reminder.preConsultationModel.appointmentType,
                    reminder.preConsultationModel.doctorProfile)))
            }

            is ReminderUI.UpComingAppointment -> {
                // The reference kind picks the screen: a BookingId goes to activity detail and an
                // OrderNumber to the appointment order. Both pass the raw refCode.refCode string.
                when (reminder.refCode) {
                    is Ref.BookingId -> {
                        navigateToActivityDetail(reminder.refCode.refCode)
                    }

                    is Ref.OrderNumber -> {
                        sendAction(NavigateToAppointmentOrder(reminder.refCode.refCode))
                    }
                }
            }

            is ReminderUI.ApprovedCart -> {
                navigateToActivityDetail(reminder.refKey)
            }

            is ReminderUI.PendingNutritionistAppointment -> {
                // Opens with authentication required, no title and no toolbar, overriding the
                // launchInAppWebView defaults.
                launchInAppWebView(
                    url = reminder.url,
                    isAuthenticationRequired = true,
                    title = "",
                    isEnableToolbar = false
                )
            }

            is ReminderUI.FollowUpConfirmAppointment -> {
                // Appends the follow-up query to the reminder URL. For example, url /p with
                // followUpId 42 gives /p?redirect=FOLLOWUP-APPOINTMENT&follow_up_id=42.
                launchInAppWebView(
                    url = "${reminder.url}?redirect=FOLLOWUP-APPOINTMENT&follow_up_id=${reminder.followUpId}",
                    isAuthenticationRequired = true,
                    title = "",
                    isEnableToolbar = false
                )
            }

            is ReminderUI.FollowUpPayAppointment -> {
                // The reminder's bookingId is passed as followUpId, together with the doctor's
                // profile image URL.
                sendAction(
                    SessionStateSink(
                        followUpId = reminder.bookingId,
                        doctorImageUrl = reminder.doctor.profileImage
                    )
                )
            }
        }
    }

    // Most instructions send an event at once; ToBanner sends its event later through loadBanners,
    // and error or unrecognised instructions are only logged.
    internal fun handleInstruction(instruction: Instruction) {
        when (instruction) {
            is Instruction.ToWebView -> sendAction(
                NavigateToWebView(instruction.url, instruction.hasToolbar)
            )

            is Instruction.ToAuthWebView -> sendAction(
                NavigateToAuthWebView(instruction.url, instruction.hasToolbar)
            )

            is Instruction.ToExternalWeb -> sendAction(
                PromptPayDirections(instruction.url)
            )

            // ToSupport and ToMyActivity are matched by equality rather than by type, unlike the
            // is-branches around them.
            Instruction.ToSupport -> sendAction(GetArticleContinuation.navigateToSupport)
            Instruction.ToMyActivity -> {
                navigateToMyActivity()
            }

            is Instruction.ToDoctorSearch -> sendAction(
                FailedImageAction(instruction.searchInput)
            )

            is Instruction.ToBanner -> {
                // Nothing is sent here. loadBanners fetches in a coroutine and opens the first
                // banner's link afterwards, if there is one.
                loadBanners(instruction.bannerId)
            }

            is Instruction.ToPrivilegeBinding -> {
                // The parameter shape picks the route: LegacyParam sends ResultHandler with its
                // providerCode, while Param goes through navigateToPrivilege with a providerId
                // that may be null.
                when (val param = instruction.param) {
                    is PrivilegeLaunchingParam.LegacyParam -> sendAction(
                        ResultHandler(
                            param.providerCode
                        )
                    )

                    is PrivilegeLaunchingParam.Param -> navigateToPrivilege(param.providerId)
                }
            }

            is Instruction.ToDoctorProfile -> sendAction(
                PrescriptionItemViewModel(instruction.usid)
            )

            is Instruction.ToRegistrationLanding -> {
                navigateToRegistrationLanding()
            }

            is Instruction.ToAllMenu -> sendAction(GetArticleContinuation.navigateToAllMenu)
            is Instruction.NSHO -> {
                // Logged-in users go straight to navigateToNsho. Guests get LaunchAuthentication
                // whose callback query carries action=NSHO, with fallback left null.
                if (!isGuestUser()) sendAction(
                    GetArticleContinuation.navigateToNsho
                ) else sendAction(LaunchAuthentication(callback = "https://host.example/?action=NSHO"))
            }
            is Instruction.InvalidParameters ->{
                // Malformed parameters are logged as errors and produce no navigation.
                Logger.error(instruction.exception.toString())
            }
            is Instruction.Unknown -> {
                Logger.error(instruction.exception.toString())
            }

            is Instruction.ToFit -> {
                val encodedUrl = instruction.encodedUrl
                sendAction(
                    EditProfileLauncher(encodedUrl)
                )
            }

            else -> {
                // Any other instruction only triggers a warning log; no event is sent.
                Logger.warn("${Instruction.Companion} has not been handled")
            }
        }
    }

    // An empty value, including the empty string that successOr substitutes for a non-success
    // result, counts as guest, and so does a missing identity. The check is re-run on every call.
    internal fun isGuestUser(): Boolean {
        return try {
            isUserLoggedInUseCase.execute().successOr("").isEmpty()
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            true
        }
    }

    // Wraps the four values into LaunchInAppWebView. The defaults are an empty title, a visible
    // toolbar and no authentication.
    @Suppress("SameParameterValue")
    private fun launchInAppWebView(
        url: String,
        title: String = "",
        isEnableToolbar: Boolean = true,
        isAuthenticationRequired: Boolean = false,
    ) {
        sendAction(LaunchInAppWebView(url, title, isEnableToolbar, isAuthenticationRequired))
    }

    fun navigateToActivityDetail(refCode: String) {
        sendAction(NavigateToActivityDetail(refCode))
    }

    fun navigateToMyActivity() {
        sendAction(GetArticleContinuation.navigateToMyActivity)
    }

    fun navigateToPrivilege(providerId: Int?) {
        sendAction(OtpSink(providerId))
    }

    fun navigateToRegistrationLanding() {
        sendAction(GetArticleContinuation.navigateToRegistrationLanding)
    }

    // Guests have only notAuthenticatedUrl routed before returning early. Logged-in users get, in
    // order: loggedInLaunch, the source update, token setup, navigateToRegistrationLanding, an
    // optional PDPA notice, the one-time company check and url routing. Example: identityFlow 101
    // with PDPA enabled but not accepted sets REGISTER and sends loggedInLaunch,
    // navigateToRegistrationLanding and showPdpaNotice before url is considered.
    fun handleAppLaunch(
        identityFlow: Int,
        url: String?,
        notAuthenticatedUrl: String?,
    ) {
        if (isGuestUser()) {
            // A guest URL that parses as an instruction is dispatched. A plain non-empty URL opens
            // without toolbar or authentication, and a null or empty one ends the launch with no
            // event.
            if (Instruction.isInstruction(notAuthenticatedUrl)) {
                handleInstruction(Instruction.fromUrl(URL(notAuthenticatedUrl)))
            } else {
                if (notAuthenticatedUrl.isNullOrEmpty()) return
                launchInAppWebView(
                    notAuthenticatedUrl,
                    isEnableToolbar = false
                )
            }
            // Returning here keeps guests out of every logged-in step below, including the
            // appStates writes and token setup.
            return
        }
        sendAction(GetArticleContinuation.loggedInLaunch)

        // Only 100 and 101 change authenticationSource, to LOGIN and REGISTER respectively; any
        // other value leaves the previous source in place.
        when (identityFlow) {
            100 -> appStates.authenticationSource =
                AuthenticationSource.LOGIN
            101 -> appStates.authenticationSource =
                AuthenticationSource.REGISTER
        }
        // Token setup runs in viewModelScope, so it is cancelled with the view model and does not
        // hold back the events that follow.
        viewModelScope.launch {
            setUpTokenFirebaseUseCase()
        }
        // Exceptions from reading the token result are swallowed inside the listener, which runs
        // only once the task completes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            try {
                task.result
            } catch (e: Exception) {
            }
        }
        sendAction(GetArticleContinuation.navigateToRegistrationLanding)

        if (configurationManager.isEnablePDPANotice) {
            var isAcceptdPDPA = false
            // A failing PDPA lookup leaves isAcceptdPDPA false, so an error shows the notice
            // instead of skipping it.
            try {
                isAcceptdPDPA = isNoticePDPAUseCase.execute().successOr(false)
            } catch (e: Exception) {
            }

            if (!isAcceptdPDPA && !isGuestUser()) {
                sendAction(GetArticleContinuation.showPdpaNotice)
            }
        }

        // The flag is cleared before the check, so the company check and its retryCount reset run
        // at most once while appStates keeps the flag false.
        if (appStates.isFirstTimeLaunchAskCompanyInfo) {
            appStates.isFirstTimeLaunchAskCompanyInfo = false
            checkCompanyInfo(isFirstTimeLaunch = true)
        }
        // Same routing as the guest branch, except that a plain URL opens with authentication
        // required.
        if (Instruction.isInstruction(url)) {
            handleInstruction(Instruction.fromUrl(URL(url)))
        } else {
            if (url.isNullOrEmpty()) return
            launchInAppWebView(
                url,
                isEnableToolbar = false,
                isAuthenticationRequired = true
            )
        }
    }

    @VisibleForTesting
    internal fun loadBanners(bannerId: Int) {
        // Error and Progress emissions are ignored, so a failed fetch sends nothing.
        viewModelScope.launch {
            getBannersUseCase(bannerId).collect { result ->
                when (result) {
                    is Result.Error -> {

                    }

                    is Result.Progress -> {

                    }

                    is Result.Success -> {
                        // Only the first banner counts. An empty list or a null link skips just
                        // that emission, and each Success that does have a link sends its own web
                        // view event.
                        val bannerUrl = result.data.firstOrNull()?.link ?: return@collect
                        launchInAppWebView(
                            url = bannerUrl,
                            isAuthenticationRequired = false,
                            title = "",
                            isEnableToolbar = true
                        )
                    }
                }
            }
        }
    }

    fun openHomeScreens() {
        // Always sends the two home-screen events in this order: start, then follow-up.
        sendAction(GetArticleContinuation.homeScreensStart)
        sendAction(GetArticleContinuation.homeScreensFollowUp)
    }

    @VisibleForTesting
    internal fun handleActivityResult(requestCode: Int) {
        // Only codes 202 and 105 are routed. 202 sends the same event as navigateToMyActivity, 105
        // sends onRequestCode105, and any other code is ignored.
        when (requestCode) {
            202 -> {
                sendAction(GetArticleContinuation.navigateToMyActivity)
            }

            105 -> {
                sendAction(GetArticleContinuation.onRequestCode105)
            }
        }
    }
}
