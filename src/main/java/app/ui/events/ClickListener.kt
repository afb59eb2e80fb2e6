/*
 * Routes view clicks through one listener class. Each instance holds a target object and an
 * integer kind, and onClick casts the target to the type that kind expects and runs one action on
 * it. Many kinds close a screen, either by dismissing a dialog fragment or by finishing an
 * activity, and two of them first set a cancelled result. Others invoke stored callbacks, re-run a
 * fragment's initViewModel, or pass the target and the clicked view to static helpers. The target
 * must match the type for its kind, or the cast throws ClassCastException when the view is
 * clicked.
 */
package app.ui.events

import android.app.Activity
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.account.ProfileFragment
import app.appointment.tutorial.AppointmentStepSixFragment
import app.appointment.tutorial.AppointmentTutorialStepFourFragment
import app.appointment.tutorial.AppointmentTutorialStepThreeFragment
import app.dialog.ActionDialogFragment
import app.dialog.AppReviewDialog
import app.dialog.CalendarAlertDialogFragment
import app.dialog.ImageDialogFragment
import app.notice.NoticeDialogFragment
import app.overlay.DismissibleDialog
import app.reminder.ReminderListDialogFragment
import app.ui.action.ActionHost
import app.ui.adapters.BindingViewHolder
import app.ui.widget.HealthScoreView
import app.ui.widget.IconView
import co.omise.android.ui.AtomeFormFragment
import co.omise.android.ui.CountryListAdapter
import co.omise.android.ui.GooglePayActivity
import co.omise.android.ui.SecurityCodeTooltipDialogFragment
import com.facebook.internal.a0_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.galvara.consultation.ui.ChatDialogFragment
import com.galvara.fit.ui.FitLandingActivity
import com.galvara.foundation.ui.ImageViewerActivity
import com.galvara.privilege.ui.PrivilegeActivity
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import com.weldalia.elrotra.ui.profile.setting.EhrActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialStepOneFragment
import com.weldalia.elrotra.view.ehr.labresults.LabResultActivity
import com.weldalia.elrotra.view.passcode.PasscodeActivity

/** Shared click listener; [kind] selects the action performed on [target]. */
class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0 to 28, including negative values, falls through to the else branch. A
        // wrong kind there fails with a ClassCastException unless the target is an
        // AppointmentTutorialStepThreeFragment.
        when (kind) {
            0 -> (target as LabResultActivity).onBackPressed()
            1 -> {
                // RESULT_CANCELED is set before finish, so a caller that launched this screen for
                // a result receives a cancelled result.
                val activity: Activity = target as PasscodeActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            2 -> (target as ReminderListDialogFragment).dismiss()
            3 -> (target as ChatDialogFragment).dismiss()
            4 -> (target as DismissibleDialog).dismiss()
            5 -> {
                val activity: Activity = target as FitLandingActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            6 -> (target as NoticeDialogFragment).dismiss()
            // The callback is nullable, so a click with no action assigned does nothing. Kind 9
            // calls its callback without a null check.
            7 -> (target as HealthScoreView).onClickAction?.invoke()
            8 -> (target as IconView).onClickAction?.invoke()
            9 -> (target as BindingViewHolder).onItemClick.invoke()
            10 -> (target as ImageViewerActivity).finish()
            11 -> (target as CalendarAlertDialogFragment).dismiss()
            12 -> {
                // The confirm callback runs before dismiss, so it executes while the dialog is
                // still showing.
                val dialog = target as ActionDialogFragment
                dialog.params.onConfirm.invoke()
                dialog.dismiss()
            }
            13 -> (target as ImageDialogFragment).dismiss()
            14 -> (target as AppReviewDialog).dismiss()
            15 -> (target as CalendarActivity).finish()
            16 -> (target as ActionHost).performAction()
            // For kind 17 and kinds 19 to 24, the target is cast and passed along with the clicked
            // view to static members of those types.
            17 -> Navigation.a(target as NavDirections, view)
            18 -> (target as ProfileFragment).openActivity(PrivilegeActivity::class.java)
            19 -> AtomeFormFragment.F(target as AtomeFormFragment, view)
            20 -> CountryListAdapter.CountryViewHolder.a(target as CountryListAdapter.CountryViewHolder, view)
            21 -> GooglePayActivity.L(target as GooglePayActivity, view)
            22 -> SecurityCodeTooltipDialogFragment.A(target as SecurityCodeTooltipDialogFragment, view)
            23 -> (target as a0_2).cancel()
            24 -> MaterialDatePicker.A(target as MaterialDatePicker<*>, view)
            25 -> (target as EhrActivity).finish()
            // Kinds 26 to 28 and the default branch call initViewModel on tutorial fragments
            // instead of closing anything.
            26 -> (target as AppointmentTutorialStepFourFragment).initViewModel()
            27 -> (target as AppointmentStepSixFragment).initViewModel()
            28 -> (target as AppointmentTutorialStepOneFragment).initViewModel()
            else -> (target as AppointmentTutorialStepThreeFragment).initViewModel()
        }
    }

}
