/*
 * Shows a paged notification list with pull-to-refresh. The view model's page LiveData reaches
 * pagingAdapter through a type 0 NotificationCallback. Adapter callbacks reach actionViewModel
 * through a type 1 callback. The adapter's load states drive the refresh spinner.
 */
package notification.ui

import com.weldalia.elrotra.R

import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseDialogFragment
import androidx.paging.LoadState
import app.home.adapters.RetryLoadStateAdapter
import app.home2.NavigationViewModel
import app.tabs.NotificationAdapter
import com.weldalia.elrotra.databinding.FragmentNotificationBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.bindViewBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class NotificationFragment : BaseDialogFragment(R.layout.fragment_notification, false) {

    override val viewModel: NotificationViewModel by viewModel()

    private val binding: FragmentNotificationBinding by bindViewBinding(this, FragmentNotificationBinder.BINDER)

    // Shared with the hosting activity.
    val actionViewModel: NavigationViewModel by activityViewModel()
    /**
     * Built when the fragment is constructed, before any view exists; actionViewModel is only
     * touched once the adapter invokes the callback.
     */
    val pagingAdapter = NotificationAdapter(NotificationCallback(this, 1))

    override fun onViewReady() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view registers a fresh one.
        viewModel.notificationPages.observe(viewLifecycleOwner, FunctionObserver(NotificationCallback(this, 0), 0))
    }

    override fun setupViews() {
        binding.swipeRefresh.setOnRefreshListener { pagingAdapter.refresh() }
        // The footer follows the append load state, and its retry action re-runs the adapter's
        // failed load.
        binding.recyclerView.adapter = pagingAdapter.withLoadStateFooter(RetryLoadStateAdapter { pagingAdapter.retry() })
        // Only load states the comparator treats as changed reach the collector. It follows the
        // view, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow.distinctUntilChanged { old, new -> old.refresh == new.refresh }.collect { states ->
                // The pull-to-refresh spinner shows while the first page (re)loads.
                binding.swipeRefresh.isRefreshing = states.refresh is LoadState.Loading
            }
        }
    }

    override fun onResume() {
        // Refreshing before super.onResume reloads the list every time the fragment resumes,
        // including the first time.
        pagingAdapter.refresh()
        super.onResume()
    }
}
