/*
 * Maps an integer kind to one pair of owner and view model class, and returns whatever f.r yields
 * for that pair. The source is held untyped and cast per kind. Some kinds cast it straight to an
 * activity; others go through a host, lambda or provider object, whose invoke() result or fragment
 * or owner property supplies the owner. Every kind passes the same parameters object (of type c_2)
 * and two null arguments to f.r, so only the owner and the class vary. A caller must pair each
 * kind with a source of the type that its branch casts to.
 */
package program

import Od.c_2
import X.f
import androidx.lifecycle.ViewModelStoreOwner
import app.appointment.AppointmentOrderViewModel
import app.appointment.PrescriptionOrderViewModel
import app.auth.flow.AgreementAcceptanceCoroutine
import app.auth.flow.AgreementAcceptanceViewModel
import app.auth.flow.AuthViewModel
import app.auth.flow.FollowUpEvent
import app.auth.flow.FollowUpViewModel
import app.auth.flow.FragmentArgumentsLambda
import app.auth.flow.LoginViewModel
import app.auth.flow.MainUserProfileViewModel
import app.auth.flow.OtpStateViewModel
import app.auth.flow.ParentActivityLambda
import app.auth.flow.PinManagementViewModel
import app.auth.flow.RequireActivityLambda
import app.auth.flow.StoreProvider
import app.auth.flow.UserProfileViewModel
import app.callbacks.NavigationViewModel
import app.consultation.listeners.ViewModelStoreSupplier
import app.dialog2.ActionDialogFragment
import app.dialog.ActionDialogViewModel
import app.doctor.DoctorViewModel
import app.healthconnect.DialogHelper
import app.healthconnect.WelcomeViewModel
import app.home.ConsultationViewModel
import app.home.FragmentProvider
import app.home.MeetDoctorViewModel
import app.home.ServiceProvider
import app.lambdas.OwnerLambda
import app.notifications.MyActivitiesHostProvider
import app.notifications.MyActivitiesViewModel
import app.notifications.NotificationHostProvider
import app.notifications.NotificationViewModel
import app.ui.actions.ActivitiesPagingViewModel
import app.ui2.BlankViewModel
import app.ui2.FragmentViewModel
import app.ui2.ImageViewerViewModel
import app.ui2.MenuFragment
import app.ui2.QrScannerViewModel
import com.galvara.doctor.ui.DoctorActivity
import com.galvara.fit.ui.program.ProgramTNCActivity
import com.galvara.foundation.ui.BlankFragment
import com.galvara.foundation.ui.ImageViewerActivity
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.galvara.iam.ui.AuthActivity
import com.galvara.iam.ui.MainUserProfileFragment
import com.galvara.iam.ui.PinManagementActivity
import com.galvara.iam.ui.UserProfileActivity
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity

