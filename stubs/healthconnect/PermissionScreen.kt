// Stand-in for Health Connect's permission screen, which the system shows when an app asks for health
// permissions, played as the user tapping "Allow". The host adds it as a monitor of the instrumentation: it
// answers the platform's permission request (the intent that Activity.requestPermissions starts for its
// result) when every permission asked is a health permission, grants each through Health Connect and hands
// back the names and grant results, as the system's screen does. Any other request passes on.
package healthconnect

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.health.connect.HealthConnectManager
import android.os.Bundle

class PermissionScreen : Instrumentation.ActivityMonitor() {

    override fun onStartActivity(who: Context, intent: Intent, options: Bundle): Instrumentation.ActivityResult? {
        if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) return null
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return null
        if (names.isEmpty() || !names.all { it.startsWith(HEALTH_PERMISSION_PREFIX) }) return null
        val healthConnect = who.getSystemService(HealthConnectManager::class.java) ?: return null
        names.forEach { healthConnect.grantHealthPermission(who.packageName, it) }
        val answer = Intent(intent.action)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        return Instrumentation.ActivityResult(Activity.RESULT_OK, answer)
    }

    companion object {
        const val HEALTH_PERMISSION_PREFIX = "android.permission.health."
    }
}
