/*
 * Each request is logged as a summary line followed by its body when that body can be read safely.
 * After the call comes a status line with elapsed time and body size, then the response body,
 * decoded from gzip if needed. bodyHasUnknownEncoding decides which bodies get rendered as text.
 * The response is returned to the caller unchanged, and a failed call is logged and rethrown.
 */
package com.dravatro.aktivocore.network.interceptors

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import android.content.Context
import com.dravatro.aktivocore.controllers.Logger
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

// Logs HTTP requests and responses through the SDK logger.
class LogInterceptor2(context: Context) : Interceptor {
    private val logger: Logger = Logger(context)
    @Volatile private var headersToRedact = emptySet<String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val connection = chain.connection()
        // The protocol suffix appears only when the chain exposes a connection. OkHttp provides
        // one to network interceptors but not to application ones.
        var requestStartMessage = ("${request.method} ${request.url}"
                + if (connection != null) " ${connection.protocol()}" else "")
        if (requestBody != null) {
            requestStartMessage += " (${requestBody.contentLength()}-byte body)"
        }
        logger.addLog(logger.createLog(requestStartMessage))

        val headers: Headers = request.headers
        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                headers["Content-Type"]
            }
            if (requestBody.contentLength() != -1L) {
                headers["Content-Length"]
            }
        }

        // A one-shot body can be written only once, so copying it here would leave nothing to
        // send. Duplex bodies stream while the call runs, so they are skipped too.
        if (requestBody != null && !bodyHasUnknownEncoding(headers) && !requestBody.isDuplex() && !requestBody.isOneShot()) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)

            val contentType = requestBody.contentType()
            // Falls back to UTF-8 when the content type is absent or names no charset.
            val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            logger.addLog(logger.createLog(buffer.readString(charset)))
        }

        val startNs = System.nanoTime()
        val response: Response
        // Timing covers only chain.proceed. A failure is logged and the same exception rethrown.
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            logger.addLog(logger.createLog("<-- HTTP FAILED: $e"))
            throw e
        }

        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        // contentLength() returns -1 when the length is unknown, giving "unknown-length body". A
        // length of 512 gives "512-byte body".
        val bodySize = if (contentLength != -1L)  "$contentLength-byte" else  "unknown-length"

        val message: String = response.message
        val responseMessage = if (message.isNotEmpty())  " $message" else ""
        logger.addLog(logger.createLog("${response.code}${responseMessage} ${response.request.url} (${tookMs}ms, $bodySize body)"))

        val responseHeaders = response.headers

        if (response.promisesBody()) {
            if (!bodyHasUnknownEncoding(responseHeaders)) {
                val source: BufferedSource = responseBody.source()
                // The whole body is loaded into the source's buffer without being consumed, so the
                // caller can still read it after logging.
                source.request(Long.MAX_VALUE) // Buffer the entire body.

                var buffer: Buffer = source.buffer

                if ("gzip".equals(responseHeaders["Content-Encoding"], ignoreCase = true)) {
                    // The compressed bytes are cloned before inflating so the buffered body stays
                    // intact for the caller. buffer then points at the decompressed copy.
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }

                val contentType: MediaType? = responseBody.contentType()
                val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                // Reads from a clone so the buffer isn't drained. A declared length of zero means
                // there is nothing to print.
                if (contentLength != 0L) {
                    logger.addLog(logger.createLog(buffer.clone().readString(charset)))
                }
            }
        }

        return response
    }

    private fun logHeader(headers: Headers, i: Int) {
        val value = if (headersToRedact.contains(headers.name(i))) "██" else headers.value(i)
        logger.addLog(logger.createLog("${headers.name(i)}: $value"))
    }

    /**
     * True only when Content-Encoding is present and is neither identity nor gzip, compared
     * case-insensitively. For example, "br" gives true and a missing header gives false.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return (contentEncoding != null
                && !contentEncoding.equals("identity", ignoreCase = true)
                && !contentEncoding.equals("gzip", ignoreCase = true))
    }
}