// Resolves the view model picked by kind for the owner held in source
class KoinViewModelProvider(
    private val source: Any,
    private val parameters: c_2,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds 0 to 28 each have their own branch. Any other value, negative or above 28, falls to
     * the else branch, which reads ServiceProvider.fragment and asks for ConsultationViewModel. If
     * the source has the wrong type for the chosen kind, the cast throws ClassCastException before
     * f.r is called.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> f.r(
            source as ProgramTNCActivity,
            ProgramTncViewModel::class,
            null,
            null,
            parameters
        )
        // Kinds 1 and 2 share a MyActivitiesHostProvider. Kind 1 casts its invoke() result to
        // ViewModelStoreOwner for ActivitiesPagingViewModel, while kind 2 uses its fragment for
        // MyActivitiesViewModel, so one source type serves two owners.
        1 -> f.r(
            (source as MyActivitiesHostProvider).invoke() as ViewModelStoreOwner,
            ActivitiesPagingViewModel::class,
            null,
            null,
            parameters
        )
        2 -> f.r(
            (source as MyActivitiesHostProvider).fragment,
            MyActivitiesViewModel::class,
            null,
            null,
            parameters
        )
        // Kinds 3 and 4 split a NotificationHostProvider the same way: invoke() gives the owner
        // for NavigationViewModel, and fragment gives the owner for NotificationViewModel.
        3 -> f.r(
            (source as NotificationHostProvider).invoke() as ViewModelStoreOwner,
            NavigationViewModel::class,
            null,
            null,
            parameters
        )
        4 -> f.r(
            (source as NotificationHostProvider).fragment,
            NotificationViewModel::class,
            null,
            null,
            parameters
        )
        // Kinds 3, 26 and 28 also request NavigationViewModel. Each of them takes the owner from
        // its source's invoke() result cast to ViewModelStoreOwner, and the cast throws if that
        // result is not one.
        5 -> f.r(
            (source as ViewModelStoreSupplier).invoke() as ViewModelStoreOwner,
            NavigationViewModel::class,
            null,
            null,
            parameters
        )
        6 -> f.r(
            source as DoctorActivity,
            DoctorViewModel::class,
            null,
            null,
            parameters
        )
        // Kinds 7, 8, 13 and 19 read owner from an OwnerLambda and cast it to a specific fragment
        // type. An OwnerLambda holding a different fragment therefore fails here, even though the
        // source itself has the right type.
        7 -> f.r(
            (source as OwnerLambda).owner as MenuFragment,
            FragmentViewModel::class,
            null,
            null,
            parameters
        )
        8 -> f.r(
            (source as OwnerLambda).owner as BlankFragment,
            BlankViewModel::class,
            null,
            null,
            parameters
        )
        9 -> f.r(
            source as ImageViewerActivity,
            ImageViewerViewModel::class,
            null,
            null,
            parameters
        )
        10 -> f.r(
            source as InAppQRCodeScanner,
            QrScannerViewModel::class,
            null,
            null,
            parameters
        )
        11 -> f.r(
            source as AppointmentOrderActivity,
            AppointmentOrderViewModel::class,
            null,
            null,
            parameters
        )
        12 -> f.r(
            source as PrescriptionOrderActivity,
            PrescriptionOrderViewModel::class,
            null,
            null,
            parameters
        )
        13 -> f.r(
            (source as OwnerLambda).owner as ActionDialogFragment,
            ActionDialogViewModel::class,
            null,
            null,
            parameters
        )
        // AuthViewModel comes from three owners: the AuthActivity itself (kind 14), the invoke()
        // result of a RequireActivityLambda (kind 15) and the invoke() result of a
        // ParentActivityLambda (kind 20).
        14 -> f.r(
            source as AuthActivity,
            AuthViewModel::class,
            null,
            null,
            parameters
        )
        15 -> f.r(
            (source as RequireActivityLambda).invoke() as ViewModelStoreOwner,
            AuthViewModel::class,
            null,
            null,
            parameters
        )
        // Kind 16 uses the same RequireActivityLambda type as kind 15, but takes its fragment and
        // asks for LoginViewModel instead of AuthViewModel.
        16 -> f.r(
            (source as RequireActivityLambda).fragment,
            LoginViewModel::class,
            null,
            null,
            parameters
        )
        // Kinds 17, 18 and 22 use the fragment property of AgreementAcceptanceCoroutine,
        // FragmentArgumentsLambda and FollowUpEvent as it is, with no further cast.
        17 -> f.r(
            (source as AgreementAcceptanceCoroutine).fragment,
            AgreementAcceptanceViewModel::class,
            null,
            null,
            parameters
        )
        18 -> f.r(
            (source as FragmentArgumentsLambda).fragment,
            OtpStateViewModel::class,
            null,
            null,
            parameters
        )
        19 -> f.r(
            (source as OwnerLambda).owner as MainUserProfileFragment,
            MainUserProfileViewModel::class,
            null,
            null,
            parameters
        )
        20 -> f.r(
            (source as ParentActivityLambda).invoke() as ViewModelStoreOwner,
            AuthViewModel::class,
            null,
            null,
            parameters
        )
        21 -> f.r(
            source as PinManagementActivity,
            PinManagementViewModel::class,
            null,
            null,
            parameters
        )
        22 -> f.r(
            (source as FollowUpEvent).fragment,
            FollowUpViewModel::class,
            null,
            null,
            parameters
        )
        23 -> f.r(
            source as UserProfileActivity,
            UserProfileViewModel::class,
            null,
            null,
            parameters
        )
        24 -> f.r(
            source as HealthConnectActivity,
            WelcomeViewModel::class,
            null,
            null,
            parameters
        )
        // Kind 24 asks for WelcomeViewModel on HealthConnectActivity, and kind 25 asks for it on a
        // StoreProvider's fragment, which is first cast to DialogHelper.
        25 -> f.r(
            (source as StoreProvider).fragment as DialogHelper,
            WelcomeViewModel::class,
            null,
            null,
            parameters
        )
        26 -> f.r(
            (source as FragmentProvider).invoke() as ViewModelStoreOwner,
            NavigationViewModel::class,
            null,
            null,
            parameters
        )
        27 -> f.r(
            source as MeetDoctorActivity,
            MeetDoctorViewModel::class,
            null,
            null,
            parameters
        )
        // Kind 28 and the else branch both read a ServiceProvider: its invoke() owner for
        // NavigationViewModel here, and its fragment for ConsultationViewModel below.
        28 -> f.r(
            (source as ServiceProvider).invoke() as ViewModelStoreOwner,
            NavigationViewModel::class,
            null,
            null,
            parameters
        )
        else -> f.r(
            (source as ServiceProvider).fragment,
            ConsultationViewModel::class,
            null,
            null,
            parameters
        )
    }
}
