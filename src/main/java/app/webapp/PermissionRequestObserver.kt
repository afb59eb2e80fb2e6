package app.webapp

import android.webkit.PermissionRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galvara.webapp.ui.InAppWebActivity

class PermissionRequestObserver(
    private val activity: InAppWebActivity,
    private val request: PermissionRequest?
) {
    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CameraPermissionHandler(request, activity)()
        }
    }
}
