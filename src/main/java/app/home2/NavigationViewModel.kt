/*
 * Turns deep-link instructions, reminders, screen results, sign-in results and dialog input into
 * AppEvent objects handed to dispatchAction. Most routes first ask isGuest, which reads the
 * session use case on every call. Guests are sent to LaunchAuthentication, while signed-in users
 * get web views or native screens. Work that needs the network runs as coroutines on
 * viewModelScope, either inline or through collector objects given this view model. State shared
 * between calls lives in retryCount, suggestedCompanies, the LiveData fields and appStates, whose
 * first-launch flag makes onAppLaunch ask for company info only once.
 */
package app.home2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseViewModel
import auth.ClearSessionUseCase
import auth.ExternalAuthUseCase
import auth.GetAuthSessionUseCase
import auth.GetAuthTokenUseCase
import auth.GetCurrentAuthUseCase
import agreement.CheckNewAcceptanceAction
import agreement.AcceptTermAndConditionUseCase
import app.analytics.checkout.CheckOutEventCollector
import app.location.LocationNoticeUseCase
import app.location.LocationSaveUseCase
import app.location.PostalCodeUseCase
import app.notification.setup.SetUpTokenUseCase
import app.featureflags.FeatureFlags
import banner.GetBannerPageUseCase
import banner.GetDoctorUseCase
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
import companyinfo.FetchIsMissingCompanyInfoUseCase
import companyinfo.SearchCompanyInfoUseCase
import companyinfo.UpdateCompanyInfoUseCase
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.launch
import com.galvara.core.model.privilege.companyinfo.CompanyInfo
import com.galvara.core.model.privilege.companyinfo.UpdateUserCompanyInfoException
import java.util.regex.Pattern
import androidx.appcompat.app.AppCompatActivity
import app.coroutines2.DisplayRetryableError
import com.onesignal.OneSignal
import auth.ExternalAuthParams
import com.galvara.core.model.auth.UserIdentity
import livedata.SingleLiveEvent
import logging.Logger
import app.order.QuickCartUseCase
import com.galvara.core.model.order.QuickCartResponse
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.RequestCheckOutType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import quickcart.QuickCartParams

