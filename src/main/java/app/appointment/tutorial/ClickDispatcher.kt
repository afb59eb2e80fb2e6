/*
 * Routes a view click to one of many unrelated handlers, chosen by an integer code fixed when the
 * listener is built. The target object is cast to the type that code expects, and its handler then
 * runs, getting the clicked view where needed. Codes 0 to 9 end tutorial steps. The rest dismiss
 * dialogs, finish activities, forward to static helpers or run stored callbacks.
 */
package app.appointment.tutorial

import android.app.Activity
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.dialog2.AppReviewDialogFragment
import app.dialog2.CalendarAlertDialogFragment
import app.dialog2.ImageAdsDialog
import app.dialog2.ItemImageDialog
import app.dialogs2.ReminderListDialogFragment
import app.privilege.tutorial.PrivilegeStepThreeFragment
import app.privilege.tutorial.PrivilegeStepTwoFragment
import app.privilege.tutorial.PrivilegeTutorialStepFiveFragment
import app.privilege.tutorial.PrivilegeTutorialStepFourFragment
import app.ui.result.EditUserProfileViewModel
import audio.AudioOutputBottomSheet
import co.omise.android.ui.AtomeFormFragment
import co.omise.android.ui.CountryListAdapter
import co.omise.android.ui.GooglePayActivity
import co.omise.android.ui.SecurityCodeTooltipDialogFragment
import com.facebook.internal.d0
import com.google.android.material.datepicker.MaterialDatePicker
import com.galvara.consultation.ui.ChatDialogFragment
import com.galvara.consultation.ui.VideoVoiceFragment
import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialStepOneFragment
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import com.weldalia.elrotra.view.ehr.labresults.LabResultActivity
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import device.network.DeviceInfoUtils
import medicine.tutorial.MedicineStepTwoFragment

/**
 * target and action must agree. Each branch casts without checking, so a wrong type or a null
 * target throws at click time, not at construction.
 */
internal class ClickDispatcher(private val target: Any?, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Codes 0 to 9 all call finishTutorial on a tutorial step fragment and differ only in
            // the cast type.
            0 -> (target as AppointmentStepThreeFragment).finishTutorial()
            1 -> (target as AppointmentStepTwoFragment).finishTutorial()
            2 -> (target as ConsultDoctorTutorialStepOneFragment).finishTutorial()
            3 -> (target as MedicineTutorialStepOneFragment).finishTutorial()
            4 -> (target as MedicineStepTwoFragment).finishTutorial()
            5 -> (target as PrivilegeTutorialStepFiveFragment).finishTutorial()
            6 -> (target as PrivilegeTutorialStepFourFragment).finishTutorial()
            7 -> (target as AddPrivilegeTutorialStepOneFragment).finishTutorial()
            8 -> (target as PrivilegeStepThreeFragment).finishTutorial()
            9 -> (target as PrivilegeStepTwoFragment).finishTutorial()
            // Codes 10 to 14 and 16 pass the target and the clicked view to a static member of the
            // target's class.
            10 -> Navigation.c(target as NavDirections, v)
            11 -> AtomeFormFragment.G(target as AtomeFormFragment, v)
            12 -> CountryListAdapter.CountryViewHolder.a(target as CountryListAdapter.CountryViewHolder, v)
            13 -> GooglePayActivity.G(target as GooglePayActivity, v)
            14 -> SecurityCodeTooltipDialogFragment.B(target as SecurityCodeTooltipDialogFragment, v)
            15 -> (target as d0).cancel()
            16 -> MaterialDatePicker.B((target as MaterialDatePicker<*>), v)
            17 -> (target as ChatDialogFragment).dismiss()
            // Code 18 shows the Bluetooth explainer first when
            // DeviceInfoUtils.shouldRequestBluetoothConnect returns true, and passes
            // openAudioOutputSheet to it as the callback.
            18 -> (target as VideoVoiceFragment).apply {
                if (DeviceInfoUtils.shouldRequestBluetoothConnect(
                        context = this,
                        bluetoothConnectionTracker = bluetoothTrackerLazy.value,
                        preferenceContext = preferenceContextLazy.value
                    )
                ) {
                    showBluetoothExplainer(::openAudioOutputSheet)
                } else {
                    // Otherwise the sheet is shown directly, but only when no fragment with this
                    // tag is in the child manager, so repeated taps cannot stack a second sheet.
                    val tag = "AudioOutputBottomSheet"
                    if (childFragmentManager.findFragmentByTag(tag) == null) {
                        AudioOutputBottomSheet().show(childFragmentManager, tag)
                    }
                }
            }

            // The safe calls make this do nothing when the view has no menuClickListener or no
            // action.
            19 -> (target as ProfileMenuItemView).menuClickListener?.action?.invoke()
            20 -> (target as GarraNorActivity).onBackPressed()
            21 -> (target as LabResultActivity).onBackPressed()
            22 -> (target as PasscodeActivity).apply {
                // The cancelled result is set before finish so the caller receives
                // RESULT_CANCELED.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            23 -> (target as ImageViewerActivity).finish()
            24 -> (target as CalendarAlertDialogFragment).apply {
                listener.javaClass
                dismiss()
            }
            25 -> (target as ImageAdsDialog).apply {
                // Codes 25 to 27 run the stored action before dismissing the dialog.
                listener.action.invoke()
                dismiss()
            }
            26 -> (target as ItemImageDialog).apply {
                listener.action.invoke()
                dismiss()
            }

            27 -> (target as AppReviewDialogFragment).apply {
                onReviewAction.invoke()
                dismiss()
            }
            // Code 28 submits the changes on the view model itself, with no view involved. Any
            // other code, negative ones included, falls to the last branch and dismisses a
            // ReminderListDialogFragment.
            28 -> (target as EditUserProfileViewModel).submitChanges()
            else -> (target as ReminderListDialogFragment).dismiss()
        }
    }
}
