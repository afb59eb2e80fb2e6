/*
 * Lists notifications in a paged, pull-to-refresh list. The view model's paging LiveData is
 * observed against the view lifecycle, and each emission goes to the adapter through the kind-0
 * handler. Taps on items go through the kind-1 handler to the activity-scoped navigation model.
 * Load states are collected while the view exists, and the adapter reloads on each resume.
 */
@file:OptIn(KoinInternalApi::class)

package app.notifications





import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding
import org.koin.core.annotation.KoinInternalApi
import com.weldalia.elrotra.R


import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.callbacks.NavigationViewModel
import app.consultation.listeners.ViewModelStoreSupplier
import app.dispatch.Observer2
import app.dispatch.ResultDispatcher
import app.dispatch.ViewBindingDelegate
import app.di.ModuleFactory
import app.face.overlay.ActionInvoker
import app.home.adapter.RetryLoadStateAdapter
import app.tabs.NotificationPagingAdapter
import app.ui.actions.LoadStateEmitter
import com.weldalia.elrotra.databinding.FragmentNotificationBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import program.KoinViewModelProvider

class NotificationFragment  constructor():BaseDialogFragment(R.layout.fragment_notification, false){
   
    val binding: FragmentNotificationBinding by viewBinding(NotificationBinder)

    // Scoped to the fragment, so it lives as long as this fragment.
    override val viewModel: NotificationViewModel by viewModel()

    // Scoped to the hosting activity, so other fragments in it share the same instance.
    val actionViewModel: NavigationViewModel by activityViewModel()
    /**
     * This is a property set when the fragment is constructed, so the same adapter is kept when
     * the view is recreated.
     */
    val pagingAdapter: NotificationPagingAdapter = NotificationPagingAdapter(NotificationEventHandler(this, 1))  

    override fun onViewsReady() {
        val pagingDataLiveData = viewModel.pagingData
        val viewLifecycleOwner = this.viewLifecycleOwner
        val pagingDataCollector = NotificationEventHandler(this, 0)
        val observer = Observer2(pagingDataCollector, 7)
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so old views get no page data.
        pagingDataLiveData.observe(viewLifecycleOwner, observer)
    }  

    override fun setupViews() {
        val refreshListener = ResultDispatcher(this, 20)
        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener)
        val recyclerView = this.binding.recyclerView
        val adapter = RetryLoadStateAdapter(ActionInvoker(this, 20))
        // The footer adapter shows the append load state below the list items.
        recyclerView.adapter = this.pagingAdapter.withLoadStateFooter(adapter)
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
                  val loadStateFlow = pagingAdapter.loadStateFlow

                  val notificationCount = ModuleFactory(14)

                  // Consecutive load states that the given comparator treats as equal are dropped
                  // before they reach the collector.
                  val distinctUntilChangedBy = loadStateFlow.distinctUntilChanged(notificationCount)

                  distinctUntilChangedBy.collect(LoadStateEmitter(this@NotificationFragment, 1))
        }
    }  

    override fun onResume() {
        // Reloads from the first page each time the fragment resumes.
        this.pagingAdapter.refresh()
        super.onResume()
    } 
     
}
