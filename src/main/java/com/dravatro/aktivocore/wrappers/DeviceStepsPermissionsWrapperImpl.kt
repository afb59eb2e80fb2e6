/*
 * Answers the permission check by querying ContextCompat against the given context.
 */
package com.dravatro.aktivocore.wrappers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class DeviceStepsPermissionsWrapperImpl(
    val context: Context
) : DeviceStepsPermissionsWrapper {

    /**
     * check that activity recognition permission is granted
     */
    override fun activityRecognitionPermissionGranted(): Boolean {

        // ACTIVITY_RECOGNITION became a runtime permission in API 29 (Q); on older releases there
        // is nothing to request, so the method returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }


    }
}
