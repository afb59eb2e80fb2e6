/*
 * Dispatches one of many small actions chosen by an integer id, casting an untyped target to the
 * type that id expects. Most ids close a dialog or finish an activity, some after running a stored
 * callback. Others build a value, such as navigation arguments, a Health Connect client or a
 * paging source, and invoke returns it. The id and the target's runtime type must match, or the
 * cast throws ClassCastException.
 */
package app.appointment

import android.content.Intent
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.health.connect.client.HealthConnectClient
import androidx.navigation3.runtime.NavBackStack_androidKt
import androidx.navigation3.runtime.NavKey
import androidx.navigationevent.NavigationInputHandler
import androidx.room.RoomDatabase
import app.auth.flow.AuthFormState
import calendar.CalendarFragment
import app.dialog.AppReviewDialog
import app.dialog.DialogConstants
import app.dialog.DialogFour
import app.dialog.DialogOne
import app.dialog.DialogThree
import app.dialog.DialogTwo
import app.dialog.EligibleInsuranceDialog
import app.dialog.PolicyDialogFragment
import app.dialog.PrimaryDialogFragment
import app.dialog.SuccessToastDialog
import app.dialog.ToastResultDialog
import app.dialog.UnexpectedErrorDialog
import app.home.DoctorPageViewModel
import app.paging.InstantAppointmentSource
import app.paging.ScheduleAppointmentSource
import app.screen.ActivityFragmentBase
import app.tasks.TaskCompleteListener
import app.util.AppointmentIntentUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.home.LegacyDoctorData
import com.galvara.iam.ui.CreateAccountSuccessFragment
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import java.util.concurrent.Callable

