package start

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.health.connect.aidl.IHealthConnectService
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.mlkit.common.sdkinternal.MlKitContext
import hardware.camera.CameraLayer
import healthconnect.HealthConnectService
import healthconnect.PermissionScreen
import java.io.File
import java.time.Duration
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Runs the app the way Android starts it, with Robolectric as the device: the backend stand-in
 * (stubs/backend) serves the API hosts, Robolectric builds the Application that the manifest names, the
 * launcher activity starts, every activity it starts is started in turn up to the screen where the start
 * settles, and a screenshot of that screen is saved (path printed; -Dapphost.out sets it).
 * Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE, testing.Maps.PACKAGE, "com.galvara.core.jni"], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class, testing.PdfPages.Renderer::class, testing.PdfPages.PageShadow::class, testing.DeploymentKeys::class,
    testing.Maps.Fragment::class, testing.Maps.Updates::class, testing.Maps.Camera::class, testing.Maps.Geocoder::class], qualifiers = AppHost.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun run() {
        val screen = launchToHome(com.weldalia.elrotra.core.ui.CoreActivity::class.java)
        val file = File(System.getProperty("apphost.out") ?: "target/apphost/home.png").absoluteFile
        screenshot(screen, file)
        println("AppHost: ${screen.javaClass.name} shown; screenshot: $file")
    }

    /**
     * What Android and a deployment do before Application.onCreate, and Robolectric does not: a deployment's
     * build gives Firebase its options (google-services.json) and Facebook its app id and client token, which
     * this repository leaves to it (res/values/start_config.xml): the host gives placeholders. Android then
     * creates the manifest's content providers (Robolectric creates them only when first resolved). Then the
     * application's own onCreate runs. (Robolectric takes an application's shadow for a [ShadowApplication].)
     */
    @Implements(className = APPLICATION, isInAndroidSdk = false)
    class AndroidStart : ShadowApplication() {
        @field:RealObject
        lateinit var application: Application

        @Implementation
        fun onCreate() {
            // An uncaught error on a background thread is reported, and the start goes on (the JVM verifies some
            // of Google's prebuilt classes more strictly than Android does, e.g. the analytics thread's).
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("AppHost: uncaught on ${thread.name}: $error") }
            val options = FirebaseOptions.Builder()
                .setApplicationId("1:0:android:0")
                .setApiKey("A" + "apphost-placeholder".padEnd(38, '0'))
                .setProjectId("apphost")
                .build()
            // Test classes of one configuration share Robolectric's sandbox, and with it Firebase's apps and the Koin
            // context of the previous application: each start begins them afresh.
            FirebaseApp.clearInstancesForTest()
            // ML Kit's context, which its init provider creates once a process, likewise.
            MlKitContext::class.java.declaredFields.filter { it.type == MlKitContext::class.java }
                .forEach { it.isAccessible = true; it.set(null, null) }
            org.koin.core.context.stopKoin()
            FirebaseApp.initializeApp(application, options)
            FacebookSdk.setApplicationId("0")
            FacebookSdk.setClientToken("apphost")
            // Android names the application's process in its ApplicationInfo, as the package manager's copy does; Robolectric
            // names it there only below API 28, and WorkManager runs work only in the process so named.
            application.applicationInfo.processName = application.packageManager.getApplicationInfo(application.packageName, 0).processName
            val providers = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers
            for (info in providers.orEmpty().sortedByDescending { it.initOrder }) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
            // The device's Health Connect service and its permission screen, which this host lacks: their stand-ins (stubs/healthconnect).
            ShadowServiceManager.addBinderService(Context.HEALTHCONNECT_SERVICE, IHealthConnectService::class.java, HealthConnectService(application))
            InstrumentationRegistry.getInstrumentation().addMonitor(PermissionScreen())
            // The device's cameras, which this host lacks: CameraX's camera layer on the camera stand-in (stubs/hardware/camera),
            // named where a device build names camera-camera2's.
            shadowOf(application.packageManager).addOrUpdateService(ServiceInfo().apply {
                name = "androidx.camera.core.impl.MetadataHolderService"
                packageName = application.packageName
                enabled = false
                metaData = Bundle().apply { putString("$name.DEFAULT_CONFIG_PROVIDER", CameraLayer::class.java.name) }
            })
            reflector(ApplicationOnCreate::class.java, application).onCreate()
        }
    }

    /** The backend stand-in, up before Robolectric builds the application and down after the class. */
    class Backend : ExternalResource() {
        var server: BackendServer? = null
            private set

        override fun before() {
            server = BackendServer.startFromSettings()
        }

        override fun after() {
            server?.stop()
        }
    }

    @ForType(className = APPLICATION)
    interface ApplicationOnCreate {
        @Direct
        fun onCreate()
    }

    companion object {
        const val APP_PACKAGE = "com.weldalia.elrotra.base"
        const val APPLICATION = "$APP_PACKAGE.MainApplication"
        const val AD_ID_PACKAGE = "com.google.android.gms.ads.identifier"
        const val SCREEN = "w360dp-h720dp-xhdpi"

        @ClassRule
        @JvmField
        val backend = Backend()

        /**
         * Starts the launcher activity and then each activity that the current one starts, running the main
         * looper (and its clock) while the app's background work goes on, until a screen that is not finishing
         * has started nothing for [settleMs]. Returns that screen. Once a screen of class [home] runs, what it
         * starts on its own (a first run's tutorial) is left unstarted, in the application's started intents.
         * [entry], when given, is the intent the app starts with instead of the launcher's (a link the user opens).
         */
        fun launchToHome(home: Class<out Activity>? = null, timeoutMs: Long = 90_000, settleMs: Long = 3_000, entry: Intent? = null): Activity {
            // Frames come as the clock advances, as on a device: the start screen's splash keeps cancelling its
            // draw until the next screen replaces it, which would otherwise spin the looper at one instant.
            ShadowChoreographer.setPaused(true)
            val app = RuntimeEnvironment.getApplication()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val found = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
            var current = start(entry?.let { resolved(it) } ?: Intent(launcher).setClassName(app.packageName, found.targetActivity ?: found.name))
            val deadline = System.currentTimeMillis() + timeoutMs
            var quietSince = System.currentTimeMillis()
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val next = if (home?.isInstance(current.get()) == true) null
                    else shadowOf(app).nextStartedActivity?.let { resolved(it) }
                if (next != null) {
                    val previous = current
                    current = start(next)
                    if (previous.get().isFinishing) previous.pause().stop().destroy()
                    quietSince = System.currentTimeMillis()
                } else if (!current.get().isFinishing && System.currentTimeMillis() - quietSince > settle(home, current.get(), settleMs)) {
                    return current.get()
                } else {
                    Thread.sleep(50)
                }
            }
            throw AssertionError("the start did not settle within $timeoutMs ms; last screen ${current.get()}")
        }

        /** How long a screen other than [home] stays quiet before the start counts as settled on it: a slow start screen's checks may take longer. */
        private fun settle(home: Class<out Activity>?, screen: Activity, settleMs: Long) =
            if (home == null || home.isInstance(screen)) settleMs else maxOf(settleMs, 10_000)

        /** The intent with its activity of this app filled in, or null (and printed) where it leaves the app. */
        private fun resolved(intent: Intent): Intent? {
            val app = RuntimeEnvironment.getApplication()
            if (intent.component != null) return intent
            val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            if (info == null || info.packageName != app.packageName) {
                println("AppHost: not an activity of the app, left alone: $intent")
                return null
            }
            return Intent(intent).setClassName(info.packageName, info.name)
        }

        private fun start(intent: Intent): ActivityController<Activity> {
            val app = RuntimeEnvironment.getApplication()
            val info = app.packageManager.getActivityInfo(intent.component!!, PackageManager.MATCH_DISABLED_COMPONENTS)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
            println("AppHost: starting ${type.name}")
            return Robolectric.buildActivity(type, intent).setup()
        }

        /** Draws the screen's window into a PNG file. */
        fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
