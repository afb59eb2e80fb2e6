/*
 * Answers a WebView permission request by granting its camera resources when the app holds the
 * camera permission, asking the user first if needed, and denies it otherwise. To ask, it suspends
 * on the activity's shared permissionHelper: it sets the callback before starting the launcher,
 * and the delivered result resumes the coroutine.
 */
package app.webapp

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import androidx.core.content.ContextCompat
import com.galvara.webapp.ui.InAppWebActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CameraPermissionHandler(
    private val request: PermissionRequest?,
    private val activity: InAppWebActivity
) {
    suspend operator fun invoke() {

        val cameraPermissions = arrayOf(
            "android.permission.CAMERA",
            "android.webkit.resource.VIDEO_CAPTURE"
        )

        // Null resources count as no match, so such requests are denied below.
        if (request != null && request.resources?.any { it in cameraPermissions } == true) {
            val permissionHelper = activity.permissionHelper
            val isGranted = if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            )
                true else
                // Suspend until the permission launcher delivers its result.
                suspendCancellableCoroutine { continuation ->
                    permissionHelper.callback = {
                        continuation.resume(it)
                    }
                    permissionHelper.launcher?.launch(Manifest.permission.CAMERA)
                }

            if (isGranted) {
                // Only matching resources are granted, e.g. a request for [VIDEO_CAPTURE,
                // AUDIO_CAPTURE] grants VIDEO_CAPTURE alone.
                request.grant(request.resources.filter { it in cameraPermissions }.toTypedArray())
            } else {
                request.deny()
            }
        } else {
            request?.deny()
        }
    }
}
