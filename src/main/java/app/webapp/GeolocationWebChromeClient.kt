package app.webapp

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import com.galvara.webapp.R
import pub.devrel.easypermissions.EasyPermissions

class GeolocationWebChromeClient(private val fragment: Fragment) : WebChromeClient() {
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
            EasyPermissions.requestPermissions(
                fragment,
                fragment.getString(R.string.location_permission_rationale),
                112,
                *permissions
            )
        }
    }
}
