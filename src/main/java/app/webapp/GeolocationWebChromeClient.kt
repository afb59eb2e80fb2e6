/*
 * Answers a page's geolocation prompt at once with consent when the app already holds the listed
 * permissions. Otherwise it requests them through EasyPermissions and answers once the fragment
 * forwards the result. The WebView never retains an answer, since every callback call passes false
 * as the third argument.
 */
package app.webapp

import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import com.galvara.webapp.R
import pub.devrel.easypermissions.EasyPermissions

class GeolocationWebChromeClient(private val fragment: Fragment) : WebChromeClient() {
    /** The page's prompt that waits for the answer to the permission request (code 112). */
    private var pendingPrompt: Pair<String, GeolocationPermissions.Callback>? = null

    /** Answers the waiting prompt with the result of the permission request, which [fragment] receives. */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Results for other request codes leave the waiting prompt untouched.
        val (origin, callback) = pendingPrompt?.takeIf { requestCode == 112 } ?: return
        // Cleared before answering, so a repeated result cannot answer twice.
        pendingPrompt = null
        // For example, [GRANTED, DENIED] or an empty array answers false.
        callback.invoke(origin, grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }, false)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        val permissions = arrayOf(
            "android.permission.INTERNET",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        if (EasyPermissions.hasPermissions(fragment.requireContext(), *permissions)) {
            callback.invoke(origin, true, false)
        } else {
            // A newer prompt replaces any one still waiting.
            pendingPrompt = origin to callback
            EasyPermissions.requestPermissions(
                fragment,
                fragment.getString(R.string.location_permission_rationale),
                112,
                *permissions
            )
        }
    }
}
