package notification.ui

import com.weldalia.elrotra.R

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseDialogFragment
import app.dialogs2.UiActionLambda
import app.doctor.appointment.StateCollector
import app.home.adapters.RetryLoadStateAdapter
import app.home2.NavigationViewModel
import app.home2.ViewModelFactoryProvider
import app.dispatch.ViewBindingDelegate
import app.tabs.NotificationAdapter
import com.weldalia.elrotra.databinding.FragmentNotificationBinding
import app.ui.result.ResultDispatcher
import app.viewmodel.ViewModelFactory
import consent.LazyStoreProvider
import di.ScopeLookup
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class NotificationFragment : BaseDialogFragment(R.layout.fragment_notification, false) {

    /**
     * Resolved lazily on first access, with the factory built from this fragment's component
     * scope.
     */
    override val viewModel: NotificationViewModel by run {
        val owner = { this }
        val scope = ScopeLookup.componentScope(this)
        val factoryProducer = ViewModelFactoryProvider(owner, scope, 8)
        createViewModelLazy(
            NotificationViewModel::class,
            LazyStoreProvider(owner, 10),
            factoryProducer = factoryProducer,
        )
    }

    private val binding: FragmentNotificationBinding by ViewBindingDelegate(this, FragmentNotificationBinder.BINDER)

    // Shared with the hosting activity.
    val actionViewModel: NavigationViewModel by run {
        // The owner lambda defers requireActivity() to first access, which throws if the fragment
        // is detached then.
        val owner = { requireActivity() }
        val scope = ScopeLookup.componentScope(this)
        val factoryProducer = ViewModelFactoryProvider(owner, scope, 7)
        createViewModelLazy(
            NavigationViewModel::class,
            LazyStoreProvider(owner, 9),
            factoryProducer = factoryProducer,
        )
    }
    /**
     * Item taps use callback type 1, which dispatches the notification through actionViewModel.
     */
    val pagingAdapter = NotificationAdapter(NotificationCallback(this, 1))

    override fun onViewReady() {
        // Bound to viewLifecycleOwner so the observer is removed with the view and not doubled
        // when the view is recreated.
        viewModel.notificationPages.observe(viewLifecycleOwner, FunctionObserver(NotificationCallback(this, 0), 0))
    }

    override fun setupViews() {
        binding.swipeRefresh.setOnRefreshListener(ResultDispatcher(this, 14))
        binding.recyclerView.adapter = pagingAdapter.withLoadStateFooter(RetryLoadStateAdapter(UiActionLambda(this, 13)))
        // Only load states the comparator treats as changed reach the collector.
        lifecycleScope.launch {
            pagingAdapter.loadStateFlow.distinctUntilChanged(ViewModelFactory(29)).collect(StateCollector(this@NotificationFragment, 9))
        }
    }

    override fun onResume() {
        // Every resume reloads the list, so returning to the screen shows fresh notifications.
        pagingAdapter.refresh()
        super.onResume()
    }
}
