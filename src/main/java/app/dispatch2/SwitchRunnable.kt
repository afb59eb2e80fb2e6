/*
 * SwitchRunnable holds one target, two extra arguments and an integer kind, and its run method
 * casts those three values to the types that kind expects and then performs one deferred action.
 * Kinds 0 and 1 drive a product query through reflection: they resolve a client object, wrap a
 * callback in a dynamic proxy listener and invoke the query method. Kinds 11 and 12 fetch JSON
 * settings and write them into SharedPreferences, and kinds 26 and 27 process an auth bundle and
 * report the outcome. The other kinds pass the three values to a static helper. The constructors
 * must store each value in the slot its kind reads, because a wrong type fails with
 * ClassCastException only when run executes.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture
import auth.AuthHandler
import auth.AuthRequest
import auth.AuthServiceHolder
import co.omise.android.api.Client
import co.omise.android.api.Request
import co.omise.android.api.RequestListener
import com.appsflyer.internal.AFa1aSDK
import com.facebook.internal.A_2
import com.facebook.internal.B_2
import com.facebook.internal.D_2
import com.facebook.internal.E_2
import com.facebook.internal.W_2
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.PipelineResultObserver
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.google.firestore.v1.ExecutePipelineRequest
import crash.CrashReporter
import lists.EmptyItemList
import proxy.ListenerInvocationHandler
import facebook.dialog.AppEventsConstants
import sdk.SdkException
import sdk.ServiceException
import settings.SettingsObservers
import java.util.concurrent.Semaphore
import tvi.webrtc.EglRenderer
import tvi.webrtc.VideoFileRenderer
import tvi.webrtc.VideoFrame

/**
 * The meaning of target, secondArg and thirdArg depends entirely on kind, and nothing checks the
 * types when the object is built; a mismatch surfaces as a ClassCastException inside run, before
 * any try block in that branch.
 */
