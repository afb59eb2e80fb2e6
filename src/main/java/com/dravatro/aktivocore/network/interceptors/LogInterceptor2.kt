package com.dravatro.aktivocore.network.interceptors

import Vc.C_2
import Vc.D_2
import Vc.E_2
import Vc.U_2
import Vc.z
import ad.f
import ad.g
import android.content.Context
import com.dravatro.aktivocore.controllers.Logger
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

// Logs HTTP requests and responses through the SDK logger.
class LogInterceptor2(context: Context) : D_2 {
    private val logger: Logger = Logger(context)
    @Volatile private var headersToRedact = emptySet<String>()

    override fun intercept(chain: C_2): U_2 {
        val realChain = chain as g
        val request = realChain.e
        val requestBody = request.d
        val connection = realChain.d?.f
        var requestStartMessage = ("${request.b} ${request.a}"
                + if (connection != null) " ${connection.f!!}" else "")
        if (requestBody != null) {
            requestStartMessage += " (${requestBody.contentLength()}-byte body)"
        }
        logger.addLog(logger.createLog(requestStartMessage))

        val headers: z = request.c
        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                headers.a("Content-Type")
            }
            if (requestBody.contentLength() != -1L) {
                headers.a("Content-Length")
            }
        }

        // The body is copied only when it can be written twice. Duplex and one-shot bodies would
        // be used up here and not resent. Encodings other than identity or gzip would log
        // unreadable bytes.
        if (requestBody != null && !bodyHasUnknownEncoding(headers) && !requestBody.isDuplex() && !requestBody.isOneShot()) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)

            val contentType = requestBody.contentType()
            // This falls back to UTF-8 when there is no content type or it names no charset.
            val charset: Charset = contentType?.a(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            logger.addLog(logger.createLog(buffer.readString(charset)))
        }

        val startNs = System.nanoTime()
        val aktivochain: U_2
        try {
            aktivochain = realChain.b(request)
        } catch (e: Exception) {
            logger.addLog(logger.createLog("<-- HTTP FAILED: $e"))
            throw e
        }

        // Only the downstream call is timed. toMillis truncates, so 1,500,000 ns gives 1 ms.
        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        // This throws if the response has no body.
        val responseBody = aktivochain.g!!
        val contentLength = responseBody.contentLength()
        // A length of -1 means unknown. For example, 512 gives "512-byte".
        val bodySize = if (contentLength != -1L)  "$contentLength-byte" else  "unknown-length"

        val message: String = aktivochain.c
        val responseMessage = if (message.isNotEmpty())  " $message" else ""
        logger.addLog(logger.createLog("${aktivochain.d}${responseMessage} ${aktivochain.a.a} (${tookMs}ms, $bodySize body)"))

        val responseHeaders = aktivochain.f

        if (f.a(aktivochain)) {
            if (!bodyHasUnknownEncoding(responseHeaders)) {
                val source: BufferedSource = responseBody.source()
                // This buffers the whole body without consuming it, so the caller can still read
                // every byte.
                source.request(Long.MAX_VALUE) // Buffer the entire body.

                var buffer: Buffer = source.buffer

                if ("gzip".equals(responseHeaders.a("Content-Encoding"), ignoreCase = true)) {
                    // A clone is decompressed so the buffer the caller reads stays gzipped.
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }

                val contentType: E_2? = responseBody.contentType()
                val charset: Charset = contentType?.a(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                // A declared length of zero skips logging. Reading a clone leaves the bytes for
                // the caller.
                if (contentLength != 0L) {
                    logger.addLog(logger.createLog(buffer.clone().readString(charset)))
                }
            }
        }

        return aktivochain
    }

    private fun logHeader(headers: z, i: Int) {
        val value = if (headersToRedact.contains(headers.c(i))) "██" else headers.f(i)
        logger.addLog(logger.createLog("${headers.c(i)}: $value"))
    }

    /**
     * Returns false for a missing Content-Encoding, or for identity or gzip in any case. For
     * example, "br" returns true and that body is not logged.
     */
    private fun bodyHasUnknownEncoding(headers: z): Boolean {
        val contentEncoding = headers.a("Content-Encoding")
        return (contentEncoding != null
                && !contentEncoding.equals("identity", ignoreCase = true)
                && !contentEncoding.equals("gzip", ignoreCase = true))
    }
}
