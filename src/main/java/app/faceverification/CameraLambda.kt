/*
 * A single Function1 whose behaviour is chosen by `kind`. It holds up to three captured values in
 * source, second and third, and takes the call's argument as p1. Kind 0 and the default branch
 * redraw a face overlay from a list of detected faces and then close the camera frame. Kinds 1–10
 * forward the captured values plus p1 to library functions and return whatever those return. Kind
 * 11, which the CallContext constructor sets, turns an HttpURLConnection into ResponseData. Each
 * branch casts its values to fixed types, so a value that does not match its kind throws
 * ClassCastException.
 */
package app.faceverification

import android.media.Image
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.mlkit.vision.face.Face
import app.callbacks.AnalyzerAction
import app.face.analysis.FaceFrameAnalyzer
import app.face.boundary.BoundaryFaceGraphic
import app.face.boundary.BoundaryState
import app.face.overlay.ActionInvoker
import app.face.overlay.FaceDetectorHolder
import app.face.overlay.FaceGraphic
import channels.InputStreamChannel
import client.ExtensionKey
import client.RequestData
import client.ResponseData
import coroutines.CallContext
import date.Timestamp
import engine.EngineConfig
import http.HttpStatus
import http.ProtocolVersion
import http.ResponseHeaders
import io.ktor.utils.io.o
import scope.LaunchScope
import statuscodes.fromValue
import streams.InputSource
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.H_2

