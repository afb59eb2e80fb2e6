/*
 * Shows the meet-doctor screen: an appointment pager with tabs, banners, reminders and a row of
 * shortcut menus. setupViews builds the pager, wires listeners and chooses where the shortcut
 * menus come from. onViewReady subscribes MeetDoctorCallback instances of different kinds to the
 * HomeViewModel streams. onResume logs the screen view and refreshes reminders. Views read the
 * fragment-level HomeViewModel, while navigation, reminders and banner actions go to the
 * activity-level NavigationViewModel through homeViewModel.
 */
package app.doctor.appointment

import com.weldalia.elrotra.R
import android.content.Intent
import android.os.Build
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import app.appointment.AppointmentPagerAdapter
import app.coroutines2.BaseDialogFragment
import app.core.NavigationAction
import app.home2.NavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.checkout.FunctionObserver2
import app.PreferenceStore
import com.google.android.material.tabs.TabLayoutMediator
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.ShortcutMenu
import com.galvara.core.configuration.model.ShortcutType
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.Icon
import com.galvara.core.model.analytics.PageEvent
import com.galvara.core.model.analytics.ShortcutClickedEvent
import com.galvara.core.model.Instruction
import com.galvara.core.model.doctor.AppointmentType
import java.net.URL
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import companyinfo.view.IconTitleView
import kotlinx.coroutines.launch
import viewbinding.viewBinding

class MeetDoctorFragment : BaseDialogFragment(R.layout.meet_doctor, false) {
    /**
     * Assigned in setupViews. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: AppointmentPagerAdapter

    /**
     * Resolved through the viewBinding delegate, which uses MeetDoctorBindingFunction to bind the
     * root view.
     */
    val binding by viewBinding(MeetDoctorBindingFunction())

    private val viewModelLazy: Lazy<HomeViewModel>

    /**
     * This property is public because MeetDoctorCallback and the click listeners reach the
     * activity-level view model through it.
     */
    val homeViewModel: Lazy<NavigationViewModel>

    /**
     * The value is typed Any? because MeetDoctorProvider returns Any?, so each use casts it to
     * ConfigurationManager.
     */
    private val configurationManager: Lazy<Any?>

