/*
 * Proof-of-concept face detection screen. A controller is built from the camera preview, the
 * rectangle and overlay views, the progress group and a callback. Two switches forward their
 * toggles through callbacks. The view model's detection result, face count, bounding box, status
 * message and error message are each observed with their own callback. init starts the detector
 * work in the view model's scope.
 */
package com.galvara.consultation.ui.poc

import activityfactory.ActivityViewModelFactoryProducer
import activitystore.ActivityViewModelStoreProducer
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseActivity
import call.ObserverBridge
import com.galvara.consultation.databinding.ActivityPocVideoFaceDetectorBinding
import common.ActivityBindingInflater
import detector.FaceDetectorController
import facedetection.FaceDetectorCallbacks
import facedetection.FaceDetectorStartBlock
import facedetection.FaceDetectorViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

class POCVideoFaceDetectorActivity : BaseActivity() {
    /**
     * This field stays null until onPreObserve creates the controller.
     */
    var detectorController: FaceDetectorController? = null
    /**
     * The lazy value is untyped, so getBinding casts it. The cast throws ClassCastException if the
     * inflater yields another binding type.
     */
    val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ActivityBindingInflater(this, 27))
    val viewModelLazy: ViewModelLazy<FaceDetectorViewModel>

    init {
        val scope = getKoinScope()
        val factoryProducer = ActivityViewModelFactoryProducer(18, this, scope)
        viewModelLazy = ViewModelLazy(
            FaceDetectorViewModel::class,
            ActivityViewModelStoreProducer(this, 3),
            factoryProducer
        )
    }

    override fun getViewModel(): FaceDetectorViewModel = viewModelLazy.value

    override fun onPreObserve() {
        detectorController = FaceDetectorController(
            this,
            getBinding().cameraPreviewView,
            this,
            getBinding().rectView,
            getBinding().overlayView,
            getBinding().progressGroup,
            FaceDetectorCallbacks(this, 7)
        )

        // The switches are wired after the controller exists, so their callbacks can use it.
        getBinding().cameraSwitch.setOnCheckChangedListener(FaceDetectorCallbacks(this, 5))
        getBinding().detectionSwitch.setOnCheckChangedListener(FaceDetectorCallbacks(this, 6))
    }

    override fun onSetupComplete() {
        // Every stream goes through the same bridge kind with the same second argument, and only
        // delivers while the activity is at least STARTED.
        getViewModel().detectionResult.observe(this, ObserverBridge(FaceDetectorCallbacks(this, 0), 5))
        getViewModel().faceCount.observe(this, ObserverBridge(FaceDetectorCallbacks(this, 1), 5))
        getViewModel().boundingBox.observe(this, ObserverBridge(FaceDetectorCallbacks(this, 2), 5))
        getViewModel().statusMessage.observe(this, ObserverBridge(FaceDetectorCallbacks(this, 3), 5))
        getViewModel().errorMessage.observe(this, ObserverBridge(FaceDetectorCallbacks(this, 4), 5))
    }

    override fun init() {
        val viewModel = getViewModel()
        // The block runs in viewModelScope, so it outlives activity recreation and is cancelled
        // when the view model is cleared. The activity and the view model are both passed to it.
        viewModel.viewModelScope.launch(block = FaceDetectorStartBlock(this, viewModel, null))
    }

    fun getBinding(): ActivityPocVideoFaceDetectorBinding = bindingLazy.value as ActivityPocVideoFaceDetectorBinding

    override fun createContentView(): View = getBinding().root
}
