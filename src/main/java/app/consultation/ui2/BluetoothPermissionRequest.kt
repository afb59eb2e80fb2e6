package app.consultation.ui2

import app.coroutines.CoroutineLauncher
import app.coroutines.MainDispatcherHolder
import app.permission.RequestFragmentPermissionsCoroutine
import com.galvara.consultation.ui.VideoVoiceFragment

class BluetoothPermissionRequest(private val fragment: VideoVoiceFragment) {
    suspend fun request(): Any? {
        val permissions = arrayOf("android.permission.BLUETOOTH_CONNECT")
        // BLUETOOTH_CONNECT is a runtime permission from Android 12 onward. The request is made on
        // the main dispatcher because fragment permission requests touch the UI.
        return CoroutineLauncher.runInContext(MainDispatcherHolder.dispatcher, RequestFragmentPermissionsCoroutine(fragment, 2, permissions, null))
    }
}
