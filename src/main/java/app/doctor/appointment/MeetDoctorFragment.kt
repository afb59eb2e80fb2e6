package app.doctor.appointment

import android.content.Intent
import android.os.Build
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker2
import app.appointment.AppointmentPagerAdapter
import app.coroutines2.BaseDialogFragment
import app.core.NavigationAction
import app.home2.NavigationViewModel
import app.payment.checkout.ActionDispatcher2
import app.payment.checkout.DispatchingCallback
import app.payment.checkout.FunctionObserver2
import app.payment.checkout.ScopedResolver
import app.payment.managecard.LazyOwnerProvider
import app.PreferenceStore
import com.google.android.material.tabs.TabLayoutMediator
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.ShortcutMenu
import com.galvara.core.configuration.model.ShortcutType
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.Icon
import com.galvara.core.model.analytics.PageEvent
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import companyinfo.view.IconTitleView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

/**
 * Meet-doctor screen: appointment tabs, banners, reminders and shortcut menus, fed by
 * HomeViewModel LiveData.
 */
class MeetDoctorFragment : BaseDialogFragment(2131558461, false) {
    private lateinit var pagerAdapter: AppointmentPagerAdapter

    val binding by viewBinding(MeetDoctorBindingFunction())

    private val viewModelLazy: Lazy<HomeViewModel>

    val homeViewModel: Lazy<NavigationViewModel>

    private val configurationManager: Lazy<Any?>

    init {
        // Koin-backed view models: this fragment's own one and the host activity's one
        val ownerProvider = MeetDoctorProvider(this, 2)
        // Nothing is created until the first .value, which must come after attachment.
        viewModelLazy = createViewModelLazy(
            HomeViewModel::class,
            LazyOwnerProvider(ownerProvider, 21),
            ScopedResolver(19, ownerProvider, getKoinScope())
        )
        val activityProvider = MeetDoctorProvider(this, 1)
        // Owned by the activity, so every fragment of that activity gets the same instance.
        homeViewModel = createViewModelLazy(
            NavigationViewModel::class,
            LazyOwnerProvider(activityProvider, 20),
            ScopedResolver(18, activityProvider, getKoinScope())
        )
        // Resolved from Koin once, on first access, then cached.
        configurationManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MeetDoctorProvider(this, 0))
    }

    override fun onViewReady() {
        // Shortcut menus follow the view lifecycle; the observers below use the fragment's own
        // lifecycle.
        getViewModel().quickActionsLiveData.observe(viewLifecycleOwner, FunctionObserver2(MeetDoctorCallback(this, 0), 20))
        getViewModel().loadingLiveData.observe(this, FunctionObserver2(MeetDoctorCallback(this, 3), 20))
        getViewModel().bannerLiveData.observe(this, FunctionObserver2(MeetDoctorCallback(this, 4), 20))
        getViewModel().actionsLiveData.observe(this, FunctionObserver2(MeetDoctorCallback(this, 5), 20))
        getViewModel().remindersLoadingLiveData.observe(this, FunctionObserver2(MeetDoctorCallback(this, 6), 20))
    }

    override fun onAction(action: NavigationAction) {
    }

    override fun setupViews() {
        pagerAdapter = AppointmentPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.run {
            adapter = pagerAdapter
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
        }
        TabLayoutMediator(binding.tabs, binding.pager, DispatchingCallback(this, 7)).attach()
        // Clicks go to callback kind 7, which logs and then handles the banner.
        binding.bannersView.setOnBannerItemClickListener(MeetDoctorCallback(this, 7))
        binding.firstLayout.setOnClickListener(MeetDoctorClickListener2(this, 0))
        // Outline shadow colours exist only from API 28; older devices keep the default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.titleText.run {
                outlineAmbientShadowColor = ContextCompat.getColor(context, 2131099895)
                outlineSpotShadowColor = ContextCompat.getColor(context, 2131099895)
            }
        }
        binding.logoImage.setOnClickListener(MeetDoctorClickListener2(this, 1))
        binding.reminderToast.run {
            setOnMoreClickListener(ReminderListener(this@MeetDoctorFragment, 1))
            setOnPrimaryReminderClickListener(MeetDoctorCallback(this@MeetDoctorFragment, 1))
            setOnReminderUpdate(ReminderListener(this@MeetDoctorFragment, 0))
        }
        // Starts on every setup until the book-appointment tutorial flag is set.
        if (!PreferenceStore.getTutorialsConfig().isBookAppointment()) {
            context?.run {
                startActivity(
                    Intent(
                        context,
                        AppointmentTutorialActivity::class.java
                    )
                )
            }
        }
        // The new back office publishes cached or default menus at once, then loads fresh ones in
        // viewModelScope; the old path renders configuration menus directly.
        if ((configurationManager.value as ConfigurationManager).isEnableNewBackOffice) {
            // With the new back office the menus come from the view model's configuration, falling back to the defaults
            val viewModel = getViewModel()
            val menus = viewModel.configurationRepository.configuration.menus
            val home = (menus ?: viewModel.menuDefaults.defaultShortcutMenus).home
            viewModel.quickActionsLiveData.value = home
            viewModel.viewModelScope.launch(block = LoadShortcutMenusTask(viewModel))
        } else renderShortcutMenus((configurationManager.value as ConfigurationManager).shortcutMenus.home)
    }

    override fun getViewModel(): HomeViewModel = viewModelLazy.value

    fun renderShortcutMenus(menus: List<ShortcutMenu>) {
        // Clearing first stops repeated emissions from stacking duplicate shortcuts.
        binding.secondLayout.removeAllViews()
        for (shortcutMenu in menus) {
            // Only COMMON shortcuts get a view; other types are skipped.
            when (shortcutMenu.type) {
                ShortcutType.COMMON -> binding.secondLayout.addView(
                    IconTitleView(requireContext()).apply {
                        // Zero width with weight 1 shares the row evenly: four shortcuts each take
                        // a quarter; height is WRAP_CONTENT.
                        layoutParams = LinearLayout.LayoutParams(0, -2).apply { weight = 1f }
                        title = shortcutMenu.label.getWithLocale(appLocale)
                        icon = Icon.IconUrl(shortcutMenu.icon)
                        setOnItemClickListener(
                            ActionDispatcher2(11, this@MeetDoctorFragment, shortcutMenu)
                        )
                    }
                )
            }
        }
    }

    override fun onResume() {
        // Screen view tracking for the meet-doctor page
        val viewModel = getViewModel()
        val event = PageEvent.MEET_DOCTOR
        val eventLogger = viewModel.eventLogger
        // The screen name is sent twice, as screen_name and x_screen_name.
        val params = hashMapOf(
            "screen_name" to event.screenName,
            "screen_class" to event.screenClass,
            "x_screen_name" to event.screenName
        )
        eventLogger.logEvent("screen_view", params)
        (viewModel.analyticsTracker as AnalyticsTracker2).logPageEvent(event)
        // Reloads on every resume, but only when identity is present.
        if (!getViewModel().isIdentityMissing()) {
            getViewModel().loadReminders()
        }
        super.onResume()
    }
}
