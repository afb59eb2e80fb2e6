/*
 * Handles WebView chrome callbacks according to kind. Kind 0 logs console messages, answers camera
 * permission requests and opens file choosers for an InAppWebActivity host. Kind 1 answers
 * geolocation prompts for a GeoHostFragment host. Every other pairing of kind and callback falls
 * back to the WebChromeClient default. host is cast to the type each branch expects, so a host of
 * the wrong type throws ClassCastException when that callback fires.
 */
package app.binding

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.location.GeoHostFragment
import app.logging.Logger
import app.permission.PermissionUtils
import com.galvara.webapp.ui.InAppWebActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class InAppWebChromeClient(private val host: Any, private val kind: Int) : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage): Boolean =
        when (kind) {
            // Returning true marks the message as handled. The log line joins the text, the line
            // number and the source id under the WEBVIEW tag.
            0 -> {
                val logger = Logger.tree
                logger.tag("WEBVIEW")
                logger.log("InAppWebView ${message.message()} -- From line ${message.lineNumber()} of ${message.sourceId()}")
                true
            }
            else -> super.onConsoleMessage(message)
        }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback,
    ) = when (kind) {
        1 -> {
            val requiredPermissions = arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            val fragment: Fragment = host as GeoHostFragment
            // When the permissions are already granted, the origin is allowed without being
            // remembered. Otherwise the fragment asks for them with request code 112, and this
            // call never invokes the callback.
            if (PermissionUtils.hasPermissions(fragment.requireContext(), *requiredPermissions)) {
                callback.invoke(origin, true, false)
            } else {
                PermissionUtils.requestPermissions(
                    fragment,
                    fragment.getString(
                        com.galvara.webapp.R.string.geolocation_permission_reason,
                    ),
                    112,
                    *requiredPermissions,
                )
            }
        }
        else -> super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        when (kind) {
            0 -> {
                val activity = host as InAppWebActivity
                // repeatOnLifecycle holds the work until the activity is at least STARTED. Each
                // path through the block cancels the launched job, so the request is answered once
                // and not again on a later start.
                activity.lifecycleScope.launch {
                    activity.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                    ) {
                        // Requests that carry neither the camera permission string nor video
                        // capture are denied; for example, resources of only
                        // RESOURCE_AUDIO_CAPTURE end here.
                        if (request == null ||
                            (request.resources?.contains(Manifest.permission.CAMERA) != true &&
                                request.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) != true)
                        ) {
                            request?.deny()
                            this@launch.cancel()
                            return@repeatOnLifecycle
                        }

                        val permissionHelper = activity.permissionHelper
                        // Asks for the camera permission only when it has not been granted yet
                        val isCameraGranted = if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.CAMERA,
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            true
                        } else {
                            // Suspends until permissionHelper's onResult callback reports the
                            // user's answer to the launched camera request.
                            suspendCancellableCoroutine { continuation ->
                                permissionHelper.onResult = { granted: Boolean -> continuation.resume(granted) }
                                permissionHelper.launcher?.launch(Manifest.permission.CAMERA)
                            }
                        }

                        if (isCameraGranted) {
                            // Grants only the camera-related entries; for example, [VIDEO_CAPTURE,
                            // AUDIO_CAPTURE] grants VIDEO_CAPTURE alone.
                            request.grant(
                                request.resources.filter {
                                    it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == Manifest.permission.CAMERA
                                }.toTypedArray(),
                            )
                        } else {
                            request.deny()
                        }
                        this@launch.cancel()
                    }
                }
            }
            else -> super.onPermissionRequest(request)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean =
        when (kind) {
            0 -> {
                // fileChooserParams must be non-null here. The callback is stored on the activity
                // so the result for request code 100 can be delivered, and returning true tells
                // WebView that the chooser is being handled.
                val intent = fileChooserParams!!.createIntent()
                val activity = host as InAppWebActivity
                activity.startActivityForResult(intent, 100)
                activity.filePathCallback = filePathCallback
                true
            }
            else -> super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
}
