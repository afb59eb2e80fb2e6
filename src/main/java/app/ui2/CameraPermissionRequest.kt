/*
 * Requests the camera permission on the main dispatcher and turns the outcome into one view model
 * action. Granted sends PermissionState(true), while denied and permanently denied both send
 * PermissionState(false), so the view model cannot tell those two apart. A rationale result sends
 * ButtonRecomposer instead of any permission state.
 */
package app.ui2

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import app.permission.PermissionDenied
import app.permission.PermissionGranted
import app.permission.PermissionPermanentlyDenied
import app.permission.PermissionRationale
import app.permission.PermissionRequestBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraPermissionRequest(
    private val activity: AppCompatActivity,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // PermissionRequestBlock runs as the withContext body on Dispatchers.Main, and its result
        // is matched against the four outcome types.
        when(val result = withContext(
            Dispatchers.Main,
            PermissionRequestBlock(activity, arrayOf(Manifest.permission.CAMERA)))){
            is PermissionGranted -> {
                viewModel.sendAction(PermissionState(true))
            }
            is PermissionDenied -> {
                viewModel.sendAction(PermissionState(false))
            }
            is PermissionRationale -> {
                // No permission state is sent for a rationale, only ButtonRecomposer.
                viewModel.sendAction(ButtonRecomposer)
            }
            is PermissionPermanentlyDenied -> {
                viewModel.sendAction(PermissionState(false))
            }
        }
    }
}
