/*
 * Works out, by Android version, which camera and media permissions a combined camera and gallery
 * picker needs, asks for them, and opens a system chooser that offers a gallery picker alongside
 * photo and video capture. Each capture intent first prepares a target file through
 * MediaPickerUtil and stores its absolute path in MediaPickerUtil.currentPhotoPath or
 * currentVideoPath, so the result handler can find the captured file. checkPermissionEnumStatus
 * takes camera and storage states sent from a web page. It then opens the chooser, requests
 * permissions with code 1003, or posts a "failed" message back to the page through the WebView.
 * Permission requests and the chooser run asynchronously, so their outcomes arrive in the
 * activity's callbacks and not here.
 */
package com.dravatro.aktivocore.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.WebView
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.File

object PermissionUtils {
    /**
     * Returns true on API 33 (TIRAMISU) and above. The choice between the READ_MEDIA_* permissions
     * and the older external-storage permissions in this object rests on this result.
     */
    fun isBuildVersionTOrGreater(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        return false
    }

    /**
     * Returns true only below API 33 (TIRAMISU), the exact complement of isBuildVersionTOrGreater,
     * whatever its name says.
     */
    private fun isBuildVersionMOrGreater(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        return false
    }


    private fun mediaGalleryIntent(): Intent {
        var i = Intent(Intent.ACTION_GET_CONTENT)
        i.type = "*/*"
        val mimetypes = arrayOf("image/*", "video/*")
        i.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        return i
    }

    /**
     * The image-capture intent writes to a file in MediaPickerUtil's directory under
     * MediaPickerUtil's file name. That file is handed over as a FileProvider content URI, so the
     * camera app can write to it.
     */
    private fun cameraIntent(applicationContext: Context, activity: Activity): Intent {
        val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val mediaFile =
            File(MediaPickerUtil.getFileDirectory(applicationContext), MediaPickerUtil.getFileName())
        // An existing file at the path is deleted, so a stale image is not read as the new
        // capture. Otherwise the parent directories are created; parentFile!! throws
        // NullPointerException if the path has no parent.
        if (mediaFile.exists()) {
            mediaFile.delete()
        } else {
            mediaFile.parentFile!!.mkdirs()
        }
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority's provider.
        val outputFileUri: Uri = FileProvider.getUriForFile(
            activity,
            MediaPickerUtil.getAuthority(applicationContext),
            mediaFile
        )
        // The path is stored before any capture happens, and each call replaces the previous
        // value.
        MediaPickerUtil.currentPhotoPath = mediaFile.absolutePath
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        return imageCaptureIntent
    }

    /**
     * Same steps as cameraIntent, for MediaPickerUtil.getVideoFileName() and currentVideoPath.
     */
    private fun videoIntent(applicationContext: Context, activity: Activity): Intent {
        val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        val videoFile = File(
            MediaPickerUtil.getFileDirectory(applicationContext),
            MediaPickerUtil.getVideoFileName()
        )
        if (videoFile.exists()) {
            videoFile.delete()
        } else {
            videoFile.parentFile!!.mkdirs()

        }
        val outputFileUri: Uri = FileProvider.getUriForFile(
            activity,
            MediaPickerUtil.getAuthority(applicationContext),
            videoFile
        )
        MediaPickerUtil.currentVideoPath = videoFile.absolutePath
        videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        return videoCaptureIntent
    }

    /**
     * The gallery intent is the chooser's main target, and both capture intents are added as
     * EXTRA_INITIAL_INTENTS, so all three show in one list. Building both capture intents prepares
     * both files and sets both current paths, even though the user picks only one.
     */
    private fun launchIntentChooser(applicationContext: Context, activity: Activity) {
        val chooserIntent = Intent.createChooser(mediaGalleryIntent(), "")
        val extraIntents = arrayOf<Intent>(cameraIntent(applicationContext, activity), videoIntent(applicationContext, activity))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
        // The outcome arrives in the activity's onActivityResult with request code 5.
        activity.startActivityForResult(chooserIntent, 5)

    }

