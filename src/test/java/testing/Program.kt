package testing

import android.os.Looper
import backend.BackendServer
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.DefaultTraitConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.orhanobut.hawk.Hawk
import com.sun.net.httpserver.HttpServer
import di.dataSourceModule
import di.managerModule
import di.networkModule
import di.repositoryModule
import di.serviceModule
import di.useCaseModule
import di.viewModelModule
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's Koin graph as MainApplication.onCreate loads it: the seven modules of di/Modules.kt in its order
 * (later definitions win). The app's HTTP clients are sent to [url]. Like MainApplication it sets the app version
 * trait and starts Firebase (with a deployment's placeholder options, as start/AppHost.kt does).
 */
object Program {
    fun start(url: String): Koin {
        // An uncaught error on a library's background thread is reported and the tests go on, as AppHost does:
        // without a default handler, Crashlytics' handler ends the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("Program: uncaught on ${thread.name}: $error") }
        System.setProperty("backend.url", url)
        System.setProperty("firebase.database.url", url)
        val application = RuntimeEnvironment.getApplication()
        Hawk.init(application).build()
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("A" + "tests-placeholder".padEnd(38, '0')).setProjectId("tests").build())
        }
        val koin = startKoin { androidContext(application) }.koin
        loadKoinModules(listOf(networkModule, repositoryModule, viewModelModule, useCaseModule, dataSourceModule, managerModule, serviceModule))
        return koin.also { it.get<ConfigurationManager>().setInitialTrait(DefaultTraitConfiguration(434.0)) }
    }

    fun stop() {
        stopKoin()
        System.clearProperty("backend.url")
        System.clearProperty("firebase.database.url")
    }
}

/**
 * A test of the program's jobs, on Robolectric with the device's advertising-id answer ([DeviceAdvertisingId]):
 * [startProgram] starts the program against a host, and after each test both are stopped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [DeviceAdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.ads.identifier"])
abstract class ProgramTest {
    private val stops = linkedSetOf<() -> Unit>()

    protected fun startProgram(host: FakeHost): Koin = startProgram(host.url, host::stop)

    protected fun startProgram(server: BackendServer): Koin = startProgram(server.url, server::stop)

    private fun startProgram(url: String, stop: () -> Unit): Koin {
        stops += stop
        return Program.start(url)
    }

    @After
    fun stopProgram() {
        Program.stop()
        stops.forEach { it() }
    }
}

/** Syncs the feature flags; their listener answers on the main looper, which turns meanwhile. */
fun ConfigurationManager.synced(): Boolean {
    val result = GlobalScope.async(Dispatchers.IO) { syncConfigurations() }
    untilOnMain { result.isCompleted }
    return result.getCompleted()
}

/** A host for replies the backend stand-in can't give (endpoints it lacks, error branches): answers each "METHOD /path" as a test says, and keeps what it got. */
class FakeHost(private val answer: (call: String, body: String) -> Pair<Int, String>) {
    val calls = mutableListOf<Pair<String, String>>()
    val headers = mutableListOf<com.sun.net.httpserver.Headers>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val call = "${exchange.requestMethod} ${exchange.requestURI}"
            val body = exchange.requestBody.reader().readText()
            synchronized(calls) { calls += call to body; headers += exchange.requestHeaders }
            val (code, text) = answer(call, body)
            if (code == 404) System.err.println("FakeHost: no answer for $call")
            val bytes = text.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}

/** Turns the main looper, where view models post and resume, until [done] holds (at most 10 s). */
fun untilOnMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The next value of [flow], which a view model fills on the main looper, while that looper turns (at most 10 s). */
fun <T> nextOnMain(flow: Flow<T>): T {
    val next = GlobalScope.async(Dispatchers.IO) { withTimeout(10_000) { flow.first() } }
    untilOnMain { next.isCompleted }
    return runBlocking { next.await() }
}
