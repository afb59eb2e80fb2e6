/*
 * Answers permission, availability and Google Fit questions for Health Connect by delegating to
 * helper functions and permission sets reached without qualification. The permission-set accessors
 * and allPermissions only combine those sets. The get*Status methods turn thrown exceptions into
 * ResultData.Error values, while the is*Granted and getPermissionsStatus calls let exceptions
 * reach the caller. The two Google Fit launch methods chain together: a failed app launch goes to
 * the Play Store, and a failed store launch goes to the web page.
 */
package com.dravatro.aktivocore.wrappers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData

internal class HealthConnectPermissionsApiWrapperImpl(context: Context) : HealthConnectApiWrapper(context),
    HealthConnectPermissionsApiWrapper {
    /**
     * Score generation permissions are always included, and the two flags add the other groups.
     * For example, (false, false) returns only the score generation set, and (true, true) returns
     * the union of three sets. A permission found in more than one group appears once because the
     * result is a Set. Read-history and background-read permissions are never added here.
     */
    override fun allPermissions(activityTrackingEnabled: Boolean, syncHealthWalletData: Boolean): Set<String> {
        return buildSet {
            addAll(scoreGenerationPermissions)
            if (activityTrackingEnabled) addAll(activityTrackingPermissions)
            if (syncHealthWalletData) addAll(healthWalletDataPermissions)
        }
    }

    override suspend fun getActivityTrackingPermissionsStatus(): ResultData<Map<String, Boolean>> {
        return try {
            ResultData.Success(activityTrackingPermissionsStatus())
        } catch (e: Exception) {
            // The caught exception becomes the cause of a new Throwable, so its stack trace stays
            // reachable through errorData.
            ResultData.Error(
                errorData = ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    throwable = Throwable(e),
                    message = "Something went wrong when checking Health Connect activity tracking permissions status."
                )
            )
        }
    }

    /**
     * All four flags are passed by name to allPermissionsStatus, which decides which groups to
     * check. Any exception is reported as HEALTH_CONNECT_UNKNOWN_ERROR.
     */
    override suspend fun getAllPermissionsStatus(
        activityTrackingEnabled: Boolean,
        readHistoryDataEnabled: Boolean,
        readDataInBackgroundEnabled: Boolean,
        syncHealthWalletData: Boolean
    ): ResultData<Map<String, Boolean>> {
        return try {
            ResultData.Success(
                allPermissionsStatus(
                    activityTrackingEnabled = activityTrackingEnabled,
                    readHistoryDataEnabled = readHistoryDataEnabled,
                    readDataInBackgroundEnabled = readDataInBackgroundEnabled,
                    syncHealthWalletData = syncHealthWalletData
                )
            )
        } catch (e: Exception) {
            ResultData.Error(
                errorData = ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    throwable = Throwable(e),
                    message = "Something went wrong when checking Health Connect permissions status."
                )
            )
        }
    }

    /**
     * This method has no try/catch, so an exception from permissionsStatus reaches the caller
     * unchanged.
     */
    override suspend fun getPermissionsStatus(
        permissions: Set<String>
    ): Map<String, Boolean> =
        permissionsStatus(permissions = permissions)

    override suspend fun getScoreGenerationPermissionsStatus(): ResultData<Map<String, Boolean>> {
        return try {
            ResultData.Success(scoreGenerationPermissionsStatus())
        } catch (e: Exception) {
            // The message is the same as the one in getAllPermissionsStatus, so the two failures
            // can't be told apart by message text.
            ResultData.Error(
                errorData = ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    throwable = Throwable(e),
                    message = "Something went wrong when checking Health Connect permissions status."
                )
            )
        }
    }

    override fun healthWalletDataPermissions(): Set<String> =
        healthWalletDataPermissions

    override suspend fun isActiveBurnedCaloriesPermissionsGranted(): Boolean =
        activeBurnedCaloriesPermissionsGranted()

    override fun isAvailable(): ResultData<Boolean> =
        try {
            // An unsupported device gives HEALTH_CONNECT_NOT_SUPPORTED_ERROR without calling
            // checkAvailability at all.
            if (!isDeviceSupportedBySdk()) {
                ResultData.Error(
                    errorData = ErrorData(
                        errorEnum = ErrorEnum.HEALTH_CONNECT_NOT_SUPPORTED_ERROR,
                        throwable = Throwable("Health Connect is not supported."),
                        message = "Health Connect is not supported."
                    )
                )
            } else {
                // Success can still carry false, meaning supported but not available, so callers
                // must check the value and not only the result type.
                ResultData.Success(checkAvailability())
            }
        } catch (e: Exception) {
            // Only exceptions thrown by the support check or by checkAvailability get here, and
            // they are reported as HEALTH_CONNECT_UNKNOWN_ERROR.
            ResultData.Error(
                errorData = ErrorData(
                    errorEnum = ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    throwable = Throwable(e),
                    message = "Something went wrong when checking Health Connect availability."
                )
            )
        }

    override fun isDeviceSupported(): Boolean = isDeviceSupportedBySdk()

    override suspend fun isExercisePermissionsGranted(): Boolean = exercisePermissionsGranted()

    override fun isGoogleFitInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // reaching the next line means it is present. Flags 0 requests no extra package
            // details.
            packageManager.getPackageInfo("com.google.android.apps.fitness", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override suspend fun isReadDataInBackgroundPermissionGranted(): Boolean =
        readDataInBackgroundPermissionGranted()

    override fun isReadDataInBackgroundSupported(): Boolean =
        readDataInBackgroundSupported()

    override suspend fun isReadHistoryDataPermissionGranted(): Boolean =
        readHistoryDataPermissionGranted()

    override fun isReadHistoryDataSupported(): Boolean =
        readHistoryDataSupported()

    override suspend fun isSleepPermissionsGranted(): Boolean = sleepPermissionsGranted()

    override suspend fun isStepsPermissionsGranted(): Boolean = stepsPermissionsGranted()

    override suspend fun isTotalCaloriesBurnedPermissionsGranted(): Boolean =
        totalCaloriesBurnedPermissionsGranted()

    override fun launchGoogleFitInDevice(context: Context) {
        try {
            val launchIntent: Intent? =
                context.packageManager.getLaunchIntentForPackage("com.google.android.apps.fitness")

            // A null launch intent means there is no launchable activity for the package, which is
            // handled the same way as a failed start.
            if (launchIntent != null) {
                context.startActivity(launchIntent)
            } else {
                launchGoogleFitInPlayStore(context)
            }
        } catch (e: ActivityNotFoundException) {
            launchGoogleFitInPlayStore(context)
        }
    }

    override fun launchGoogleFitInPlayStore(context: Context) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.fitness")
            ).apply {
                // Restricting the intent to the Play Store package keeps the market link from
                // resolving to another store app.
                setPackage("com.android.vending")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.fitness")
                )
            )
        }
    }

    override fun readDataInBackgroundPermission(): Set<String> = readDataInBackgroundPermission

    override fun readHistoryDataPermission(): Set<String> = readDataHistoryPermission

    /**
     * The contract's input is the set of permissions to request, and its output is the set the
     * user granted.
     */
    override fun requestActivityContract(): ActivityResultContract<Set<String>, Set<String>> =
        requestPermissionsActivityContract()

    override fun requiredActivityTrackingPermissions(): Set<String> =
        activityTrackingPermissions

    override fun requiredScoreGenerationPermissions(): Set<String> =
        scoreGenerationPermissions
}
