/*
 * Checks and requests Android runtime permissions, mapping each check onto
 * PwaPermissionStatusEnum. A status check first asks the system whether the permission is granted,
 * then whether a rationale should be shown. Failing both, it falls back to a value kept in
 * LocalRepository to tell a plain denial from a permanent one. The request helpers only start the
 * system dialog, and the result arrives in the activity's onRequestPermissionsResult under the
 * caller's request code. openAppSettings sends the user to this app's system settings page.
 */
package com.dravatro.aktivocore.ui.aktivolite.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dravatro.aktivocore.data.repositories.LocalRepository

object PwaPermissionUtils {

    /**
     * Checks for the current status of a pwa permission.
     */
    fun getCurrentPermissionStatus(
        context: Context,
        permission: String,
        localRepository: LocalRepository
    ): PwaPermissionStatusEnum {
        // When the permission isn't granted, context must be an Activity, since the rationale
        // check casts it and throws ClassCastException otherwise.
        return if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            PwaPermissionStatusEnum.allowed
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)) {
            PwaPermissionStatusEnum.denied
        } else {
            // Rationale is false both before the first request and after a permanent denial, so
            // the stored body sensor value decides: "denied" gives denied, and anything else, null
            // included, gives permanently_denied.
            if (localRepository.getBodySensorPermission() == "denied") {
                PwaPermissionStatusEnum.denied
            } else {
                PwaPermissionStatusEnum.permanently_denied
            }
        }
    }

    /**
     * Checks for the current status of an activity recognition status.
     */
    fun getActivityRecognitionPermissionStatus(
        context: Context,
        permission: String,
        localRepository: LocalRepository
    ): PwaPermissionStatusEnum {
        // Before Android 10 (Q) activity recognition is not a runtime permission, so this reports
        // allowed there without checking.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                PwaPermissionStatusEnum.allowed
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)) {
                PwaPermissionStatusEnum.denied
            } else {
                // Same fallback as above, but reading the stored activity recognition value.
                if (localRepository.getActivityRecognitionPermission() == "denied") {
                    PwaPermissionStatusEnum.denied
                } else {
                    PwaPermissionStatusEnum.permanently_denied
                }
            }
        } else {
            PwaPermissionStatusEnum.allowed
        }
    }

    fun isPermissionGranted(activity: Activity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests activity recognition permission depending on os version.
     */
    fun requestActivityRecognitionPermission(activity: Activity, requestCode: Int) {
        // Below Q nothing is requested, so no result callback fires for requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activityRecognitionPermission = Manifest.permission.ACTIVITY_RECOGNITION
            ActivityCompat.requestPermissions(activity, arrayOf(activityRecognitionPermission), requestCode)
        }
    }

    /**
     * Requests body sensors permission.
     */
    fun requestBodySensorPermissionDirectly(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.BODY_SENSORS), requestCode)
    }

    /**
     * This function opens the app settings.
     */
    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a URI such as package:<packageName>, which ACTION_APPLICATION_DETAILS_SETTINGS
        // needs to open this app's page.
        val uri: Uri = Uri.fromParts(ARG_PACKAGE, activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * This function checks if activity recognition permission is granted.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun isActivityRecognitionPermissionGranted(activity: Activity): Boolean {
        // Callers must first check that the SDK is Q (API 29) or higher, as the annotation
        // requires.
        val activityRecognitionPermission = Manifest.permission.ACTIVITY_RECOGNITION

        return ContextCompat.checkSelfPermission(activity, activityRecognitionPermission) == PackageManager.PERMISSION_GRANTED
    }
}
