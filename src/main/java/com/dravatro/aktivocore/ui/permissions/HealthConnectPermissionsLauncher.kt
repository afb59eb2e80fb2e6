/*
 * Runs a permission request as a suspend call. requestAllPermissions picks the permissions from
 * the stored personalizations, counts the attempt, parks a CompletableDeferred in pendingResult
 * and launches the registered contract. The answer arrives through the companion's static entry
 * points, which all funnel into onResult to complete the deferred and fire the result callback.
 */
package com.dravatro.aktivocore.ui.permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapper
import kotlinx.coroutines.CompletableDeferred

/**
 * Registers the Health Connect permission request with [componentActivity] and suspends callers
 * until the system answers. Each answer is also passed to [launchHealthConnectPermissionsResult].
 * Build it while the activity is being created, as activity result registration requires.
 */
class HealthConnectPermissionsLauncher(
    componentActivity: ComponentActivity,
    private val healthConnectPermissionsApiWrapper: HealthConnectPermissionsApiWrapper,
    private val localRepository: LocalRepository,
    private val launchHealthConnectPermissionsResult: () -> Unit,
) {
    /**
     * Holds at most one waiting request. It is set before launch and cleared by onResult.
     */
    private var pendingResult: CompletableDeferred<Set<String>>? = null

    /**
     * The callback is cast to the Set<String> result type that the wrapper's contract produces.
     */
    private val multiplePermissionsLauncher: ActivityResultLauncher<Set<String>> =
        componentActivity.registerForActivityResult(
            healthConnectPermissionsApiWrapper.requestActivityContract(),
            @Suppress("UNCHECKED_CAST")
            (PermissionResultCallback(this, 0) as ActivityResultCallback<Set<String>>)
        )

    /** True while all permissions have been requested at most twice. */
    fun canRequestAllPermissions(): Boolean =
        localRepository.getHealthConnectAllPermissionsRequestedCount() <= 2

    /**
     * Asks for every Health Connect permission the stored personalization needs and returns the
     * granted state of each one.
     */
    suspend fun requestAllPermissions(): ResultData<Map<String, Boolean>> {
        val personalizations = localRepository.getPersonalizations().let {
            // An empty stored string falls back to default Personalizations instead of being
            // parsed.
            if (it.isEmpty()) Personalizations() else GsonFactory.getGson().fromJson(it, Personalizations::class.java)
        }
        val permissions = healthConnectPermissionsApiWrapper.allPermissions(
            personalizations.androidFilter.additionalConfig.activityTrackingEnabled,
            personalizations.androidFilter.healthWalletConfig.isSyncEnabled
        )
        // The attempt is counted before launching, even if the user then dismisses the dialog. A
        // request made at count 2 raises it to 3, after which canRequestAllPermissions returns
        // false.
        localRepository.putHealthConnectAllPermissionsRequestedCount(
            localRepository.getHealthConnectAllPermissionsRequestedCount() + 1
        )
        // The deferred is stored before launch so that an answer arriving at once still finds it.
        val result = CompletableDeferred<Set<String>>()
        pendingResult = result
        multiplePermissionsLauncher.launch(permissions)
        val granted = result.await()
        // Only requested permissions appear in the map: requested {A, B} with granted {A} gives
        // {A=true, B=false}.
        return ResultData.Success(permissions.associateWith { granted.contains(it) })
    }

    /**
     * Reads the status through the wrapper without launching anything.
     */
    suspend fun getScoreGenerationPermissionsStatus(): ResultData<Map<String, Boolean>> =
        healthConnectPermissionsApiWrapper.getScoreGenerationPermissionsStatus()

    private fun onResult(granted: Set<String>) {
        pendingResult?.complete(granted)
        pendingResult = null
        // This runs even when no request was waiting, because the completion above is skipped on
        // null.
        launchHealthConnectPermissionsResult()
    }

    companion object {
        @JvmStatic
        fun onMultiplePermissionsResult(launcher: HealthConnectPermissionsLauncher, granted: Set<String>) =
            launcher.onResult(granted)

        @JvmStatic
        fun onSinglePermissionResult(launcher: HealthConnectPermissionsLauncher, granted: Set<String>) =
            launcher.onResult(granted)

        /**
         * The activity result is ignored. Completing with an empty set reports every requested
         * permission as false.
         */
        @JvmStatic
        fun onHealthConnectAppResult(launcher: HealthConnectPermissionsLauncher, result: ActivityResult) =
            launcher.onResult(emptySet())
    }
}
