/*
 * Requests the internet, camera and audio permissions on the main dispatcher and turns the outcome
 * into a LiveData signal on the view model. A rationale result goes to rationaleLiveData, while
 * granted, denied and waiting all post to permissionsLiveData.
 */
package app.poc

import android.Manifest
import app.permission.DeniedState
import app.permission.GrantedState
import app.permission.RationaleState
import app.permission.RequestPermissionsCoroutine
import app.permission.ResultState
import app.permission.WaitingState
import com.galvara.consultation.ui.poc.POCVideoFaceDetectorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PocPermissionCoroutine(
    private val activity: POCVideoFaceDetectorActivity,
    private val viewModel: PocViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val permissions = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        )
        val result = withContext(
            Dispatchers.Main,
            RequestPermissionsCoroutine(activity, permissions, null),
        ) as ResultState
        // Observers of permissionsLiveData receive the same Unit for granted, denied and waiting,
        // so they cannot tell these apart.
        return when (result) {
            is GrantedState -> viewModel.permissionsLiveData.postValue(Unit)
            is RationaleState -> viewModel.rationaleLiveData.postValue(Unit)
            is DeniedState -> viewModel.permissionsLiveData.postValue(Unit)
            is WaitingState -> viewModel.permissionsLiveData.postValue(Unit)
        }
    }
}
