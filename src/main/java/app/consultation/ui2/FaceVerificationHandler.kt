/*
 * Turns one numbered action into work on a FaceVerificationActivity. The handler is built with an
 * action code and invoked with a value whose type depends on that code. Codes 0 to 4 drive the
 * camera and the activity's result, and codes 5 and 6 pass a captured image Uri to the view model.
 * Every other code treats the value as a FaceAlignmentState and updates the guidance text and
 * overlay border. All work runs with the activity as receiver, so its cameraManager, viewModel and
 * binding must be ready before the handler is invoked.
 */
package app.consultation.ui2

import android.net.Uri
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.galvara.consultation.R
import com.galvara.consultation.ui.FaceVerificationActivity
import common.displayErrorMessageDialog
import camera.face.FaceAlignmentState
import logging.Logger as Logger2

class FaceVerificationHandler(
    private val activity: FaceVerificationActivity,
    private val action: Int,
) : (Any?) -> Unit {
    /**
     * The value is not checked on entry. Each branch casts it to the type its action expects, so a
     * value of the wrong type throws at that cast.
     */
    override fun invoke(value: Any?) {
        with(activity) {
            when (action) {
                0 -> {
                    cameraManager.let { cm ->
                        val cameraProviderFuture = ProcessCameraProvider.getInstance(cm.activity)
                        // The listener is registered on the camera provider future and runs on the
                        // main executor. The countdown starts right after registration and does
                        // not wait for that listener to run.
                        cameraProviderFuture.addListener(
                            androidx.work.impl.d(22, cm, cameraProviderFuture),
                            ContextCompat.getMainExecutor(cm.activity)
                        )
                        cm.countdown.start()
                    }
                }
                // Permission Denied
                1 -> {
                    // The dialog's button is handled by a CardClickListener built with the
                    // activity and action 1.
                    displayErrorMessageDialog(
                        message = "Please accept the permissions to continue.",
                        actionLabel = "Exit",
                        onClick = CardClickListener(activity, 1)
                    )
                }
                2 -> {
                    // After the camera shuts down, the result is set to code 200 and the screen
                    // finishes, with no strategy check.
                    cameraManager.apply {
                        shutdownCamera()
                        setResult(200)
                        finish()
                    }
                }
                3 -> {
                    // Codes 3 and 4 run the same steps. After shutdown, the result is 200 when the
                    // configured facial verification strategy is a bypass, and -2 otherwise;
                    // either way the screen finishes.
                    cameraManager.apply {
                        shutdownCamera()
                        if (configurationLazy.value.facialVerificationStrategy().isByPass()) {
                            setResult(200)
                            finish()
                        } else {
                            setResult(-2)
                            finish()
                        }
                    }
                }
                4 -> {
                    cameraManager.apply {
                        shutdownCamera()
                        if (configurationLazy.value.facialVerificationStrategy().isByPass()) {
                            setResult(200)
                            finish()
                        } else {
                            setResult(-2)
                            finish()
                        }
                    }
                }
                5 -> {
                    // This cast throws if the value is null or is not a Uri.
                    val imageUri = value as Uri
                    showLoading()
                    Logger2.d("image Uri: $imageUri")
                    val faceViewModel = viewModel
                    // The Uri is resolved before the coroutine starts, so getIdentity gets the
                    // resolved form. The loading view shown above is not hidden anywhere in this
                    // branch.
                    val resolvedUri = resolveUri(imageUri)
                    faceViewModel.launchWithMessage {
                        faceViewModel.getIdentity(resolvedUri)
                    }
                }
                6 -> {
                    // Works like action 5, but logs at error level and asks the view model for the
                    // failed result instead of the identity.
                    val imageUri = value as Uri
                    showLoading()
                    Logger2.e("failed image Uri: $imageUri")
                    val faceViewModel = viewModel
                    val resolvedUri = resolveUri(imageUri)
                    faceViewModel.launchWithMessage {
                        faceViewModel.getFailedResult(resolvedUri)
                    }
                }
                else -> {
                    // Any code outside 0 to 6 lands here, so the value must be a
                    // FaceAlignmentState or the cast throws.
                    val faceAlignmentState = value as FaceAlignmentState
                    when (faceAlignmentState) {
                        // Only PERFECT clears the message and uses the green border. Every other
                        // state shows its own string resource and the red border.
                        FaceAlignmentState.PERFECT -> {
                            binding.errorTextView.text = ""
                            binding.overlayView.borderColor = R.color.green_b0d1b5
                        }
                        FaceAlignmentState.TOO_CLOSE -> {
                            binding.apply {
                                errorTextView.text = getString(2132017959)
                                overlayView.borderColor = R.color.red_d5aeae
                            }
                        }
                        FaceAlignmentState.TOO_LEFT -> {
                            binding.apply {
                                errorTextView.text = getString(2132017961)
                                overlayView.borderColor = R.color.red_d5aeae
                            }
                        }
                        FaceAlignmentState.TOO_RIGHT -> {
                            binding.apply {
                                errorTextView.text = getString(2132017962)
                                overlayView.borderColor = R.color.red_d5aeae
                            }
                        }
                        FaceAlignmentState.TOO_TOP -> {
                            binding.apply {
                                errorTextView.text = getString(2132017963)
                                overlayView.borderColor = R.color.red_d5aeae
                            }
                        }
                        FaceAlignmentState.TOO_BOTTOM -> {
                            binding.apply {
                                errorTextView.text = getString(2132017958)
                                overlayView.borderColor = R.color.red_d5aeae
                            }
                        }
                        FaceAlignmentState.TOO_FAR -> {
                            binding.apply {
                                errorTextView.text = getString(2132017960)
                                overlayView.borderColor = R.color.red_d5aeae
                            }
                        }
                    }
                }
            }
        }
    }
}
