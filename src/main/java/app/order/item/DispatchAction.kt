/*
 * One callable object that performs one of many unrelated actions, picked by the integer kind
 * given at construction. Each branch casts target to the type its kind expects, so a kind paired
 * with the wrong target throws ClassCastException when invoked. Kinds 8, 9, 17, 18, 19 and 23
 * return a value. Every other kind runs only for its side effect and yields Unit. Any kind outside
 * 0 to 23 falls to the last branch, which starts a face photo capture on the shared single-thread
 * executor.
 */
package app.order.item

import app.ui.UiActionHandler
import androidx.camera.core.ImageCapture
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.lifecycle.viewmodel.navigation3.internal.a
import app.multitype.MultiTypeViewHolder
import app.camera.face.CameraController
import app.camera.face.FaceCaptureListener
import com.galvara.core.view.FormDateView
import com.galvara.core.view.PhoneNumberTextField
import com.weldalia.elrotra.base.BaseActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialStepOneFragment
import com.weldalia.elrotra.view.agreementview.AgreementActivity
import com.galvara.search.ui.SearchHistoryFragment
import com.galvara.search.ui.SearchSuggestionFragment
import tutorial.TutorialDialogFragment
import tutorial.TutorialFinishFragment
import tutorial.TutorialFragment
import tutorial.TutorialGuideFragment
import tutorial.TutorialStepFragment
import ehr.EhrEventHandler
import ehr.EhrMenuFragment
import ehr.PlanPickerDialog
import ehr.ui.EhrMenuAdapter
import app.dispatch.OptionBottomSheetDialog
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors
import android.app.Activity
import appointment.AppointmentIntentUtils
import buffer.DataBuffer
import bytes.BufferUtils

/** Single background thread shared by all face captures. */
private val faceCaptureExecutor by lazy { Executors.newSingleThreadExecutor() }

/** Action run on [target], chosen by [kind]; returns the action's result or [Unit]. */
internal class DispatchAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as FormDateView).let {
                // Only an INVALID date field is moved to FOCUS; fields in any other state are left
                // untouched.
                if (it.getState() == FormDateView.State.INVALID) it.setState(FormDateView.State.FOCUS)
            }
            1 -> (target as PhoneNumberTextField).onFieldClicked()
            2 -> (target as TutorialFragment).onNext()
            3 -> (target as TutorialStepFragment).onNext()
            4 -> (target as AddPrivilegeTutorialStepOneFragment).onNext()
            5 -> (target as TutorialDialogFragment).onClose()
            6 -> (target as TutorialGuideFragment).onNext()
            7 -> (target as TutorialFinishFragment).onFinish()
            // Copies the target byte array into a new DataBuffer and returns that buffer.
            8 -> return DataBuffer().also { BufferUtils.writeBytes(it, target as ByteArray) }
            // Returns the target unchanged.
            9 -> return target
            // Six kinds share one action: calling the holder's primary listener as a
            // UiActionHandler.
            10, 11, 12, 13, 14, 15 -> ((target as MultiTypeViewHolder).primaryListener as UiActionHandler).invoke()
            16 -> (target as AgreementActivity).finish()
            17 -> return ShaderBrushSpan.a(target as ShaderBrushSpan)
            // Wraps the fragment's provided arguments with AppointmentIntentUtils.of and returns
            // the result.
            18 -> return AppointmentIntentUtils.of((target as SearchHistoryFragment).provideArguments())
            19 -> return AppointmentIntentUtils.of((target as SearchSuggestionFragment).provideArguments())
            // The callback is optional; the dialog is dismissed whether or not one is set.
            20 -> (target as OptionBottomSheetDialog).let { it.callback?.invoke(""); it.dismiss() }
            21 -> (target as EhrMenuFragment).let { fragment ->
                    val activity = fragment.activity as BaseActivity
                    val handler = EhrEventHandler(fragment, 6)
                    val dialog = PlanPickerDialog()
                    dialog.handler = handler
                    // The picker is shown through a new transaction from the activity's fragment
                    // manager, with the handler set first so it is in place before showing.
                    dialog.show(activity.getSupportFragmentManager().beginTransaction(), "")
                }
            // Does nothing when the adapter has no listener.
            22 -> (target as EhrMenuAdapter).listener?.invoke("EXPLORE_PLAN")
            23 -> return a(target as Activity)
            else -> (target as CameraController).let { controller ->
                    val meta = ImageCapture.Metadata()
                    // Marks the saved image as mirrored horizontally.
                    meta.isReversedHorizontal = true
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(
                        File(controller.activity.getFilesDir(), "Face_" + Calendar.getInstance().timeInMillis)
                    )
                        .setMetadata(meta)
                        .build()
                    // If the controller has no ImageCapture, nothing is taken; otherwise the
                    // result is reported to FaceCaptureListener on the shared executor thread.
                    controller.imageCapture?.takePicture(
                        outputOptions,
                        faceCaptureExecutor,
                        FaceCaptureListener(controller)
                    )
                }
        }
        // Branches that do not return early end here and yield Unit.
        return Unit
    }
}
