/*
 * Builds the meet-a-doctor home screen: a two-tab pager, banners, reminders and a row of shortcut
 * tiles driven by configuration, with most taps routed through the navigation controller.
 * setupViews wires the widgets and starts a collector on the session state. setupObservers renders
 * banners and reminders from the view model's LiveData through HomeObserver, and navigates when
 * terms or privacy are flagged as updated. onResume logs the screen view, reloads reminders for
 * logged-in users and restarts its own session collector, cancelling the previous one first. The
 * host context is kept as a UiState listener only when it implements that interface.
 */
package app.home


import viewbinding.bindViewBinding
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.base.BaseDialogFragment
import app.callbacks.NavigationViewModel
import app.callbacks.UiState
import app.core.UiAction
import app.home.pager.MeetDoctorPagerAdapter
import logging.Logger
import app.session.AuthTokenProvider
import app.tracking.PageTracker
import app.ui.widget.HealthScoreView
import app.ui.widget.IconView
import app.viewbinding.MeetDoctorBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.ShortcutType
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.Icon
import com.galvara.core.model.analytics.PageEvent
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetDoctorFragment : BaseDialogFragment<MeetDoctorViewModel, MeetDoctorBinding, UiAction>(
    R.layout.meet_doctor, false
) {

    /**
     * Bound lazily from the fragment's view through MeetDoctorBinding::bind, so it is only usable
     * once the view exists.
     */
    val binding: MeetDoctorBinding by bindViewBinding(this, MeetDoctorBinding::bind)

    /**
     * Koin scopes this view model to the fragment, while sharedViewModel below is scoped to the
     * host activity, so its auth state is shared with other screens.
     */
    override val viewModel by viewModel<MeetDoctorViewModel>()
    val sharedViewModel by sharedViewModel<NavigationViewModel>()

    /**
     * Resolved from Koin on first use, which is in setupViews.
     */
    private val configurationManager by lazy {
        get<ConfigurationManager>()
    }

    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MeetDoctorPagerAdapter
    private var healthConnectListener: UiState? = null
    /**
     * Assigned only when the configuration has a FIT shortcut, so reading it otherwise throws;
     * with several FIT entries it ends up holding the last one.
     */
    internal lateinit var fitMenu: HealthScoreView

    /**
     * Holds the collector started in onResume so the next resume can cancel it before starting
     * another.
     */
    private var resumeSessionJob: Job? = null

    override fun setupViews() {
        adapter = MeetDoctorPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = 2

        // Position 0 is labelled "MEET A DOCTOR" and every other position "LAB & PHARMACY", for
        // example position 1; the labels are fixed strings rather than resources.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "MEET A DOCTOR" else "LAB & PHARMACY"
        }.attach()

        // Banner taps are not handled here; they become a HandleBannerAction sent to the view
        // model.
        binding.bannerView.setOnBannerItemClickListener {
            viewModel.sendAction(HandleBannerAction(it))
        }

        binding.shortcutButton.setOnClickListener {
            findNavController().navigate(R.id.main_to_shortcut_fragment)
        }

        // set shadow to icon meet doctor nav bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The outline shadow colour setters exist only from API 28, which is why they sit
            // behind the version check.
            binding.titleView.outlineAmbientShadowColor =
                ContextCompat.getColor(binding.titleView.context, R.color.black)
            binding.titleView.outlineSpotShadowColor =
                ContextCompat.getColor(binding.titleView.context, R.color.black)
        }

        binding.actionButton.setOnClickListener {
            findNavController().navigate(R.id.main_to_settings_fragment)
        }

        binding.reminderView.setOnMoreClickListener {
            findNavController().navigate(R.id.main_to_reminder)
        }

        binding.reminderView.setOnPrimaryReminderClickListener {
            findNavController().navigate(
                R.id.main_to_reminder_detail,
                bundleOf("id" to it.id)
            )
        }

        binding.reminderView.setOnReminderUpdate {
            findNavController().navigate(R.id.main_to_reminder)
        }

        // Starts the appointment tutorial every time setupViews runs while isBookAppointment() is
        // false; a null context starts nothing.
        if (!AuthTokenProvider.current().isBookAppointment()) {
            this.context?.startActivity(Intent(this.context, AppointmentTutorialActivity::class.java))
        }

        // set shortcut
        binding.shortcutContainer.removeAllViews()
        // Adds one tile per configured home shortcut, in configuration order, after the container
        // was cleared so a rebuilt view does not duplicate tiles. Each tile has zero width and
        // weight 1, so three shortcuts each get a third of the row.
        configurationManager.shortcutMenus.home.forEach { shortcut ->
            when (shortcut.type) {
                ShortcutType.COMMON -> {
                    binding.shortcutContainer.addView(IconView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            weight = 1f
                        }
                        // The label is resolved for the current locale each time the tiles are
                        // built.
                        title = shortcut.label.getWithLocale(locale = currentLocale())
                        icon = Icon.IconUrl(shortcut.icon)
                        onItemClickListener = {
                            shortcutMenuHandler(shortcut)
                        }
                    })
                }
                ShortcutType.FIT -> {
                    // FIT shortcuts get a HealthScoreView with no icon, kept in fitMenu so it can
                    // be reached after creation.
                    fitMenu = HealthScoreView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            weight = 1f
                        }
                        title = shortcut.label.getWithLocale(locale = currentLocale())
                        onItemClickListener = {
                            shortcutMenuHandler(shortcut)
                        }

                    }
                    binding.shortcutContainer.addView(fitMenu)
                }
                ShortcutType.DEVICES -> {
                    binding.shortcutContainer.addView(IconView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            weight = 1f
                        }
                        title = shortcut.label.getWithLocale(locale = currentLocale())
                        icon = Icon.IconUrl(shortcut.icon)
                        onItemClickListener = {
                            shortcutMenuHandler(shortcut)
                        }
                    })
                }
            }
        }

        // repeatOnLifecycle restarts the collection each time the fragment reaches CREATED and
        // cancels it when the fragment is destroyed. The collector lives in the fragment's
        // lifecycleScope, not the view's.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AuthFlow.sessionState.collect { sessionState ->
                    when (sessionState) {
                        is SessionState.Refreshing -> {
                            println("AKTIVO :: Refreshing")
                        }
                        is SessionState.Success -> {
                            println("AKTIVO :: Success")
                            // Only a Success that carries an error shows the flashbar, using a
                            // fixed title string on the activity's root view; a Success without an
                            // error shows nothing.
                            sessionState.error?.let {
                                sessionState.error.message.let {
                                    val flags = FlashbarService.FLAG_ERROR
                                    flashbarService.show(root = activity?.window?.decorView?.rootView, title = getString(R.string.biz_snackbar_shortcut_disable_error), flag = flags)
                                }
                            }
                        }
                        is SessionState.Failure -> {
                            println("AKTIVO :: Failure")
                        }
                    }
                }
            }
        }
    }

    override fun setupObservers() {
        viewModel.bannersLoading.observe(this) {
            // TODO if it need show loading
        }
        // Each emission builds a new HomeObserver with mode 3 and invokes it with the banner list;
        // reminders below use mode 4.
        viewModel.banners.observe(this) { HomeObserver(this, 3)(it) }
        // Only true navigates to the terms screen; false emissions are ignored, and the privacy
        // observer follows the same rule.
        viewModel.termsUpdated.observe(this) {
            if (it) {
                findNavController().navigate(R.id.main_to_terms)
            }
        }
        viewModel.privacyUpdated.observe(this) {
            if (it) {
                findNavController().navigate(R.id.main_to_privacy)
            }
        }
        viewModel.remindersLoading.observe(this) {
            // TODO if it need show loading
        }
        viewModel.reminders.observe(this) { HomeObserver(this, 4)(it) }
        // When shouldRefreshAction is set, the shared view model's auth state is cleared; nothing
        // else is done with the flag here.
        sharedViewModel.authState.observe(this) {
            if (it.shouldRefreshAction) {
                sharedViewModel.clearAuthState()
            }
        }
    }

    /**
     * Every action delivered to this fragment is ignored.
     */
    override fun doAction(action: UiAction) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement UiState leaves healthConnectListener null, and the
        // mismatch is reported to Logger and Crashlytics instead of throwing.
        if (context is UiState) {
            healthConnectListener = context
        } else {
            Logger.tag("AKTIVO")
            Logger.error("Parent Activity must implement HealthConnectPermissionsLauncherListener")
            FirebaseCrashlytics.getInstance().log("Parent Activity must implement HealthConnectPermissionsLauncherListener")
        }
    }

    override fun onResume() {
        // screen view for analytics, then for the page tracker
        val page = PageEvent.MEET_DOCTOR
        // The params carry the page's screenName under both screen_name and x_screen_name.
        val params = HashMap<String, Any>()
        params["screen_name"] = page.screenName
        params["screen_class"] = page.screenClass
        params["x_screen_name"] = page.screenName
        viewModel.tdhAnalytics.logEvent("screen_view", params)
        (viewModel.tracker() as PageTracker).trackPage(page)

        // Reminders reload on every resume for logged-in users, on top of the load the view model
        // starts on creation.
        if (!viewModel.isUserLoggedOut()) {
            viewModel.loadReminders()
        }

        // Cancelling first leaves at most one collector alive from onResume; the one started in
        // setupViews keeps running alongside it.
        resumeSessionJob?.cancel()
        resumeSessionJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AuthFlow.sessionState.collect { sessionState ->
                    when (sessionState) {
                        is SessionState.Refreshing -> {
                            println("AKTIVO :: Refreshing")
                        }
                        is SessionState.Success -> {
                            println("AKTIVO :: Success")
                            sessionState.error?.let {
                                sessionState.error.message.let {
                                    val flags = FlashbarService.FLAG_ERROR
                                    flashbarService.show(root = activity?.window?.decorView?.rootView, title = getString(R.string.biz_snackbar_shortcut_disable_error), flag = flags)
                                }
                            }
                        }
                        is SessionState.Failure -> {
                            println("AKTIVO :: Failure")
                        }
                    }
                }
            }
        }

        // The superclass onResume runs last, after tracking and the collector restart.
        super.onResume()
    }
}
