/*
 * Captures a photo with the system camera into a private app file that is shared through
 * FileProvider. captureImage builds a file under filesDir/images, turns it into a content URI, and
 * launches ACTION_IMAGE_CAPTURE with that URI as the output. It returns the File right away,
 * before anything is written, so the caller must keep it and read it only once the launcher
 * reports a result.
 */
package com.dravatro.aktivocore.ui.aktivolite.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

object CameraUtils {
    const val REQUEST_CAMERA_PERMISSION = 201

    private fun generateFileName(extension: String): String {
        // Produces names like capture_<millis>.jpg; two calls in the same millisecond produce the
        // same name.
        return "capture_${System.currentTimeMillis()}.$extension"
    }

    private fun getAuthority(applicationContext: Context): String {
        // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
        // covers the file.
        return applicationContext.packageName + ".com.dravatro.aktivocore.fileprovider"
    }

    fun canShowPermissionPopup(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    fun captureImage(
        activity: Activity,
        applicationContext: Context,
        launcher: ActivityResultLauncher<Intent>
    ): File {
        val newImage = File(File(activity.filesDir, FOLDER_NAME_IMAGES), generateFileName(
            IMG_FILE_EXTENSION))
        newImage.parentFile?.let {
            if(!it.exists()){
                it.mkdirs()
            }
        }
        // Removes any leftover file with the same name so the camera writes into an empty target.
        if (newImage.exists()) {
            newImage.delete()
        }

        val fileUri: Uri = FileProvider.getUriForFile(
            activity,
            getAuthority(applicationContext),
            newImage
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            // Grants the camera app temporary read and write access to the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        launcher.launch(intent)
        return newImage
    }

    fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun requestCameraPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
    }
}
