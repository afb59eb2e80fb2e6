/*
 * Runs the doctor-meeting home screen: a tabbed pager of appointment pages, a banner strip and a
 * reminder toast. Click handlers send actions to MeetDoctorViewModel, and the actions that return
 * through onAction are turned into launches of the order, consultation, follow-up, payment,
 * article and in-app web screens. Results come back by two routes. The registered launchers pass a
 * fixed request code to model.onNewActivityResult. The deprecated onActivityResult chains the
 * payment and web screens into each other using request codes 100 and 200. The user token and the
 * UTM data from AppStates are appended to web URLs when a screen is launched.
 */
package com.weldalia.elrotra.ui.meetdoctor

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.appointment.AppointmentPagerAdapter
import app.coroutines2.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.galvara.consultation.followup.FollowUpActivity
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.core.configuration.AppStates
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.home.BannerActionType
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.payment.ui.PaymentActivity
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.article.ArticleActivity
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import app.ui.binding.HomeBannersBinding
import app.doctor.appointment.HandleBannerAction
import app.doctor.appointment.LaunchInAppWebViewAction
import meetdoctor.MeetDoctorViewModel
import app.doctor.appointment.NavigateToActivityDetailAction
import app.doctor.appointment.NavigateToAppointmentOrderAction
import app.doctor.appointment.NavigateToConsultationLobbyAction
import app.doctor.appointment.NavigateToFollowUpCheckOutAction
import app.doctor.appointment.NavigateToFollowUpConfirmation
import app.doctor.appointment.NavigateToPrescriptionOrder
import app.doctor.appointment.ViewStateBase
import navigation.LaunchAuthenticationAction
import app.core.NavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.DateStringUtils

