/*
 * Lets the user choose images or videos, preferring the system photo picker and falling back to an
 * ACTION_PICK intent. Each pick method tries three routes in order. First comes the photo picker,
 * on Android 11 (R) or higher when it is available. Next comes the legacy picker, when media read
 * permission is held. Otherwise it requests permission with code 101. That request does not retry
 * the pick, so the caller must call the pick method again after a grant.
 */
package com.dravatro.aktivocore.ui.aktivolite.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PhotoPickerUtils {

    const val REQUEST_STORAGE_PERMISSION = 101

    fun isPhotoPickerAvailable(): Boolean {
        // Below R the availability check is skipped and false is returned outright.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()
        } else false
    }

    fun pickImagesAndVideos(
        activity: Activity,
        launcher: ActivityResultLauncher<PickVisualMediaRequest>,
        legacyLauncher: ActivityResultLauncher<Intent>
    ) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isPhotoPickerAvailable() -> {
                launcher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                )
            }
            hasStoragePermission(activity) -> launchLegacyPicker(activity, legacyLauncher, false)
            else -> requestStoragePermission(activity)
        }
    }

    fun pickOnlyImages(
        activity: Activity,
        launcher: ActivityResultLauncher<PickVisualMediaRequest>,
        legacyLauncher: ActivityResultLauncher<Intent>
    ) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isPhotoPickerAvailable() -> {
                launcher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
            hasStoragePermission(activity) -> launchLegacyPicker(activity, legacyLauncher, true)
            else -> requestStoragePermission(activity)
        }
    }

    fun hasStoragePermission(context: Context): Boolean {
        // From Android 13 (TIRAMISU) only READ_MEDIA_IMAGES is checked, so holding video
        // permission alone counts as no permission.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 splits media access, so the image and video permissions are requested
                // together under code 101.
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            },
            REQUEST_STORAGE_PERMISSION
        )
    }

    fun launchLegacyPicker(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        isImageOnly: Boolean
    ) {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = if (isImageOnly) "image/*" else "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                if (isImageOnly) arrayOf("image/*") else arrayOf("image/*", "video/*")
            )
        }
        launcher.launch(intent)
    }
}