class SwitchRunnable(
    val target: Any?,
    val kind: Int,
    val secondArg: Any?,
    val thirdArg: Any?
) : Runnable {
    // Each kind selects one deferred action over the stored arguments.
    override fun run() {
        // No kind is rejected: any value outside 0 to 28, including negative ones, falls through
        // to the VideoFileRenderer branch.
        when (kind) {
            0 -> {
                val outer = target as AgreementsDataSource
                val productType = secondArg as ProductType2
                val callback = thirdArg as Runnable

                // When CrashReporter flags the data source class, the branch returns at once and
                // the callback is never invoked.
                if (CrashReporter.isObjectCrashing(AgreementsDataSource::class.java)) return
                try {
                    val invocationHandler = ListenerInvocationHandler(outer, productType, callback)

                    val listenerClass = outer.listenerClass
                    // The proxy implements listenerClass at runtime, so the listener interface
                    // only has to be known through reflection, and every call on the proxy is
                    // routed to invocationHandler.
                    val proxyObj = java.lang.reflect.Proxy.newProxyInstance(
                        listenerClass.classLoader,
                        arrayOf(listenerClass),
                        invocationHandler
                    )

                    val klass = outer.clientClass
                    val method2 = outer.queryMethod
                    // The receiver is null when the source itself is flagged, and also when the
                    // client getter throws; that failure is reported against the instance and does
                    // not abort the query.
                    val target2: Any? =
                        if (CrashReporter.isObjectCrashing(outer)) null
                        else try {
                            outer.client
                        } catch (th: Throwable) {
                            CrashReporter.handleThrowable(outer, th)
                            null
                        }

                    // The query method gets the product type string and the proxy listener as
                    // arguments, in that order.
                    ChannelFactory.invokeMethod(method2, klass, target2, productType.type, proxyObj)
                } catch (th: Throwable) {
                    CrashReporter.handleThrowable(AgreementsDataSource::class.java, th)
                }
            }

            1 -> {
                val query = target as ProductDetailsQuery

                val productType2 = secondArg as ProductType2

                val callback = thirdArg as DialogArgs
                if (CrashReporter.isObjectCrashing(ProductDetailsQuery::class.java)) return
                try {
                    // Builds the query parameters through reflection; any failure yields null
                    val internalProxy: Any? =
                        if (CrashReporter.isObjectCrashing(query)) null
                        else try {
                            // This is a three-step chain: newBuilder, then setProductType, then
                            // build. A null result at any step stops the chain, so if
                            // setProductType returns null, build is never invoked and
                            // internalProxy stays null.
                            val builderObj = ChannelFactory.invokeMethod(query.newBuilderMethod, query.paramsClass, null)
                            if (builderObj != null) {
                                val filterObj = ChannelFactory.invokeMethod(query.setProductTypeMethod, query.paramsBuilderClass, builderObj, productType2.type)
                                if (filterObj != null) {
                                    ChannelFactory.invokeMethod(query.buildMethod, query.paramsBuilderClass, filterObj)
                                } else null
                            } else null
                        } catch (th: Throwable) {
                            CrashReporter.handleThrowable(query, th)
                            null
                        }

                    // Without parameters the query is skipped. The callback still gets a result
                    // with the false flag and the same empty list instance in both list positions,
                    // so callers always hear back.
                    if (internalProxy == null) {
                        Log.w("U0.y", "Failed to build GPBL 8 query purchases parameters")
                        val empty = EmptyItemList.INSTANCE
                        callback.onResult(PurchaseQueryResult(
                            productType2,
                            false,
                            empty,
                            empty
                        ))
                        return
                    }

                    // The handler receives the product type and callback in an array in that
                    // order, so it can complete the same callback once the listener fires.
                    val proxyObj = java.lang.reflect.Proxy.newProxyInstance(
                        query.listenerClass.classLoader,
                        arrayOf(query.listenerClass),
                        OpenUrlMessage(query, arrayOf<Any?>(productType2, callback), 3)
                    )

                    val responseListClass = query.clientClass
                    val filterMethod = query.queryMethod

                    // The receiver is resolved inline with the same rule as kind 0: null when the
                    // query is flagged or its client getter throws.
                    ChannelFactory.invokeMethod(
                        filterMethod,
                        responseListClass,
                        if (CrashReporter.isObjectCrashing(query)) null else {
                            try {
                                query.client
                            } catch (th: Throwable) {
                                CrashReporter.handleThrowable(query, th)
                                null
                            }
                        },
                        internalProxy,
                        proxyObj
                    )
                } catch (th: Throwable) {
                    CrashReporter.handleThrowable(ProductDetailsQuery::class.java, th)
                }
            }

            // Because the four-argument constructor stores its first Runnable in thirdArg, passing
            // thirdArg before secondArg hands the runnables to the helper in the order the caller
            // supplied them; kind 5 follows the same rule.
            2 -> DefaultSurfaceProcessor.m(target as DefaultSurfaceProcessor, thirdArg as Runnable, secondArg as Runnable)
            3 -> InternalImageProcessor.b(target as InternalImageProcessor, secondArg as ImageProcessor.Request, thirdArg as CallbackToFutureAdapter.Completer<*>)
            4 -> SurfaceProcessorNode.a(target as SurfaceProcessorNode, secondArg as SurfaceEdge, thirdArg as kotlin.collections.Map.Entry<*, *>)
            5 -> DualSurfaceProcessor.a(target as DualSurfaceProcessor, thirdArg as Runnable, secondArg as Runnable)
            6 -> AudioSource.b(target as AudioSource, secondArg as java.util.concurrent.Executor, thirdArg as AudioSource.AudioSourceCallback)
            7 -> BufferedAudioStream.e(target as BufferedAudioStream, secondArg as AudioStream.AudioStreamCallback, thirdArg as java.util.concurrent.Executor)
            8 -> WorkerUpdater.b(target as SettableFuture<*>, secondArg as WorkManagerImpl, thirdArg as WorkRequest)
            9 -> Client.a(target as Client, secondArg as Request<*>, thirdArg as RequestListener<*>)
            10 -> AFa1aSDK.a(target as AFa1aSDK, secondArg as Context, thirdArg as Intent)
            11 -> {
                val name = target as String
                val prefs = secondArg as SharedPreferences
                val key = thirdArg as String
                // The fetched features are stored, persisted under key and timestamped only when
                // they are non-empty. A_2.f and the reset of A_2.b to false run in every case,
                // even when nothing was written.
                val features = A_2.a()
                if (features.length() != 0) {
                    A_2.e(name, features)
                    prefs.edit().putString(key, features.toString()).apply()
                    A_2.e = System.currentTimeMillis()
                }
                A_2.f()
                A_2.b.set(false)
            }
            12 -> {
                val context = target as android.content.Context
                val key = secondArg as String
                val key2 = thirdArg as String

                val settingsManager = E_2.a
                var secondaryObject: Any? = null
                var settings: B_2? = null

                try {
                    // Mode 0 is Context.MODE_PRIVATE. Cached settings are looked up under key in
                    // this fixed preferences file.
                    val prefs = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0)
                    val jsonStr = prefs.getString(key, null)
                    // The cache is parsed only when W_2.A returns false. checkNotNull then throws
                    // if the string was null, and the outer catch turns that into an ERROR state.
                    if (!W_2.A(jsonStr)) {
                        checkNotNull(jsonStr)
                        var jsonObj: org.json.JSONObject? = null
                        // Malformed cached JSON leaves jsonObj null, so the cache is not applied,
                        // but the fresh fetch below still runs.
                        try {
                            jsonObj = org.json.JSONObject(jsonStr)
                        } catch (e: org.json.JSONException) {
                            // Unparsable cached settings are ignored
                        }
                        if (jsonObj != null) {
                            settings = E_2.e(key2, jsonObj)
                            secondaryObject = settings
                        }
                    }

                    // The freshly fetched object is applied for key2 and overwrites the cached
                    // string under key, so the next run starts from the newest data.
                    val obj = E_2.a()
                    E_2.e(key2, obj)
                    prefs.edit().putString(key, obj.toString()).apply()

                    // Setting E_2.f before logging means the settings' error text is logged at
                    // most once while that flag stays true.
                    if (secondaryObject != null && settings != null) {
                        val errors = settings.i
                        if (!E_2.f && errors.length > 0) {
                            E_2.f = true
                            Log.w("E", errors)
                        }
                    }

                    val features = A_2.a()
                    val appContext = AppEventsConstants.getApplicationContext()

                    // The key is built from key2, so key2 "123" gives
                    // "com.facebook.internal.APP_GATEKEEPERS.123".
                    val gatekeepersKey = java.lang.String.format("com.facebook.internal.APP_GATEKEEPERS.%s", key2)
                    appContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0)
                        .edit().putString(gatekeepersKey, features.toString()).apply()

                    A_2.e(key2, features)

                    SettingsObservers.notifyChanged()
                    // The state is SUCCESS only if E_2.c contains key2 after all the steps above;
                    // otherwise it is ERROR.
                    E_2.d.set(
                        if (E_2.c.containsKey(key2)) D_2.SUCCESS else D_2.ERROR
                    )

                    settingsManager.j()
                } catch (th: Exception) {
                    E_2.d.set(D_2.ERROR)
                    settingsManager.j()
                }
            }
            13 -> CrashlyticsCore.i(target as CrashlyticsCore, secondArg as Throwable, thirdArg as kotlin.collections.Map<*, *>)
            14 -> AsyncEventListener.a(target as AsyncEventListener<Any?>, secondArg, thirdArg as FirebaseFirestoreException?)
            15 -> FirestoreClient.d(target as FirestoreClient, secondArg as List<*>, thirdArg as TaskCompletionSource<*>)
            16 -> FirestoreClient.h(target as FirestoreClient, secondArg as BundleReader, thirdArg as LoadBundleTask)
            17 -> FirestoreClient.l(target as FirestoreClient, secondArg as ExecutePipelineRequest, thirdArg as PipelineResultObserver)
            18 -> FirestoreClient.m(target as FirestoreClient, secondArg as String, thirdArg as TaskCompletionSource<*>)
            // The argument order here matches the three-argument constructor, which stores the
            // error array as target, the semaphore in secondArg and the task in thirdArg.
            19 -> AsyncQueue.b(thirdArg as Runnable, target as Array<Throwable?>, secondArg as Semaphore)
            20 -> AsyncQueue.c(target as java.util.concurrent.Callable<*>, secondArg as java.util.concurrent.Executor, thirdArg as TaskCompletionSource<*>)
            21 -> SessionManager.b(target as SessionManager, secondArg as android.content.Context, thirdArg as PerfSession)
            22 -> TransportManager.f(target as TransportManager, secondArg as GaugeMetric, thirdArg as ApplicationProcessState)
            23 -> TransportManager.c(target as TransportManager, secondArg as TraceMetric, thirdArg as ApplicationProcessState)
            24 -> TransportManager.d(target as TransportManager, secondArg as NetworkRequestMetric, thirdArg as ApplicationProcessState)
            25 -> ConfigGetParameterHandler.a(target as BiConsumer<*, *>, secondArg as String, thirdArg as ConfigContainer)
            26 -> {
                // On success onComplete gets the bundle and a null error. An SdkException thrown
                // inside the try calls onComplete with a null bundle and that exception, and any
                // other exception propagates to whoever runs this runnable.
                val instance = target as AuthHandler
                val result = secondArg as AuthRequest
                val bundle = thirdArg as Bundle
                try {
                    instance.processBundle(bundle, result)
                    instance.onComplete(result, bundle, null)
                } catch (e: SdkException) {
                    instance.onComplete(result, null, e)
                }
            }
            // ServiceException is caught first, so its request error type, message and numeric
            // code (as a string) are forwarded. Any other SdkException reports only its message,
            // with a null type and code.
            27 -> {
                val instance = target as AuthServiceHolder
                val result = secondArg as AuthRequest
                val bundle = thirdArg as Bundle
                try {
                    instance.processBundle(bundle, result)
                    instance.onSuccess(bundle, result)
                } catch (e: ServiceException) {
                    val error = e.requestError
                    instance.onFailure(result, error.errorType, error.errorMessage(), error.errorCode.toString())
                } catch (e: SdkException) {
                    instance.onFailure(result, null, e.message, null)
                }
            }
            28 -> EglRenderer.g(target as EglRenderer, secondArg as java.util.concurrent.CountDownLatch, thirdArg as tvi.webrtc.EglRenderer.FrameListener)
            else -> VideoFileRenderer.c(target as VideoFileRenderer, secondArg as tvi.webrtc.VideoFrame.I420Buffer, thirdArg as VideoFrame)
        }
    }

    /**
     * This constructor swaps the runnables: first goes into thirdArg and second into secondArg.
     * For example, SwitchRunnable(p, a, b, 2) later calls DefaultSurfaceProcessor.m(p, a, b).
     */
    constructor(
        target: Any?,
        first: Runnable,
        second: Runnable,
        kind: Int) : this(target, kind, second, first)

    /**
     * The kind is fixed at 19, and the values are placed exactly where branch 19 casts them:
     * errors as target, the semaphore as secondArg and the task as thirdArg.
     */
    constructor(task: Runnable, errors: Array<Throwable?>, semaphore: Semaphore) : this(
        errors, 19, semaphore, task
    )

}
