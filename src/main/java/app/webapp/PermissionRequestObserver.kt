package app.webapp

import android.webkit.PermissionRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galvara.webapp.ui.InAppWebActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

class PermissionRequestObserver(
    private val activity: InAppWebActivity,
    private val request: PermissionRequest?
) {
    suspend operator fun invoke() {
        coroutineScope {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CameraPermissionHandler(request, activity)()
                // The request is answered once, so the block does not run again on a later start.
                this@coroutineScope.cancel()
            }
        }
    }
}
