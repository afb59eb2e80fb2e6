/*
 * Holds an integer selector and two untyped objects, and when run casts both objects to the types
 * the chosen case expects and hands them to one call or inline block. Case 1 finishes front-camera
 * setup for a face verification controller once its camera provider future is ready. Case 3 logs a
 * login heartbeat event under CrashShield's guard. The other cases forward the pair to library
 * helpers. Whoever builds an instance must pair each selector with objects of the matching types,
 * or the cast throws ClassCastException at run time.
 */
package app.dispatch2

import app.faceanalysis.BoundaryState
import app.viewtracking.EventLogger
import app.activity.PrescriptionItemViewModel
import app.faceverification.FaceVerificationController
import app.logging.Logger3
import app.crash.CrashShield
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SessionConfig
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.health.platform.client.impl.ipc.internal.DefaultExecutionTracker
import androidx.lifecycle.LiveData
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.workers.ConstraintTrackingWorker
import co.omise.android.api.Invocation
import co.omise.android.models.Model
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.app.job.JobParameters
import android.view.View
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import java.util.concurrent.CountDownLatch

/** Dual-argument runnable dispatch. */
class DualArgRunnable(@JvmField val selector: Int, @JvmField val target: Any, @JvmField val argument: Any) : Runnable {
    /**
     * Nothing here synchronizes, so each case runs on whichever thread or executor the runnable
     * was posted to.
     */
    override fun run() {
        // Each case reads target and argument in a fixed role, so swapping them or picking the
        // wrong selector fails at the cast, not at construction.
        when (selector) {
            0 -> ConstraintTrackingWorker.b(target as ConstraintTrackingWorker, argument as ListenableFuture<*>)
            1 -> {
                // get() blocks until the future completes and throws if it failed; this call sits
                // outside the try below, so such a failure leaves run() instead of being logged.
                val provider = (argument as ListenableFuture<ProcessCameraProvider>).get()
                val controller = target as FaceVerificationController
                controller.cameraProvider = provider
                controller.preview = Preview.Builder().build()
                // Backpressure strategy 0 is ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST, so frames
                // that arrive while the analyzer is busy are dropped and only the newest is
                // analyzed.
                controller.imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(0).build().apply {
                    val executor = controller.cameraExecutor
                    val listener = controller.stateListener
                    val innerBoundaryView = controller.innerBoundaryView
                    val outerBoundaryView = controller.outerBoundaryView
                    // Every analyzed frame goes to a BoundaryState on the controller's camera
                    // executor, together with the overlay, the listener and both boundary views.
                    setAnalyzer(executor, BoundaryState(
                        controller.graphicOverlay, listener, innerBoundaryView,
                        outerBoundaryView
                    ))
                }
                // This local selector shadows the class field for the rest of case 1 and only
                // picks the front-facing lens.
                val selector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
                controller.imageCapture = ImageCapture.Builder().build()
                val cameraProvider = controller.cameraProvider
                try {
                    // Unbinding first releases any use cases bound before, so running this case
                    // again rebinds cleanly. If the provider is null, the safe calls skip binding
                    // and camera becomes null.
                    cameraProvider?.unbindAll()
                    // Preview, analysis and capture are bound in one call to the activity's
                    // lifecycle, so CameraX starts and stops them together with it.
                    controller.camera = cameraProvider?.bindToLifecycle(
                        controller.activityContext, selector,
                        controller.preview,
                        controller.imageAnalysis, controller.imageCapture
                    )
                    // The surface provider is attached only after binding, so preview frames reach
                    // previewView once the camera is live.
                    controller.preview?.setSurfaceProvider(controller.previewView.getSurfaceProvider())
                } catch (e: Exception) {
                    // A binding failure is only logged, and camera keeps the value it had before
                    // this attempt.
                    Logger3.instance.error("CameraXBasic", "Use case binding failed", e)
                }
            }
            // The event is logged with an empty float array as its extra values.
            2 -> EventLogger.logButtonEvent(target as String, argument as String, FloatArray(0))
            3 -> {
                val viewModel = target as PrescriptionItemViewModel
                val bundle = argument as Bundle
                // When CrashShield is disabled for this class, the event is skipped entirely.
                if (!CrashShield.isDisabled(PrescriptionItemViewModel::class.java)) {
                    try {
                        viewModel.logger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (t: Throwable) {
                        // Any throwable from logging goes to CrashShield and is not rethrown, so
                        // the runnable's caller never sees it.
                        CrashShield.handleThrowable(t, PrescriptionItemViewModel::class.java)
                    }
                }
            }
            4 -> TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri)
            5 -> MappingRedirectableLiveData.a(target as MappingRedirectableLiveData<*>, argument as LiveData<*>)
            6 -> Threads.a(target as Runnable, argument as CountDownLatch)
            // Cases 7 and 8 share the same processor target, but 7 passes a surface request and 8
            // a surface output.
            7 -> DualSurfaceProcessor.g(target as DualSurfaceProcessor, argument as SurfaceRequest)
            8 -> DualSurfaceProcessor.f(target as DualSurfaceProcessor, argument as SurfaceOutput)
            9 -> LifecycleCamera.a(target as ResolvedFeatureGroup, argument as SessionConfig)
            10 -> AudioSource.d(target as AudioSource, argument as BufferProvider)
            // Here the target is the callback itself, not an AudioSource, and the argument is the
            // error it receives.
            11 -> AudioSource.c(target as AudioSource.AudioSourceCallback, argument as Throwable)
            12 -> AudioSource.f(target as AudioSource, argument as CallbackToFutureAdapter.Completer<*>)
            13 -> AudioSource.i(target as AudioSource, argument as AudioSource.AudioSourceCallback)
            14 -> ViewTransition.a(target as ViewTransition, argument as Array<View>)
            15 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface)
            16 -> DefaultExecutionTracker.a(target as DefaultExecutionTracker, argument as SettableFuture<*>)
            17 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            18 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper, argument as ArrayList<*>)
            19 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, argument as WindowLayoutInfo)
            20 -> WorkerWrapper.a(target as WorkerWrapper, argument as ListenableFuture<*>)
            // The roles are reversed here: the target is the list and the argument is the tracker.
            21 -> ConstraintTracker.a(target as List<*>, argument as ConstraintTracker<*>)
            22 -> WorkForegroundRunnable.a(target as WorkForegroundRunnable, argument as androidx.work.impl.utils.futures.SettableFuture<*>)
            23 -> Invocation.b(target as Invocation<*>, argument as Model)
            // Cases 23 and 24 use the same invocation target, with a model result in 23 and a
            // throwable in 24.
            24 -> Invocation.a(target as Invocation<*>, argument as Throwable)
            25 -> JobInfoSchedulerService.a(target as JobInfoSchedulerService, argument as JobParameters)
            26 -> RemovalListeners.a(target as RemovalListener<*, *>, argument as RemovalNotification<*, *>)
            27 -> UserMetadata.b(target as UserMetadata, argument as List<*>)
            // Every selector other than 0 to 28, negatives included, lands here and must carry a
            // token change listener and an InternalTokenResult.
            28 -> AndroidAppCheckTokenProvider.f(target as TokenProvider.TokenChangeListener, argument as AppCheckTokenResult)
            else -> AndroidAuthTokenProvider.c(target as TokenProvider.TokenChangeListener, argument as InternalTokenResult)
        }
    }
}
