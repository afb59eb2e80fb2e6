/*
 * Asks the activity for internet, camera and microphone permissions on the main dispatcher and
 * reports the outcome through the face verification view model's events. It suspends until that
 * request coroutine returns.
 */
package app.consultation.ui2

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import app.permission.PermissionDenied
import app.permission.PermissionGranted
import app.permission.PermissionRationale
import app.permission.RequestPermissionsCoroutine
import app.permission.WaitingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun permissionRequestCoroutine(activity: AppCompatActivity, viewModel: FaceVerificationViewModel)
{
  val list = arrayOf(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
  // Only PermissionDenied posts verificationFailedEvent; granted, rationale and waiting results
  // all post verificationSucceededEvent.
  when (withContext(Dispatchers.Main, RequestPermissionsCoroutine(activity, list)))
  {
    is PermissionGranted -> { viewModel.verificationSucceededEvent.postValue(Unit) }
    is PermissionRationale -> { viewModel.verificationSucceededEvent.postValue(Unit) }
    is PermissionDenied -> { viewModel.verificationFailedEvent.postValue(Unit) }
    is WaitingState -> { viewModel.verificationSucceededEvent.postValue(Unit) }
  }
}
