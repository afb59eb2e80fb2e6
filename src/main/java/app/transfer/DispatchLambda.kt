/*
 * A single function object holds three captured values and a tag, and invoke runs the branch the
 * tag selects, casting the captured values and its argument to that branch's types. Tag 0 turns an
 * HttpURLConnection into ResponseData using the captured call context, request builder and request
 * time. Tag 1, and any tag above 8, rebuild a face overlay from the detected faces and then close
 * the camera frame. Tags 2 to 8 only pass the cast values on to other functions. A tag paired with
 * values of the wrong types fails with ClassCastException when invoked.
 */
package app.transfer

import androidx.camera.core.ImageProxy
import android.media.Image
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.http4.AttributeKeys
import app.http4.RequestBuilder
import app.http4.ResponseData
import buffer.StreamSource
import callback.TaggedCallback
import channel.SourceReadChannel
import com.google.mlkit.vision.face.Face
import content.text.OutgoingBody
import facedetection.FaceDetectionProcessor
import facedetection.FaceGraphic
import faceverification.FaceVerificationGraphic
import faceverification.FaceVerificationProcessor
import http.RequestMethod
import http.ResponseHeaders
import http.StatusCode
import io.ktor.utils.io.ByteReadChannel
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.J_2
import time.Timestamp

/**
 * The fields are untyped, so a mismatch between tag and captured values is never caught at
 * construction, only when invoke casts them.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val owner: Any?,
    val tag: Int,
    val payload: Any?,
    val extra: Any?
) : (Any?) -> Any? {

    /**
     * Builds the tag 0 form: owner is the call context, payload the request and extra the request
     * time.
     */
    constructor(
        callContext: CoroutineContext,
        request: RequestBuilder,
        content: OutgoingBody,
        requestTime: Timestamp
    ) : this(callContext, 0, request, requestTime)

    // The tag selects which captured callback this instance runs.
    override operator fun invoke(p1: Any?): Any? = when (tag) {
        // Reading responseCode makes the connection perform the exchange if it has not yet done
        // so, so p1 must be a connection that is ready to send.
        0 -> {
            val result = p1 as HttpURLConnection
            val responseCode = result.responseCode
            val responseMessage = result.responseMessage
            // With a status message the status is StatusCode(code, message); without one, c_2.e
            // receives only the code.
            val h = responseMessage?.let { StatusCode(responseCode, it) } ?: com.bumptech.glide.c_2.e(responseCode)
            val c2 = owner as CoroutineContext
            // Not Modified and No Content responses carry no body, so no stream is opened and the
            // body channel is empty.
            val eVar: ByteReadChannel = if (responseCode in listOf(StatusCode.NotModified.value, StatusCode.NoContent.value)) {
                ByteReadChannel.Empty
            } else {
                // getInputStream throws IOException for error statuses such as 404, so the catch
                // reads errorStream instead, which may also be null.
                val inputStream: BufferedInputStream? = try {
                    result.inputStream?.let { inStream ->
                        if (inStream is BufferedInputStream) inStream
                        else BufferedInputStream(inStream, DEFAULT_BUFFER_SIZE)
                    }
                } catch (e: IOException) {
                    result.errorStream?.let { errStream ->
                        if (errStream is BufferedInputStream) errStream
                        else BufferedInputStream(errStream, DEFAULT_BUFFER_SIZE)
                    }
                }
                // If neither stream is available the body is empty; otherwise the stream is
                // wrapped as a read channel that runs in the call context.
                inputStream?.let { SourceReadChannel(StreamSource(it), c2) } ?: ByteReadChannel.Empty
            }
            // HttpURLConnection stores the status line under a null key, so null becomes "" and is
            // then filtered out. Keys that differ only in case collapse into one, and the last one
            // wins.
            val responseHeaders = result.headerFields.mapKeys { (key, _) -> key?.lowercase(Locale.getDefault()) ?: "" }
                .filterKeys { it.isNotBlank() }
            val q = ResponseHeaders(responseHeaders)

            // Before the check below, payload must be the RequestBuilder and extra the request
            // Timestamp, or these casts throw.
            val f = payload as RequestBuilder
            // A request that carries this attribute is rejected.
            if (f.attributes.getOrNull(AttributeKeys.RESPONSE_ADAPTER) != null) {
                throw ClassCastException()
            }
            // The method is always RequestMethod.DEFAULT here, not read from the request.
            ResponseData(h, extra as Timestamp, q, RequestMethod.DEFAULT, eVar, c2)
        }
        // Expects payload to be the frame's Image, extra its ImageProxy, owner the processor and
        // p1 the detected faces.
        1 -> {
            val mediaImage = payload as Image
            val imageProxy = extra as ImageProxy
            val processor = owner as FaceDetectionProcessor
            val overlay = processor.graphicOverlay
            val sourceInfo = mediaImage.cropRect
            val faces = p1 as List<Face>
            // Each change to the graphics list takes overlay.lock on its own rather than over the
            // whole rebuild, so the list can be observed between adds.
            synchronized(overlay.lock) {
                overlay.graphics.clear()
            }
            // This redraw after clearing leaves an empty overlay when faces is empty, as the loop
            // then adds nothing.
            overlay.postInvalidate()
            for (face in faces) {
                // Each graphic receives the frame's crop rect and the processor's eye and landmark
                // flags as they stand now.
                val graphic = FaceGraphic(
                    overlay,
                    face,
                    sourceInfo,
                    processor.isLeftEyeOpen,
                    processor.isRightEyeOpen,
                    processor.isLandmark,
                    TaggedCallback(processor, 22)
                )
                synchronized(overlay.lock) {
                    overlay.graphics.add(graphic)
                }
            }
            overlay.postInvalidate()
            // Closing the proxy lets the camera deliver the next frame, but this only runs if
            // nothing above throws.
            imageProxy.close()
            Unit
        }
        // Tags 2 to 8 cast owner, payload, extra and p1 in that order, pass them to the named
        // function and return its result.
        2 -> {
            Transformations.e(owner as (Any?) -> Any?, payload as J_2, extra as MediatorLiveData<Any?>, p1)
        }
        3 -> {
            LifecycleEffectKt.c(owner as LifecycleOwner, payload as Lifecycle.Event, extra as State<*>, p1 as DisposableEffectScope)
        }
        4 -> {
            LifecycleEffectKt.e(owner as LifecycleOwner, payload as LifecycleStartStopEffectScope, extra as (Any?) -> Any?, p1 as DisposableEffectScope)
        }
        5 -> {
            LifecycleEffectKt.s(owner as LifecycleOwner, payload as LifecycleResumePauseEffectScope, extra as (Any?) -> Any?, p1 as DisposableEffectScope)
        }
        6 -> {
            Navigator.b(
                owner as Navigator<*>,
                payload as NavOptions?,
                extra as Navigator.Extras?,
                p1 as NavBackStackEntry
            )
        }

        7 -> {
            FragmentNavigator.e(
                owner as FragmentNavigator,
                payload as Fragment,
                extra as NavBackStackEntry,
                p1 as LifecycleOwner
            )
        }
        8 -> {
            AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(owner as String, payload as String, extra as Array<Any?>?,
                            p1 as SupportSQLiteDatabase)
        }
        else -> {
            val mediaImage = payload as Image
            val imageProxy = extra as ImageProxy
            val processor = owner as FaceVerificationProcessor
            val overlay = processor.graphicOverlay
            val sourceInfo = mediaImage.cropRect
            val faces = p1 as List<Face>
            synchronized(overlay.lock) {
                overlay.graphics.clear()
            }
            overlay.postInvalidate()
            for (face in faces) {
                val graphic = FaceVerificationGraphic(
                    overlay,
                    face,
                    sourceInfo,
                    processor.isLeftEyeOpen,
                    processor.isRightEyeOpen,
                    androidx.navigation.internal.g(processor, 11)
                )
                synchronized(overlay.lock) {
                    overlay.graphics.add(graphic)
                }
            }
            overlay.postInvalidate()
            // As in tag 1, the frame is released only after the overlay has been rebuilt.
            imageProxy.close()
            Unit
        }
    }

    companion object {
        /**
         * 8 KiB, or 8192 bytes, used only when the connection's stream is not already a
         * BufferedInputStream.
         */
        private const val DEFAULT_BUFFER_SIZE = 8 * 1024
    }
}
