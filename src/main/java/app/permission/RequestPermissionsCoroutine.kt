/*
 * Suspends for a permission request run on the activity's support fragment manager, always using
 * request code 1.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.coroutineScope

suspend fun AppCompatActivity.requestPermissionsCoroutine(permissions: Array<String>): ResultState = coroutineScope {
    requestPermissionsWith(this@requestPermissionsCoroutine.supportFragmentManager, 1, *permissions)
}
