/*
 * Drives a runtime permission request and reports each outcome through onPermissionResult as one
 * ResultState. requestPermissionsSafely answers at once with Granted, pauses with Waiting when a
 * rationale should be shown, or asks the system. A second call with the same request code after
 * Waiting skips those checks and asks directly. onRequestPermissionsResult then maps the system
 * answer to Granted, Denied or PermanentlyDenied.
 */
package app.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

abstract class BasePermissionFragment : Fragment() {

    /**
     * Marks request codes that stopped at WaitingState; the entry is removed once the follow-up
     * request is sent.
     */
    val pendingRationale = LinkedHashMap<Int, Boolean>()

    abstract fun onPermissionResult(result: ResultState)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps pendingRationale across configuration changes.
        retainInstance = true
    }

    fun requestPermissionsSafely(requestCode: Int, vararg permissions: String) {
        if (pendingRationale[requestCode] != null) {
            // Sends every permission passed in, whether granted or not.
            requestPermissions(permissions, requestCode)
            pendingRationale.remove(requestCode)
        } else {
            val notGrantedPermissions = permissions.filter { permission ->
                ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED
            }.toTypedArray()

            if (notGrantedPermissions.isNotEmpty()) {
                notGrantedPermissions.forEach {
                    if (shouldShowRequestPermissionRationale(it)) {
                        pendingRationale[requestCode] = true
                        onPermissionResult(WaitingState())
                        return
                    }
                }
                requestPermissions(notGrantedPermissions, requestCode)
            } else {
                onPermissionResult(GrantedState())
            }
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Empty grantResults, as when the request is interrupted, falls through to the denial
        // branches.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionResult(GrantedState())
        } else {
            // Any permission that still allows a rationale makes the outcome DeniedState; only
            // when none does is it PermanentlyDeniedState.
            permissions.forEach { permission ->
                if (shouldShowRequestPermissionRationale(permission)) {
                    val rationalePermissions = mutableListOf<String>()
                    permissions.forEachIndexed { index, permission ->
                        if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                            rationalePermissions.add(permission)
                        }
                    }
                    onPermissionResult(DeniedState())
                    return
                }
            }
            val deniedPermissions = mutableListOf<String>()
            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permission)
                }
            }
            onPermissionResult(PermanentlyDeniedState())
        }
    }
}