/** Concrete class to host the events that involves browsing between screens */
class NavigationViewModel constructor(
        private val isUserLoggedInUseCase: GetAuthSessionUseCase,
        private val isNoticePDPAUseCase: IsNoticePDPAUseCase,
        private val getUserTokenUseCase: GetCurrentAuthUseCase,
        private val configurationManager: ConfigurationManager,
        internal val exchangeForExternalAuthUrlUseCase: ExternalAuthUseCase,
        internal val setUpTokenFirebaseUseCase: SetUpTokenUseCase,
        private val isDisplayedLocationNoticeUseCase: LocationNoticeUseCase,
        internal val getCurrentLocationUseCase: LocationSaveUseCase,
        internal val getPostalCodeAndProvinceFromAddressLocationUseCase: PostalCodeUseCase,
        internal val getBannersUseCase: GetBannerPageUseCase,
        internal val getAppBannerUseCase: GetDoctorUseCase,
        internal val getUserIdentityUseCase: GetAuthTokenUseCase,
        internal val isMissingCompanyInfoUseCase: FetchIsMissingCompanyInfoUseCase,
        internal val searchCompanyInfoSuggestionUseCase: SearchCompanyInfoUseCase,
        internal val updateUserCompanyInfoUseCase: UpdateCompanyInfoUseCase,
        internal val refreshIAMBearerTokenUseCase: ClearSessionUseCase,
        isAcceptedNSHOTncUseCase: CheckNewAcceptanceAction,
        acceptNSHOTermAndConditionUseCase: AcceptTermAndConditionUseCase,
        internal val analyticMessageQueue: CheckOutEventCollector,
        private val appStates: AppStates,
        private val tdhAnalytics: FeatureFlags,
        private val appMessageQueue: AppMessageQueue,
        internal val quickCartUseCase: QuickCartUseCase,
) : BaseViewModel() {

    val navigationEvent = SingleLiveEvent<AppEvent>()

    // Reset to 0 by refreshUserStatus(true); a call with false keeps the count from earlier
    // attempts.
    var retryCount = 0
    internal val maxRetryCount = 3
    internal val retryDelayMillis = 500L
    internal val timeoutMillis = 5000L

    // @JvmField exposes these LiveData as plain public fields, so Java callers read them without
    // getters.
    @JvmField val loadingState = MutableLiveData<NetworkState>()
    @JvmField val companySuggestions = MutableLiveData<List<CompanyInfo>>()
    @JvmField val dialogMessage = MutableLiveData<DialogMessageModel>()
    // Without @JvmField, unlike its neighbours, so Java reaches it through getSnackbarMessage().
    // onCompleteInputInfo feeds it with postValue, which LiveData accepts from any thread.
    val snackbarMessage = MutableLiveData<UpdateUserCompanyInfoException>()
    @JvmField val finished = MutableLiveData<Boolean>()

    val uiEvent = SingleLiveEvent<AppEvent>()

    // Public and mutable, so whatever it holds when onCompleteInputInfo runs decides whether a
    // typed name counts as a known company.
    @JvmField val suggestedCompanies = ArrayList<CompanyInfo>()

    /** The company name typed in the company-info dialog: checked, then saved. */
    fun onCompleteInputInfo(text: String) {
        // Empty input is reported before the pattern is tried, so the user sees
        // EmptyInputException rather than WrongInputException.
        if (text.isEmpty()) {
            snackbarMessage.postValue(UpdateUserCompanyInfoException.EmptyInputException)
        } else if (Pattern.compile("^[a-zA-Z0-9.,& ()-]+$").matcher(text).find()) {
            // The match is case-sensitive and the first match wins. With no match, companyInfo is
            // null and only the typed text goes on to CompanyInfoCollector2.
            val companyInfo = suggestedCompanies.firstOrNull { it.orgDisplayName == text }
            // The save runs as a coroutine, so this method returns before the company info is
            // stored.
            viewModelScope.launch(block = CompanyInfoCollector2(this, companyInfo, text))
        } else {
            snackbarMessage.postValue(UpdateUserCompanyInfoException.WrongInputException)
        }
    }

    /** The company-info dialog's query changed: look up suggestions. */
    fun onQueryChanged(query: String) {
        // Each query starts its own coroutine, and nothing here cancels an earlier lookup.
        viewModelScope.launch(block = LoadingRequestCollector(query, this))
    }

    /**
     * The guest tab's debug button (shown only when the configuration's debug flag is on): places
     * the quick-cart order that the `debugQuickCart` feature names, then opens its checkout.
     */
    fun createOrder() {
        // runCatching turns malformed JSON or a non-object value into null, and takeIf rejects an
        // object lacking any of the three required keys. Like an unset feature, either case
        // refuses the order below. Example: {"productId":12,"pricePlanId":3,"quantity":1} passes,
        // and bu and bc read as 0.
        val product = configurationManager.debugQuickCart
            ?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
            ?.takeIf { it.has("productId") && it.has("pricePlanId") && it.has("quantity") }
        if (product == null) {
            dispatchAction(ShowDebugOrderFailed("debugQuickCart is not configured"))
            return
        }
        // intOf reads each number inside the coroutine, so a key holding a non-number makes asInt
        // throw there rather than before launch.
        viewModelScope.launch {
            quickCartUseCase.asFlow(
                QuickCartParams(
                    product.intOf("productId"),
                    product.intOf("pricePlanId"),
                    product.intOf("quantity"),
                    product.intOf("bu"),
                    product.intOf("bc"),
                )
            ).collect { result ->
                val cart = (result as? Result.Success)?.data as? QuickCartResponse.QuickCartData
                // Every emission of the flow is handled. Only a Success whose QuickCartData has a
                // non-empty unpaidOrderRef opens checkout; any other emission dispatches
                // ShowDebugOrderFailed.
                if (cart != null && cart.unpaidOrderRef.isNotEmpty()) {
                    // productType falls back to PHYSICAL when absent. A name that is not a
                    // constant of ProductType makes valueOf throw IllegalArgumentException.
                    dispatchAction(
                        NavigateToQuickCartCheckOut(
                            CheckOutPayload.QuickOrder(
                                product.intOf("bu"),
                                product.intOf("bc"),
                                RequestCheckOutType.ORDER,
                                cart.unpaidOrderRef,
                                ProductType.valueOf(product.get("productType")?.asString ?: ProductType.PHYSICAL.name),
                                "",
                                0
                            )
                        )
                    )
                } else {
                    // An Error with a message shows that message; any other result uses the fixed
                    // text.
                    val message = (result as? Result.Error)?.exception?.message
                    dispatchAction(ShowDebugOrderFailed(message ?: "The quick cart returned no order"))
                }
            }
        }
    }

    /** A number of the debug order's feature; the optional business unit and centre default to 0. */
    private fun JsonObject.intOf(name: String): Int = get(name)?.asInt ?: 0

    // Dispatched in this order: home content first, then reminders.
    fun refreshHome() {
        dispatchAction(RefreshHome)
        dispatchAction(RefreshReminders)
    }

    // Guests go to the sign-in screen with both URLs. A signed-in user goes straight to callback
    // in an authenticated web view, so callback must be non-null in that case or the !! throws.
    fun launchAuthentication(
        callback: String?,
        fallback: String?,
    ) {
        if (isGuest()) {
            dispatchAction(LaunchAuthentication(callback, fallback))
        } else {
            openInAppWebView(
                url = callback!!,
                isEnableToolbar = true,
                isAuthenticationRequired = true
            )
        }
    }

    // mode chooses the recorded authentication source. callback applies only to signed-in users,
    // and fallback only to guests.
    fun onAppLaunch(mode: Int, callback: String?, fallback: String?) {
        if (isGuest()) {
            // A guest's fallback is either an in-app instruction, which is parsed and dispatched,
            // or a plain URL opened without toolbar or sign-in. A null or empty plain fallback
            // opens nothing.
            if (!Instruction.isInstruction(fallback)) {
                if (!fallback.isNullOrEmpty()) {
                    openInAppWebView(
                        url = fallback,
                        isEnableToolbar = false,
                        isAuthenticationRequired = false
                    )
                }
            } else {
                // Unlike handleUrl, this URL() call is not wrapped, so a malformed instruction
                // fallback throws MalformedURLException to the caller.
                handleInstruction(Instruction.fromUrl(URL(fallback!!)))
            }
        } else {
            // The steps below run in order for a signed-in user. Those that launch coroutines or
            // wait on a Firebase task finish after this method returns.
            dispatchAction(LaunchTokeshoDialog)
            // Only OPEN_LOGIN and OPEN_REGISTER set the source; any other mode leaves the previous
            // value in appStates.
            when (mode) {
                OPEN_LOGIN -> {
                    appStates.authenticationSource = AuthenticationSource.LOGIN
                }
                OPEN_REGISTER -> {
                    appStates.authenticationSource = AuthenticationSource.REGISTER
                }
            }

            viewModelScope.launch { onUserLoggedIn() }

            // The listener runs once the token task completes, so RegisterFCMToken may be
            // dispatched after everything else here. A failed fetch sends null.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                val deviceToken: String? = if (!task.isSuccessful) {
                    Logger.d("NavigationViewModel Getting FCM registration token failed", task.exception)
                    null

                } else {
                    task.result
                }
                dispatchAction(RegisterFCMToken(deviceToken))
            }

            dispatchAction(NavigateToRegistration)

            if (configurationManager.isEnablePDPANotice) {
                // A failing lookup counts as not yet accepted
                val isNoticed = try {
                    // successOr(false) also treats a non-success result as not accepted.
                    isNoticePDPAUseCase.execute().successOr(false)
                } catch (error: Exception) {
                    false
                }
                // isGuest is asked again here, which re-reads the session.
                if (!isNoticed && !isGuest()) {
                    dispatchAction(ShowPdpaWhenUserDidntAccept)
                }
            }

            if (appStates.isFirstTimeLaunchAskCompanyInfo) {
                // The flag is cleared before refreshUserStatus runs, so the company-info check
                // happens once per flag setting even if that call throws.
                appStates.isFirstTimeLaunchAskCompanyInfo = false
                // Passing true resets retryCount to 0 before the retried collection.
                refreshUserStatus(true)
            }

            // Instruction callbacks are handled like the guest fallback above. A plain non-empty
            // callback opens in a web view without toolbar but with sign-in required.
            if (Instruction.isInstruction(callback)) {
                handleInstruction(Instruction.fromUrl(URL(callback!!)))
            } else {
                if (!callback.isNullOrEmpty()) {
                    openInAppWebView(
                        url = callback,
                        isEnableToolbar = false,
                        isAuthenticationRequired = true
                    )
                    return
                }
            }
        }
    }

    // MalformedURLException and IllegalArgumentException from parsing or dispatch are logged and
    // the URL is dropped; other exceptions propagate.
    fun handleUrl(url: String) {
        try {
            val instruction = Instruction.fromUrl(URL(url))
            handleInstruction(instruction)

        } catch (error: MalformedURLException) {
            Logger.e(error)
        } catch (error: IllegalArgumentException) {
            Logger.e(error)
        }
    }

    // Maps each Instruction to one navigation event. Guest checks and feature flags are applied
    // per branch, and anything unmatched is only logged.
    fun handleInstruction(instruction: Instruction) {
        when (instruction) {
            is Instruction.ToWebView -> {
                dispatchAction(LaunchWebView(instruction.url, instruction.hasToolbar))
            }
            is Instruction.ToAuthWebView -> {
                dispatchAction(LaunchAuthWebView(instruction.url, instruction.hasToolbar))
            }
            is Instruction.ToExternalWeb -> {
                dispatchAction(LaunchExternalWeb(instruction.url))
            }
            Instruction.ToMyActivity -> openMyActivity()

            Instruction.ToSupport -> dispatchAction(NavigateToSupport)

            is Instruction.ToDoctorSearch -> dispatchAction(LaunchDoctorSearch(instruction.searchInput))

            is Instruction.ToBanner -> openBanner(instruction.bannerId)

            is Instruction.ToPrivilegeBinding -> {
                val param = instruction.param
                // Legacy parameters route by provider code to the old binding screen; new ones
                // open the privilege app by provider id.
                when (param) {
                    is PrivilegeLaunchingParam.LegacyParam -> dispatchAction(NavigateToLegacyPrivilegeBinding(param.providerCode))
                    is PrivilegeLaunchingParam.Param -> openPrivilege(providerId = param.providerId)
                }
            }

            is Instruction.ToDoctorProfile -> dispatchAction(NavigateToDoctorProfileScheduling(instruction.usid))

            is Instruction.ToRegistrationLanding -> openRegistration()

            is Instruction.ToAllMenu -> dispatchAction(NavigateToAllMenu)

            is Instruction.NSHO -> {
                // Guests are sent to sign in with a fixed callback URL naming the NSHO action;
                // signed-in users enter the flow directly.
                if (isGuest()) {
                    dispatchAction(LaunchAuthentication("https://app.example/?action=NSHO", null))
                } else {
                    dispatchAction(NavigateToNSHOFlow)
                }
            }

            is Instruction.InvalidParameters -> Logger.d(instruction.exception.toString())

            is Instruction.Unknown -> Logger.d(instruction.exception.toString())

            is Instruction.ToExternalCall -> dispatchAction(LaunchPhoneCall(instruction.phoneNumber))

            is Instruction.ToArticle -> {
                // Articles and the meet-doctor screen are routed only when the new back office is
                // enabled; otherwise the instruction is logged and dropped.
                if (configurationManager.isEnableNewBackOffice) {
                    dispatchAction(NavigateToArticle(instruction.articleId))
                } else {
                    Logger.e("$instruction has not been handled")
                }
            }

            Instruction.ToMeetDoctor -> {
                if (configurationManager.isEnableNewBackOffice) {
                    dispatchAction(NavigateToMeetDoctor)
                } else {
                    Logger.e("$instruction has not been handled")
                }
            }

            else -> Logger.e("$instruction has not been handled")
        }
    }

    /**
     * Returns true when the logged-in user data is empty or no user identity is found.
     */
    fun isGuest(): Boolean {
        // Only IdentityNotFoundException means guest here; other exceptions propagate. data must
        // be a String, or the cast throws.
        return try {
            val looseProfile = isUserLoggedInUseCase.execute()
            (looseProfile.data as String).isEmpty()
        } catch (error: UserIdentityException.IdentityNotFoundException) {
            true
        }
    }

    // Defaults are an empty title, a visible toolbar and no sign-in requirement.
    fun openInAppWebView(
        url: String,
        title: String = "",
        isEnableToolbar: Boolean = true,
        isAuthenticationRequired: Boolean = false,
    ) {
        dispatchAction(
            LaunchInAppWebView(
                url = url,
                title = title,
                isEnableToolbar = isEnableToolbar,
                isAuthenticationRequired = isAuthenticationRequired
            )
        )
    }

    // Booking ids and approved-cart keys both open the activity detail screen through here.
    fun openRefCode(refCode: String) {
        dispatchAction(NavigateToActivityDetail(refCode))
    }

    // The new-back-office flag picks which loader fetches the banner. Both run as coroutines, so
    // this method returns before the banner opens.
    fun openBanner(bannerId: Int) {
        if (configurationManager.isEnableNewBackOffice) {
            viewModelScope.launch { loadBanners(bannerId = bannerId) }
        } else {
            viewModelScope.launch { loadHomeBanners(bannerId = bannerId) }
        }
    }

    fun openMyActivity() {
        dispatchAction(NavigateToMyActivity)
    }

    fun openPrivilege(providerId: Int?) {
        dispatchAction(LaunchPrivilegeApp(providerId))
    }

    fun openRegistration() {
        dispatchAction(NavigateToRegistration)
    }

    // A non-success result and a missing identity both yield an empty string, so callers cannot
    // tell them apart.
    fun getUserToken(): String {
        return try {
            val token = getUserTokenUseCase.execute()
            token.successOr("") as String
        } catch (error: UserIdentityException.IdentityNotFoundException) {
            return ""
        }
    }

    // The onboarding result leads to the meet-doctor screen and the address-picker result to My
    // Activity. Any other request code is ignored.
    fun handleActivityResult(requestCode: Int) {
        when (requestCode) {
            IN_APP_ONBOARDING_REQ_CODE -> {
                dispatchAction(NavigateToMeetDoctor)
            }
            ADD_ADDRESS_PICKER_REQ_CODE -> {
                dispatchAction(NavigateToMyActivity)
            }
        }
    }

    // Each reminder type maps to one destination. For upcoming appointments, the Ref variant
    // carrying the code decides between booking detail and appointment order.
    fun handleReminder(reminder: ReminderUI) {
        when (reminder) {
            is ReminderUI.UpComingAppointment -> when (reminder.refCode) {
                is Ref.BookingId -> openRefCode(reminder.refCode.refCode)
                is Ref.OrderNumber -> dispatchAction(NavigateToAppointmentOrder(reminder.refCode.refCode))
            }

            is ReminderUI.OngoingAppointment -> dispatchAction(
                NavigateToConsultationLobby(
                    preConsultationModel = PreConsultationModel(
                        appointmentNumber = reminder.preConsultationModel.appointmentNumber,
                        appointmentTime = reminder.preConsultationModel.appointmentTime,
                        appointmentEndTime = reminder.preConsultationModel.appointmentEndTime,
                        appointmentType = reminder.preConsultationModel.appointmentType,
                        doctorProfile = reminder.preConsultationModel.doctorProfile,
                    )
                )
            )

            is ReminderUI.AvailablePrescription -> dispatchAction(
                NavigateToPrescriptionOrder(
                    orderNumber = reminder.orderNumber,
                    bookingId = reminder.bookingId
                )
            )

            is ReminderUI.PendingNutritionistAppointment -> {
                openInAppWebView(url = reminder.url, isEnableToolbar = false, isAuthenticationRequired = true)
            }

            is ReminderUI.FollowUpConfirmAppointment -> {
                // With the new doctor app enabled, the native confirmation screen opens. Otherwise
                // query parameters are appended to the reminder URL; for example, .../booking with
                // id 42 gives .../booking?redirect=FOLLOWUP-APPOINTMENT&follow_up_id=42.
                if (configurationManager.isEnableNewDoctorApp) {
                    dispatchAction(NavigateToFollowUpConfirmation(reminder.followUpId))
                } else {
                    openInAppWebView(
                        url = "${reminder.url}?redirect=FOLLOWUP-APPOINTMENT&follow_up_id=${reminder.followUpId}",
                        isEnableToolbar = false,
                        isAuthenticationRequired = true
                    )
                }
            }
            is ReminderUI.FollowUpPayAppointment -> {
                // The reminder's bookingId is passed as the follow-up id, together with the
                // doctor's profile image.
                dispatchAction(
                    NavigateToFollowUpCheckOut(
                        followUpId = reminder.bookingId,
                        doctorImageUrl = reminder.doctor.profileImage
                    )
                )
            }
            is ReminderUI.ApprovedCart -> {
                // Approved carts reuse the activity-detail route, keyed by refKey.
                openRefCode(reminder.refKey)
            }
        }
    }

    // isRetry true resets the counter. Guests are skipped entirely, with no message and no retry.
    fun refreshUserStatus(isRetry: Boolean) {
        if (isRetry) retryCount = 0
        if (!isGuest()) {
            launchWithMessage { retryCollectContinuation() }
        }
    }

    // Members the home screen (CoreActivity) and its helpers call.

    /** Tabs observe this to reload their lists (orders, profile) when the shell asks them to. */
    val tabRefresh = MutableLiveData<HomeEvent>()

    val delayedPost = MutableLiveData<Unit>()

    // Exposes the private location-notice use case under another name.
    val locationConsentUseCase: LocationNoticeUseCase
        get() = isDisplayedLocationNoticeUseCase

    fun reloadHome() = refreshHome()

    fun refreshOrders() {
        // Uses setValue, so this must be called on the main thread; observers see only the latest
        // HomeEvent.
        tabRefresh.value = HomeEvent.ShowOrders
    }

    /** An order screen opened from the activity list finished: show and reload the orders. */
    fun consume() = refreshOrders()

    fun refreshProfile() {
        // A profile refresh is signalled with the NavigateToRegistration event on tabRefresh.
        tabRefresh.value = HomeEvent.NavigateToRegistration
    }

    // Unlike the two refreshes above, this goes through dispatchAction rather than tabRefresh.
    fun refreshConsultation() = dispatchAction(HomeEvent.RefreshConsultation)

    fun openBookingDetail(bookingId: String) = openRefCode(bookingId)

    fun openWebView(
        url: String,
        title: String = "",
        isEnableToolbar: Boolean = true,
        isAuthenticationRequired: Boolean = false,
    ) = openInAppWebView(url, title, isEnableToolbar, isAuthenticationRequired)

    fun requestAuthentication(callback: String?, fallback: String?) = launchAuthentication(callback, fallback)

    fun navigateToPrivilege(providerId: Int?) = openPrivilege(providerId)

    fun getAccessToken(): String = getUserToken()

    // The error's retry action reloads home, whatever action failed.
    fun showError(message: String) = dispatchAction(DisplayRetryableError(message) { reloadHome() })

    /** Runs [block] for a signed-in user; a guest is sent to sign in first. */
    fun runWhenVerified(block: () -> Unit) {
        // A guest is sent without a callback, so block is not rerun after sign-in; the caller must
        // trigger it again.
        if (isGuest()) {
            dispatchAction(LaunchAuthentication(null, null))
        } else {
            block()
        }
    }

    /** Exchanges [action] for a signed-in URL of the external service and opens it in the web view. */
    fun redirect(action: String) {
        // On failure, the exception message is shown, or the action string itself if there is
        // none. Retrying reloads home rather than repeating the exchange.
        viewModelScope.launch {
            when (val url = exchangeForExternalAuthUrlUseCase.execute(ExternalAuthParams(action))) {
                is result.Result2.Success -> openInAppWebView(url.value, isEnableToolbar = false)
                is result.Result2.Failure -> showError(url.exception.message ?: action)
            }
        }
    }

    fun updateUserLocation(activity: AppCompatActivity) {
        viewModelScope.launch(block = LocationPermissionRequester(activity, this))
    }

    /** Opens the company-info dialog when the user's company is not on record yet. */
    fun showCompanyInfo(navigateDirectly: Boolean) {
        viewModelScope.launch {
            // The lookup runs even when navigateDirectly is true. A Failure counts as not missing,
            // so the dialog stays closed.
            val missing = isMissingCompanyInfoUseCase.execute(Unit)
            if (navigateDirectly || (missing is result.Result2.Success && missing.value)) {
                dispatchAction(ShowCompanyInfoDialog)
            }
        }
    }

    /** Result of the sign-in screen: on success the app goes on to [callback], else to [fallback]. */
    fun onAuthenticationResult(resultCode: Int, callback: String?, fallback: String?) {
        // The sign-in screen answers RESULT_OK after a registration and OPEN_LOGIN after a PIN sign-in.
        if (resultCode == android.app.Activity.RESULT_OK || resultCode == OPEN_LOGIN) {
            // Tabs reload before onAppLaunch runs, since the user may now be signed in.
            dispatchAction(HomeEvent.ReloadTabs)
            // Example: RESULT_OK (-1) becomes mode OPEN_REGISTER, and 100 stays OPEN_LOGIN;
            // onAppLaunch records the matching authentication source.
            onAppLaunch(if (resultCode == OPEN_LOGIN) OPEN_LOGIN else OPEN_REGISTER, callback, fallback)
        } else {
            // Any other code, such as RESULT_CANCELED (0), is passed as the mode with no callback.
            // A guest still gets the fallback, and a code of 101 would still record REGISTER.
            onAppLaunch(resultCode, null, fallback)
        }
    }

    suspend fun onUserLoggedIn() {
        // A non-Success result, or data that is not a UserIdentity, ends here silently, so neither
        // analytics nor OneSignal is told the user.
        val identity = (getUserIdentityUseCase(Unit) as? Result.Success)?.data as? UserIdentity ?: return
        tdhAnalytics.trackIdentity(identity)
        // Identifies the user to OneSignal by userId, after analytics has recorded the identity.
        OneSignal.login(identity.userId)
    }

    /** Opens the banner [bannerId], read by its own key. */
    suspend fun loadBanners(bannerId: Int) = loadLegacyBanner(bannerId)

    suspend fun retryCollectContinuation() = collectWithRetry()

    // OPEN_LOGIN and OPEN_REGISTER serve both as onAppLaunch modes and as result codes compared in
    // onAuthenticationResult. The other two are request codes for handleActivityResult.
    private companion object {
        const val OPEN_REGISTER = 101
        const val OPEN_LOGIN = 100
        const val IN_APP_ONBOARDING_REQ_CODE = 105
        const val ADD_ADDRESS_PICKER_REQ_CODE = 202
    }
}
