/*
 * Packs one target object and an integer kind into a no-argument function, so one class can stand
 * in for many different callbacks. invoke switches on kind, casts target to the type that kind
 * expects and runs one action on it. Kinds 0–3, 5 and 6 return the value of a call on the target.
 * The other kinds have side effects such as finishing an activity, dismissing a dialog, firing a
 * listener or launching a coroutine, and then return Unit. A kind paired with a target of the
 * wrong type throws ClassCastException, and any kind that is negative or above 28 falls to the
 * ToastResultDialog branch.
 */
package androidx.room

import app.payment.checkout.CallbackDispatcher
import app.coroutines2.CoroutineLauncher
import app.consultation.ui2.PreConsultationViewModel
import app.dialog2.AppReviewDialogFragment
import app.dialog2.EligibleInsuranceDialog
import app.dialog2.FailedToastDialog
import app.dialog2.ImageAdsDialog
import app.dialog2.ImageDialog
import app.dialog2.InfoDialog
import app.dialog2.IneligibleInsuranceDialog
import app.dialog2.PolicyDialogFragment
import app.dialog2.PrimaryDialogFragment
import app.dialog2.SuccessToastDialog
import app.dialog2.ToastResultDialog
import app.doctor.detail.DoctorDetailAction
import app.doctor.detail.FaceVerificationViewModel
import app.ehr.view.EhrFragmentCallback
import app.ehr.view.EhrProfileFragment
import app.ehr.view.PickerDialogFragment
import app.login.pin.CollectPhoneOtpCoroutine
import app.main.BaseActivity
import app.passcode.PasscodeFragment
import com.galvara.consultation.ui.poc.POCFaceCapturePreviewActivity
import com.galvara.consultation.ui.poc.POCVideoFaceDetectorActivity
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.view.agreementview.AgreementActivity
import dialog.MessageDialogFragment
import ehr.EhrMenuAdapter
import media.MediaTransportOwner
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.firestore.pipeline.DocumentsSource
import com.twilio.conversations.media.MediaTransportImpl
import viewbinding.FragmentBinding

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class f(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Each branch casts target without checking it, so the caller must pair each kind with the
     * matching type. No state is kept between calls.
     */
    override fun invoke(): Any? {
        when (kind) {
            // The value-returning kinds hand back whatever the call on the target gives instead of
            // Unit.
            0 -> { return SharedSQLiteStatement.a(target as SharedSQLiteStatement) }
            1 -> { return AndroidSQLiteDriverConnectionPool.a(target as AndroidSQLiteDriverConnectionPool) }
            2 -> { return SavedStateRegistryController.create(target as SavedStateRegistryOwner) }
            3 -> { return FrameworkSQLiteOpenHelper.a(target as FrameworkSQLiteOpenHelper) }
            4 -> {
                val defaultValue = AgreementActivity.DEFAULT_VALUE
                (target as AgreementActivity).finish()
            }
            5 -> { return DocumentsSource.a(target as DocumentsSource) }
            6 -> { return MediaTransportImpl.a(target as MediaTransportOwner) }
            // The event carries Unit because observers only need the signal that an error
            // happened.
            7 -> { (target as PreConsultationViewModel).errorEvent.postValue(Unit) }
            8 -> {
                val dialog = target as MessageDialogFragment
                val listener = dialog.listener
                // The listener is optional and runs before dismiss. With no listener the dialog is
                // still dismissed.
                if (listener != null) {
                    listener("")
                }
                dialog.dismiss()
            }
            9 -> {
                val stabilityParams = POCFaceCapturePreviewActivity.STABILITY_PARAMS
                (target as POCFaceCapturePreviewActivity).finish()
            }
            10 -> {
                val stabilityParams = POCVideoFaceDetectorActivity.STABILITY_PARAMS
                (target as POCVideoFaceDetectorActivity).finish()
            }
            11 -> {
                val fragment = target as EhrProfileFragment
                // The fragment must be attached to a BaseActivity, because a null activity or
                // another activity type makes this cast throw.
                val activity = fragment.activity as BaseActivity
                val callback = EhrFragmentCallback(fragment, 0)
                val picker = PickerDialogFragment()
                // The callback is set before show, so the picker already has it when it is
                // displayed.
                picker.callback = callback
                picker.show(activity.supportFragmentManager.beginTransaction(), "")
            }
            12 -> {
                val listener = (target as EhrMenuAdapter).clickListener
                // Without a listener the click is ignored. With one, the listener receives the key
                // "EXPLORE_PLAN".
                if (listener != null) {
                    listener("EXPLORE_PLAN")
                }
            }
            13 -> { (target as DoctorDetailAction).invoke() }
            14 -> { (target as FaceVerificationViewModel).invoke() }
            15 -> { (target as FaceVerificationViewModel).invoke() }
            16 -> {
                val viewModel = (target as PasscodeFragment).getViewModel()
                // The coroutine is launched in viewModelScope, so it is cancelled when the view
                // model is cleared.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, CollectPhoneOtpCoroutine(viewModel, null), 3)
            }
            17 -> { (target as FragmentBinding).dismiss() }
            18 -> {
                val defaultValue = InAppQRCodeScanner.DEFAULT_VALUE
                (target as InAppQRCodeScanner).finish()
            }
            19 -> {
                val dialog = target as EligibleInsuranceDialog
                // onContinue runs before dismiss, so it executes while the dialog is still
                // showing.
                dialog.onContinue.invoke()
                dialog.dismiss()
            }
            20 -> { (target as FailedToastDialog).dismiss() }
            21 -> { (target as ImageAdsDialog).dismiss() }
            22 -> {
                val companion = ImageDialog.Companion
                (target as ImageDialog).dismiss()
            }
            23 -> { (target as IneligibleInsuranceDialog).dismiss() }
            24 -> { val dialog = target as InfoDialog
                    val onConfirm = dialog.content.onConfirm
                    // onConfirm is optional here, unlike the PrimaryDialogFragment branch, where
                    // it is invoked unconditionally.
                    if (onConfirm != null) {
                        onConfirm()
                    }
                    dialog.dismiss() }
            25 -> { (target as PolicyDialogFragment).dismiss() }
            26 -> { val dialog = target as PrimaryDialogFragment
                    dialog.content.onConfirm.invoke()
                    dialog.dismiss() }
            27 -> { val dialog = target as AppReviewDialogFragment
                    val holder = dialog.activityHolder
                    val initialIndex = CoreActivity.INITIAL_INDEX
                    // holder.activity must be a CoreActivity, or this cast throws.
                    val activity = (holder.activity as CoreActivity)
                    val manager = ReviewManagerFactory.create(activity.applicationContext)
                    // requestReviewFlow completes asynchronously. The completion listener is given
                    // the manager and the activity so it can continue later, while the dialog is
                    // dismissed right away without waiting for the task.
                    val task = manager.requestReviewFlow()
                    task.addOnCompleteListener(CallbackDispatcher(29, manager, activity))
                    dialog.dismiss() }
            28 -> { val dialog = target as SuccessToastDialog
                    dialog.dismiss() }
            else -> { val dialog = target as ToastResultDialog
                                // dismiss can throw IllegalStateException. onDismissed is called
                                // in both the normal path and the caught path, so the callback
                                // still fires when dismissal fails.
                                try {
                                    dialog.dismiss()
                                    val onDismissed = dialog.onDismissed
                                    if (onDismissed != null) {
                                        onDismissed.invoke()
                                    }
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                    val onDismissed = dialog.onDismissed
                                    if (onDismissed != null) {
                                        onDismissed.invoke()
                                    }
                                } }
        }
        // Side-effect branches fall through to this point and return Unit.
        return Unit
    }
}
