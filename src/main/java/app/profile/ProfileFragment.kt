package app.profile

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.PreferenceStore
import app.ViewExtensions
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.home2.NavigationViewModel
import app.payment.checkout.FunctionObserver2
import app.payment.checkout.ScopedResolver
import app.payment.ui.ContactClickDispatcher
import app.privilege.PrivilegeAdapter
import app.util2.AppUtils
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentProfileBinding
import com.weldalia.elrotra.ui.profile.PrivilegeLayoutManager
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity

class ProfileFragment : BaseDialogFragment(R.layout.fragment_profile, false) {

    private val binding: FragmentProfileBinding by AppUtils.bindViewBinding(this, ProfileBindingFactory.BINDING_FACTORY)

    /**
     * The store comes from kind 1, the provider's fragment. The tutorial model below uses kind 0,
     * the owner the provider returns, so the two models can live in different stores.
     */
    private val profileViewModel: Lazy<ProfileViewModel> = run {
        val ownerProducer = ProfileDependencyProvider(this, 2)
        val factoryProducer = ScopedResolver(26, ownerProducer, a.a_2.d(this))
        createViewModelLazy(
            ProfileViewModel::class,
            ViewModelStoreFactory(ownerProducer, 1) as () -> ViewModelStore,
            factoryProducer as () -> ViewModelProvider.Factory
        )
    }
    private val tutorialViewModel: Lazy<NavigationViewModel> = run {
        val ownerProducer = ProfileDependencyProvider(this, 1)
        val factoryProducer = ScopedResolver(25, ownerProducer, a.a_2.d(this))
        createViewModelLazy(
            NavigationViewModel::class,
            ViewModelStoreFactory(ownerProducer, 0) as () -> ViewModelStore,
            factoryProducer as () -> ViewModelProvider.Factory
        )
    }
    /**
     * Resolved once, on first access from setUpView. SYNCHRONIZED lets only one thread create it.
     */
    private val configurationLazy: Lazy<*> = a.a_2.g(LazyThreadSafetyMode.SYNCHRONIZED, ProfileDependencyProvider(this, 0))

    /**
     * Launchers are registered in property initializers because AndroidX allows
     * registerForActivityResult only before the fragment is started.
     */
    private val profileLauncher:
        ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CardTokenCollector(this, 0)
        )

    private val privilegeLauncher:
        ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CardTokenCollector(this, 1)
        )

    private lateinit var privilegeAdapter: PrivilegeAdapter

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed and
     * are not stacked when it is recreated.
     */
    override fun onViewReady() {
        getViewModel().navigationEvent
            .observe(viewLifecycleOwner, FunctionObserver2(AuthResultViewModel(this, 0), 21))
        getViewModel().privilegesLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver2(AuthResultViewModel(this, 2), 21)
        )
        getViewModel().statusEvent
            .observe(viewLifecycleOwner, FunctionObserver2(AuthResultViewModel(this, 3), 21))
        getViewModel().errorEvent.observe(
            viewLifecycleOwner,
            FunctionObserver2(AuthResultViewModel(this, 4), 21)
        )
    }

    override fun setUpView() {
        binding.d.setOnProfileMenuClickListener(AffiliateFragment(this, 16))
        // When the flag is off, the entry is GONE and takes no space.
        if ((configurationLazy.value as ConfigurationManager).isEnableHealthDashboard) {
            binding.e.setOnProfileMenuClickListener(AffiliateFragment(this, 0))
        } else {
            binding.e.visibility = View.GONE
        }
        binding.k.setOnSettingButtonClickListener(AffiliateFragment(this, 1))
        binding.j.setOnProfileMenuClickListener(AffiliateFragment(this, 2))
        binding.b.setOnClickListener(ContactClickDispatcher(this, 20))
        binding.i.setOnProfileMenuClickListener(AffiliateFragment(this, 3))
        binding.h.setOnProfileMenuClickListener(AffiliateFragment(this, 4))
        binding.g.setOnProfileMenuClickListener(AffiliateFragment(this, 5))
        binding.m.setOnProfileMenuClickListener(AffiliateFragment(this, 6))
        binding.l.setOnProfileMenuClickListener(AffiliateFragment(this, 7))
        binding.n.setOnProfileMenuClickListener(AffiliateFragment(this, 17))
        // Only debug builds get a listener; otherwise the entry is hidden.
        if (!getViewModel().configurationManager.isDebugEnable) {
            ViewExtensions.hide(binding.c)
        } else {
            binding.c.setOnProfileMenuClickListener(AffiliateFragment(this, 18))
        }
        binding.f.setOnProfileMenuClickListener(AffiliateFragment(this, 19))
        // The lateinit adapter exists only after setUpView. Reading it earlier throws
        // UninitializedPropertyAccessException.
        privilegeAdapter = PrivilegeAdapter(AuthResultViewModel(this, 1))
        binding.o.apply {
            adapter = privilegeAdapter
            layoutManager = PrivilegeLayoutManager(this@ProfileFragment, getActivity())
        }
        // Runs on every setUpView for as long as the stored config reports no privilege tutorial.
        if (!PreferenceStore.getTutorialsConfig().isPrivilege) {
            openActivity(AddPrivilegeTutorialActivity::class.java)
        }
        binding.p.text = getString(2132017289, "3.6.4 (454) ")
    }

    override fun getViewModel(): ProfileViewModel = this.profileViewModel.value

    fun openActivity(activityClass: Class<*>?) {
        val intent = Intent(getContext(), activityClass)
        getContext()?.startActivity(intent, null)
    }

    /**
     * The view model's init already loads privileges, so on first display they are requested
     * twice.
     */
    override fun onResume() {
        val model = getViewModel()
        BaseViewModel.launchWithMessage(model) {
            model.getUserPrivilegesUseCase.asFlow(Unit).collect(PrivilegeListCollector(model))
        }
        super.onResume()
    }
}