class CameraLambda : Function1<Any?, Any?> {
    /**
     * First captured value. It is the analyzer for the overlay kinds and the CallContext for kind
     * 11.
     */
    val source:Any?
    val kind:Int
    /**
     * Second and third captured values. For kind 11 they are the RequestData and the request
     * Timestamp.
     */
    val second:Any?
    val third:Any?

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0, source must be both a FaceAnalyzer and a BoundaryState;
                // FaceAnalyzer.analyze creates the lambda this way.
                val analyzer = source as FaceAnalyzer
                val mediaImage = second as Image
                val imageProxy = third as ImageProxy
                (analyzer as BoundaryState).let { state ->
                    state.overlay.apply {
                        mediaImage.cropRect.let {cropRect ->
                            val list = p1 as List<*>
                            // The overlay's lock also guards every add below, so the graphics list
                            // is only changed while that lock is held.
                            synchronized(this.lock) {
                                this.graphics.clear()
                            }

                            // Invalidating after the clear makes the overlay redraw empty even
                            // when the list of faces is empty.
                            this.postInvalidate()

                            // Each element must be a Face, otherwise the cast throws. Each face
                            // gets one graphic built with the frame's crop rectangle and the
                            // state's config and listener.
                            list.forEach {
                                BoundaryFaceGraphic(
                                    this, it as Face, cropRect,
                                    state.config, state.listener, AnalyzerAction(state, 5)
                                ).run {
                                    synchronized(this@apply.lock) {
                                        this@apply.graphics.add(this)
                                    }
                                }
                            }

                            this.postInvalidate()

                            // The frame is closed only after all graphics have been added; closing
                            // it releases the frame back to CameraX.
                            imageProxy.close()
                        }
                    }
                }
                Unit
            }

            1 -> {
                // Kinds 1–10 only cast the three captured values and p1 and pass them on.
                BasicTooltipKt.c(source as String, second as LaunchScope, third as BasicTooltipState, p1 as SemanticsPropertyReceiver)
            }
            2 -> {
                LazyStaggeredGridMeasureKt.c(source as List<*>, second as LazyStaggeredGridMeasureContext, third as LazyLayoutMeasureScope, p1 as Placeable.PlacementScope)
            }
            3 -> {
                LazyStaggeredGridMeasureKt.a(source as LazyStaggeredGridMeasureContext, second as ArrayList<*>, third as LazyLayoutMeasureScope, p1 as Placeable.PlacementScope)
            }
            4 -> {
                TextFieldSelectionState.k(source as Function0<*>, second as TextFieldSelectionState, third as Function0<*>, p1 as Offset)
            }
            5 -> {
                TextFieldSelectionState.a(source as G_2, second as TextFieldSelectionState, third as G_2, p1 as Offset)
            }
            6 -> {
                Transformations.e(source as Function1<*, *>, second as H_2, third as MediatorLiveData<*>, p1)
            }
            7 -> {
                LifecycleEffectKt.c(source as LifecycleOwner, second as Lifecycle.Event, third as State<*>, p1 as DisposableEffectScope)
            }
            8 -> {
                LifecycleEffectKt.e(source as LifecycleOwner, second as LifecycleStartStopEffectScope, third as Function1<*, *>, p1 as DisposableEffectScope)
            }
            9 -> {
                LifecycleEffectKt.s(source as LifecycleOwner, second as LifecycleResumePauseEffectScope, third as Function1<*, *>, p1 as DisposableEffectScope)
            }
            10 -> {
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.i(source as String, second as String, third as Array<Any?>, p1 as SupportSQLiteDatabase)
            }
            11 -> {
                // Kind 11: p1 must be the finished HttpURLConnection.
                val httpsResponse = p1 as HttpURLConnection
                val rawStatus = httpsResponse.responseCode
                val rawStatusDescription = httpsResponse.responseMessage
                // When the server sends a reason phrase, it is kept in the status. A null phrase
                // falls back to the lookup by code.
                val status =
                    if (rawStatusDescription != null) {
                        HttpStatus(rawStatus, rawStatusDescription)
                    } else {
                        HttpStatus.fromValue(rawStatus)
                    }

                val coroutineContext = source as CallContext

                // A 204 or 304 response has no body, so no stream is opened for it. It gets `o.b`,
                // the same value used below when no stream is available.
                val body: io.ktor.utils.io.p =
                    if (rawStatus in setOf(
                            HttpStatus.NO_CONTENT.value,
                            HttpStatus.NOT_MODIFIED.value
                        )
                    ) {
                        o.b
                    } else {
                        // HttpURLConnection.getInputStream throws IOException for error statuses,
                        // so the error stream is read instead. For example, a 404 response's body
                        // comes from errorStream.
                        val content: BufferedInputStream? = try {
                            httpsResponse.inputStream?.buffered()
                        } catch (cause: IOException) {
                            httpsResponse.errorStream?.buffered()
                        }

                        val a = if (content != null) {
                            InputStreamChannel(InputSource(content), coroutineContext)
                        } else {
                            o.b
                        }
                        a
                    }

                val headerFields = httpsResponse.headerFields

                // Header names are lowercased. The null key that HttpURLConnection uses for the
                // status line becomes "" and is removed by the blank-name filter.
                val rawHeaders = headerFields.mapKeys { (key) ->
                    key?.lowercase(Locale.getDefault()) ?: ""
                }.filterNot { (name) ->
                    name.isBlank()
                }
                val headers = ResponseHeaders(rawHeaders)
                // Any value stored under this key fails the cast.
                if ((second as RequestData).extensions.getOrNull(ExtensionKey) != null) {
                    throw ClassCastException()
                }

                // The response is built with the captured request Timestamp, the parsed status,
                // headers and body, and the same CallContext as the body channel.
                ResponseData(status, third as Timestamp, headers, ProtocolVersion.STANDARD,
                    body, coroutineContext)
            }
            else -> {
                // Any kind other than 0–11 lands here. It mirrors kind 0 but needs a
                // FaceFrameAnalyzer that is also a FaceDetectorHolder, and each FaceGraphic also
                // receives the holder's settings and an ActionInvoker.
                val analyzer = source as FaceFrameAnalyzer
                val mediaImage = second as Image
                val imageProxy = third as ImageProxy
                (analyzer as FaceDetectorHolder).let { holder ->
                    holder.overlay.apply {
                        mediaImage.cropRect.let {cropRect ->
                            val list = p1 as List<*>
                            synchronized(this.lock) {
                                this.graphics.clear()
                            }

                            this.postInvalidate()

                            list.forEach {
                                FaceGraphic(
                                    this, it as Face, cropRect,
                                    holder.config, holder.listener, holder.settings,
                                    ActionInvoker(holder, 0)::invoke
                                ).run {
                                    synchronized(this@apply.lock) {
                                        this@apply.graphics.add(this)
                                    }
                                }
                            }

                            this.postInvalidate()

                            imageProxy.close()
                        }
                    }
                }
                Unit
            }
        }
    }

    /**
     * Fixes kind at 11 and stores the call context, request and request time for the HTTP branch.
     */
    constructor(callContext: CallContext, request: RequestData, config: EngineConfig, requestTime: Timestamp) {
        this.source = callContext
        this.kind = 11
        this.second = request
        this.third = requestTime
    }

    /**
     * General form used for the overlay kinds and kinds 1–10.
     */
    constructor(source: Any?, kind: Int, second: Any?, third: Any?) {
        this.source = source
        this.kind = kind
        this.second = second
        this.third = third
    }
}
