package com.galvara.fit.ui

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.webkit.WebView
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.WorkManager
import app.PreferenceStore
import backend.BackendServer
import backend.aktivoLogMessages
import backend.aktivoUploads
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.receivers.BackgroundSyncAlarmReceiver
import com.dravatro.aktivocore.ui.aktivolite.AktivoLiteWebActivity
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import testing.ProgramTest
import testing.untilOnMain

/**
 * The wellness web app: the fitness landing gets the member's Aktivo id, the SDK signs the member in with the
 * tokens the backend issues for the app's client secret, reads the member's chatbot and package, and the web app opens at its
 * health score page. The sign-in's step worker reads the step counter and logs to the SDK's log platform; the sync
 * worker, due later, uploads the steps, and the background sync alarm's receiver runs.
 */
class AktivoWebAppTest : ProgramTest() {

    @Test
    fun theLandingOpensTheWebAppSignedIn() {
        // Firebase's session service has no binding here: its client fails on background threads, also after the
        // test, and with no default handler Crashlytics' handler would end the tests' JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        signIn()
    }

    /** How far WorkManager's clock runs ahead of the device's, to reach a worker that is due later. */
    @Volatile private var ahead = 0L

    private fun signIn() {
        val backend = BackendServer.fromSettings().start()
        startProgram(backend)
        val app = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("tests")
        FacebookSdk.sdkInitialize(app)
        // The device's id, which the SDK reports with each sign-in, and WorkManager, which the app's start-up
        // provider starts (the SDK schedules its sync workers at sign-in); Robolectric's application info names no
        // process, so the default one is named for WorkManager to run work here.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).setClock(object : Clock {
            override fun currentTimeMillis() = System.currentTimeMillis() + ahead
        }).build())
        // The device's step counter, and the permission to read it.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", "seed-refresh-token-1001")

        Robolectric.buildActivity(FitLandingActivity::class.java).setup()
        var web: Intent? = null
        untilOnMain {
            web = web ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AktivoLiteWebActivity::class.java.name }
            web != null
        }
        val sdk = LocalRepositoryImpl(app)
        assertEquals("aktivo-1001", sdk.getUserId())
        assertTrue(sdk.getAccessToken(), sdk.getAccessToken().startsWith("aktivo-access-1001-"))
        // What the SDK asks after its sign-in: the chatbot's page to open by itself, and the member's package (score sharing).
        untilOnMain { sdk.isAktivoScoreShareEnabled() && sdk.getChatBotAutoOpenData().pathName.isNotEmpty() }
        assertEquals("/chatbot/routines", sdk.getChatBotAutoOpenData().pathName)
        assertTrue(sdk.isAktivoScoreShareEnabled())

        val page = Robolectric.buildActivity(AktivoLiteWebActivity::class.java, web).setup().get()
        assertEquals("https://aktivo-lite.example/dashboard", shadowOf(webView(page.window.decorView)).lastLoadedUrl)

        // The step worker waits for the counter's reading, keeps it and says so to the log platform.
        untilOnMain { sensors.listeners.isNotEmpty() }
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(floatArrayOf(4321f))
            .setTimestamp(SystemClock.elapsedRealtimeNanos()).build())
        untilOnMain { backend.aktivoLogMessages().any { it.startsWith("AndroidSensorStepsFetcherWorker") && it.endsWith("Worker completed successfully") } }
        // With its reading taken, the counter is let go.
        assertTrue(sensors.listeners.isEmpty())
        // The sync worker is due 25 minutes after the sign-in; it uploads the reading.
        ahead = Duration.ofMinutes(26).toMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(26))
        untilOnMain { backend.aktivoUploads("aktivo-1001", "sensorSteps").isNotEmpty() }
        val step = backend.aktivoUploads("aktivo-1001", "sensorSteps").single()
        assertEquals(4321, step.get("st").asInt)
        assertEquals("STEP_COUNTER", step.get("t").asString)

        // The sign-in's background sync alarm: its receiver sees to the sync worker and says so to the log platform.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == BackgroundSyncAlarmReceiver::class.java.name })
        val received = { "BackgroundSyncAlarmReceiver: onReceive" in backend.aktivoLogMessages() }
        untilOnMain(received)
        assertTrue(received())
    }

    private fun webView(view: android.view.View): WebView = view as? WebView
        ?: (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i -> runCatching { webView(view.getChildAt(i)) }.getOrNull() }
}
