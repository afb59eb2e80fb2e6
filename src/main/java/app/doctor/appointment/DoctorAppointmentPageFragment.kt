/*
 * Shows one page of paged doctors for a single appointment type inside a BaseDialogFragment,
 * feeding the view model's paging LiveData into a paging adapter. The helper classes all receive
 * the fragment and reach back into its binding, adapter and view model. DoctorPagingDataHandler
 * passes data to the adapter, and AppointmentResultHandler handles both activity results and
 * swipe-to-refresh. PagingRetryAction drives the footer's retry, and LoadStateCollector turns the
 * adapter's load states into the refresh spinner's state.
 */
package app.doctor.appointment

import com.weldalia.elrotra.R
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseDialogFragment
import viewbinding.bindViewBinding
import com.weldalia.elrotra.databinding.FragmentDoctorAppointmentPageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home2.NavigationViewModel
import kotlinx.coroutines.launch
import app.home.adapters.RetryLoadStateAdapter

class DoctorAppointmentPageFragment : BaseDialogFragment(R.layout.fragment_doctor_appointment_page, true) {

    /**
     * Thread-safe lazy resolved through AppointmentPageLazyProvider with kind 0, which returns the
     * Koin ConfigurationManager.
     */
    private val configurationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppointmentPageLazyProvider(this, 0))

    val appointmentType by lazy(AppointmentArgumentsProvider(this))

    val binding: FragmentDoctorAppointmentPageBinding by bindViewBinding(this, DoctorAppointmentPageBinder.bindFunction)

    // The fragment itself owns this view model: each page instance gets its own, built with its
    // own appointment type.
    val viewModelLazy = viewModel<DoctorAppointmentPageViewModel>(parameters = AppointmentParametersProvider(this))

    // Shared with the hosting activity: every page in that activity receives the same
    // NavigationViewModel.
    val pagerViewModelLazy = activityViewModel<NavigationViewModel>()
    val pagerViewModel get() = pagerViewModelLazy.value

    /**
     * Registered while the fragment is constructed, because activity-result registration must
     * happen before the fragment reaches STARTED. Results go to AppointmentResultHandler.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AppointmentResultHandler(this))

    /**
     * Held as a field, so the same adapter and its loaded pages live as long as the fragment
     * instance. Item events go to AppointmentItemHandler.
     */
    val pagingAdapter = DoctorPagingAdapter(AppointmentItemHandler(this))

    override fun onViewReady() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        viewModel.doctorPagingData.observe(viewLifecycleOwner, DoctorPagingDataHandler(this))
    }

    override fun setupViews() {
        binding.swipeRefreshLayout.setOnRefreshListener(AppointmentResultHandler(this))

        val recyclerView = binding.recyclerView
        val footerAdapter = RetryLoadStateAdapter(PagingRetryAction(this))
        // The list gets the adapter concatenated with the load-state footer, so loading and retry
        // rows appear after the last doctor.
        recyclerView.adapter = pagingAdapter.withLoadStateFooter(footerAdapter)

        // Runs in the fragment's lifecycleScope, so collection continues until the fragment itself
        // is destroyed and stops the spinner each time a refresh stops loading.
        lifecycleScope.launch {
            LoadStateCollector(this@DoctorAppointmentPageFragment).collectLoadState()
        }
    }

    /**
     * Satisfies the base class's view model with the page view model, which is created on first
     * access.
     */
    override val viewModel: DoctorAppointmentPageViewModel
        get() = viewModelLazy.value
}
