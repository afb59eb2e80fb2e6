package app.permission

import androidx.appcompat.app.AppCompatActivity
import dialogs.DialogEmitter
import kotlinx.coroutines.coroutineScope

/**
 * The request code is always 1, so calls from the same activity share it.
 */
suspend fun AppCompatActivity.requestPermissionsCoroutine(permissions: Array<String>): ResultState = coroutineScope {
    DialogEmitter.requestPermissions(this@requestPermissionsCoroutine, 1, *permissions)
}
