/*
 * Suspends until a permission request, run on this fragment's child fragment manager with the
 * caller's request code, yields a ResultState.
 */
package app.permission

import androidx.fragment.app.Fragment
import kotlinx.coroutines.coroutineScope

suspend fun Fragment.requestFragmentPermissionsCoroutine(requestCode: Int, permissions: Array<String>): ResultState =
    coroutineScope {
        requestPermissionsWith(this@requestFragmentPermissionsCoroutine.childFragmentManager, requestCode, *permissions)
    }
