/*
 * Verifies the user's face before a consultation and reports the outcome as the activity result.
 * An intro dialog starts the camera once dismissed. The camera controller, given two boundary
 * outlines sized from configuration, drives the alignment hints and triggers the capture, and the
 * captured file goes to the view model on an IO coroutine. Success finishes with RESULT_OK, and an
 * ended session cancels directly. A failed check that is not bypassed, or an error, opens an exit
 * dialog that finishes with RESULT_CANCELED.
 */
package com.galvara.consultation.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseActivity
import face.camera.FaceCameraController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvara.consultation.R
import com.galvara.consultation.databinding.ActivityFaceVerificationBinding as FaceVerificationBinding
import app.ui.components.DismissHandler
import android.app.Activity
import androidx.core.view.isVisible
import camera.face.FaceAlignmentState
import com.galvara.core.configuration.ConfigurationManager
import compression.ImageCompressor
import app.consultation.ui2.FaceVerificationViewModel
import java.io.FileNotFoundException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.chat.holders.BoundedOutlineView
import app.vision.ImageProcessingException

class FaceVerificationActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { FaceVerificationBinding.inflate(layoutInflater) }
    val viewModel by viewModel<FaceVerificationViewModel>()

    override fun provideViewModel() = viewModel
    /**
     * Created in onPreObserve and null before that, so every call on it is null-safe.
     */
    private var cameraController: FaceCameraController? = null
    private lateinit var outerBoundaryFrame: BoundedOutlineView
    private lateinit var innerBoundaryFrame: BoundedOutlineView
    /**
     * Lazily injected; it is first read when the boundary frames are built.
     */
    private val configurationManager: Lazy<ConfigurationManager> = inject()


    override fun onIntentExtras(extras: Bundle) {
        viewModel.bookingId = extras.getString("extra-consultation-booking-id", "")
    }


    override fun onSetupComplete() {
        viewModel.verificationFailedEvent.observe(this, ::onVerificationFailedEvent)
        viewModel.verificationSucceededEvent.observe(this, ::onVerificationSucceeded)
        viewModel.navigationEvent.observe(this, ::onNavigationEvent)
        viewModel.sessionEndedEvent.observe(this, ::onSessionEndedEvent)
        viewModel.errorEvent.observe(this, ::logError)
    }

    override fun onPreObserve() {
        val config = configurationManager.value
        // The outer and inner outlines take their ratios from the facial verification strategy's
        // accepted boundary factors. Both are added to the container, and the same instances are
        // handed to the controller.
        outerBoundaryFrame = BoundedOutlineView(
            context = this,
            ratio = config.facialVerificationStrategy().acceptedBoundaryFactor.outer
        )
        innerBoundaryFrame = BoundedOutlineView(
            context = this,
            ratio = config.facialVerificationStrategy().acceptedBoundaryFactor.inner
        )
        binding.boundaryContainer.addView(outerBoundaryFrame)
        binding.boundaryContainer.addView(innerBoundaryFrame)

        // The controller gets the preview, the overlay and both frames, plus callbacks. Detection
        // and misalignment drive the hint text, errors open the exit dialog, and captureImage runs
        // the capture.
        cameraController = FaceCameraController(
            context = this,
            previewView = binding.previewView,
            lifecycleOwner = this,
            graphicOverlay = binding.graphicOverlay,
            configurationManager = configurationManager.value,
            faceDetectedCallback = ::onFaceDetected,
            faceUnDetectedCallback = ::onFaceMisaligned,
            errorReportingCallback = ::onError,
            innerBoundaryFrame = innerBoundaryFrame,
            outerBoundaryFrame = outerBoundaryFrame,
            captureImageListener = ::captureImage
        )
    }

    private fun captureImage() {

        // Capture and processing run on Dispatchers.IO so that file work stays off the main
        // thread. lifecycleScope cancels the work when the activity is destroyed.
        this.lifecycleScope.launch(
            context = Dispatchers.IO
        ) {
            // Any failure is caught. Every failure except cancellation produces a dialog; the two
            // exception types handled in showError get the compression dialog.
            runCatching {
                val outputFile = cameraController?.capturePhoto()
                viewModel.processSelfieImage(outputFile)
            }.getOrElse {
                showError(it)
            }

        }
    }

    private fun showError(throwable: Throwable) {
        // Called from the IO coroutine, so both dialogs are posted to the UI thread.
        // CancellationException is passed over because it marks the coroutine being cancelled, not
        // a capture failure.
        if (throwable is FileNotFoundException || throwable is ImageProcessingException) {
            runOnUiThread {
                compressionFailed(throwable as Exception)
            }
        } else if (throwable !is CancellationException) {
            runOnUiThread {
                onError(throwable)
            }
        }
    }

    internal fun compressImage(fileToCompress: Uri): Uri {
        return try {
            // Compresses to JPEG. On any exception Uri.EMPTY is returned, and only the two known
            // failure types also show the dialog.
            ImageCompressor(this).compress(fileToCompress, Bitmap.CompressFormat.JPEG)
        } catch (exception: Exception) {
            if (exception is FileNotFoundException || exception is ImageProcessingException) {
                compressionFailed(exception)
            }
            return Uri.EMPTY
        }

    }

    internal fun compressionFailed(exception: Exception) {
        // The exception is printed and recorded to Crashlytics, then a dialog appears whose only
        // button leaves through exitConsultationAction.
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
        displayErrorMessageDialog(
            message = "Image compression failed",
            callback = {
                exitConsultationAction()
            },
            positiveButtonText = "Exit"
        )
    }

    /** Leaves verification unverified: the lobby then offers to end the consultation. */
    private fun exitConsultationAction() {
        cameraController?.shutdownCamera()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** A verified face: the lobby goes on with the consultation. */
    private fun onVerificationSucceeded(@Suppress("UNUSED_PARAMETER") unit: Unit?) {
        cameraController?.shutdownCamera()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A face the service did not accept. Under the bypass strategy the consultation goes on all
     * the same; otherwise the user can only leave.
     */
    private fun onVerificationFailedEvent(@Suppress("UNUSED_PARAMETER") unit: Unit?) {
        if (configurationManager.value.facialVerificationStrategy().isByPass) {
            // Reuses the success path, so the bypass also shuts down the camera and returns
            // RESULT_OK.
            onVerificationSucceeded(Unit)
        } else {
            displayErrorMessageDialog(
                message = getString(R.string.message_face_verification_failed),
                callback = { exitConsultationAction() },
                positiveButtonText = "Exit"
            )
        }
    }

    private fun onNavigationEvent(@Suppress("UNUSED_PARAMETER") unit: Unit?) {
        // Finishes without setting a result, so the caller receives the default RESULT_CANCELED.
        finish()
    }

    private fun onSessionEndedEvent(@Suppress("UNUSED_PARAMETER") unit: Unit?) {
        exitConsultationAction()
    }

    private fun logError(message: String?) {
        // Only logged to Crashlytics as a breadcrumb; no dialog is shown.
        FirebaseCrashlytics.getInstance().log("face verification: $message")
    }

    /** An aligned face: the hint goes away while the photo's delay runs. */
    private fun onFaceDetected() {
        binding.viewFaceDetectionFailed.isVisible = false
    }

    /** A face off the frame: a hint says which way to move. */
    private fun onFaceMisaligned(state: FaceAlignmentState) {
        binding.viewFaceDetectionFailed.isVisible = true
        binding.viewFaceDetectionFailed.text = getString(
            when (state) {
                FaceAlignmentState.TOO_CLOSE -> R.string.face_alignment_too_close
                FaceAlignmentState.TOO_FAR -> R.string.face_alignment_too_far
                FaceAlignmentState.TOO_LEFT -> R.string.face_alignment_too_left
                FaceAlignmentState.TOO_RIGHT -> R.string.face_alignment_too_right
                FaceAlignmentState.TOO_TOP -> R.string.face_alignment_too_top
                else -> R.string.face_alignment_too_bottom
            }
        )
    }

    /** A camera failure or no face in time: recorded, and the user can only leave. */
    private fun onError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        displayErrorMessageDialog(
            message = throwable.message.orEmpty(),
            callback = { exitConsultationAction() },
            positiveButtonText = "Exit"
        )
    }

    override fun init() {
        // launch intro dialog
        displayInfoDialog(
            title = R.string.header_face_capture_about,
            message = R.string.message_face_capture_about,
            positiveButtonText = R.string.ok,
            callback = DismissHandler({ startCamera() }, 0),
            tag = "FaceCaptureNoticeDialog"
        )
    }

    private fun startCamera() {
        // Does nothing if the controller has not been created yet.
        cameraController?.startCamera()
    }


    override fun createContentView(): View = binding.root

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
