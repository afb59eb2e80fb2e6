// Part of the Twilio stand-ins (Video and Conversations), which no registry here serves: Twilio's room and
// conversation service is a server, played by the backend stand-in (stubs/backend, routes /twilio/...). The
// system property backend.url points at it; each call carries the access token that Twilio's service checks.
package com.twilio.util

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object TwilioService {
    /** The stand-ins' calls and polls run here; their answers are handed to the main looper, as the SDKs call back on it. */
    val worker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "twilio-stand-in").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    /** How often the stand-ins ask the service for what others did (a participant joined, a message came). */
    const val POLL_MS = 300L

    class Failure(val status: Int, val code: Int, message: String) : Exception(message)

    /** The service's address as set now; a client or room keeps the one it started with. */
    fun url(): String = System.getProperty("backend.url").orEmpty()

    /** [method] [path] on the service at [base] with [token]; the JSON answer, or [Failure]. */
    fun call(base: String, method: String, path: String, token: String, body: JsonElement? = null): JsonElement {
        if (base.isEmpty()) throw Failure(0, 53000, "No Twilio service is set (backend.url)")
        val connection = URL(base.trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Twilio-Token", token)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val status = connection.responseCode
        val text = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.reader().readText() }.orEmpty()
        val json = if (text.isBlank()) null else JsonParser.parseString(text)
        if (status >= 400) {
            val error = json?.takeIf { it.isJsonObject }?.asJsonObject
            throw Failure(status, error?.get("code")?.asInt ?: 0, error?.get("message")?.asString ?: "HTTP $status")
        }
        return json ?: JsonParser.parseString("{}")
    }

    /** Runs [work] on the worker; its outcome goes to [done] on the main looper. */
    fun <T> async(work: () -> T, done: (Result<T>) -> Unit) {
        worker.execute {
            val result = runCatching(work)
            main.post { done(result) }
        }
    }

    fun onMain(block: () -> Unit) {
        main.post(block)
    }

    /** Runs [block] every [POLL_MS] until it is cancelled or the service can't be reached any more. */
    fun every(block: () -> Unit) = worker.scheduleWithFixedDelay({
        try {
            block()
        } catch (gone: java.net.ConnectException) {
            throw gone
        } catch (ignored: Exception) {
        }
    }, POLL_MS, POLL_MS, TimeUnit.MILLISECONDS)
}
