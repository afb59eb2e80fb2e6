package com.dravatro.aktivocore.factories

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.data.models.motionsensors.DiscreteData
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.db.entity.EventsEntity
import com.dravatro.aktivocore.utils.DateTimeUtilities
import java.util.Random
import java.util.TimeZone
import java.util.UUID

class AktivoEventManager {
    companion object {
        // Map used to log screen view events
        internal val screenViewMap = hashMapOf<String, String>()

        // Map used to log device place interaction or device events
        internal val deviceEventsMap = hashMapOf<String, String>()
        /**
         * Computed once when the companion loads, so every event in this process shares one
         * session id.
         */
        private val sessionId = getSessionId()

        // Constants
        const val EVENT_TYPE_DEVICE_EVENT = "deviceevent"
        const val EVENT_TYPE_SCREEN_VIEW = "screenview"

        /**
         * Builds a session id from the current date & time and a random number
         */
        fun getSessionId(): String {
            // Suffix ranges 0 to 99998 without padding, e.g. the date followed by 42, so id
            // lengths vary.
            return DateTimeUtilities.getCurrentDate_yyyy_MM_dd_T_HH_mm_ss() + Random().nextInt(99999)
        }

        /**
         * Call this so that a screen view event is logged once the score screen is launched
         * by user & fragment or activity starts
         *
         * @return it returns nothing
         */
        fun setAktivoScoreScreen(screenName: String) {
            // A later call with the same screen name overwrites the subtype; the name must equal
            // the class simple name.
            screenViewMap[screenName] = "PhyLifeHomepage"
        }

        /**
         * Call this so that a screen view event is logged once the mind screen is launched
         * by user & fragment or activity starts
         *
         * @return it returns nothing
         */
        fun setMindHomeScreen(screenName: String) {
            screenViewMap[screenName] = "MindModuleHomepage"
        }

        /**
         * Call this so that a screen view event is logged once the dashboard screen is
         * launched by user & fragment or activity starts
         *
         * @return it returns nothing
         */
        fun setDashboardScreen(screenName: String) {
            screenViewMap[screenName] = "CompositeDashboard"
        }

        /**
         * Call this so that a screen view event is logged once the launcher screen is
         * launched by user & fragment or activity starts
         *
         * @return it returns nothing
         */
        fun setLauncherScreen(screenName: String) {
            screenViewMap[screenName] = "AppLaunch"
        }

        // Registers the launcher screen so that an app launch device event is logged
        fun setAppLaunchDeviceEvent(launcherScreen: String) {
            // Uses the device events map, so a screen set here and through setLauncherScreen logs
            // two events.
            deviceEventsMap[launcherScreen] = "AppLaunch"
        }

        /**
         * Saves the client app version
         *
         * @return it returns nothing
         */
        fun setClientAppVersion(context: Context, clientAppVersion: String) {
            LocalRepositoryImpl(context).putClientAppVersion(clientAppVersion)
        }

        /**
         * Saves the client sdk version
         *
         * @return it returns nothing
         */
        fun setClientSdkVersion(context: Context, clientSdkVersion: String) {
            LocalRepositoryImpl(context).putClientSdkVersion(clientSdkVersion)
        }

        /**
         * Returns an empty string when versionName is null and 0.0 when the package lookup fails.
         */
        private fun getClientAppVersion(context: Context): String {
            val packageManager = context.packageManager

            try {
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                return packageInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return "0.0"
        }

        /**
         * Unknown states, including an unset one, are reported as foreground.
         */
        fun getDeviceState(currentAppState: String): String {
            return when (currentAppState) {
                "INACTIVE" -> "inactive"
                "ACTIVE" -> "fg"
                "BACKGROUND" -> "bg"
                else -> "fg"
            }
        }

        internal fun logScreenEvent(screenName: String, context: Context, screenViewEvent: Boolean, eventSubType: String) {
            val eventType = if (screenViewEvent) EVENT_TYPE_SCREEN_VIEW else EVENT_TYPE_DEVICE_EVENT

            val localRepositoryImpl = LocalRepositoryImpl(context)

            val databaseController = DatabaseController(DatabaseOperationsImpl(context))

            val deviceState = getDeviceState(DiscreteData.currentAppState)
            // If device id is empty then assign it a random uuid
            if (localRepositoryImpl.getDeviceId().isEmpty()) {
                val deviceId = UUID.randomUUID().toString()
                // Stored before the event is built, since the event reads deviceId back from the
                // repository.
                localRepositoryImpl.putDeviceId(deviceId)
            }

            // Fetch the client app version from the package manager
            val clientAppVersion = getClientAppVersion(context)

            // Timestamp and default time zone are taken at logging time; the app version comes
            // from the package manager, not from setClientAppVersion.
            databaseController.addEvent(EventsEntity(DateTimeUtilities.getCurrentDate_yyyy_MM_dd_T_HH_mm_ss_sss_Z(),
                    TimeZone.getDefault().id,
                    eventType,
                    eventSubType,
                    screenName,
                    localRepositoryImpl.getDeviceId(),
                    deviceState,
                    sessionId,
                    localRepositoryImpl.getClientSdkVersion(),
                    clientAppVersion,
                    localRepositoryImpl.getUserLanguage()))

        }

        /**
         * Single instance reused by start(); calling start() more than once registers it again and
         * doubles logging.
         */
        private val activityCallback = AktivoActivityLifecycleCallbacks()

        /**
         * It registers lifecycle callbacks in order to set automatic launcher event logging
         *
         * @return it returns nothing
         */
        fun start(application: Application) {
            // Activity creation is hooked here; the callbacks then register themselves with each
            // FragmentActivity's fragment manager for fragment events.
            application.registerActivityLifecycleCallbacks(activityCallback)
            // Observers are added to the process lifecycle, which expects this call on the main
            // thread.
            ProcessLifecycleOwner.get().lifecycle.addObserver(AktivoClientAppLifecycleCallbacks())
        }

    }
}
