/*
 * Runs one of many unrelated actions, selected by the integer kind, on target cast to the type
 * that action needs. Most kinds cast target to a tutorial fragment and call nextStep or
 * finishTutorial. Other kinds start a channel-copy coroutine, write bytes into a BufferWriter,
 * take a camera picture, fire a face-detection trigger, or pass target to static members of
 * library classes. Actions with no result return Unit and the rest return what they produce. A
 * target of the wrong type for its kind fails with ClassCastException only when invoke runs.
 */
package app.appointment.tutorial

import androidx.camera.core.ImageCapture
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.internal.NavDestinationImpl
import androidx.room.RoomDatabase
import coroutines.ApplicationScope
import coroutines.PostPaymentTask
import app.network.copy.ChannelCopier
import app.network.copy.ChannelCopyCoroutine
import app.view.ViewUtils
import app.vision.CameraManager2
import app.vision.ImageSaveCallback
import buffer.BufferWriter
import facedetection.FaceDetectionProcessor
import app.tutorial.step.TutorialStepFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialStepOneFragment
import io.ktor.utils.io.H_2
import medicine.tutorial.MedicineStepThreeFragment
import medicine.tutorial.MedicineStepTwoFragment
import app.privilege.tutorial.PrivilegeTutorialStepFiveFragment
import app.privilege.tutorial.PrivilegeTutorialStepFourFragment
import app.privilege.tutorial.PrivilegeStepSixFragment
import app.privilege.tutorial.PrivilegeStepThreeFragment
import app.privilege.tutorial.PrivilegeStepTwoFragment
import java.io.File
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Both fields are fixed at construction and exposed as plain Java fields; kind alone decides what
 * invoke does.
 */
class TutorialStepDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    private companion object {
        /**
         * The executor is created lazily on the first camera capture and is then shared by every
         * instance of this class.
         */
        private val captureExecutor by lazy { Executors.newSingleThreadExecutor() }
    }
    /**
     * The else branch makes the when exhaustive, so any kind outside 0 to 28, including negative
     * values, goes there.
     */
    public override operator fun invoke(): Any? = when(kind) {
        0 -> {
            val fragment = target as AppointmentTutorialStepFourFragment
            fragment.nextStep()
            Unit
        }
        1 -> {
            AppointmentTutorialStepOneFragment.Companion
            val fragment = target as AppointmentTutorialStepOneFragment
            fragment.nextStep()
            Unit
        }
        2 -> {
            val fragment = target as AppointmentTutorialSpecialtyFragment
            fragment.finishTutorial()
            Unit
        }
        3 -> {
            val fragment = target as AppointmentStepSixFragment
            fragment.nextStep()
            Unit
        }
        4 -> {
            val fragment = target as AppointmentStepThreeFragment
            fragment.nextStep()
            Unit
        }
        5 -> {
            val fragment = target as AppointmentStepTwoFragment
            fragment.nextStep()
            Unit
        }
        6 -> {
            val copier = target as ChannelCopier
            // The copier's channel and the copier itself go into a new ChannelCopyCoroutine, which
            // is handed over with ApplicationScope and PostPaymentTask.dispatcher; the call's
            // result is returned as is.
            H_2.w(ApplicationScope, PostPaymentTask.dispatcher, ChannelCopyCoroutine(copier.channel, copier, null), 2)
        }
        7 -> {
            ConsultDoctorTutorialStepOneFragment.Companion
            val fragment = target as ConsultDoctorTutorialStepOneFragment
            fragment.nextStep()
            Unit
        }
        8 -> {
            val fragment = target as TutorialStepFragment
            fragment.finishTutorial()
            Unit
        }
        9 -> {
            // Returns target unchanged after the cast, so a target of the wrong type throws here.
            target as io.ktor.utils.io.p
        }
        10 -> {
            MedicineTutorialStepOneFragment.Companion
            val fragment = target as MedicineTutorialStepOneFragment
            fragment.nextStep()
            Unit
        }
        11 -> {
            val fragment = target as MedicineStepThreeFragment
            // The view model's timer is cancelled before finishTutorial runs; value suggests
            // viewModel is held as a Lazy.
            fragment.viewModel.value.timer.cancel()
            fragment.finishTutorial()
            Unit
        }
        12 -> {
            val fragment = target as MedicineStepTwoFragment
            fragment.nextStep()
            Unit
        }
        13 -> {
            val fragment = target as PrivilegeTutorialStepFiveFragment
            fragment.nextStep()
            Unit
        }
        14 -> {
            val fragment = target as PrivilegeTutorialStepFourFragment
            fragment.nextStep()
            Unit
        }
        15 -> {
            AddPrivilegeTutorialStepOneFragment.Companion
            val fragment = target as AddPrivilegeTutorialStepOneFragment
            fragment.nextStep()
            Unit
        }
        16 -> {
            val fragment = target as PrivilegeStepSixFragment
            fragment.finishTutorial()
            Unit
        }
        17 -> {
            val fragment = target as PrivilegeStepThreeFragment
            fragment.nextStep()
            Unit
        }
        18 -> {
            val fragment = target as PrivilegeStepTwoFragment
            fragment.nextStep()
            Unit
        }
        19 -> {
            val buffer = BufferWriter()
            ViewUtils.write(buffer, target as ByteArray)
            // Returns the filled BufferWriter itself, not Unit.
            buffer
        }
        20 -> {
            // An identity action: target is returned with no cast and no change.
            target
        }
        21 -> {
            val metadata = ImageCapture.Metadata()
            // The metadata marks the saved image as mirrored left to right.
            metadata.setReversedHorizontal(true)
            val camera = target as CameraManager2
            // The file goes into the app's private files directory under "Face_" followed by the
            // current epoch milliseconds, so two captures in the same millisecond get the same
            // name.
            val builder = ImageCapture.OutputFileOptions.Builder(File(camera.context.getFilesDir(), "Face_" + Calendar.getInstance().getTimeInMillis()))
            val options = builder.setMetadata(metadata).build()
            val imageCapture = camera.imageCapture
            // If the camera has no ImageCapture yet, nothing is captured and Unit is still
            // returned.
            if(imageCapture != null) {
                val callback = ImageSaveCallback(camera)
                // Captures share one single-thread executor, and the callback runs on it
                // rather than the main thread.
                imageCapture.takePicture(options, captureExecutor, callback)
            }
            Unit
        }
        22 -> {
            val processor = target as FaceDetectionProcessor
            if(processor.canTrigger) {
                if(!processor.triggered) {
                    // triggered is set before onTrigger runs, so a call made from inside onTrigger
                    // finds it already set and does nothing.
                    processor.triggered = true
                    processor.onTrigger.invoke()
                }
            }
            Unit
        }
        23 -> {
            // Kinds 23 to 28 pass target, cast to the type shown, to a static member of that class
            // and return whatever it returns.
            GroupableFeature.a(target as GroupableFeature)
        }
        24 -> {
            DefaultEncoderProfilesProvider.a(target as DefaultEncoderProfilesProvider)
        }
        25 -> {
            NavBackStackEntry.a(target as NavBackStackEntry)
        }
        26 -> {
            NavHostFragment.D(target as NavHostFragment)
        }
        27 -> {
            NavDestinationImpl.b(target as String)
        }
        28 -> {
            RoomDatabase.d(target as Runnable)
        }
        else -> {
            // Every kind not listed above ends here, so a target that is not a Callable throws
            // ClassCastException.
            val callable = target as Callable<*>
            RoomDatabase.b(callable)
        }
    }
}
