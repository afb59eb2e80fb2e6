/*
 * FaceVerificationFunction is a one-argument callback whose behaviour is fixed by the case index
 * given at construction, so each instance handles exactly one kind of event from
 * FaceVerificationActivity. The low indices start the camera session, report denied permissions,
 * finish the activity with a result code, or compress a captured image and send it to the view
 * model for upload. Any other index expects a face alignment state and updates the instruction
 * text and frame border. The type that p1 must have depends on the index, and a mismatch fails at
 * the cast.
 */
package app.consultation.listeners

import android.net.Uri
import com.galvara.consultation.ui.FaceVerificationActivity
import app.base.BaseActivity2
import camera.face.FaceAlignmentState as BoundaryPosition
import logging.Logger as Logger3

/**
 * Kotlin function implementation for FaceVerificationActivity
 */
class FaceVerificationFunction(
    private val activity: FaceVerificationActivity,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Cases 0 through 3 ignore p1 entirely; only 4, 5, 6 and the default branch read and cast
        // it.
        when (caseIndex) {
            0 -> {

                activity.cameraManager.startSession()

            }
            1 -> {
                // The dialog's single button is handled by a FaceVerificationExitAction with index
                // 1, so exiting stays in that class rather than here.
                BaseActivity2.displayErrorMessageDialog(
                    activity,
                    message = "Please accept the permissions to continue.",
                    positiveButtonText = "Exit",
                    onPositiveClick = FaceVerificationExitAction(
                        activity,
                        1
                    )
                )
            }
            2 -> {
                activity.cameraManager.release()
                // Result 200 here matches the bypass branch of cases 3 and 4, so the caller cannot
                // tell those paths apart by the result code alone.
                activity.setResult(200)
                activity.finish()
            }
            3 -> {

                activity.cameraManager.release()

                // With a bypass strategy the activity still reports 200 after releasing the
                // camera; otherwise it finishes with the separate code -2.
                if (activity.configurationLazy.value.facialVerificationStrategy().isByPass) {
                    activity.setResult(200)
                    activity.finish()
                } else {
                    activity.setResult(-2)
                    activity.finish()
                }
            }
            4 -> {
                // p1 must be a String here, or the cast throws before the camera is released.
                val code = p1 as String

                activity.cameraManager.release()

                if (activity.configurationLazy.value.facialVerificationStrategy().isByPass) {
                    activity.setResult(200)
                    activity.finish()
                } else {
                    activity.setResult(-2)
                    activity.finish()
                }
            }
            5 -> {
                val imageUri = p1 as Uri

                // Loading is shown before compression and upload start; hiding it is left to
                // whatever observes the upload result.
                activity.showLoading()

                Logger3.shared.debug("image Uri: " + imageUri)

                // The view model receives the compressed output of compressImage, not the raw Uri.
                activity.viewModel.uploadImage(activity.compressImage(imageUri))
            }
            6 -> {
                val imageUri = p1 as Uri

                activity.showLoading()

                Logger3.shared.error("failed image Uri: " + imageUri)

                // Same flow as case 5, but logged at error level and sent through
                // uploadFailedImage instead of uploadImage.
                activity.viewModel.uploadFailedImage(activity.compressImage(imageUri))


            }
            else -> {
                // The when covers every listed alignment state. PERFECT clears the prompt and uses
                // its own border colour, while each off-position state shows its own message and
                // they all share one warning colour.
                when (p1 as BoundaryPosition) {

                    BoundaryPosition.PERFECT -> {
                        // An empty string removes any earlier correction prompt once the face is
                        // aligned.
                        activity.binding.instructionText.text = ""

                        activity.binding.faceFrame.setBorderColor(2131099676)
                    }
                    BoundaryPosition.TOO_CLOSE -> {
                        activity.binding.instructionText.text =
                            activity.getString(2132017920)
                        activity.binding.faceFrame.setBorderColor(2131099927)
                    }
                    BoundaryPosition.TOO_LEFT -> {
                        activity.binding.instructionText.text =
                            activity.getString(2132017922)
                        activity.binding.faceFrame.setBorderColor(2131099927)
                    }
                    BoundaryPosition.TOO_RIGHT -> {
                        activity.binding.instructionText.text =
                            activity.getString(2132017923)
                        activity.binding.faceFrame.setBorderColor(2131099927)
                    }
                    BoundaryPosition.TOO_TOP -> {
                        activity.binding.instructionText.text =
                            activity.getString(2132017924)
                        activity.binding.faceFrame.setBorderColor(2131099927)
                    }

                    BoundaryPosition.TOO_BOTTOM -> {
                        activity.binding.instructionText.text =
                            activity.getString(2132017919)
                        activity.binding.faceFrame.setBorderColor(2131099927)
                    }
                    BoundaryPosition.TOO_FAR -> {
                        activity.binding.instructionText.text =
                            activity.getString(2132017921)
                        activity.binding.faceFrame.setBorderColor(2131099927)
                    }
                }

            }
        }
        // Every branch ends here, so the callback always yields Unit.
        return Unit
    }
}
