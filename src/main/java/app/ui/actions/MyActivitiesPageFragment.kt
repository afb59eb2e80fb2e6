/*
 * Shows the user's activities as a paged list with pull-to-refresh and a retry footer.
 * onViewsReady observes the view model stream that matches activityFilter and submits each
 * PagingData to pagingAdapter. The adapter's load states then drive the refresh spinner and
 * whether the list is visible. A swipe or a ButtonRecomposer.Refresh action refreshes the adapter,
 * which makes the view model's Pager build a new paging source. Activity-result launchers are
 * registered in field initializers and init, so registration happens during construction, before
 * the fragment is created, as the Activity Result API requires.
 */
package app.ui.actions

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.base.BaseDialogFragment
import app.callbacks.LoginResultCallback
import app.core.action.UserActionEvent
import app.dispatch.ViewBindingDelegate
import app.ui.events.FunctionObserver
import app.home.adapter.RetryLoadStateAdapter
import app.paging.PagingItemAdapter
import app.tabs.FilterType
import app.ui.landing.NSHOLandingViewModel
import app.viewbinding.MyActivitiesPageBinding
import com.weldalia.elrotra.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyActivitiesPageFragment :
    BaseDialogFragment<ActivitiesPagingViewModel, MyActivitiesPageBinding>(
        layoutResId = R.layout.my_activities_page,
        false,
    ){

    val binding by ViewBindingDelegate(this, MyActivitiesPageBinding::bind)

    override fun getViewModel() = activitiesViewModel

    /**
     * Picks which of the view model's three streams onViewsReady observes.
     */
    private val activityFilter by lazy { FilterType.ALL }

    /**
     * ownerProducer returns this fragment, so both view models are scoped to it and are not shared
     * with the host activity.
     */
    private val activitiesViewModel: ActivitiesPagingViewModel by viewModel(
        ownerProducer = { this }
    )

    private val orderViewModel: NSHOLandingViewModel by viewModel(
        ownerProducer = { this }
    )

    val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LoginResultCallback()
    )

    /**
     * There is one adapter per fragment instance, and refresh, retry and submitData all act on it.
     */
    val pagingAdapter = PagingItemAdapter { }


    val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MyActivitiesResultCallback(this, 1)
    )

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), MyActivitiesResultCallback(this, 2)
        )
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), MyActivitiesResultCallback(this, 3)
        )
    }

    override fun  onAction(action: UserActionEvent){
        if(action is ButtonRecomposer){
            when(action){
                ButtonRecomposer.Refresh -> {
                    pagingAdapter.refresh()
                }
            }
        }
    }

    override fun setupViews() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            pagingAdapter.refresh()
        }

        binding.recyclerView.run {
            // The footer shows the append load state, and its retry button re-runs the failed
            // load. The RecyclerView gets the combined adapter.
            adapter = pagingAdapter.withLoadStateFooter(
                RetryLoadStateAdapter {
                    pagingAdapter.retry()
                }
            )
        }

        // This is scoped to the view lifecycle, so collection stops when the view is destroyed.
        // collectLatest drops an unfinished update when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch{
            pagingAdapter.loadStateFlow.collectLatest {
                binding.swipeRefreshLayout.isRefreshing = it.refresh is LoadState.Loading
                // The spinner is on only while refresh is Loading, and the list is hidden only on
                // a refresh Error. For example, Loading keeps the list visible, Error hides it and
                // NotLoading shows it again.
                binding.recyclerView.isVisible = it.refresh as? LoadState.Error == null
            }
        }
    }

    override fun onViewsReady() {

        // A false isLoading from the order view model also stops the spinner; a true value is
        // ignored.
        orderViewModel.isLoading.observe(
            viewLifecycleOwner, FunctionObserver(
                block = {
                    if(!it) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            )
        )

        when (activityFilter) {
            FilterType.ALL -> {
                getViewModel().activitiesLiveData.observe(viewLifecycleOwner, FunctionObserver(
                    block = {
                        binding.swipeRefreshLayout.isRefreshing = false
                        lifecycleScope.launch {
                            // This runs in the fragment's lifecycleScope. submitData suspends
                            // until the next PagingData arrives or the scope ends, so each
                            // emission gets its own coroutine.
                            pagingAdapter.submitData(it)
                        }
                    }
                ))
            }

            FilterType.APPOINTMENT -> {
                getViewModel().appointmentsLiveData.observe(viewLifecycleOwner, FunctionObserver(
                    block = {
                        binding.swipeRefreshLayout.isRefreshing = false
                        lifecycleScope.launch {
                            pagingAdapter.submitData(it)
                        }
                    }
                ))
            }

            FilterType.ORDER -> {
                getViewModel().prescriptionsLiveData.observe(viewLifecycleOwner, FunctionObserver(
                    block = {
                        binding.swipeRefreshLayout.isRefreshing = false
                        lifecycleScope.launch {
                            pagingAdapter.submitData(it)
                        }
                    }
                ))
            }
        }
    }

}
