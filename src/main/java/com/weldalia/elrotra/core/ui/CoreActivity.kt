/*
 * Serves as the main shell screen: it hosts a tab pager whose adapter is the guest or the member
 * set of tabs, and bottom navigation switches the pages. Navigation requests arrive from
 * NavigationViewModel as NavigationAction values in onAction. Each one becomes an Activity launch,
 * a dialog or another view-model call. Launched screens report back through onActivityResult,
 * keyed first by request code and then by result code, and most branches dispatch a new action to
 * the view model, so screens chain into one another. onPreObserve does the one-time startup work:
 * it asks for the notification permission, wires the pager, replays launch extras and runs the
 * first-launch location and company-info prompts. Guest users who reach a gated branch get
 * requireLogin, which leads to AuthActivity and back through request code 1200.
 */
package com.weldalia.elrotra.core.ui

import app.analytics4.SessionUtils
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.coroutines2.BaseActivity
import com.galvara.consultation.followup.FollowUpActivity
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Instruction
import com.galvara.core.model.Result
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.home.BannerActionType
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.notification.NotificationData
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.core.model.privilege.param.PrivilegeLaunchingParam
import com.galvara.doctor.ui.DoctorActivity
import com.galvara.ekyc.ui.EKYCActivity
import com.galvara.iam.ui.AuthActivity
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.privilege.ui.PrivilegeActivity
import com.galvara.search.ui.SearchActivity
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.article.ArticleActivity
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.ui.profile.setting.EhrActivity
import companyinfo.view.CompanyInfoDialogFragment
import com.weldalia.elrotra.databinding.CoreBinding
import app.privacy.DateFormatter.formatDateTime
import app.dialog2.FailedToastDialog
import app.dialog2.InfoDialog
import app.dialog2.AppReviewDialogFragment
import app.review.ReviewActionCallback
import logging.Logger as AppLogger
import app.dialog2.SuccessToastDialog
import app.home2.AppEvent
import app.home2.HandleBannerAction
import app.home2.HandleNotificationAction
import app.home2.HomeEvent
import app.home2.LaunchAddAddress
import app.home2.LaunchAuthentication
import app.home2.LaunchInAppWebView
import app.home2.LaunchPhoneCall
import app.home2.NavigateToActivityDetail
import app.home2.NavigateToAppointmentOrder
import app.home2.NavigateToArticle
import app.home2.NavigateToAtHomeServices
import app.home2.NavigateToAuthWebView
import app.home2.NavigateToConsultationLobby
import app.home2.NavigateToDoctorProfile
import app.home2.NavigateToExternalWeb
import app.home2.CoreActivityCallbacks
import app.home2.NavigateToFollowUpCheckOut
import app.home2.NavigateToFollowUpConfirmation
import app.home2.NavigateToHealthRecord
import app.home2.NavigateToPrivilege
import app.home2.NavigateToPrivilegeBinding
import app.home2.NavigateToSearch
import app.home2.NavigationViewModel
import app.home2.PrescriptionOrderNavigation
import app.home2.ShowCompanyInfoDialog
import app.home2.ShowCompanyInfoFailed
import app.home2.NavigateToQuickCartCheckOut
import app.home2.ShowDebugOrderFailed
import app.home2.ShowCompanyInfoSuccess
import app.home2.WebViewNavigation
import app.shortcuts.ShortcutSheetDialog
import app.core.NavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tabs.AuthTabsAdapter
import app.tabs.MainTabsAdapter
import app.PreferenceStore
import app.DateStringUtils.isNotNullOrEmpty
import app.DateStringUtils.withQuerySeparator
import java.net.URL
import java.util.Locale

class CoreActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the binding must only be read from the main
     * thread. The first read, normally through getBinding from createContentView, inflates the
     * layout.
     */
    internal val binding: Lazy<CoreBinding> = lazy(LazyThreadSafetyMode.NONE) {
        CoreBinding.inflate(layoutInflater)
    }

    /**
     * Koin view-model delegate; the viewModel property and provideViewModel both read this same
     * lazy, so they return one instance.
     */
    private val viewModelLazy: Lazy<NavigationViewModel> = viewModel()

    val viewModel: NavigationViewModel
        get() = viewModelLazy.value

    /**
     * AppStates is read for the first-launch flags and the UTM data. onPreObserve writes the flags
     * back to it.
     */
    private val appStatesLazy: Lazy<AppStates> = inject()

    /**
     * Supplies the feature switches for location and company-info prompts and the rating strategy
     * used by RequestToReview.
     */
    private val configurationLazy: Lazy<ConfigurationManager> = inject()

    /**
     * Both tab adapters are built when the activity is constructed and share its fragment manager
     * and lifecycle. Only one of them is attached to the pager at a time, chosen by isGuest in
     * onPreObserve and in ReloadTabs.
     */
    internal val memberPagerAdapter: MainTabsAdapter = MainTabsAdapter(supportFragmentManager, lifecycle)

    internal val guestPagerAdapter: AuthTabsAdapter = AuthTabsAdapter(supportFragmentManager, lifecycle)

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Only FollowUpActivity is launched through it, so its
     * results never reach onActivityResult. Home reloads only on RESULT_OK, but
     * CoreActivityCallbacks receives every result.
     */
    private val followUpLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                provideViewModel().reloadHome()
            }
            CoreActivityCallbacks(this).onActivityResult(result)
        }

    /**
     * The callback is empty, so the user's answer to the permission prompt is not acted on here.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Replays a deep-link Instruction passed under KEY_NAVIGATE_FROM_DEEP_LINK. From API 33 the
     * typed getParcelable overload is used and older versions fall back to the untyped one. A
     * missing or null entry does nothing.
     */
    override fun onIntentExtras(extras: Bundle) {
        val instruction: Instruction? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("KEY_NAVIGATE_FROM_DEEP_LINK", Instruction::class.java)
            } else {
                extras.getParcelable("KEY_NAVIGATE_FROM_DEEP_LINK")
            }

        instruction?.let { provideViewModel().handleInstruction(it) }
    }

    fun shouldShowToolbar(): Boolean {
        return false
    }

    /**
     * The first call here triggers inflation of the lazy binding, and the returned root becomes
     * the activity's content.
     */
    override fun createContentView(): View {
        return getBinding().root
    }

    override fun onSetupComplete() {}

    /**
     * Actions that are not AppEvent return at once. Many branches only dispatch another action or
     * call the view model, and that round trip comes back into this method, so a single user tap
     * can pass through onAction more than once.
     */
    override fun onAction(action: NavigationAction) {
        if (action !is AppEvent) return
        when (action) {
            // Shows the notice as a fixed info dialog under the tag PDPA_NOTICE_DIALOG; nothing is
            // dispatched when it is dismissed.
            HomeEvent.ShowPDPAUI -> {
                displayInfoDialog(
                    title = R.string.more_pdpa_notice,
                    message = R.string.more_pdpa_desc,
                    positiveButtonText = R.string.ok_button,
                    tag = "PDPA_NOTICE_DIALOG"
                )
            }
            // The prompt needs three things: the user is signed in, no review has been completed
            // yet and the ready flag is set. The stored rating must then equal
            // minimumAverageRatingToDisplay exactly. For example, a minimum of 4 with a stored 4
            // shows the dialog, while a stored 5 does not.
            HomeEvent.RequestToReview -> {
                if (!provideViewModel().isGuest() &&
                    !PreferenceStore.get("PREF_KEY_IN_APP_REVIEW_IS_COMPLETE", false) &&
                    PreferenceStore.get("PREF_KEY_READY_TO_REVIEW_METHOD", false)
                ) {
                    val strategy = configurationLazy.value.ratingStrategy()
                    if (strategy.appRating.minimumAverageRatingToDisplay ==
                        PreferenceStore.get("PREF_KEY_RATING_METHOD", 0)
                    ) {
                        // first throws NoSuchElementException when no component matches, so the
                        // configuration must hold a component for each language the app can run
                        // in. Locale equality also compares country and variant, so Locale("en")
                        // matches only if getCurrentLocale returns a locale without them.
                        val component = strategy.appRating.components.first {
                            Locale(it.language) == getCurrentLocale()
                        }
                        // Only ACTION_RATE_US opens the store details page for this package name;
                        // every other sheet action is ignored.
                        AppReviewDialogFragment(component.title, component.description, component.imageCover, object : ReviewActionCallback {
                            override fun sheetCallback(action: String, source: String) {
                                if (action != ReviewActionCallback.ACTION_RATE_US) return
                                startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                                )
                            }
                        }).show(supportFragmentManager.beginTransaction(), "DIALOG_RATE_APP")
                    }
                }
            }
            // Changing selectedItemId fires the listener set in onPreObserve, and that listener
            // moves the pager to the matching page.
            HomeEvent.RefreshConsultation -> getBinding().bottomNavigation.selectedItemId =
                R.id.bottom_nav_consultation
            HomeEvent.RefreshHome -> getBinding().bottomNavigation.selectedItemId =
                R.id.bottom_nav_home
            // The tab switch goes through the bottom-navigation listener first, then the orders
            // list is asked to refresh.
            HomeEvent.ShowOrders -> {
                getBinding().bottomNavigation.selectedItemId = R.id.bottom_nav_consultation
                provideViewModel().refreshOrders()
            }
            // makeRestartActivityTask builds an intent that clears the task and starts the
            // launcher activity again. finishAndRemoveTask then removes the current task. If the
            // package has no launch intent, the component passed in is null.
            HomeEvent.RestartApp -> {
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                val restartIntent = Intent.makeRestartActivityTask(launchIntent?.component)
                restartIntent.setPackage(packageName)
                startActivity(restartIntent)
                finishAndRemoveTask()
            }
            // Reattaching the adapter rebuilds the tabs after the guest or member state changes.
            // The pager then jumps to page index 3.
            HomeEvent.ReloadTabs -> {
                getBinding().viewPager.adapter =
                    if (provideViewModel().isGuest()) guestPagerAdapter else memberPagerAdapter
                getBinding().viewPager.currentItem = 3
            }
            is HandleNotificationAction -> when (val data = action.notificationPayload) {
                is NotificationData.ConsultationCreated ->
                    provideViewModel().dispatchAction(NavigateToAppointmentOrder(data.orderNumber))
                is NotificationData.ConsultationCreatedV2 ->
                    provideViewModel().openBookingDetail(data.bookingId)
                is NotificationData.ConsultationReminder ->
                    provideViewModel().dispatchAction(NavigateToAppointmentOrder(data.orderNumber))
                is NotificationData.ConsultationReminderV2 ->
                    provideViewModel().openBookingDetail(data.bookingId)
                is NotificationData.ConsultationReached -> {
                    // A reached consultation needs a signed-in user. Both appointment times go
                    // through formatDateTime before PreConsultationModel is built. The model is
                    // then dispatched through the view model, and it is the
                    // NavigateToConsultationLobby branch below that starts ConsultationActivity.
                    if (provideViewModel().isGuest()) {
                        requireLogin()
                    } else {
                        val model = PreConsultationModel(
                            data.appointmentNumber,
                            formatDateTime(data.appointmentTime),
                            formatDateTime(data.appointmentEndTime),
                            data.consultationType,
                            DoctorProfile(data.doctor.doctorImageUrl, data.doctor.doctorName)
                        )
                        provideViewModel().dispatchAction(NavigateToConsultationLobby(model))
                    }
                }
                is NotificationData.DeliveryUpdated -> {
                    // Opens the order's detail screen with request code 1100; a result of 300 from
                    // it refreshes the consultation list.
                    if (provideViewModel().isGuest()) {
                        requireLogin()
                    } else {
                        val intent = Intent(this, ActivityDetailActivity::class.java)
                        intent.putExtra("EXTRA_REF_CODE", data.orderNumber)
                        startActivityForResult(intent, 1100)
                    }
                }
                is NotificationData.DoctorPrescribed ->
                    provideViewModel().dispatchAction(PrescriptionOrderNavigation(data.orderNumber, null))
                is NotificationData.DoctorPrescribedV2 ->
                    provideViewModel().dispatchAction(PrescriptionOrderNavigation(null, data.bookingId))
                is NotificationData.InAppWebLink ->
                    provideViewModel().openWebView(data.urlEncoded, "", true, data.isAuthenticationRequired)
                is NotificationData.WellnessConsultationRequested ->
                    provideViewModel().openWebView(data.urlEncoded, "", false, data.isAuthenticationRequired)
                is NotificationData.FollowUpConfirmAppointment,
                is NotificationData.FollowUpPayAppointment,
                is NotificationData.Inform -> Unit
                is NotificationData.ApprovedCart -> provideViewModel().openBookingDetail(data.refKey)
                is NotificationData.RejectedCart -> provideViewModel().openBookingDetail(data.refKey)
                // These notification types, like the other branches that end in Unit, open nothing
                // when tapped.
                NotificationData.Unspecified,
                is NotificationData.FollowUpExpired,
                is NotificationData.FollowUpNotifyConfirm -> Unit
                is NotificationData.DeliverySuccess -> {
                    // Handled the same way as DeliveryUpdated: login for guests, otherwise the
                    // detail screen with request code 1100.
                    if (provideViewModel().isGuest()) {
                        requireLogin()
                    } else {
                        val intent = Intent(this, ActivityDetailActivity::class.java)
                        intent.putExtra("EXTRA_REF_CODE", data.orderNumber)
                        startActivityForResult(intent, 1100)
                    }
                }
                is NotificationData.RefundCoverage,
                is NotificationData.Fit -> Unit
            }
            is HandleBannerAction -> {
                // INTERNAL and IN_APP_URL_WITH_AUTH stay inside the app's web view, EXTERNAL hands
                // the URL to any app that can view it, ARTICLE opens the article by banner id, and
                // REDIRECT_URL is gated on login.
                val banner = action.banner
                when (banner.type) {
                    BannerActionType.INTERNAL -> provideViewModel().openWebView(banner.actionUrl, "")
                    BannerActionType.EXTERNAL -> {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(banner.actionUrl)
                        startActivity(intent)
                    }
                    BannerActionType.IN_APP_URL_WITH_AUTH ->
                        provideViewModel().openWebView(banner.actionUrl, "", true, true)
                    BannerActionType.ARTICLE -> {
                        val intent = Intent(this, ArticleActivity::class.java)
                        intent.putExtra("banner-id-extra", banner.id)
                        startActivity(intent)
                    }
                    BannerActionType.REDIRECT_URL -> {
                        if (provideViewModel().isGuest()) {
                            requireLogin()
                        } else {
                            provideViewModel().redirect(banner.actionUrl)
                        }
                    }
                }
            }
            is LaunchInAppWebView -> {
                // Both paths end with request code 200. The authenticated path fills the extras
                // only inside runWhenVerified and passes the URL unchanged. The plain path appends
                // tracking and locale parameters.
                val intent = Intent(this, InAppWebActivity::class.java)
                if (action.isAuthenticationRequired) {
                    if (provideViewModel().isGuest()) {
                        requireLogin()
                    } else {
                        provideViewModel().runWhenVerified {
                            intent.putExtra("title-extra", action.title)
                            intent.putExtra("is-enable-toolbar-extra", action.isEnableToolbar)
                            intent.putExtra("url-extra", action.url)
                            launchWebIntent(intent)
                        }
                    }
                } else {
                    // Missing UTM data becomes empty values. For example, medium m, source s, no
                    // campaign and language th give the suffix
                    // utm_medium=m&utm_source=s&utm_campaign=&platform=Android-mobile&language=th
                    // after whatever withQuerySeparator returns.
                    val url = withQuerySeparator(action.url) +
                        "utm_medium=" + (getAppStates().utmData?.utmMedium ?: "") +
                        "&utm_source=" + (getAppStates().utmData?.utmSource ?: "") +
                        "&utm_campaign=" + (getAppStates().utmData?.utmCampaign ?: "") +
                        "&platform=Android-mobile&language=" + getCurrentLocale().language
                    intent.putExtra("title-extra", action.title)
                    intent.putExtra("is-enable-toolbar-extra", action.isEnableToolbar)
                    intent.putExtra("url-extra", url)
                    startActivityForResult(intent, 200)
                }
            }
            is NavigateToArticle -> {
                val intent = Intent(this, ArticleActivity::class.java)
                intent.putExtra("article-id-extra", action.articleId)
                startActivity(intent)
            }
            // BackToHome adds no behaviour of its own; it is sent back to the view model as
            // RefreshHome, which selects the home tab.
            HomeEvent.BackToHome -> provideViewModel().dispatchAction(HomeEvent.RefreshHome)
            // Signed-in users are redirected by the view model using a fixed key; guests get the
            // login dialog instead.
            HomeEvent.OpenChatbot -> {
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    provideViewModel().redirect("amitychatbotv2")
                }
            }
            is NavigateToAtHomeServices -> {
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    // The access token is read from SessionUtils when the action is handled. Here
                    // the whole Locale's toString is appended, for example en_US, while other
                    // branches append only .language, for example en.
                    val intent = Intent(this, InAppWebActivity::class.java)
                    intent.putExtra(
                        "url-extra",
                        "https://athome.example?channelId=2&t=" + SessionUtils.getAccessToken() +
                            "&platform=Android-mobile&language=" + getCurrentLocale() + "&categoryId=" + 4
                    )
                    intent.putExtra("is-enable-toolbar-extra", true)
                    launchWebIntent(intent)
                }
            }
            HomeEvent.NavigateToWellnessProgram -> {
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    // Built like the at-home services page, with the session token and full locale
                    // string in the query, and opened through launchWebIntent.
                    val intent = Intent(this, InAppWebActivity::class.java)
                    intent.putExtra(
                        "url-extra",
                        "https://wellness.example?t=" + SessionUtils.getAccessToken() +
                            "&platform=Android-mobile&language=" + getCurrentLocale()
                    )
                    intent.putExtra("is-enable-toolbar-extra", true)
                    launchWebIntent(intent)
                }
            }
            is NavigateToActivityDetail -> {
                // Request code 1100 routes this screen's result to the branch that refreshes
                // consultations on 300.
                val intent = Intent(this, ActivityDetailActivity::class.java)
                intent.putExtra("EXTRA_REF_CODE", action.refCode)
                startActivityForResult(intent, 1100)
            }
            is NavigateToAppointmentOrder -> {
                // Result 222 from this screen carries a pre-consultation model, and the 400 branch
                // opens the lobby with it.
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    val intent = Intent(this, AppointmentOrderActivity::class.java)
                    intent.putExtra("order-id-extra", action.orderNumber)
                    startActivityForResult(intent, 400)
                }
            }
            is PrescriptionOrderNavigation -> {
                // An order number takes priority over a booking id. When both are null or empty,
                // signed-in users get no navigation at all.
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else if (isNotNullOrEmpty(action.orderNumber)) {
                    val intent = Intent(this, PrescriptionOrderActivity::class.java)
                    intent.putExtra("order-id-extra", action.orderNumber)
                    startActivityForResult(intent, 500)
                } else if (isNotNullOrEmpty(action.bookingId)) {
                    val intent = Intent(this, ActivityDetailActivity::class.java)
                    intent.putExtra("EXTRA_REF_CODE", action.bookingId)
                    startActivityForResult(intent, 1100)
                }
            }
            is NavigateToDoctorProfile -> {
                // The appointment type travels as its ordinal under the enum class name, so the
                // receiving screen must decode it by ordinal, and reordering AppointmentType would
                // change its meaning.
                val intent = Intent(this, DoctorActivity::class.java)
                intent.putExtra("extra-doctor-id", action.doctorID)
                intent.putExtra(AppointmentType::class.java.name, AppointmentType.SCHEDULE.ordinal)
                startActivityForResult(intent, 700)
            }
            is NavigateToPrivilege -> {
                // A provider id opens the binding web page with the view model's access token.
                // Without one, the native PrivilegeActivity opens with request code 1400, whose
                // result is ignored.
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    val providerId = action.providerId
                    if (providerId != null) {
                        val intent = Intent(this, InAppWebActivity::class.java)
                        intent.putExtra(
                            "url-extra",
                            "https://privilege-binding.example?auth_token=" + provideViewModel().getAccessToken() +
                                "&platform=Android-mobile&language=" + getCurrentLocale() +
                                "&provider_id=" + providerId
                        )
                        intent.putExtra("is-enable-toolbar-extra", false)
                        startActivityForResult(intent, 200)
                    } else {
                        startActivityForResult(Intent(this, PrivilegeActivity::class.java), 1400)
                    }
                }
            }
            is NavigateToPrivilegeBinding -> {
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    // privilege_code is appended only when present. A code ABC adds
                    // &privilege_code=ABC after the language, and null adds nothing.
                    val intent = Intent(this, InAppWebActivity::class.java)
                    val privilegeCode = action.privilegeCode
                    intent.putExtra(
                        "url-extra",
                        "https://privilege-binding.example?auth_token=" + provideViewModel().getAccessToken() +
                            "&platform=Android-mobile&language=" + getCurrentLocale() +
                            (if (privilegeCode != null) "&privilege_code=$privilegeCode" else "")
                    )
                    intent.putExtra("is-enable-toolbar-extra", false)
                    startActivityForResult(intent, 200)
                }
            }
            is NavigateToSearch -> {
                // The keyword extra is set only for non-null keywords. The 200 branch passes an
                // empty string when its extra is missing, so the search screen then receives an
                // empty initial keyword rather than none.
                val intent = Intent(this, SearchActivity::class.java)
                val keyword = action.keyword
                if (keyword != null) {
                    intent.putExtra("initial-search-keyword", keyword)
                }
                startActivityForResult(intent, 900)
            }
            is NavigateToConsultationLobby -> {
                // Request code 600 makes a result of 300 from the lobby refresh the consultation
                // list.
                val intent = Intent(this, ConsultationActivity::class.java)
                intent.putExtra("pre-consultation-model-extra", action.preConsultationModel)
                startActivityForResult(intent, 600)
            }
            is NavigateToHealthRecord -> {
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    // The health record screen answers 801 to ask for at-home services, which the
                    // 800 branch dispatches.
                    startActivityForResult(Intent(this, EhrActivity::class.java), 800)
                }
            }
            is NavigateToFollowUpCheckOut -> {
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    // The follow-up is paid through the shared PaymentActivity flow, so its result
                    // codes are handled by the 100 branch of onActivityResult.
                    val payload = CheckOutPayload.FollowUp(
                        action.followUpId,
                        RequestCheckOutType.FOLLOW_UP_ALL_CHANNEL,
                        action.doctorImageUrl
                    )
                    val intent = Intent(this, PaymentActivity::class.java)
                    intent.putExtra("checkout-payload-extra", payload)
                    startActivityForResult(intent, 100)
                }
            }
            is NavigateToFollowUpConfirmation -> {
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    // Uses followUpLauncher rather than a request code, so RESULT_OK reloads home
                    // through the launcher callback.
                    val intent = Intent(this, FollowUpActivity::class.java)
                        .putExtra("followUpId", action.followUpId)
                    followUpLauncher.launch(intent)
                }
            }
            is ShowCompanyInfoDialog -> {
                CompanyInfoDialogFragment()
                    .show(supportFragmentManager.beginTransaction(), "CompanyInfoDialog")
            }
            is ShowCompanyInfoSuccess -> {
                SuccessToastDialog(getString(R.string.company_info_record_success)) {}
                    .show(supportFragmentManager.beginTransaction(), "CompanyInfoRecordSuccess")
            }
            is NavigateToQuickCartCheckOut -> {
                // The payload arrives ready-made in the action and is passed through unchanged;
                // results land in the 100 branch like every other payment.
                val intent = Intent(this, PaymentActivity::class.java)
                intent.putExtra("checkout-payload-extra", action.payload)
                startActivityForResult(intent, 100)
            }
            is ShowDebugOrderFailed -> {
                displayErrorMessageDialog(message = action.message, positiveButtonText = getString(R.string.ok_button))
            }
            is ShowCompanyInfoFailed -> {
                FailedToastDialog(getString(R.string.company_info_record_failed))
                    .show(supportFragmentManager.beginTransaction(), "CompanyInfoRecordFailed")
            }
            HomeEvent.ContactViaLine -> {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://line-contact.example")))
            }
            is NavigateToExternalWeb -> {
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(action.url.toString())))
            }
            HomeEvent.NavigateToEKYC -> {
                startActivityForResult(Intent(this, EKYCActivity::class.java), 1000)
            }
            is WebViewNavigation -> {
                // addQueryParameter goes through Uri.Builder, which encodes values and joins them
                // with & onto an existing query. For example, page?a=1 becomes
                // page?a=1&platform=Android-mobile&language=en.
                val url = action.url.addQueryParameter("platform", "Android-mobile")
                val language = getCurrentLocale().language
                val localizedUrl = url.addQueryParameter("language", language)
                val intent = Intent(this, InAppWebActivity::class.java)
                intent.putExtra("url-extra", localizedUrl.toString())
                intent.putExtra("is-enable-toolbar-extra", action.hasToolbar)
                launchWebIntent(intent)
            }
            is NavigateToAuthWebView -> {
                // The URL is opened as is, with no locale or platform parameters, and only after
                // runWhenVerified runs its block.
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    provideViewModel().runWhenVerified {
                        launchWebIntent(
                            Intent(this, InAppWebActivity::class.java).putExtra("url-extra", action.url.toString())
                        )
                    }
                }
            }
            is LaunchAuthentication -> {
                // The callback and fallback travel through AuthActivity and come back as
                // auth-result-callback and auth-result-fallback in the 1200 branch.
                val intent = Intent(this, AuthActivity::class.java)
                intent.putExtra("auth-payload-callback", action.callback)
                intent.putExtra("auth-payload-fallback", action.fallback)
                startActivityForResult(intent, 1200)
            }
            HomeEvent.NavigateToHealthMarket -> {
                val intent = Intent(this, InAppWebActivity::class.java)
                val baseUrl = URL("https://health-market.example")
                val language = getCurrentLocale().language
                Uri.parse(baseUrl.toString())
                // The language is added as a path segment, so language th yields the base address
                // followed by /th.
                var url = URL(Uri.parse(baseUrl.toString()).buildUpon().appendPath(language).build().toString())
                val token = provideViewModel().getAccessToken()
                // Add the access token only when the URL does not carry one yet
                if (!isNotNullOrEmpty(Uri.parse(url.toString()).getQueryParameter("t")) && token.length != 0) {
                    url = URL(
                        Uri.parse(url.toString()).buildUpon().appendQueryParameter("t", token).build().toString()
                    )
                }
                intent.putExtra("url-extra", url.toString())
                intent.putExtra("is-enable-toolbar-extra", false)
                launchWebIntent(intent)
            }
            // Each shortcut picked in the sheet is cast to Instruction and handled the same way as
            // a deep link.
            HomeEvent.ShowAllMenu -> {
                ShortcutSheetDialog { selected -> provideViewModel().handleInstruction(selected as Instruction) }
                    .show(supportFragmentManager.beginTransaction(), "All-Menu-Dialog")
            }
            HomeEvent.NavigateToShop -> {
                if (provideViewModel().isGuest()) {
                    requireLogin()
                } else {
                    // Entering the shop means, after verification, redispatching
                    // NavigateToHealthMarket, which builds the tokenised market URL.
                    provideViewModel().runWhenVerified {
                        provideViewModel().dispatchAction(HomeEvent.NavigateToHealthMarket)
                    }
                }
            }
            is LaunchAddAddress -> {
                // extra-request-add-address-only is set to true. The outcome returns in the 1300
                // branch as add-address-payload-callback or add-address-payload-fallback.
                val intent = Intent(this, ManageDeliveryAddressActivity::class.java)
                intent.putExtra("extra-callback", action.callback)
                intent.putExtra("extra-fallback", action.fallback)
                intent.putExtra("extra-request-add-address-only", true)
                startActivityForResult(intent, 1300)
            }
            is LaunchPhoneCall -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:" + action.phoneNumber)
                startActivity(intent)
            }
        }
    }

    /**
     * Starts with the notification permission request on API 33 and above.
     * shouldShowRequestPermissionRationale is false before the first request and after a permanent
     * denial, so the launcher then either shows the system prompt or returns denied at once.
     */
    override fun onPreObserve() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        // Swiping is disabled, so pages change only through the bottom-navigation listener or by
        // code setting currentItem.
        getBinding().viewPager.apply {
            adapter = if (provideViewModel().isGuest()) guestPagerAdapter else memberPagerAdapter
            isUserInputEnabled = false
            offscreenPageLimit = 1
        }

        // Maps the tapped item to a page by its position in the menu, so the menu order must match
        // the adapter's page order. For example, the third item shows page 2. Returning true marks
        // the item as selected.
        getBinding().bottomNavigation.setOnItemSelectedListener { item ->
            val menu = getBinding().bottomNavigation.menu
            for (index in 0 until menu.size()) {
                if (menu.getItem(index).itemId == item.itemId) {
                    getBinding().viewPager.setCurrentItem(index, false)
                }
            }
            true
        }

        // Only one launch source is used, in this order: a notification Parcelable, then
        // deeplink-payload, then fcm-notification-payload. The string payloads go through URL,
        // which throws MalformedURLException on text that is not a valid URL.
        intent?.extras?.let { extras ->
            val notificationPayload: Notification? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable("notification-payload", Notification::class.java)
                } else {
                    extras.getParcelable("notification-payload")
                }
            val deepLinkPayload = extras.getString("deeplink-payload", "")
            val fcmJson = extras.getString("fcm-notification-payload", "")
            if (notificationPayload != null) {
                // payload from the extras bundle
                provideViewModel().dispatchAction(HandleNotificationAction(notificationPayload.notificationData))
            } else if (isNotNullOrEmpty(deepLinkPayload)) {
                provideViewModel().handleInstruction(Instruction.fromUrl(URL(deepLinkPayload)))
            } else if (isNotNullOrEmpty(fcmJson)) {
                provideViewModel().handleInstruction(Instruction.fromUrl(URL(fcmJson)))
            }
        }

        // Runs only while the configuration enables it and the first-launch flag is set. The flag
        // is cleared on both paths, so the block is skipped for as long as AppStates keeps it
        // false.
        if (configurationLazy.value.isEnableRequestUserLocation &&
            getAppStates().isFirstTimeLaunchAskLocation
        ) {
            val isAlreadyGranted = with(Result.Progress) {
                // A failed consent lookup counts as not granted, because successOr falls back to
                // false.
                provideViewModel().locationConsentUseCase.execute().successOr(false)
            }
            if (!isAlreadyGranted) {
                AppLogger.debug("displaying displayInfoDialog tag: ")
                // Location is updated only after the user confirms. Cancelling does nothing, and
                // the flag below is still cleared.
                displayConfirmationDialog(
                    title = R.string.location_access_required,
                    description = R.string.location_access_required_desc,
                    confirmButtonText = R.string.preference_dialog_agree_button_text,
                    cancelButtonText = R.string.cancel,
                    negativeCb = {},
                    positiveCb = { provideViewModel().updateUserLocation(this) },
                    tag = "",
                )
            } else {
                // With consent already recorded, the update runs only if the fine or coarse
                // permission is already granted; this path never requests a permission.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    provideViewModel().updateUserLocation(this)
                }
            }
            getAppStates().isFirstTimeLaunchAskLocation = false
        }

        if (configurationLazy.value.isEnableCompanyInfoLanding &&
            getAppStates().isFirstTimeLaunchAskCompanyInfo
        ) {
            // The flag is cleared before the request, so the landing is asked for once even if
            // showCompanyInfo dispatches further actions.
            getAppStates().isFirstTimeLaunchAskCompanyInfo = false
            provideViewModel().showCompanyInfo(navigateDirectly = true)
        }
    }

    /**
     * Every guest-gated branch calls this. Confirming the dialog dispatches LaunchAuthentication
     * with no callback or fallback, which opens AuthActivity with request code 1200.
     */
    fun requireLogin() {
        displayAuthenticationRequiredDialog {
            provideViewModel().dispatchAction(LaunchAuthentication(null, null))
        }
    }

    fun getAppStates(): AppStates {
        return appStatesLazy.value
    }

    fun getBinding(): CoreBinding {
        return binding.value
    }

    override fun provideViewModel(): NavigationViewModel {
        return viewModelLazy.value
    }

    /**
     * Every in-app web page launched here uses request code 200, so its answers are decoded by the
     * 200 branch of onActivityResult.
     */
    fun launchWebIntent(intent: Intent) {
        startActivityForResult(intent, 200)
    }

    /**
     * The request code identifies which screen answered, and the result code is that screen's own
     * meaning. Unknown request codes go to super. Unknown result codes under a known request code
     * are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Payment results: 100 reloads home, while 102 and 103 open the returned fallback or
            // callback URL in a toolbar-less web view. A missing extra leaves url-extra null.
            100 -> when (resultCode) {
                100 -> provideViewModel().reloadHome()
                102 -> {
                    val fallback = data?.getStringExtra("external-payload-fallback")
                    val intent = Intent(this, InAppWebActivity::class.java)
                    intent.putExtra("url-extra", fallback)
                    intent.putExtra("is-enable-toolbar-extra", false)
                    launchWebIntent(intent)
                }
                103 -> {
                    val callback = data?.getStringExtra("external-payload-callback")
                    data?.getStringExtra("external-payload-paid-token")
                    val intent = Intent(this, InAppWebActivity::class.java)
                    intent.putExtra("url-extra", callback)
                    intent.putExtra("is-enable-toolbar-extra", false)
                    launchWebIntent(intent)
                }
            }
            // Web pages use result codes as commands. Each code becomes a dispatched action or
            // view-model call, so a page can open native screens without knowing their request
            // codes.
            200 -> when (resultCode) {
                403 -> provideViewModel().refreshProfile()
                410 -> provideViewModel().requestAuthentication(
                    data?.getStringExtra("request-authentication-callback") ?: "",
                    data?.getStringExtra("request-authentication-fallback") ?: ""
                )
                102 -> provideViewModel().dispatchAction(HomeEvent.NavigateToEKYC)
                103 -> provideViewModel().dispatchAction(
                    NavigateToDoctorProfile(data?.getStringExtra("launch-doctor-detail-usid") ?: "")
                )
                104 -> provideViewModel().dispatchAction(
                    NavigateToSearch(data?.getStringExtra("launch-search-keyword") ?: "")
                )
                105 -> provideViewModel().dispatchAction(HomeEvent.BackToHome)
                // A missing extra or a null data intent both pass -1 as the banner id.
                106 -> provideViewModel().openBanner(data?.getIntExtra("launch-banner-id", -1) ?: -1)
                107 -> {
                    val param: PrivilegeLaunchingParam? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getParcelableExtra("launch-privilege-param", PrivilegeLaunchingParam::class.java)
                        } else {
                            data?.getParcelableExtra("launch-privilege-param")
                        }
                    // A legacy parameter opens the privilege binding page by provider code, a
                    // current one goes through navigateToPrivilege, and a missing one does
                    // nothing.
                    when (param) {
                        is PrivilegeLaunchingParam.LegacyParam ->
                            provideViewModel().dispatchAction(NavigateToPrivilegeBinding(param.providerCode))
                        is PrivilegeLaunchingParam.Param ->
                            provideViewModel().navigateToPrivilege(param.providerId)
                        null -> Unit
                    }
                }
                108 -> provideViewModel().dispatchAction(HomeEvent.ShowAllMenu)
                // Guests are sent to authentication with a fixed callback string instead of the
                // shop.
                109 -> {
                    if (!provideViewModel().isGuest()) {
                        provideViewModel().dispatchAction(HomeEvent.NavigateToShop)
                    } else {
                        provideViewModel().dispatchAction(LaunchAuthentication("https://app.example/?action=NSHO", null))
                    }
                }
                // The same callback and fallback are forwarded whether the user adds an address or
                // must first sign in.
                111 -> {
                    val callback = data?.getStringExtra("request-add-address-callback")
                    val fallback = data?.getStringExtra("request-add-address-fallback")
                    if (!provideViewModel().isGuest()) {
                        provideViewModel().dispatchAction(LaunchAddAddress(callback, fallback))
                    } else {
                        provideViewModel().dispatchAction(LaunchAuthentication(callback, fallback))
                    }
                }
                112 -> {
                    val model: PreConsultationModel? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getParcelableExtra("launch-lobby-data", PreConsultationModel::class.java)
                        } else {
                            data?.getParcelableExtra("launch-lobby-data")
                        }
                    // A missing or unparcelable model shows an error instead of opening the lobby.
                    if (model == null) {
                        provideViewModel().showError("Invalid Consultation Data")
                    } else {
                        provideViewModel().dispatchAction(NavigateToConsultationLobby(model))
                    }
                }
                113 -> provideViewModel().handleInstruction(
                    Instruction.ToArticle(data?.getStringExtra("launch-article-id") ?: "")
                )
                // The order payload, possibly null, is forwarded unchanged to PaymentActivity, so
                // its result also lands in the 100 branch.
                201 -> {
                    val order: CheckOutPayload.Order? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getParcelableExtra("launch-payment-payload", CheckOutPayload.Order::class.java)
                        } else {
                            data?.getParcelableExtra("launch-payment-payload")
                        }
                    val intent = Intent(this, PaymentActivity::class.java)
                    intent.putExtra("checkout-payload-extra", order)
                    startActivityForResult(intent, 100)
                }
                202 -> provideViewModel().reloadHome()
                203 -> {
                    val followUp: CheckOutPayload.FollowUp? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getParcelableExtra("launch-payment-followup-payload", CheckOutPayload.FollowUp::class.java)
                        } else {
                            data?.getParcelableExtra("launch-payment-followup-payload")
                        }
                    val intent = Intent(this, PaymentActivity::class.java)
                    intent.putExtra("checkout-payload-extra", followUp)
                    startActivityForResult(intent, 100)
                }
            }
            300 -> when (resultCode) {
                100 -> provideViewModel().reloadHome()
                101 -> getBinding().bottomNavigation.selectedItemId = R.id.bottom_nav_home
                // getIntExtra defaults to -1 when the extra is absent, and a null data intent
                // passes null to navigateToPrivilege.
                701 -> provideViewModel().navigateToPrivilege(data?.getIntExtra("privilege-provider-id", -1))
                300 -> provideViewModel().refreshConsultation()
                301 -> getBinding().bottomNavigation.selectedItemId = R.id.bottom_nav_consultation
                302 -> provideViewModel().reloadHome()
            }
            400 -> {
                // Only result 222 opens the lobby, with the model read from
                // extra-pre-consultation-data. Any other result is ignored.
                if (resultCode == 222) {
                    val model: PreConsultationModel? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getParcelableExtra("extra-pre-consultation-data", PreConsultationModel::class.java)
                        } else {
                            data?.getParcelableExtra("extra-pre-consultation-data")
                        }
                    val intent = Intent(this, ConsultationActivity::class.java)
                    intent.putExtra("pre-consultation-model-extra", model)
                    startActivityForResult(intent, 600)
                }
            }
            500 -> {
                if (resultCode == 100) {
                    // ShowOrders selects the consultation tab and refreshes orders through
                    // onAction.
                    provideViewModel().dispatchAction(HomeEvent.ShowOrders)
                }
            }
            600 -> {
                if (resultCode == 300) {
                    provideViewModel().refreshConsultation()
                }
            }
            // Doctor profile (700) and search (900) report the same result codes, so they share
            // one mapping.
            700, 900 -> when (resultCode) {
                100 -> provideViewModel().reloadHome()
                101 -> getBinding().bottomNavigation.selectedItemId = R.id.bottom_nav_home
                403 -> provideViewModel().refreshProfile()
                701 -> provideViewModel().navigateToPrivilege(data?.getIntExtra("privilege-provider-id", -1))
            }
            800 -> {
                if (resultCode == 801) {
                    provideViewModel().dispatchAction(NavigateToAtHomeServices())
                }
            }
            1000 -> {
                // The e-KYC screen's result codes 100 and 101 both refresh the profile.
                if (resultCode == 100 || resultCode == 101) {
                    provideViewModel().refreshProfile()
                }
            }
            1100 -> {
                if (resultCode == 300) {
                    provideViewModel().refreshConsultation()
                }
            }
            1200 -> {
                val callback = data?.getStringExtra("auth-result-callback")
                val fallback = data?.getStringExtra("auth-result-fallback")
                // The view model receives every authentication result, including cancellations,
                // together with the callback and fallback AuthActivity returned.
                provideViewModel().onAuthenticationResult(resultCode, callback, fallback)
            }
            // RESULT_OK uses the callback and RESULT_CANCELED the fallback. A value that parses as
            // an Instruction is handled in-app, any other non-empty string opens as an
            // authenticated web page, and null or empty does nothing. For example, a plain page
            // address opens in the web view without a toolbar.
            1300 -> when (resultCode) {
                RESULT_OK -> {
                    val callback = data?.getStringExtra("add-address-payload-callback")
                    if (Instruction.isInstruction(callback)) {
                        provideViewModel().handleInstruction(Instruction.fromUrl(URL(callback)))
                    } else if (callback != null && callback.length != 0) {
                        provideViewModel().openWebView(callback, isEnableToolbar = false, isAuthenticationRequired = true)
                    }
                }
                RESULT_CANCELED -> {
                    val fallback = data?.getStringExtra("add-address-payload-fallback")
                    if (Instruction.isInstruction(fallback)) {
                        provideViewModel().handleInstruction(Instruction.fromUrl(URL(fallback)))
                    } else if (fallback != null && fallback.length != 0) {
                        provideViewModel().openWebView(fallback, isEnableToolbar = false, isAuthenticationRequired = true)
                    }
                }
            }
            // Consumed here so that PrivilegeActivity results do not reach super.
            1400 -> Unit
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

/** The same URL with one more query parameter. */
private fun URL.addQueryParameter(name: String, value: String): URL =
    URL(Uri.parse(toString()).buildUpon().appendQueryParameter(name, value).build().toString())
