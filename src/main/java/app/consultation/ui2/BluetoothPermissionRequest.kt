/*
 * Requests the Android BLUETOOTH_CONNECT runtime permission through the fragment's coroutine
 * permission helper, switching to the main dispatcher first and returning the helper's
 * ResultState.
 */
package app.consultation.ui2

import app.permission.ResultState
import app.permission.requestFragmentPermissionsCoroutine
import com.galvara.consultation.ui.VideoVoiceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BluetoothPermissionRequest(private val fragment: VideoVoiceFragment) {
    suspend fun request(): ResultState {
        val permissions = arrayOf("android.permission.BLUETOOTH_CONNECT")
        return withContext(Dispatchers.Main) { fragment.requestFragmentPermissionsCoroutine(2, permissions) }
    }
}