internal class MeetDoctorActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread;
     * createContentView is what first reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { HomeBannersBinding.inflate(layoutInflater) }
    /**
     * Supplied by Koin and overrides the base activity's model, so the base class can deliver this
     * model's actions to onAction.
     */
    override val model: MeetDoctorViewModel by viewModel()

    /**
     * Injected lazily by Koin; it is read only when building web URLs, to supply its UTM values.
     */
    private val appStates: AppStates by inject()

    /**
     * Assigned in onPreObserve before the tab mediator uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AppointmentPagerAdapter

    override fun createContentView() = binding.rootView

    /**
     * Launchers are created as field initializers because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED. Each callback
     * forwards only the result code, tagged with its own fixed request code: 100, 200, 400 or
     * 2021.
     */
    private val followUpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            model.onNewActivityResult(requestCode = 100, resultCode = it.resultCode)
        }
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            model.onNewActivityResult(requestCode = 200, resultCode = it.resultCode)
        }
    private val orderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            model.onNewActivityResult(requestCode = 400, resultCode = it.resultCode)
        }
    private val consultationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            model.onNewActivityResult(requestCode = 2021, resultCode = it.resultCode)
        }

    override fun onPreObserve() {
        adapter = AppointmentPagerAdapter(
            manager = supportFragmentManager,
            lifecycle = lifecycle
        )
        // The adapter must be set on the pager before the TabLayoutMediator below is attached;
        // attach throws if the ViewPager2 has no adapter.
        binding.pager.adapter = adapter
        // Keeps two pages on each side of the current one alive, so their fragments are not
        // recreated on nearby swipes.
        binding.pager.offscreenPageLimit = 2
        // Tab labels come from the adapter by position, so tabs and pages stay matched one to one.
        binding.tabs.let { tabLayout ->
            TabLayoutMediator(tabLayout, binding.pager) { tab, position ->
                tab.text = adapter.titleForTab(
                    context = this,
                    position = position
                )
            }.attach()
        }
        // A banner click is not handled here. It is wrapped in HandleBannerAction and sent through
        // the model, and launchBanner runs when the action reaches onAction.
        binding.bannersView.setOnBannerItemClickListener {
            model.dispatchAction(HandleBannerAction(banner = it))
        }

        binding.firstLayout.setOnClickListener {
            launchProfile()
        }

        // outlineAmbientShadowColor and outlineSpotShadowColor exist only from API 28, hence the
        // version guard; older devices keep the default shadow colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.titleText.let {
                it.outlineAmbientShadowColor =
                    ContextCompat.getColor(this, R.color.fixedColorBlack)
                it.outlineSpotShadowColor =
                    ContextCompat.getColor(this, R.color.fixedColorBlack)
            }
        }

        binding.logoImage.setOnClickListener {
            launchLanding()
        }
        binding.reminderToast.setOnMoreClickListener{
            launchAppointmentRoot()
        }
        // The primary reminder uses the same banner action path as the banner strip.
        binding.reminderToast.setOnPrimaryReminderClickListener {
            model.dispatchAction(HandleBannerAction(banner = it))
        }
        // Any reminder update makes the model fetch the reminders again.
        binding.reminderToast.setOnReminderUpdate {
            model.fetchReminders()
        }
    }

    override fun onSetupComplete() {
        // Both banner sources render into the same view, and each passes an empty list for the
        // slot it does not own.
        model.preConsultationLiveData.observe(this) {
            binding.bannersView.bindView(
                items = emptyList(),
                preConsultationList = it
            )
        }

        model.legacyBannersLiveData.observe(this) {
            binding.bannersView.bindView(
                items = it,
                preConsultationList = emptyList()
            )
        }

        model.externalAuthUrlLiveData.observe(this) {
            launchAppointment(
                authUrl = it,
                fallbackUrl = ""
            )
        }

        // Errors from the model are shown through the base class alert.
        model.errorLiveData.observe(this) {
            displayAlert(errorModel = it)
        }
    }

    /**
     * Only actions that are also ViewStateBase are routed here; any other NavigationAction is
     * ignored by this method.
     */
    override fun onAction(action: NavigationAction) {
        if (action is ViewStateBase) {
            when (action) {
                is HandleBannerAction -> launchBanner(action.banner)
                is LaunchInAppWebViewAction -> {
                    // Inside with, this is the Intent, so the putExtra calls fill it and
                    // startActivityForResult receives it, while the call itself resolves on the
                    // activity.
                    with(Intent(this, InAppWebActivity::class.java)) {
                        if (action.isAuthenticationRequired) {
                            // The return leaves onAction entirely, so no web screen is opened for
                            // a logged-out user.
                            if (model.isUserNotLoggedIn()) {
                                redirectToLogin()
                                return
                            } else {
                                // The user token is sent twice, as "t" and "galvara_auth_token".
                                // The parameters are appended directly after ensureQueryDelimiter,
                                // so its result must end ready for another parameter.
                                putExtra(
                                    "url-extra",
                                    "${DateStringUtils.ensureQueryDelimiter(action.url)}" +
                                            "t=${model.getUserToken()}&" +
                                            "galvara_auth_token=${model.getUserToken()}&" +
                                            "utm_medium=${appStates.utmData?.utmMedium ?: ""}&" +
                                            "utm_source=${appStates.utmData?.utmSource ?: ""}&" +
                                            "utm_campaign=${appStates.utmData?.utmCampaign ?: ""}&" +
                                            "platform=Android-mobile&" +
                                            "language=${appPreferences.language}"
                                )
                            }
                        } else {
                            // Without authentication only the tracking parameters are appended. A
                            // null utmData still yields each key with an empty value, for example
                            // utm_medium=&.
                            putExtra(
                                "url-extra",
                                "${DateStringUtils.ensureQueryDelimiter(action.url)}" +
                                        "utm_medium=${appStates.utmData?.utmMedium ?: ""}&" +
                                        "utm_source=${appStates.utmData?.utmSource ?: ""}&" +
                                        "utm_campaign=${appStates.utmData?.utmCampaign ?: ""}&" +
                                        "platform=Android-mobile&" +
                                        "language=${appPreferences.language}"
                            )
                        }

                        putExtra("title-extra", action.title)
                        putExtra("is-enable-toolbar-extra", action.isEnableToolbar)

                        // Request code 200 sends the web screen's result to onActivityResult,
                        // where 201, 202 and 203 are handled.
                        startActivityForResult(
                            this,
                            200
                        )
                    }
                }
                is NavigateToActivityDetailAction -> {
                    // This branch has no login check. Request code 1100 is not matched in
                    // onActivityResult, so its result goes to the superclass.
                    with(Intent(this, ActivityDetailActivity::class.java)) {
                        putExtra("EXTRA_REF_CODE", action.refCode)
                        startActivityForResult(
                            this,
                            1100
                        )
                    }
                }
                is NavigateToAppointmentOrderAction -> {
                    // Order screens require login; after the dialog, the action is dropped rather
                    // than retried.
                    if (model.isUserNotLoggedIn()) {
                        redirectToLogin()
                        return
                    }
                    with(Intent(this, AppointmentOrderActivity::class.java)) {
                        putExtra("order-id-extra", action.orderNumber)
                        startActivityForResult(
                            this,
                            400
                        )
                    }
                }
                is NavigateToPrescriptionOrder -> {
                    if (model.isUserNotLoggedIn()) {
                        redirectToLogin()
                        return
                    }
                    // The order number takes precedence. When it is empty the booking id opens the
                    // activity detail screen instead, and when both are empty nothing is launched.
                    if (DateStringUtils.isNotNullOrEmpty(action.orderNumber)) {
                        with(Intent(this, PrescriptionOrderActivity::class.java)) {
                            putExtra("order-id-extra", action.orderNumber)
                            startActivityForResult(
                                this,
                                500
                            )
                        }
                    } else if (DateStringUtils.isNotNullOrEmpty(action.bookingId)) {
                        with(Intent(this, ActivityDetailActivity::class.java)) {
                            putExtra("EXTRA_REF_CODE", action.bookingId)
                            startActivityForResult(
                                this,
                                1100
                            )
                        }
                    }
                }
                is NavigateToConsultationLobbyAction -> {
                    // The result arrives in consultationLauncher and reaches the model tagged
                    // 2021, not in onActivityResult.
                    val intent = Intent(this, ConsultationActivity::class.java).apply {
                        putExtra("pre-consultation-model-extra", action.preConsultationModel)
                    }
                    consultationLauncher.launch(intent)
                }
                is NavigateToFollowUpConfirmation -> {
                    // Unlike the branches above, no return is needed here because the launch sits
                    // in the else.
                    if (model.isUserNotLoggedIn()) {
                        redirectToLogin()
                    } else {
                        val appointmentId = action.followUpId
                        val intent = Intent(this, FollowUpActivity::class.java).putExtra(
                            "followUpId",
                            appointmentId
                        )
                        followUpLauncher.launch(intent)
                    }
                }
                is NavigateToFollowUpCheckOutAction -> {
                    if (model.isUserNotLoggedIn()) {
                        redirectToLogin()
                    } else {
                        // The follow-up checkout covers all channels. It is started with request
                        // code 100, so a 102 or 103 result from payment then opens the web screen.
                        val checkoutPayload = CheckOutPayload.FollowUp(
                            followUpId = action.followUpId,
                            requestCheckOutType = RequestCheckOutType.FOLLOW_UP_ALL_CHANNEL,
                            doctorImage = action.doctorImageUrl
                        )
                        with(Intent(this, PaymentActivity::class.java)) {
                            putExtra("checkout-payload-extra", checkoutPayload)
                            startActivityForResult(this, 100)
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes a clicked banner by its action type: the model handles internal and redirect URLs,
     * while external URLs go to a system viewer.
     */
    private fun launchBanner(banner: BannerItemUI.Legacy) {
        when (banner.type) {
            BannerActionType.INTERNAL -> model.openInternalUrl(banner.actionUrl)
            BannerActionType.EXTERNAL -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(banner.actionUrl)
                startActivity(intent)
            }
            // The URL is sent back through the model as a web action, so it reaches the
            // LaunchInAppWebViewAction branch, where the token parameters are appended.
            BannerActionType.IN_APP_URL_WITH_AUTH -> {
                model.dispatchAction(LaunchInAppWebViewAction(banner.actionUrl, "", true, true))
            }
            BannerActionType.ARTICLE -> {
                val intent = Intent(this, ArticleActivity::class.java)
                // Articles are opened by banner id, not by the banner's action URL.
                intent.putExtra("banner-id-extra", banner.id)
                startActivity(intent)
            }
            // Redirect URLs need a logged-in user; otherwise the login dialog is shown and the
            // banner is not opened.
            BannerActionType.REDIRECT_URL -> {
                if (model.isUserNotLoggedIn()) {
                    redirectToLogin()
                } else {
                    model.launchRedirectUrl(banner.actionUrl)
                }
            }
        }
    }

    /**
     * Shows the base class authentication dialog. Only the dialog's callback dispatches the login
     * action, with result code 110, through the model.
     */
    fun redirectToLogin() {
        displayAuthenticationRequiredDialog {
            model.dispatchAction(LaunchAuthenticationAction(resultCode = 110))
        }
    }

    // Request code 100 comes back from the payment screen, 200 from the in-app web screen.
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For codes 100 and 200, result codes not listed below are ignored without calling super.
        // Any other request code, such as 400, 500 or 1100, is passed to the superclass.
        when (requestCode) {
            100 -> {
                when (resultCode) {
                    // When payment returns 102, its fallback URL is shown in the web screen
                    // without a toolbar. The request code 200 lets the web screen's result loop
                    // back into this method.
                    102 -> {
                        val fallbackUrl = data?.getStringExtra("external-payload-fallback")
                        with(Intent(this, InAppWebActivity::class.java)) {
                            putExtra("url-extra", fallbackUrl)
                            putExtra("is-enable-toolbar-extra", false)
                            startActivityForResult(
                                this,
                                200
                            )
                        }
                        return
                    }
                    // When payment returns 103, the callback URL is opened in the same way.
                    103 -> {
                        val callbackUrl = data?.getStringExtra("external-payload-callback")
                        data?.getStringExtra("external-payload-paid-token")
                        with(Intent(this, InAppWebActivity::class.java)) {
                            putExtra("url-extra", callbackUrl)
                            putExtra("is-enable-toolbar-extra", false)
                            startActivityForResult(
                                this,
                                200
                            )
                        }
                        return
                    }
                }
            }
            200 -> {
                when (resultCode) {
                    // When the web screen returns 201, payment restarts with an order payload
                    // under code 100. For example, payment returns 102, the web screen opens, the
                    // web screen returns 201, and payment opens again.
                    201 -> {
                        with(Intent(this, PaymentActivity::class.java)) {
                            val order: CheckOutPayload.Order? =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // API 33 added the typed getParcelableExtra overload; older
                                    // versions use the deprecated untyped call. In both cases a
                                    // missing extra gives null, which is still put into the
                                    // payment intent.
                                    data?.getParcelableExtra(
                                        "launch-payment-payload",
                                        CheckOutPayload.Order::class.java
                                    )
                                } else {
                                    data?.getParcelableExtra("launch-payment-payload")
                                }
                            putExtra("checkout-payload-extra", order)
                            startActivityForResult(this, 100)
                        }
                        return
                    }
                    // A 202 from the web screen is passed to this screen's caller as 302, and this
                    // screen closes.
                    202 -> {
                        setResult(302)
                        finish()
                        return
                    }
                    // When the web screen returns 203, payment restarts with a follow-up payload
                    // instead of an order payload, also under code 100.
                    203 -> {
                        val subscriptionOrder: CheckOutPayload.FollowUp? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data?.getParcelableExtra(
                                    "launch-payment-followup-payload",
                                    CheckOutPayload.FollowUp::class.java
                                )
                            } else {
                                data?.getParcelableExtra("launch-payment-followup-payload")
                            }
                        with(Intent(this, PaymentActivity::class.java)) {
                            putExtra("checkout-payload-extra", subscriptionOrder)
                            startActivityForResult(
                                this,
                                100
                            )
                        }
                        return
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