/** Runs the action selected by [id] on [target] and returns its result. */
class DialogDismissAction(
    val target: Any?,
    val id: Int,
) : () -> Any? {

    /**
     * The when is an expression, so the last expression of the chosen branch is the return value;
     * the dialog branches mostly yield Unit.
     */
    override fun invoke(): Any? {
        return when (id) {
                0 -> {
                    (target as AppointmentOrderActivity).finish()
                }

                1 -> {
                    val _this = target as EligibleInsuranceDialog
                    // The confirm callback runs while the dialog is still shown, and only then is
                    // it dismissed.
                    _this.onConfirm()
                    _this.dismiss()
                }

                2 -> {
                    (target as DialogOne).dismiss()
                }

                3 -> {
                    (target as DialogFour).dismiss()
                }

                4 -> {
                    (target as DialogTwo).dismiss()
                }

                5 -> {
                    (target as DialogThree).dismiss()
                }

                6 -> {
                    val  _this = target as DialogConstants
                    val onClick = _this.uiModel.onButtonClick
                    // onButtonClick is optional; when it is null the dialog only closes.
                    if (onClick != null) {
                        onClick()
                    }
                    _this.dismiss()
                }

                7 -> {
                    (target as PolicyDialogFragment).dismiss()
                }

                8 -> {
                    val _this = target as PrimaryDialogFragment
                    // Unlike id 6, this callback is called with no null check, and the dialog is
                    // dismissed after it returns.
                    val parameter = _this.listener.onPrimaryClick
                    parameter()
                    _this.dismiss()
                }

                9 -> {
                    val _this = target as AppReviewDialog
                    // Starts the in-app review flow, then closes the dialog
                    val activity = _this.reviewHelper.owner as CoreActivity
                    // The review manager gets the application context, while the activity itself
                    // goes to the completion listener along with the manager.
                    val manager = ReviewManagerFactory.create(activity.applicationContext)
                    val task = manager.requestReviewFlow()
                    task.addOnCompleteListener(TaskCompleteListener(2, manager, activity))
                    // Dismissal does not wait for the review request task to complete.
                    _this.dismiss()
                }

                10 -> {
                    val _this = target as SuccessToastDialog
                    // Here the dialog closes before its callback runs, and the explicit Unit makes
                    // the branch yield Unit whatever c returns.
                    _this.dismiss()
                    _this.c.invoke()
                    Unit
                }

                11 -> {
                    val _this = target as ToastResultDialog
                    // If dismiss throws IllegalStateException, the trace is printed and f is still
                    // invoked from the catch block; a null f is skipped in both paths.
                    try {
                        _this.dismiss()
                        _this.f?.invoke()
                    } catch (ee: IllegalStateException) {
                        ee.printStackTrace()
                        _this.f?.invoke()
                    }
                    Unit
                }

                12 -> {
                    val _this = target as UnexpectedErrorDialog
                    // The callback runs before dismiss, the reverse of the order used for id 10.
                    _this.c?.invoke()
                    _this.dismiss()
                }

                13 -> {
                    // Reads the doctor parcelable under the key is-doctor-extra;
                    // getParcelableExtra yields null when that extra is absent, and the null is
                    // passed on.
                    AppointmentIntentUtils.argumentsOf(
                        (target as CalendarActivity).intent.getParcelableExtra<LegacyDoctorData>(
                            "is-doctor-extra"
                        )
                    )
                }

                14 -> {
                    // Same argument builder as id 13, but the target is already the doctor data.
                    AppointmentIntentUtils.argumentsOf(target as LegacyDoctorData)
                }

                // activity is null when the fragment is detached, and then nothing finishes; the
                // branch yields Unit either way.
                15 -> {
                    (target as CalendarFragment).activity?.finish()
                    Unit
                }

                16 -> {
                    val _this = target as CreateAccountSuccessFragment
                    // With no attached activity, neither the result nor the finish happens.
                    _this.activity?.let { activity ->
                        Intent().let { intent ->
                            intent.putExtra(
                                "auth-result-callback",
                                (_this.authFormStateLazy.value as AuthFormState).authResultCallback
                            )
                            // The auth result callback from the form state is returned to the
                            // caller with result code 101.
                            activity.setResult(101, intent)
                        }
                    }

                    // finish follows setResult, so the result set above is what the calling
                    // activity receives.
                    _this.activity?.finish()
                    Unit
                }

                17 -> {
                    val _this = target as HealthConnectActivity
                    // Returns the Health Connect client for this activity, used as the context.
                    HealthConnectClient.Companion.getOrCreate(_this)
                }

                18 -> {
                    (target as ActivityFragmentBase).activity?.finish()
                    Unit
                }

                19 -> {
                    val _this = target as DoctorPageViewModel
                    // Returns a new paging source for the view model's appointment type, built
                    // from the use case of that same type.
                    when (_this.appointmentType) {
                        AppointmentType.INSTANT -> InstantAppointmentSource(
                            _this.instantDoctorPageUseCase
                        )

                        AppointmentType.SCHEDULE -> ScheduleAppointmentSource(
                            _this.scheduleDoctorPageUseCase
                        )
                    }
                }

                20 -> {
                     // Ids 20 to 28 pass the cast target to static helpers on library classes and
                     // return whatever those return.
                     ActivityResultCallerLauncher.a(target as ActivityResultCallerLauncher)
                }

                21 -> {
                    GroupableFeature.a(target as GroupableFeature)
                }

                22 -> {
                    DefaultEncoderProfilesProvider.a(target as DefaultEncoderProfilesProvider)
                }

                23 -> {
                    TextAnnotatedStringNode.d(target as TextAnnotatedStringNode)
                }

                24 -> {
                    TextStringSimpleNode.a(target as TextStringSimpleNode)
                }

                25 -> {
                    SnapshotStateObserver.b(target as SnapshotStateObserver)
                }

                26 -> {
                    NavBackStack_androidKt.e(target as Array<NavKey>)
                }

                27 -> {
                    NavigationInputHandler.a(target as NavigationInputHandler)
                }

                28 -> {
                     // Id 28 expects a Runnable; every id not matched above, negative ones
                     // included, must carry a Callable instead.
                     RoomDatabase.d(target as Runnable)
                }

                else -> RoomDatabase.b(target as Callable<*>)
            }
    }
}
