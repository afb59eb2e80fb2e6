package permission

import androidx.activity.result.ActivityResultLauncher

/**
 * Asks for one runtime permission: the screen registers [launcher], a caller sets [callback] and
 * launches it, and the screen's result hands the answer on through [onPermissionResult].
 */
class PermissionRequester {
    var launcher: ActivityResultLauncher<String>? = null
    var callback: ((Boolean) -> Unit)? = null

    fun onPermissionResult(granted: Boolean) {
        callback?.invoke(granted)
    }
}
