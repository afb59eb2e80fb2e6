/*
 * Requests the BLUETOOTH_CONNECT permission for the lobby fragment on the main dispatcher and
 * returns whatever the permission request coroutine produces.
 */
package app.consultation.ui2

import android.Manifest
import app.permission.RequestFragmentPermissionsCoroutine
import com.galvara.consultation.ui.LobbyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bluetoothPermissionCoroutine(fragment: LobbyFragment) = withContext(
  Dispatchers.Main,
  RequestFragmentPermissionsCoroutine(fragment, 2, arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
)
