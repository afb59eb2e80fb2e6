/*
 * Runs as a coroutine body that asks for fine and coarse location together and reacts to the
 * single state it gets back. Only a grant leads to further work, which starts LocationGrantedJob.
 * Denied, waiting and permanently denied results end the body with no action.
 */
package app.home2

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.permission.PermanentlyDeniedState
import app.permission.DeniedState
import app.permission.GrantedState
import app.permission.requestPermissionsCoroutine
import app.permission.WaitingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationPermissionRequester(
    private val activity: AppCompatActivity,
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // The request runs on the main dispatcher, and its state is matched once the call resumes.
        // The granted job starts in viewModelScope rather than the scope passed in, so it can
        // outlive this coroutine and ends only when the view model is cleared.
        when (withContext(Dispatchers.Main) { activity.requestPermissionsCoroutine(permissions) }) {
            is GrantedState -> viewModel.viewModelScope.launch(block = LocationGrantedJob(viewModel))
            is DeniedState, is WaitingState, is PermanentlyDeniedState -> {}
        }
    }
}
