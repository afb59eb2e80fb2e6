/*
 * Suspend block that reads the score-generation permission status from the host activity's Health
 * Connect launcher and logs every permission with its grant value. When no permission reports
 * false, it starts a fitness-score sync in the shared view model. An error result is logged
 * instead. Any exception is swallowed and only logged to Crashlytics, including a failed cast of
 * the launcher listener to CoreActivity.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.dravatro.aktivocore.network.ResultData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.weldalia.elrotra.core.ui.CoreActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HealthConnectPermissionsCheck(val meetDoctorFragment: MeetDoctorFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val launcher = meetDoctorFragment.healthConnectPermissionsLauncherListener
            // This cast throws ClassCastException when the listener is not a CoreActivity, which
            // lands in the catch below.
            val healthConnectPermissionsLauncher =
                (launcher as CoreActivity).healthConnectPermissionsLauncher

            val data = healthConnectPermissionsLauncher.getScoreGenerationPermissionsStatus()

            when (data) {
                is ResultData.Success -> {
                    var permissionsStatus = ""
                    (data.data as Map<*, *>).forEach { permission, isPermissionGranted ->
                        permissionsStatus += "$permission=$isPermissionGranted; "
                    }
                    val logger = se.d.a
                    logger.k("AKTIVO")
                    logger.a("permissionsStatus: $permissionsStatus")

                    // True only when no value in the map equals false, so {A=true, B=false} gives
                    // false and an empty map gives true.
                    val shouldSyncSteps = !(data.data as Map<*, *>).values.contains(false)

                    if (shouldSyncSteps) {
                        val sharedViewModel = meetDoctorFragment.sharedViewModel
                        // Launched in the view model's own scope rather than in p1, so the sync is
                        // not tied to the scope passed in.
                        sharedViewModel.viewModelScope.launch {
                            sharedViewModel.syncFitnessScore()
                        }
                    }
                }
                is ResultData.Error -> {
                    val logger = se.d.a
                    logger.k("AKTIVO")
                    logger.c(data.errorData.message)
                }
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("healthConnectPermissionsLauncherListener is not ready")
        }
    }
}
