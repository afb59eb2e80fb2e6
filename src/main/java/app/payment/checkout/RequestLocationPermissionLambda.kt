/*
 * Requests fine and coarse location, then branches on the outcome. A grant starts a
 * current-location lookup whose result goes to LocationResultCollector together with coverageUrl.
 * Every other state posts one of the view model's permission events instead.
 */
package app.payment.checkout

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.permission.DeniedState
import app.permission.GrantedState
import app.permission.PermanentlyDeniedState
import app.permission.WaitingState
import app.permission.requestFragmentPermissionsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun requestLocationPermission(
    fragment: Fragment,
    viewModel: PaymentChannelViewModel,
    coverageUrl: String,
) {
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // The permission request is switched to Dispatchers.Main because it goes through the fragment,
    // and the caller may be running on any dispatcher.
    val grantedResult = withContext(Dispatchers.Main) {
        fragment.requestFragmentPermissionsCoroutine(202, permissions)
    }

    // WaitingState counts as a denial and posts coverageUrl. Only a dismissal posts Unit without
    // the URL.
    when (grantedResult) {
        is GrantedState -> viewModel.viewModelScope.launch {
            // Launched in viewModelScope, so this function returns without waiting for the lookup,
            // and the lookup ends when the view model's scope is cancelled.
            viewModel.getCurrentLocationUseCase.asFlow(Unit).collect(
                LocationResultCollector(
                    viewModel = viewModel,
                    coverageUrl = coverageUrl,
                )
            )
        }
        is WaitingState -> viewModel.permissionDeniedEvent.postValue(coverageUrl)
        is DeniedState -> viewModel.permissionDeniedEvent.postValue(coverageUrl)
        is PermanentlyDeniedState -> viewModel.permissionDismissedEvent.postValue(Unit)
    }
}