    init {
        // Koin-backed view models: this fragment's own one and the host activity's one
        // Nothing is created until the first .value, which must come after attachment.
        viewModelLazy = viewModel<HomeViewModel>()
        homeViewModel = activityViewModel<NavigationViewModel>()
        // SYNCHRONIZED makes the Koin lookup run at most once, even if the first read happens on
        // several threads.
        configurationManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MeetDoctorProvider(this, 0))
    }

    override fun onViewReady() {
        // Shortcut menus and the observers below follow the view
        // lifecycle.
        viewModel.quickActionsLiveData.observe(viewLifecycleOwner, FunctionObserver2(MeetDoctorCallback(this, 0), 20))
        // Kind 3 drives secondFrame, kind 4 rebinds banners, kind 5 updates reminders and
        // tutorials, and kind 6 drives the loading gif.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FunctionObserver2(MeetDoctorCallback(this, 3), 20))
        viewModel.bannerLiveData.observe(viewLifecycleOwner, FunctionObserver2(MeetDoctorCallback(this, 4), 20))
        viewModel.actionsLiveData.observe(viewLifecycleOwner, FunctionObserver2(MeetDoctorCallback(this, 5), 20))
        viewModel.remindersLoadingLiveData.observe(viewLifecycleOwner, FunctionObserver2(MeetDoctorCallback(this, 6), 20))
    }

    override fun onAction(action: NavigationAction) {
    }

    override fun setupViews() {
        // Using the child fragment manager and this fragment's lifecycle makes the pages owned by
        // this fragment.
        pagerAdapter = AppointmentPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.run {
            adapter = pagerAdapter
            // Keeps up to two pages on each side of the current page created, so switching tabs
            // does not recreate them.
            offscreenPageLimit = 2
        }
        // The mediator adds one tab per adapter page. A position matching neither appointment type
        // gets a tab with no text.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            // Only the INSTANT and SCHEDULE positions get a label.
            if (position == AppointmentType.INSTANT.type) tab.setText(getString(R.string.meet_doctor_tab_instant))
            else if (position == AppointmentType.SCHEDULE.type) tab.setText(getString(R.string.meet_doctor_tab_schedule))
        }.attach()
        // Banner clicks fall through to MeetDoctorCallback's else branch, because kind 7 has no
        // case of its own.
        binding.bannersView.setOnBannerItemClickListener(MeetDoctorCallback(this, 7))
        // Kind 0 opens search with no keyword, and kind 1 on the logo below shows the notice
        // dialog.
        binding.firstLayout.setOnClickListener(MeetDoctorClickListener2(this, 0))
        // Outline shadow colours exist only from API 28, so older devices keep the default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.titleText.run {
                outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.meet_doctor_card_shadow)
                outlineSpotShadowColor = ContextCompat.getColor(context, R.color.meet_doctor_card_shadow)
            }
        }
        binding.logoImage.setOnClickListener(MeetDoctorClickListener2(this, 1))
        binding.reminderToast.run {
            setOnMoreClickListener(ReminderListener(this@MeetDoctorFragment, 1))
            // The primary reminder click reaches handleReminder through MeetDoctorCallback kind 1.
            setOnPrimaryReminderClickListener(MeetDoctorCallback(this@MeetDoctorFragment, 1))
            setOnReminderUpdate(ReminderListener(this@MeetDoctorFragment, 0))
        }
        // The appointment tutorial opens on every setupViews until the stored flag is true. A null
        // config counts as not yet seen.
        if (PreferenceStore.getTutorialsConfig()?.isBookAppointment != true) {
            context?.run {
                startActivity(
                    Intent(
                        context,
                        AppointmentTutorialActivity::class.java
                    )
                )
            }
        }
        if ((configurationManager.value as ConfigurationManager).isEnableNewBackOffice) {
            // With the new back office the menus come from the view model's configuration, falling back to the defaults
            val viewModel = viewModel
            // Cached menus may be null, for example before any load. In that case the
            // configuration's default menus are used.
            val menus = viewModel.getShortcutMenusUseCase.repository.cachedMenus
            val home = (menus ?: viewModel.configurationManager.defaultShortcutMenus).home
            // Setting the value directly lets the kind 0 observer render menus immediately, before
            // the load job finishes.
            viewModel.quickActionsLiveData.value = home
            // Runs in viewModelScope, so the load is tied to the view model and not to this view's
            // lifecycle.
            viewModel.viewModelScope.launch { LoadShortcutMenusJob(viewModel)() }
        } else renderShortcutMenus((configurationManager.value as ConfigurationManager).shortcutMenus.home)
    }

    /**
     * Each access goes through the Koin lazy, so it shares the restriction that it must be read
     * only after attachment.
     */
    override val viewModel: HomeViewModel get() = viewModelLazy.value

    fun renderShortcutMenus(menus: List<ShortcutMenu>) {
        // Clearing first makes each call replace the row instead of appending, so repeated
        // emissions never duplicate items.
        binding.secondLayout.removeAllViews()
        for (shortcutMenu in menus) {
            // Only COMMON shortcuts produce a view. Any other type is skipped without leaving a
            // gap.
            when (shortcutMenu.type) {
                ShortcutType.COMMON -> binding.secondLayout.addView(
                    IconTitleView(requireContext()).apply {
                        // A zero width with weight 1 splits the row equally; four common menus
                        // each get a quarter of the width. The -2 height is WRAP_CONTENT.
                        layoutParams = LinearLayout.LayoutParams(0, -2).apply { weight = 1f }
                        title = shortcutMenu.label.getWithLocale(getAppLocale())
                        icon = Icon.IconUrl(shortcutMenu.icon)
                        setOnItemClickListener(
                            {
                                // Logs the click, then follows the shortcut's launch URL.
                                val event = ShortcutClickedEvent(ShortcutClickedEvent.Parameter(shortcutMenu.label.getWithLocale(getAppLocale()), shortcutMenu.analyticLabel))
                                viewModel.getAccountRepository().firebaseAnalytics.logEvent(event.name, event.parameter.toBundle())
                                // URL() throws MalformedURLException for an unparsable launchUrl,
                                // and that happens at click time rather than at render time.
                                homeViewModel.value.handleInstruction(Instruction.fromUrl(URL(shortcutMenu.launchUrl)))
                            }
                        )
                    }
                )
            }
        }
    }

    override fun onResume() {
        // Screen view tracking for the meet-doctor page
        val viewModel = viewModel
        val event = PageEvent.MEET_DOCTOR
        val eventLogger = viewModel.tdhAnalytics
        // The first tracker receives a map that also carries x_screen_name, while Firebase
        // receives a bundle with only the two standard keys.
        val params = hashMapOf(
            "screen_name" to event.screenName,
            "screen_class" to event.screenClass,
            "x_screen_name" to event.screenName
        )
        eventLogger.logEvent("screen_view", params)
        viewModel.getAccountRepository().firebaseAnalytics.logEvent("screen_view", bundleOf("screen_name" to event.screenName, "screen_class" to event.screenClass))
        // Reminders are reloaded only when the identity is present, so each return to the screen
        // refreshes them for an identified user.
        if (!viewModel.isIdentityMissing()) {
            viewModel.loadReminders()
        }
        // super.onResume runs last, after tracking and the reminder request have started.
        super.onResume()
    }
}
