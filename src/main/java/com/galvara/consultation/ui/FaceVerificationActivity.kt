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
import app.binding2.FaceVerificationBinding
import com.galvara.core.configuration.ConfigurationManager
import compression.ImageCompressor
import consultation.FaceVerificationViewModel
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.chat.holders.BoundedOutlineView
import app.vision.ImageProcessingException

class FaceVerificationActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { FaceVerificationBinding.inflate(layoutInflater) }
    override val viewModel by viewModel<FaceVerificationViewModel>()
    private var cameraController: FaceCameraController? = null
    private lateinit var outerBoundaryFrame: BoundedOutlineView
    private lateinit var innerBoundaryFrame: BoundedOutlineView
    private val configurationManager: Lazy<ConfigurationManager> = inject()


    override fun onIntentExtras(extras: Bundle) {
        // Falls back to an empty string when the extra is absent.
        viewModel.currentImagePath = extras.getString("extra-consultation-booking-id", "")
    }


    override fun onSetupComplete() {
        viewModel.verificationFailedEvent.observe(this, ::onVerificationFailedEvent)
        viewModel.verificationSucceededEvent.observe(this, ::onVerificationSucceeded)
        viewModel.navigationEvent.observe(this, ::onNavigationEvent)
        viewModel.sessionEndedEvent.observe(this, ::onSessionEndedEvent)
        viewModel.errorEvent.observe(this, ::logError)
    }

    /**
     * The boundary frames must exist before the controller is built, because it receives both of
     * them.
     */
    override fun onPreObserve() {
        val config = configurationManager.value
        outerBoundaryFrame = BoundedOutlineView(
            context = this,
            boundaryFactor1 = config.facialVerificationStrategy().acceptedBoundaryFactor.outer
        )
        innerBoundaryFrame = BoundedOutlineView(
            context = this,
            boundaryFactor1 = config.facialVerificationStrategy().acceptedBoundaryFactor.inner
        )
        // Outer is added first, so the inner frame is drawn above it.
        binding.boundaryContainer.addView(outerBoundaryFrame)
        binding.boundaryContainer.addView(innerBoundaryFrame)

        cameraController = FaceCameraController(
            context = this,
            previewView = binding.previewView,
            lifecycleOwner = this,
            graphicOverlay = binding.graphicOverlay,
            configurationManager = configurationManager.value,
            faceDetectedCallback = ::onFaceDetected,
            faceUnDetectedCallback = ::onInner,
            errorReportingCallback = ::onError,
            innerBoundaryFrame = innerBoundaryFrame,
            outerBoundaryFrame = outerBoundaryFrame,
            captureImageListener = ::captureImage
        )
    }

    private fun captureImage() {

        // Capture and processing run on the IO dispatcher. lifecycleScope cancels the job when the
        // activity is destroyed.
        this.lifecycleScope.launch(
            context = Dispatchers.IO
        ) {
            // Any failure is caught. Only the two exception types handled in showError produce a
            // dialog; all others are dropped.
            runCatching {
                // If the controller was never created, null is passed on to the view model.
                val outputFile = cameraController?.capturePhoto()
                viewModel.processSelfieImage(outputFile)
            }.getOrElse {
                showError(it)
            }

        }
    }

    private fun showError(throwable: Throwable) {
        if (throwable is FileNotFoundException || throwable is ImageProcessingException) {
            // Called from the IO coroutine, so the dialog is posted to the main thread.
            runOnUiThread {
                compressionFailed(throwable as Exception)
            }
        }
    }

    /**
     * Returns Uri.EMPTY on any failure. Only the same two exception types also show the error
     * dialog.
     */
    internal fun compressImage(fileToCompress: Uri): Uri {
        return try {
            val compressedFile = ImageCompressor(this).compress(fileToCompress, Bitmap.CompressFormat.JPEG)
            compressedFile
        } catch (exception: Exception) {
            if (exception is FileNotFoundException || exception is ImageProcessingException) {
                compressionFailed(exception)
            }
            return Uri.EMPTY
        }

    }

    /**
     * Prints the trace, records the exception to Crashlytics, and offers only an Exit action.
     * Returning true from that action marks it as handled.
     */
    internal fun compressionFailed(exception: Exception) {
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
        displayErrorMessageDialog(
            message = "Image compression failed",
            action = {
                exitConsultationAction()
                true
            },
            positiveBtnText = "Exit"
        )
    }

    /**
     * The camera starts only after the user confirms the intro dialog.
     */
    override fun init() {
        // launch intro dialog
        displayInfoDialog(
            titleResId = R.string.header_face_capture_about,
            messageResId = R.string.message_face_capture_about,
            action = {
                startCamera()
                true
            },
            tag = "FaceCaptureNoticeDialog"
        )
    }

    /**
     * Does nothing if the controller has not been created yet.
     */
    private fun startCamera() {
        cameraController?.startCamera()
    }


    override fun createContentView(): View = binding.root

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
