package app.doctor.appointment

import app.doctor.appointment.AppointmentTypeSwitchMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseDialogFragment
import viewbinding.bindViewBinding
import com.weldalia.elrotra.databinding.FragmentDoctorAppointmentPageBinding
import common.ObserverWrapper
import app.payment.checkout.ServiceLocatorLambda
import common.ValidatePhoneOtpResponseHandler
import app.home2.NavigationViewModel
import kotlinx.coroutines.launch
import app.home.adapters.RetryLoadStateAdapter
import org.koin.android.ext.android.getKoinScope
import app.payment.managecard.LazyOwnerProvider

class DoctorAppointmentPageFragment : BaseDialogFragment(2131558620, true) {

    /**
     * Resolved on first use, once the fragment's Koin scope is available.
     */
    private val configurationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppointmentPageLazyProvider(this, 0))

    val appointmentArguments by lazy(AppointmentArgumentsProvider(this, 0))

    val binding: FragmentDoctorAppointmentPageBinding by bindViewBinding(this, DoctorAppointmentPageBinder.bindFunction)

    val viewModelLazy = run {
        // The fragment itself owns this view model
        val ownerProducer = AppointmentPageLazyProvider(this, 2)
        // Because the owner is this fragment, each page instance gets its own view model, built
        // with its own arguments.
        createViewModelLazy(
            DoctorAppointmentPageViewModel::class,
            LazyOwnerProvider(ownerProducer, 19),
            ServiceLocatorLambda(ownerProducer, 18, AppointmentArgumentsProvider(this, 1), getKoinScope())
        )
    }

    val pagerViewModelLazy = run {
        // Shared with the hosting activity
        val ownerProducer = AppointmentPageLazyProvider(this, 1)
        // Because the owner is the activity, every page in that activity receives the same
        // NavigationViewModel.
        createViewModelLazy(
            NavigationViewModel::class,
            LazyOwnerProvider(ownerProducer, 18),
            ValidatePhoneOtpResponseHandler(16, ownerProducer, getKoinScope())
        )
    }

    /**
     * registerForActivityResult must be called before the fragment is created, so it is done as a
     * property initializer.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AppointmentResultHandler(this))

    /**
     * Created with the fragment, not the view, so it already exists when setupViews attaches it
     * and the load-state collector reads it.
     */
    val pagingAdapter = AppointmentTypeSwitchMap(AppointmentItemHandler(this, 0))

    override fun onViewReady() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get duplicate updates.
        viewModel.doctorPagingData.observe(viewLifecycleOwner, ObserverWrapper(AppointmentItemHandler(this, 1), 7))
    }

    override fun setupViews() {
        binding.swipeRefreshLayout.setOnRefreshListener(AppointmentResultHandler(this))

        val recyclerView = binding.recyclerView
        val footerAdapter = RetryLoadStateAdapter(AppointmentArgumentsProvider(this, 2))
        // The footer adds a load-state row after the list items.
        recyclerView.adapter = pagingAdapter.withLoadStateFooter(footerAdapter)

        // This runs in the fragment's lifecycleScope, so collection lasts until the fragment
        // itself is destroyed, not just its view.
        lifecycleScope.launch {
            LoadStateCollector(this@DoctorAppointmentPageFragment).collectLoadState()
        }
    }

    override val viewModel: DoctorAppointmentPageViewModel
        get() = viewModelLazy.value
}
