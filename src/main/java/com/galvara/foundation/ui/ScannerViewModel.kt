package com.galvara.foundation.ui

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import app.core.NavigationAction
import app.coroutines2.BaseViewModel
import app.permission.GrantedState
import app.permission.requestPermissionsCoroutine

/** Camera-permission outcome for the QR scanner screen. */
sealed class ScannerPermission : NavigationAction {
    /** The camera may be used: the scanner starts. */
    object Granted : ScannerPermission()

    /** The camera was refused: the screen explains and offers the app settings. */
    object Denied : ScannerPermission()
}

class ScannerViewModel : BaseViewModel() {

    /** Asks for the camera permission if needed and sends the outcome to the screen as an action. */
    suspend fun verifyPermission(activity: AppCompatActivity) {
        val state = activity.requestPermissionsCoroutine(arrayOf(Manifest.permission.CAMERA))
        dispatchAction(if (state is GrantedState) ScannerPermission.Granted else ScannerPermission.Denied)
    }
}
