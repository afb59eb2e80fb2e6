/*
 * Dialog fragment that shows the my-activities layout. setupViews puts a FilterPagerAdapter into
 * the pager and links the tabs to its pages, and every resume dispatches MyActivitiesAction to the
 * activity-scoped MyActivitiesViewModel. The binding is built by FragmentMyActivitiesBinder, and
 * the fragment's own view model is a DoctorListViewModel.
 */
package notification.ui

import com.weldalia.elrotra.R

import activity.detail.ui.MyActivitiesAction
import activity.detail.ui.MyActivitiesViewModel
import app.coroutines2.BaseDialogFragment
import viewbinding.bindViewBinding
import app.tabs.FilterPagerAdapter
import com.weldalia.elrotra.databinding.FragmentMyActivitiesBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseDialogFragment(R.layout.fragment_my_activities, false) {

    private val binding: FragmentMyActivitiesBinding by bindViewBinding(this, FragmentMyActivitiesBinder.BINDER)
    override val viewModel: DoctorListViewModel by viewModel()
    /**
     * Scoped to the activity, so this fragment shares the instance with other fragments of the
     * same activity.
     */
    private val tabViewModel: MyActivitiesViewModel by activityViewModel()
    private lateinit var tabAdapter: FilterPagerAdapter

    override fun setupViews() {
        // Passing childFragmentManager and this fragment's lifecycle makes the page fragments
        // children of this fragment.
        tabAdapter = FilterPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = tabAdapter
        // Keeps up to three pages on each side of the visible page created.
        binding.pager.offscreenPageLimit = 3
        // Each tab is named by its page's filter (FilterPagerAdapter.FILTERS: all, appointments, orders).
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(listOf(R.string.my_activities_tab_all, R.string.my_activities_tab_appointments, R.string.my_activities_tab_orders)[position])
        }.attach()
    }

    override fun onResume() {
        // Dispatched on every resume, not only the first, and before super.onResume runs.
        tabViewModel.dispatchAction(MyActivitiesAction)
        super.onResume()
    }

}
