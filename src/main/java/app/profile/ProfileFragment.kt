/*
 * Builds the profile screen and wires its menu, privilege list and result launchers to
 * ProfileViewModel. setupViews runs first: it attaches a click callback to each menu item and
 * hides any item whose configuration flag is off. ProfileMenuAction and PrivilegeActionHandler
 * each take an integer that tells the callbacks apart. onViewReady then subscribes to the view
 * model's four streams, each tied to viewLifecycleOwner so the observers stop with the view. Each
 * onResume starts a new privilege load, and the dialogs report button taps through the
 * selectedContent extension.
 */
package app.profile

import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.PreferenceStore
import com.galvara.core.model.analytics.SelectContentEvent
import com.google.firebase.analytics.FirebaseAnalytics
import app.hide
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.home2.NavigationViewModel
import app.payment.checkout.FunctionObserver2
import com.galvara.privilege.ui.PrivilegeActivity
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import app.privilege.PrivilegeAdapter
import viewbinding.bindViewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentProfileBinding
import com.weldalia.elrotra.ui.profile.ProfileLayoutManager
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity

class ProfileFragment : BaseDialogFragment(R.layout.fragment_profile, false) {

    val binding: FragmentProfileBinding by bindViewBinding(FragmentProfileBinding::bind)

    /**
     * The profile model lives in this fragment's store, the navigation model in the host
     * activity's, so the two live in different stores.
     */
    private val profileViewModel: Lazy<ProfileViewModel> = viewModel()
    val navigationViewModel: Lazy<NavigationViewModel> = activityViewModel()
    /**
     * Resolved once, on first access from setupViews.
     */
    val configurationLazy: Lazy<ConfigurationManager> = inject<ConfigurationManager>()

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created. Index 0 on PaymentResultCallback is all that tells this
     * launcher's results apart from webPageLauncher's index 1.
     */
    val paymentLauncher:
        ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PaymentResultCallback(this, 0)
        )

    val webPageLauncher:
        ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PaymentResultCallback(this, 1)
        )

    /**
     * Assigned only in setupViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var privilegeAdapter: PrivilegeAdapter

    /**
     * Handler indexes 0, 2, 3 and 4 go to the four streams, and index 1 goes to the adapter in
     * setupViews, so each index has one source.
     */
    override fun onViewReady() {
        viewModel.navigationEvent
            .observe(viewLifecycleOwner, FunctionObserver2(PrivilegeActionHandler(this, 0), 21))
        viewModel.privilegesLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver2(PrivilegeActionHandler(this, 2), 21)
        )
        viewModel.statusEvent
            .observe(viewLifecycleOwner, FunctionObserver2(PrivilegeActionHandler(this, 3), 21))
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            FunctionObserver2(PrivilegeActionHandler(this, 4), 21)
        )
    }

    override fun setupViews() {
        binding.d.setOnProfileMenuClickListener(ProfileMenuAction(this, 16))
        // This is the first read of configurationLazy.value, which resolves the injected
        // ConfigurationManager; later reads reuse the same instance.
        if (configurationLazy.value.isEnableHealthDashboard) {
            binding.e.setOnProfileMenuClickListener(ProfileMenuAction(this, 0))
        } else {
            binding.e.visibility = View.GONE
        }
        // The fitness-program subscriptions entry, shown only when subscriptions are enabled.
        val subscriptionItem = ViewCompat.requireViewById<ProfileMenuItemView>(binding.root, R.id.itemSubscription)
        if (configurationLazy.value.isEnableSubscription) {
            // Opened by name (the manifest registers it), so this tab does not wait for the
            // program screens to compile.
            subscriptionItem.setOnProfileMenuClickListener {
                startActivity(Intent().setClassName(requireContext(), "com.galvara.fit.ui.program.ProgramSubListActivity"))
            }
        } else {
            subscriptionItem.visibility = View.GONE
        }
        binding.k.setOnSettingButtonClickListener(ProfileMenuAction(this, 1))
        binding.j.setOnProfileMenuClickListener(ProfileMenuAction(this, 2))
        // Unlike its neighbours, this item starts PrivilegeActivity directly through openActivity
        // rather than through a ProfileMenuAction index.
        binding.b.setOnClickListener { openActivity(PrivilegeActivity::class.java) }
        binding.i.setOnProfileMenuClickListener(ProfileMenuAction(this, 3))
        binding.h.setOnProfileMenuClickListener(ProfileMenuAction(this, 4))
        binding.g.setOnProfileMenuClickListener(ProfileMenuAction(this, 5))
        binding.m.setOnProfileMenuClickListener(ProfileMenuAction(this, 6))
        binding.l.setOnProfileMenuClickListener(ProfileMenuAction(this, 7))
        binding.n.setOnProfileMenuClickListener(ProfileMenuAction(this, 17))
        // Reads the flag from the view model's ConfigurationManager, not from configurationLazy,
        // and removes the item with hide() rather than by setting GONE.
        if (!viewModel.configurationManager.isDebugEnable) {
            binding.c.hide()
        } else {
            binding.c.setOnProfileMenuClickListener(ProfileMenuAction(this, 18))
        }
        binding.f.setOnProfileMenuClickListener(ProfileMenuAction(this, 19))
        privilegeAdapter = PrivilegeAdapter(PrivilegeActionHandler(this, 1))
        binding.o.apply {
            adapter = privilegeAdapter
            layoutManager = ProfileLayoutManager(this@ProfileFragment, getActivity())
        }
        // Runs on every setupViews for as long as the stored config reports no privilege tutorial.
        if (PreferenceStore.getTutorialsConfig()?.isPrivilege != true) {
            openActivity(AddPrivilegeTutorialActivity::class.java)
        }
        binding.p.text = getString(R.string.version_m, "3.6.4 (454) ")
    }

    /**
     * The first read here, in onViewReady, creates the fragment-scoped ProfileViewModel, and every
     * later read returns that same instance.
     */
    override val viewModel: ProfileViewModel
        get() = this.profileViewModel.value

    /** Opens the store page that installs or updates the Health Connect provider. */
    fun installHealthConnect() {
        // The url query parameter is percent-encoded so that it stays a single value inside the
        // market URI.
        val uri = "market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding"
        // setPackage limits the intent to the Play Store app, so startActivity throws
        // ActivityNotFoundException on a device that does not have it.
        startActivity(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                .setPackage("com.android.vending")
                .putExtra("overlay", true)
                .putExtra("callerId", requireContext().packageName)
        )
    }

    /** Firebase Analytics for the dialogs' select_content events; null once detached. */
    fun analytics(): FirebaseAnalytics? = context?.let { FirebaseAnalytics.getInstance(it) }

    /**
     * The intent is started through the fragment's context with a null options bundle; when
     * getContext() returns null, the safe call skips startActivity.
     */
    fun openActivity(activityClass: Class<*>?) {
        val intent = Intent(getContext(), activityClass)
        getContext()?.startActivity(intent, null)
    }

    /**
     * Runs on every resume, so the privilege list is requested again each time the screen comes
     * back to the foreground, and the load is queued before super.onResume.
     */
    override fun onResume() {
        val model = viewModel
        model.launchWithMessage {
            model.getUserPrivilegesUseCase.asFlow(Unit).collect(PrivilegeListCollector(model))
        }
        super.onResume()
    }
}

/** Logs a select_content event for a button of the profile screen's privilege dialogs. */
fun FirebaseAnalytics.selectedContent(contentId: String) {
    // The parameter carries "button" and "profile" along with the caller's contentId, and logEvent
    // receives the event's own name with the parameter converted to a Bundle.
    val event = SelectContentEvent(SelectContentEvent.Parameter("button", contentId, "profile"))
    logEvent(event.name, event.parameter.toBundle())
}
