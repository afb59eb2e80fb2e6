package app.payment.checkout

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.permission.PermissionDenied
import app.permission.PermissionDismissed
import app.permission.PermissionGranted
import app.permission.WaitingState
import app.permission.requestFragmentPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun requestLocationPermission(
    fragment: Fragment,
    viewModel: PaymentChannelViewModel,
    requestKey: String,
) {
    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // The permission prompt runs on the main thread, whatever dispatcher the caller is on.
    val grantedResult = withContext(Dispatchers.Main) {
        requestFragmentPermissions(fragment, 202, permissions)
    }

    // WaitingState counts as a denial and posts requestKey. Only a dismissal posts Unit without
    // the key.
    when (grantedResult) {
        is PermissionGranted -> viewModel.viewModelScope.launch {
            viewModel.pendingLocationEvent(Unit).collect(
                LocationResultCollector(
                    viewModel = viewModel,
                    requestKey = requestKey,
                )
            )
        }
        is WaitingState -> viewModel.permissionDeniedEvent.postValue(requestKey)
        is PermissionDenied -> viewModel.permissionDeniedEvent.postValue(requestKey)
        is PermissionDismissed -> viewModel.permissionDismissedEvent.postValue(Unit)
    }
}
