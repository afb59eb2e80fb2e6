/*
 * Shows a paged list of activities, and a ListFilter argument chooses which list. Instances must
 * come from newInstance so that the filter is in the arguments. The view model is scoped to the
 * activity, so every page of the host shares its paging streams and its loadingRequested flag.
 * onViewReady subscribes to a tab-refresh signal and to the one page stream that matches the
 * filter. setupViews wires up swipe-to-refresh, the adapter with a retry footer, and a load-state
 * collector that drives the spinner, the list's visibility and the scroll position.
 */
@file:OptIn(KoinInternalApi::class)

package activity.detail.ui





import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewbinding.viewBinding
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import image.ImageLoader
import activity.detail.ui.ActivityDetailListObserver
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import app.coroutines2.BaseDialogFragment
import app.core.NavigationAction
import androidx.core.view.isVisible
import androidx.paging.LoadState
import app.home.adapters.RetryLoadStateAdapter
import app.home2.NavigationViewModel
import app.dispatch.ViewBindingDelegate
import app.paging.ui.PagingItemAdapter
import app.tabs.ListFilter
import com.weldalia.elrotra.databinding.FragmentMyActivitiesPageBinding
import com.weldalia.elrotra.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class MyActivitiesFragment : BaseDialogFragment(R.layout.fragment_my_activities_page, false) {
    /**
     * Read lazily the first time it is used. requireArguments throws if the fragment was built
     * without newInstance, and the cast fails if the stored value is not a ListFilter.
     */
    private val filter: ListFilter by lazy { requireArguments().getSerializable(ARG_FILTER) as ListFilter }
    internal val binding: FragmentMyActivitiesPageBinding by viewBinding(MyActivitiesPageBinder.BINDER)
    /**
     * Scoped to the host activity, so sibling pages with other filters get this same instance.
     */
    private val myActivitiesViewModel: MyActivitiesViewModel by activityViewModel()

    override val viewModel: MyActivitiesViewModel
        get() = myActivitiesViewModel

    internal val orderViewModel: NavigationViewModel by activityViewModel()
    /**
     * Result launchers have to be registered while the fragment is being constructed. A property
     * initializer runs at that point, so it meets this requirement.
     */
    internal val activityDetailLauncher:
            ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 2),
        )
    internal val orderResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 1),
    )

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 2),
        )
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 3),
        )
    }

    /**
     * Created once for each fragment instance, so it outlives any one view, and setupViews
     * attaches it to each new RecyclerView.
     */
    internal val pagingAdapter = PagingItemAdapter(ActivityDetailListObserver(this, 2))

    override fun onViewReady() {
        orderViewModel.tabRefresh.observe(
            viewLifecycleOwner, Observer<Any?>(
                ActivityDetailListObserver(
                    this,
                    3
                )
            )
        )
        // Only the page stream that matches the filter is observed, each with its own observer id,
        // so this page receives no data from the other two streams.
        when (this.filter) {
            ListFilter.APPOINTMENT -> viewModel.appointmentPages.observe(
                viewLifecycleOwner, Observer<Any?>(
                    ActivityDetailListObserver(this, 0)
                )
            )

            ListFilter.ALL -> viewModel.myActivitiesPages.observe(
                viewLifecycleOwner,
                Observer<Any?>(ActivityDetailListObserver(this, 4)),
            )

            ListFilter.ORDER -> viewModel.orderPages.observe(
                viewLifecycleOwner, Observer<Any?>(
                    ActivityDetailListObserver(this, 1)
                )
            )
        }
    }

    override fun onAction(action: NavigationAction) {
        when (action) {
            // A match reloads the list from its first page through the adapter.
            MyActivitiesAction -> pagingAdapter.refresh()
        }
    }

    override fun setupViews() {
        binding.swipeRefreshLayout.setOnRefreshListener(ActivityResultHandler(this, 0))
        binding.recyclerView.adapter =
            pagingAdapter.withLoadStateFooter(
                RetryLoadStateAdapter { pagingAdapter.retry() },
            )
        // The view's lifecycleScope follows the view, so this collection stops when the view is
        // destroyed. Consecutive load states that the predicate treats as equal are dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            // Holds whether the previous emission was refreshing. For the sequence refresh=Loading
            // then refresh=NotLoading, refreshFinished is false for the first emission and true
            // for the second. It is true only on that transition.
            var refreshLoading = false
            pagingAdapter.loadStateFlow.distinctUntilChanged().collect { loadStates ->
                val refreshFinished = refreshLoading && loadStates.refresh is LoadState.NotLoading
                refreshLoading = loadStates.refresh is LoadState.Loading
                // An Error refresh state is not NotLoading, so a failed load keeps the list
                // visible instead of hiding it as empty.
                val emptyList = loadStates.refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0
                binding.recyclerView.isVisible = !emptyList
                // Checks the paging source's own refresh state. The swipe spinner copies
                // loadingRequested, so a reload that the user did not start shows only the
                // progress bar.
                if (loadStates.source.refresh is LoadState.Loading) {
                    binding.progressBar.isVisible = true
                    binding.swipeRefreshLayout.isRefreshing = viewModel.loadingRequested
                } else {
                    binding.progressBar.isVisible = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Cleared as soon as loading ends, so a later automatic reload does not show
                    // the swipe spinner.
                    if (viewModel.loadingRequested) {
                        viewModel.loadingRequested = false
                    }
                }
                // After a finished refresh with nothing left to prepend but more to append, the
                // list jumps to position 0 so reloaded data starts at the top.
                if (refreshFinished &&
                    loadStates.prepend.endOfPaginationReached && !loadStates.append.endOfPaginationReached
                ) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    companion object {
        private const val ARG_FILTER = "filter"

        @JvmStatic
        fun newInstance(filter: ListFilter) = MyActivitiesFragment().apply {
            arguments = android.os.Bundle().apply { putSerializable(ARG_FILTER, filter) }
        }
    }
}
