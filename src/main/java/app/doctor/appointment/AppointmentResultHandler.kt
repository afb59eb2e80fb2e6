/*
 * Handles results returned to the appointment page and pull-to-refresh gestures. Each recognised
 * result code triggers one navigation or event on the pager view model. Unlisted codes do nothing.
 * A refresh marks the view model initialized and reloads the paging adapter.
 */
package app.doctor.appointment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home2.HomeEvent

internal class AppointmentResultHandler(private val fragment: DoctorAppointmentPageFragment) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 300) return
        if (result.resultCode == 403) {
            fragment.pagerViewModel.openRegistration()
            return
        }
        if (result.resultCode == 100) {
            fragment.pagerViewModel.openMyActivity()
            return
        }
        if (result.resultCode == 101) {
            fragment.pagerViewModel.dispatchAction(HomeEvent.BackToHome)
            return
        }
        if (result.resultCode == 300) {
            fragment.pagerViewModel.dispatchAction(HomeEvent.ReloadTabs)
            return
        }
        if (result.resultCode == 701) {
            // With no data intent this passes null, and with data but no extra it passes -1.
            fragment.pagerViewModel.openPrivilege(result.data?.getIntExtra("privilege-provider-id", -1))
            return
        }
    }

    override fun onRefresh() {
        // The flag is set before refresh() so it is already true while the reload runs.
        fragment.viewModel.isInitialized = true
        fragment.pagingAdapter.refresh()
    }
}
