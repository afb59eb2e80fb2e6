/*
 * Lets a host Activity capture or pick images and videos on behalf of a web page shown in a
 * WebView. The public open* methods and launchCameraGalleryChooser check runtime permissions
 * first. When permissions are missing they request them with codes 1002 to 1005; otherwise they
 * start camera, gallery or chooser activities with codes 2, 4 or 5. The host Activity must pass
 * its onRequestPermissionsResult and onActivityResult calls on to this class. The first resumes
 * the picker after a grant, and the second turns the returned content into a local file path in
 * currentPhotoPath and sets mediaType. Paths live in companion-level vars shared by every
 * instance, and permission failures are reported to the page through
 * window.aktivoSendMessageToPWA.
 */
package com.dravatro.aktivocore.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.dravatro.aktivocore.data.repositories.LocalRepository
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar

class MediaPickerUtil(
    private val applicationContext: Context,
    val activity: Activity,
    val webView: WebView,
    val localRepository: LocalRepository
) {

    /**
     * Set from the isImageToBeCropped argument of each open* method.
     */
    var isCropNeeded = false
    /**
     * Set by each open* method from its argument; galleryIntent overwrites it with ONE_ONE_1_1 as
     * a side effect.
     */
    var mediaPickerImageRatioEnum: MediaPickerImageRatioEnum? = null
    /**
     * Either "image" or "video". onActivityResult sets it from the returned file's extension; an
     * unrecognised extension leaves the previous value in place.
     */
    var mediaType: String = "image"

    /*
    *  Build the intent that takes a picture into a new file
    */
    private fun cameraIntent(): Intent {
        // The name is a millisecond timestamp, so a file of the same name exists only if two
        // intents are built within the same millisecond; it is deleted so the camera writes into
        // an empty target.
        val imgFile = File(getFileDirectory(applicationContext), getFileName())
        if (imgFile.exists()) {
            imgFile.delete()
        }
        // The images directory may not exist on first use. FileProvider.getUriForFile only
        // resolves files under a root configured for the provider.
        val parentFile = imgFile.parentFile
        parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        val outputFileUri = FileProvider.getUriForFile(
            activity, getAuthority(applicationContext), imgFile
        )

        // The capture target is remembered in the companion because the camera app writes into
        // EXTRA_OUTPUT and onActivityResult reads the file back from currentPhotoPath.
        photoUri = outputFileUri
        currentPhotoPath = imgFile.absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        // Assigning flags replaces any existing ones. These let the receiving camera app read and
        // write the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        return intent
    }

    /*
    *  Check the pre-requisite permission and launch the intent
    */
    private fun checkCameraPermission() {
        // Uses the pre-API-33 permission set. A grant comes back under code 1003, whose handler
        // opens the chooser rather than calling pickImageCamera.
        val permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (isPermissionNotGranted(permission)) {
            activity.requestPermissions(permission, 1003)
            return
        }
        pickImageCamera()
    }

    /*
    *  Check the pre-requisite permission and launch the intent
    */
    private fun checkCameraPermissionForIntentChooser() {
        val permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (isPermissionNotGranted(permission)) {
            activity.requestPermissions(permission, 1003)
            return
        }
        launchIntentChooser()
    }

    /**
     * Does nothing below API 33. On API 33 and above it asks for the media-specific read
     * permissions instead of the legacy storage pair.
     */
    private fun checkCameraPermissionForIntentChooserFor13OrGreater() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        val permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
        )
        if (isPermissionNotGranted(permission)) {
            activity.requestPermissions(permission, 1003)
            return
        }
        launchIntentChooser()
    }

    /**
     * Acts only on API 33 and above. Code 1005 routes the result to the branch that opens the
     * chooser on a full grant or reports a failure.
     */
    private fun checkReadImagesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
            if (isPermissionNotGranted(permission)) {
                activity.requestPermissions(permission, 1005)
                return
            }
            pickMediaGallery()
        }
    }

    /*
    *  Check the pre-requisite permission and launch the intent
    */
    private fun checkReadWriteMediaPermission() {
        // A denial or grant comes back under code 1004, which calls pickMediaGallery once both
        // permissions are granted.
        val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (isPermissionNotGranted(permission)) {
            activity.requestPermissions(permission, 1004)
            return
        }
        pickMediaGallery()
    }

    /*
    *  Check the pre-requisite permission and launch the intent
    */
    private fun checkReadWritePermission() {
        // A grant comes back under code 1002, which opens the image-only gallery.
        val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (isPermissionNotGranted(permission)) {
            activity.requestPermissions(permission, 1002)
            return
        }
        pickImageGallery()
    }

    /**
     * The name uses the millisecond timestamp with a .png suffix, whatever the copied content
     * actually is.
     */
    private fun createTemporalFile(): File {
        return File(activity.filesDir, "Title_" + Calendar.getInstance().time.time + ".png")
    }

    /**
     * Returns null for a null stream. Otherwise it copies the stream in 8 KiB chunks into a new
     * file under filesDir. The caller keeps ownership of the input stream and must close it; the
     * output stream is closed by use.
     */
    private fun createTemporalFileFrom(inputStream: InputStream?): File? {
        if (inputStream == null) return null
        val buffer = ByteArray(8 * 1024)
        var bytesRead: Int
        val temp = createTemporalFile()
        FileOutputStream(temp).use {
            // read returns -1 at end of stream; each pass writes only the bytesRead bytes actually
            // filled.
            while (inputStream.read(buffer).also { value -> bytesRead = value } != -1) {
                it.write(buffer, 0, bytesRead)
            }
            it.flush()
        }
        return temp
    }

    /*
    *  Initialise the intent to be used for Image gallery
    */
    private fun galleryIntent(): Intent {
        mediaPickerImageRatioEnum = MediaPickerImageRatioEnum.ONE_ONE_1_1
        val pictureIntent = Intent(Intent.ACTION_PICK)
        pictureIntent.type = "image/*"
        return pictureIntent
    }

    private fun getDestinationMediaPath(): String {
        // The File is built with an explicit parent, so parentFile is non-null here.
        val imgFile = File(File(activity.filesDir, "images"), getFileName())
        if (imgFile.exists()) {
            imgFile.delete()
        } else {
            imgFile.parentFile!!.mkdirs()
        }
        return imgFile.absolutePath
    }

    /**
     * Takes everything from the first dot onward, so "clip.mp4" gives ".mp4". A path with no dot
     * makes indexOf return -1, which throws and yields "". Callers test only the suffix, so an
     * earlier dot in a directory name still leaves the real extension at the end.
     */
    private fun getFileExtension(name: String): String {
        return try {
            name.substring(name.indexOf("."))
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
            ""
        }
    }

    /*
    *  Get the image path from the URI
    */
    private fun getPath(uri: Uri?): String? {
        // Reads the MediaStore DATA column of the first row. A null cursor falls back to uri.path.
        // An empty cursor makes getString throw, and that, like any other exception, yields null.
        if (uri == null) {
            return null
        }

        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATA)

        try {
            val cursor = activity.contentResolver.query(uri, projection, null, null, null)

            if (cursor != null) cursor.use {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                val path = cursor.getString(columnIndex)
                return path
            }
            return uri.path
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun isBuildVersionOreoOrGreater(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
    }

    /**
     * True on API 33 (TIRAMISU) and above, where media access uses READ_MEDIA_IMAGES and
     * READ_MEDIA_VIDEO.
     */
    private fun isBuildVersionTOrGreater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /**
     * Case-insensitive suffix test, so ".JPG" and ".jpg" both count.
     */
    private fun isImageFile(path: String): Boolean {
        return (path.endsWith(".jpg", ignoreCase = true)
                || path.endsWith(".png", ignoreCase = true)
                || path.endsWith(".jpeg", ignoreCase = true)
                || path.endsWith(".gif", ignoreCase = true))
    }

    /**
     * Chooses the permission set by API level; callers use the result to decide whether to record
     * a camera grant.
     */
    private fun isPermissionGranted(): Boolean {
        return if (isBuildVersionTOrGreater()) {
            isPermissionGrantedFor13OrGreater()
        } else if (isBuildVersionOreoOrGreater()) {
            isPermissionGrantedUpTo13()
        } else {
            true
        }
    }

    private fun isPermissionGrantedFor13OrGreater(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            !isPermissionNotGranted(permission)
        } else {
            false
        }
    }

    private fun isPermissionGrantedUpTo13(): Boolean {
        val permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return isPermissionNotGranted(permission).not()
    }

    /**
     * Returns true as soon as any one permission is not granted. An empty array returns false.
     */
    private fun isPermissionNotGranted(permission: Array<out String>): Boolean {
        permission.forEach {
            val result = activity.checkSelfPermission(it)
            if (result != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * Same case-insensitive suffix test as isImageFile. Any path matching neither list is treated
     * as neither image nor video.
     */
    private fun isVideoFile(path: String): Boolean {
        return (path.endsWith(".3gp", ignoreCase = true)
                || path.endsWith(".avi", ignoreCase = true)
                || path.endsWith(".flv", ignoreCase = true)
                || path.endsWith(".wmv", ignoreCase = true)
                || path.endsWith(".mov", ignoreCase = true)
                || path.endsWith(".swf", ignoreCase = true)
                || path.endsWith(".mp4", ignoreCase = true))
    }

    /**
     * Builds both capture intents up front, so a new photo file and a new video file path are set
     * in the companion before the user picks anything. The gallery intent is the chooser's main
     * target, and camera and video capture appear as extra entries. Results arrive under code 5.
     */
    private fun launchIntentChooser() {
        val chooserIntent = Intent.createChooser(mediaGalleryIntent(), "")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent(), videoIntent()))
        activity.startActivityForResult(chooserIntent, 5)
    }

    private fun mediaGalleryIntent(): Intent {
        val mime = arrayOf("image/*", "video/*")
        val pictureIntent = Intent(Intent.ACTION_GET_CONTENT)
        pictureIntent.type = "*/*"
        pictureIntent.putExtra(Intent.EXTRA_MIME_TYPES, mime)
        return pictureIntent
    }

    /*
    *  Open the device's camera
    */
    private fun pickImageCamera() {
        // Same target directory and naming as getDestinationMediaPath. The result arrives under
        // code 5, so onActivityResult handles it in the 4/5 branch.
        val imgFile = File(File(activity.filesDir, "images"), getFileName())
        if (imgFile.exists()) {
            imgFile.delete()
        } else {
            imgFile.parentFile!!.mkdirs()
        }

        val outputFileUri = FileProvider.getUriForFile(
            activity, getAuthority(applicationContext), imgFile
        )
        currentPhotoPath = imgFile.absolutePath
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        activity.startActivityForResult(pictureIntent, 5)
    }

    /*
    *  Open the device's selected Image gallery
    */
    private fun pickImageGallery() {
        // Exceptions such as a missing gallery app are only printed, so nothing reaches the page
        // in that case.
        try {
            val pictureIntent = Intent(Intent.ACTION_PICK)
            pictureIntent.type = "image/*"
            activity.startActivityForResult(pictureIntent, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    *  Open the device's selected File Manager
    */
    private fun pickMediaGallery() {
        // Results arrive under code 4.
        try {
            val chooseFile = Intent(Intent.ACTION_PICK)
            chooseFile.type = "*/*"
            chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            activity.startActivityForResult(chooseFile, 4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks without checking first; the result is handled under code 1003 like the other camera
     * requests.
     */
    private fun requestCameraPermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        activity.requestPermissions(permission, 1003)
    }

    /**
     * Uses code 1003, so its result goes through the camera branch, which opens the chooser when
     * every requested permission is granted.
     */
    private fun requestStoragePermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        activity.requestPermissions(permission, 1003)
    }

    /**
     * evaluateJavascript must run on the WebView's UI thread, hence the post. With key
     * CHECK_CAMERA_PERMISSION, status "failed" and an empty payload, the script is
     * window.aktivoSendMessageToPWA({'requestKey' : 'CHECK_CAMERA_PERMISSION', 'status' :
     * 'failed', 'payload' : '' }).
     */
    private fun respondBackToPwa(webView: WebView, requestKey: String, status: String, resultData: String) {
        webView.post {
            val script = "window.aktivoSendMessageToPWA({'requestKey' : '" + requestKey + "', 'status' : '" + status + "', 'payload' : '" + resultData +
                    "' })"
            webView.evaluateJavascript(script) { }
        }
    }

    /**
     * Returns silently if the current file cannot be decoded. On success, currentPhotoPath points
     * at the rotated JPEG rather than the original capture.
     */
    private fun rotateCameraImage(angle: Float) {
        val opts = BitmapFactory.Options()
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888
        // The bitmap is decoded first, then the rotated copy is written to a new file in the app's
        // images directory.
        val bitmap = BitmapFactory.decodeFile(currentPhotoPath, opts) ?: return
        val imgFile = File(getDestinationMediaPath())
        if (imgFile.exists()) {
            imgFile.delete()
        } else {
            imgFile.parentFile!!.mkdirs()
        }
        currentPhotoPath = imgFile.absolutePath

        try {
            FileOutputStream(imgFile).use { out ->
                val matrix = Matrix()
                matrix.postRotate(angle)
                // Rotating by 90 or 270 swaps the dimensions, so a 4000x3000 capture becomes
                // 3000x4000; filter = true smooths the resampling.
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // Written as JPEG at quality 90, which matches the .jpeg name from getFileName.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no URI, it reads the capture at currentPhotoPath through the FileProvider; otherwise it
     * reads the URI returned by the picker. Every failure, including a null stream hitting !!, is
     * caught and the image is left unrotated.
     */
    private fun rotateImageIfRequired(outputFileUri: Uri? = null) {
        try {
            val stream: InputStream? = if (outputFileUri == null) {
                activity.contentResolver.openInputStream(
                    FileProvider.getUriForFile(
                        activity, getAuthority(applicationContext), File(currentPhotoPath)
                    )
                )
            } else {
                activity.contentResolver.openInputStream(outputFileUri)
            }
            // use closes the stream once ExifInterface has read the tags.
            val exif = stream!!.use { ExifInterface(it) }
            // An image without an orientation tag counts as normal and is not rotated.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three pure rotations are handled. Mirrored or transposed orientations leave
            // the file untouched.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotateCameraImage(180f)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotateCameraImage(90f)
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotateCameraImage(270f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors cameraIntent with an .mp4 name, but records the target in currentVideoPath and
     * leaves photoUri unchanged.
     */
    private fun videoIntent(): Intent {
        val imgFile = File(getFileDirectory(applicationContext), getVideoFileName())
        if (imgFile.exists()) {
            imgFile.delete()
        }
        val parentFile = imgFile.parentFile
        parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        val outputFileUri = FileProvider.getUriForFile(
            activity, getAuthority(applicationContext), imgFile
        )
        currentVideoPath = imgFile.absolutePath
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        // addFlags keeps any flags already present, unlike the assignment in cameraIntent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return intent
    }

    /**
     * shouldShowRequestPermissionRationale is true after a denial that did not also suppress
     * future prompts.
     */
    fun canShowPermissionPopup(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Writes only on a grant; a denial leaves the stored value unchanged.
     */
    fun checkPermissionAndUpdateLocalRepo() {
        if (isPermissionGranted()) {
            localRepository.setPwaCameraPermission(PwaPermissionEnum.CAMERA_PERMISSION_GRANTED.value)
        }
    }

    /**
     * Checked in order: both granted opens the chooser, camera denied requests the camera set, and
     * storage denied requests the storage set. Any other combination reports failure to the page.
     * For example, camera GRANTED with storage DENIED leads to requestStoragePermission.
     */
    fun checkPermissionEnumStatus(
        cameraPermissionEnum: PwaPermissionEnum, storagePermissionEnum: PwaPermissionEnum
    ) {
        if (cameraPermissionEnum == PwaPermissionEnum.CAMERA_PERMISSION_GRANTED &&
            storagePermissionEnum == PwaPermissionEnum.STORAGE_PERMISSION_GRANTED
        ) {
            launchIntentChooser()
            return
        }
        if (cameraPermissionEnum == PwaPermissionEnum.CAMERA_PERMISSION_DENIED) {
            requestCameraPermission()
            return
        }
        if (storagePermissionEnum == PwaPermissionEnum.STORAGE_PERMISSION_DENIED) {
            requestStoragePermission()
            return
        }
        respondBackToPwa(webView, "CHECK_CAMERA_PERMISSION", "failed", "")
    }

    fun checkPermissionEnumStatusFor13AndAbove(
        cameraPermissionEnum: PwaPermissionEnum, storagePermissionEnum: PwaPermissionEnum
    ) {
        if (cameraPermissionEnum == PwaPermissionEnum.CAMERA_PERMISSION_GRANTED && storagePermissionEnum == PwaPermissionEnum.STORAGE_PERMISSION_GRANTED) {
            return
        }
        if (cameraPermissionEnum == PwaPermissionEnum.CAMERA_PERMISSION_DENIED) {
            return
        }
    }

    /**
     * Saves the bitmap through MediaStore.Images.Media.insertImage and parses the returned string
     * as a Uri.
     */
    fun getImageUri(context: Context, bitmap: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver, bitmap, "Title_" + Calendar.getInstance().time.time + ".png", null
        )
        return Uri.parse(path)
    }

    fun getPathFromInputStreamUri(uri: Uri): String? {
        var filePath: String? = null
        if (uri.authority != null) {
            try {
                activity.contentResolver.openInputStream(uri).use { inputStream ->
                    val photoFile = createTemporalFileFrom(inputStream)
                    filePath = photoFile?.path
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return filePath
    }

    /**
     * Chooses the permission check by API level before opening the chooser.
     */
    fun launchCameraGalleryChooser() {
        if (isBuildVersionTOrGreater()) {
            checkCameraPermissionForIntentChooserFor13OrGreater()
            return
        }
        if (isBuildVersionOreoOrGreater()) {
            checkCameraPermissionForIntentChooser()
            return
        }
        launchIntentChooser()
    }

    /**
     * Handles the result of an activity launched for a result.
     *
     * @param requestCode The request code representing the activity.
     * @param resultCode The result code indicating the success or failure of the activity.
     * @param data The intent containing the result data.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            // Activity did not complete successfully, return early
            return
        }
        when (requestCode) {
            1 -> {
                // Process the result of capturing an image using the camera
                if (currentPhotoPath != null) {
                    rotateImageIfRequired()
                    mediaType = "image"
                }
            }
            // Prefers the MediaStore file path and falls back to copying the content into a
            // private temp file.
            2 -> {
                // Process the result of selecting an image from the gallery
                if (data != null) {
                    val selectedImageUri: Uri? = data.data
                    selectedImageUri?.also { uri ->
                        currentPhotoPath = if (getPath(uri) != null) {
                            getPath(uri)
                        } else {
                            getPathFromInputStreamUri(uri)
                        }
                    }
                }
            }

            // Code 4 comes from pickMediaGallery, and code 5 from the chooser or pickImageCamera.
            4, 5 -> {
                // Process the result of picking or capturing media
                if (data != null) {
                    val uri = data.data
                    uri?.also {
                        val path = MediaFileUtils(activity).getPath(uri)
                        // The type comes from the extension. For example, "/x/clip.MP4" gives
                        // ".MP4", which sets video. An unknown extension clears currentPhotoPath
                        // and leaves mediaType as it was.
                        currentPhotoPath = if (path != null) {
                            if (isVideoFile(getFileExtension(path))) {
                                mediaType = "video"
                                path
                            } else if (isImageFile(getFileExtension(path))) {
                                mediaType = "image"
                                path
                            } else {
                                null
                            }
                        } else {
                            path
                        }
                        // Only images are checked for EXIF rotation, read from the returned URI.
                        if (mediaType == "image" && currentPhotoPath != null) {
                            rotateImageIfRequired(uri)
                        }
                    }
                } else if (requestCode == 5 && currentPhotoPath != null) {
                    mediaType = "image"
                    rotateImageIfRequired()
                }
            }
        }
    }

    /**
     * Each code matches the request made by one of the check or request methods above.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1002 -> {
                // A full grant of both storage permissions opens the image gallery; any denial
                // ends here with no further action.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        pickImageGallery()
                    } else {
                        if (canShowPermissionPopup(Manifest.permission.READ_EXTERNAL_STORAGE) && !canShowPermissionPopup(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                        } else if (canShowPermissionPopup(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        } else if (canShowPermissionPopup(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        } else if (!canShowPermissionPopup(Manifest.permission.READ_EXTERNAL_STORAGE) && !canShowPermissionPopup(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                        }
                    }
                    return
                }
                // An empty result array re-runs the check, which requests the permissions again if
                // they are still missing.
                checkReadWritePermission()
                return
            }

            // CAMERA is always first in every array that contains it, so index 0 is its result.
            // The branch continues when CAMERA was not asked for or was granted.
            1003 -> if (grantResults.isNotEmpty()) {
                if (!permissions.contains(Manifest.permission.CAMERA) || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                        // On API 33 and above, a partial grant without rationale for both legacy
                        // storage permissions moves on to the media-read request under code 1005.
                        launchIntentChooser()
                    } else if (!(canShowPermissionPopup(Manifest.permission.READ_EXTERNAL_STORAGE) && canShowPermissionPopup(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )) && isBuildVersionTOrGreater()
                    ) {
                        checkReadImagesPermission()
                    }
                    return
                }
                // Reached when the camera permission is denied; the page receives a failed status.
                respondBackToPwa(webView, "CHECK_CAMERA_PERMISSION", "failed", "")
                return
            } else {
                launchIntentChooser()
                return
            }

            1004 -> if (grantResults.isNotEmpty()) {
                // Both storage permissions granted opens the mixed image and video picker.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    pickMediaGallery()
                } else {
                    if (canShowPermissionPopup(Manifest.permission.READ_EXTERNAL_STORAGE) && !canShowPermissionPopup(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                    } else if (canShowPermissionPopup(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    } else if (canShowPermissionPopup(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    } else if (!canShowPermissionPopup(Manifest.permission.READ_EXTERNAL_STORAGE) && !canShowPermissionPopup(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                    }
                }
                return
            } else {
                checkReadWriteMediaPermission()
                return
            }

            1005 -> if (grantResults.isNotEmpty()) {
                // Both media-read permissions granted opens the chooser; otherwise the page is
                // told the request failed.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    launchIntentChooser()
                } else {
                    respondBackToPwa(webView, "CHECK_CAMERA_PERMISSION", "failed", "")
                }
                return
            } else {
                checkReadImagesPermission()
                return
            }

            else -> {
                return
            }
        }
    }

    /**
     * Opens the camera for capturing an image.
     *
     * @param isImageToBeCropped A boolean value indicating whether the image should be cropped
     */
    fun openCamera(isImageToBeCropped: Boolean, mediaPickerImageRatio: MediaPickerImageRatioEnum?) {
        // Stores the crop preference and ratio for later steps before anything is launched.
        this.isCropNeeded = isImageToBeCropped
        this.mediaPickerImageRatioEnum = mediaPickerImageRatio

        // When isBuildVersionOreoOrGreater is true, the permission check runs first; otherwise the
        // camera opens directly.
        if (isBuildVersionOreoOrGreater()) {
            checkCameraPermission()
        } else {
            pickImageCamera()
        }
    }

    fun openGallery(isImageToBeCropped: Boolean, mediaPickerImageRatio: MediaPickerImageRatioEnum?) {
        this.isCropNeeded = isImageToBeCropped
        this.mediaPickerImageRatioEnum = mediaPickerImageRatio

        // Same gating as openCamera, leading to the image-only gallery under code 2.
        if (isBuildVersionOreoOrGreater()) {
            checkReadWritePermission()
        } else {
            pickImageGallery()
        }
    }

    fun openMediaGallery(isImageToBeCropped: Boolean, mediaPickerImageRatio: MediaPickerImageRatioEnum?) {
        this.isCropNeeded = isImageToBeCropped
        this.mediaPickerImageRatioEnum = mediaPickerImageRatio

        // Same gating, leading to the image and video picker under code 4.
        if (isBuildVersionOreoOrGreater()) {
            checkReadWriteMediaPermission()
        } else {
            pickMediaGallery()
        }
    }

    companion object {

        /**
         * Companion vars are shared by every instance and outlive any single MediaPickerUtil for
         * as long as the process runs.
         */
        var currentPhotoPath: String? = null
        var photoUri: Uri? = null
        var currentVideoPath: String? = null

        /**
         * The package name plus a fixed suffix. It must equal the authority of the FileProvider
         * declared for the app, or getUriForFile throws.
         */
        fun getAuthority(applicationContext: Context): String {
            return applicationContext.packageName + ".com.dravatro.aktivocore.fileprovider"
        }

        fun getFileDirectory(applicationContext: Context) = File(applicationContext.filesDir, "images")

        /**
         * Produces Title_ followed by the current milliseconds and .jpeg, so names repeat only
         * within the same millisecond.
         */
        fun getFileName() = "Title_" + Calendar.getInstance().time.time + ".jpeg"

        /**
         * Same scheme with an .mp4 suffix, used for video capture targets.
         */
        fun getVideoFileName() = "Title_" + Calendar.getInstance().time.time + ".mp4"
    }
}