    /**
     * Asks for CAMERA plus READ_MEDIA_IMAGES and READ_MEDIA_VIDEO on API 33 and above, or CAMERA
     * plus external-storage read and write below that. Code 1003 is shared with the other requests
     * here, so the result callback cannot tell them apart by code.
     */
    private fun requestCameraPermission(activity: Activity) {
        activity.requestPermissions(
            if (isBuildVersionTOrGreater()) arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ) else arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 1003
        )
    }

    /**
     * Uses the same version split as requestCameraPermission, without CAMERA.
     */
    private fun requestStoragePermission(activity: Activity) {
        activity.requestPermissions(
            if (isBuildVersionTOrGreater()) arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ) else arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            1003
        )
    }

    /**
     * Posting to the WebView's thread is required because evaluateJavascript must run on the UI
     * thread. With key "CHECK_CAMERA_PERMISSION" and status "failed", the script starts
     * window.aktivoSendMessageToPWA({'requestKey' : 'CHECK_CAMERA_PERMISSION', 'status' :
     * 'failed', ...
     */
    private fun respondBackToPwa(webView: WebView, requestKey: String, status: String, payload: String) {
        webView.post {
            val jsMethod =
                "window.aktivoSendMessageToPWA({'requestKey' : '$requestKey'" +
                        ", 'status' : '" + status + "'" +
                        ", 'payload' : '" + payload + "' }" +
                        ")"
            // The result of the script is ignored
            webView.evaluateJavascript(jsMethod) { }
        }
    }

    /**
     * On API 33 and above, returns true only when all three permissions are granted. Below API 33
     * it returns false without checking.
     */
    private fun isPermissionGrantedFor13OrGreater(activity: Activity): Boolean {
        return if (isBuildVersionTOrGreater()) return !isPermissionNotGranted(arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        ), activity) else false
    }

    /**
     * This is the below-33 counterpart: it returns true only if CAMERA and both external-storage
     * permissions are all granted.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isPermissionGrantedUpTo13(activity: Activity): Boolean {
        return !isPermissionNotGranted(arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), activity)
    }

    /**
     * Returns true at the first permission not granted and stops checking. An empty array returns
     * false, which counts as nothing missing.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isPermissionNotGranted(permissions: Array<String>, activity: Activity): Boolean {
        for (permission in permissions) {
            val isPermissionNotGranted =
                (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            if (isPermissionNotGranted) {
                return true
            }
        }
        return false
    }

    /**
     * Below API 33 the permissions are checked before the chooser opens.
     */
    fun launchCameraGalleryChooser(activity: Activity, applicationContext: Context) {
        if (isBuildVersionTOrGreater()) {
            checkCameraPermissionForIntentChooserFor13OrGreater()
        } else if (isBuildVersionMOrGreater()) {
            checkCameraPermissionForIntentChooser(applicationContext, activity)
        } else {
            launchIntentChooser(applicationContext, activity)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkCameraPermissionForIntentChooser(
        applicationContext: Context,
        activity: Activity
    ) {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // If any of the three permissions is missing, all three are requested and the chooser
        // stays closed. It must be launched again after the permission result arrives.
        if (isPermissionNotGranted(permissions, activity)) {
            activity.requestPermissions(permissions, 1003)
        } else {
            launchIntentChooser(applicationContext, activity)
        }
    }

    private fun checkCameraPermissionForIntentChooserFor13OrGreater() {
    }

    /**
     * Picks the permission set that matches the API level and returns true only when every
     * permission in that set is granted.
     */
    fun isPermissionGranted(activity: Activity): Boolean {
        return if (isBuildVersionTOrGreater()) {
            return isPermissionGrantedFor13OrGreater(activity)
        } else if (isBuildVersionMOrGreater()) {
            return isPermissionGrantedUpTo13(activity)
        } else {
            true
        }
    }

    fun checkPermissionEnumStatus(
        cameraPermissionEnum: PwaPermissionEnum,
        storagePermissionEnum: PwaPermissionEnum,
        applicationContext: Context,
        activity: Activity,
        webView: WebView
    ) {
        // The camera state is tested before the storage state. For example,
        // CAMERA_PERMISSION_GRANTED with STORAGE_PERMISSION_DENIED fails the first three tests and
        // requests storage only. Any combination that matches no test, such as a NOT_DETERMINED
        // camera state, reports "failed".
        if (cameraPermissionEnum == PwaPermissionEnum.CAMERA_PERMISSION_GRANTED && storagePermissionEnum == PwaPermissionEnum.STORAGE_PERMISSION_GRANTED) {
            launchIntentChooser(applicationContext, activity)
        } else if (cameraPermissionEnum == PwaPermissionEnum.CAMERA_PERMISSION_DENIED) {
            // The camera request also covers the storage permissions, even if storage was reported
            // as permanently denied.
            requestCameraPermission(activity)
        } else if (cameraPermissionEnum == PwaPermissionEnum.CAMERA_PERMISSION_PERMANENTLY_DENIED) {
            respondBackToPwa(webView, "CHECK_CAMERA_PERMISSION" , "failed", "")
        } else if (storagePermissionEnum == PwaPermissionEnum.STORAGE_PERMISSION_DENIED) {
            requestStoragePermission(activity)
        } else {
            respondBackToPwa(webView, "CHECK_CAMERA_PERMISSION" ,"failed", "")
        }
    }
}
