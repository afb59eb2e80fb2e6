/*
 * Shows a tabbed pager of activity lists in a dialog-style base fragment. It uses a
 * fragment-scoped agreement model and an activity-scoped paging model shared with sibling
 * fragments. setupViews gives the pager its adapter before the tab mediator is attached, and each
 * resume sends an event to the shared model.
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
import app.base.BaseDialogFragment
import app.consultation.listeners.ViewModelStoreSupplier
import app.dispatch.ResultDispatcher
import app.dispatch.ViewBindingDelegate
import app.tabs.FilterTabAdapter
import app.ui.actions.ActivitiesPagingViewModel
import app.ui.actions.PlaceholderProvider
import com.weldalia.elrotra.databinding.FragmentMyActivitiesBinding
import com.google.android.material.tabs.TabLayoutMediator
import program.KoinViewModelProvider

class MyActivitiesFragment  constructor():BaseDialogFragment(R.layout.fragment_my_activities, false){
    lateinit var tabAdapter: FilterTabAdapter
    val binding: FragmentMyActivitiesBinding by viewBinding(FragmentMyActivitiesBinding::bind)
    // Scoped to this fragment, so this model's store and factory belong to this fragment and end
    // when it does.
    override val viewModel: AgreementViewModel by viewModel()
    // Scoped to the hosting activity, so every fragment in the same activity gets the same
    // instance.
    val sharedViewModel: ActivitiesPagingViewModel by activityViewModel()

    override fun setupViews() {
        this.tabAdapter = FilterTabAdapter(childFragmentManager, lifecycle)
        this.binding.viewPager.adapter = this.tabAdapter
        // Keeps up to three pages on each side of the current one created, so switching between
        // nearby tabs does not rebuild their fragments.
        this.binding.viewPager.offscreenPageLimit = 3
        val tabIndex = ResultDispatcher(this, 19)
        // attach() needs the pager to have its adapter already, which the lines above set; the
        // third argument is called for each tab with its position.
        TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, tabIndex).attach()
    }  

    override fun onResume() {
        this.sharedViewModel.onEvent(PlaceholderProvider)
        super.onResume()
    } 
}
