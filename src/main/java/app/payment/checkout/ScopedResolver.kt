/*
 * Returns, for each kind, a view model or other dependency built from a source object and an
 * argument. Most kinds pass a ViewModelStoreOwner, a view model class, and the argument cast to
 * vb.b_2 to La.d.k. The owner is either the activity itself, a fragment read from a holder, or the
 * result of invoking an owner producer. Kinds 3, 22, 23 and 27 resolve no view model class and
 * instead take their result from other calls.
 */
package app.payment.checkout

import androidx.lifecycle.ViewModelStoreOwner
import app.consult.ConsultOwnerProducer
import app.consult.ConsultViewModel
import app.health.HealthConnectFragment
import app.healthconnect.HealthConnectViewModel
import app.location.LocationSearcher
import app.meetdoctor.DoctorFragmentProducer
import app.meetdoctor.DoctorSelectionViewModel
import app.meetdoctor.MeetDoctorOwnerProducer
import app.meetdoctor.MeetDoctorViewModel
import app.prescription.AppointmentOrderViewModel
import app.prescription.PrescriptionOrderViewModel
import app.payment.delivery.DeliveryAddressListViewModel
import app.payment.delivery.ManageDeliveryOwnerProducer
import app.payment.delivery.ManageDeliveryViewModel
import app.payment.managecard.AddCardViewModel
import app.payment.manage.FragmentReference
import app.payment.manage.ManagePaymentChannelsViewModel
import app.payment.manage.ManagePaymentViewModel
import ui.playground.PlaygroundViewModel
import app.privacy.PrivacySettingViewModel
import app.privilege.PrivilegeDetailViewModel
import app.privilege.PrivilegeOwnerHolder
import app.privilege.PrivilegeViewModel
import viewbinding.ApplicationSettingViewModel
import app.shared.SharedSessionViewModel
import com.galvara.payment.ui.DeliveryInformationFragment
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.SearchLocationFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.payment.ui.managePayment.ManagePaymentChannelsFragment
import com.galvara.privilege.ui.PrivilegeActivity
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.ui.meetdoctor.MeetDoctorActivity
import com.weldalia.elrotra.ui.playground.PlaygroundActivity
import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity

// Resolves the view model or dependency selected by [kind] for its owner and scope.
class ScopedResolver(
    private val kind: Int,
    private val src: Any?,
    private val argument: Any?,
) : Function0<Any?> {

    /**
     * Every cast is checked only when invoke runs. A src or argument of the wrong type for its
     * kind throws ClassCastException. Kinds below 0 or above 28 fall to the privacy setting
     * branch.
     */
    override fun invoke(): Any? = when (kind) {
        // Fragment kinds read the owner from a holder and narrow it to the expected fragment
        // class. A holder that wraps a different fragment therefore fails the cast before anything
        // is resolved.
        0 -> La.d.k((src as FragmentOwnerHolder).owner as DeliveryInformationFragment,
            DeliveryInformationViewModel::class, null, null, argument as vb.b_2)
        1 -> La.d.k(src as PaymentActivity, PaymentViewModel::class, null, null, argument as vb.b_2)
        2 -> La.d.k((src as PaymentOwnerHolder).owner, PaymentStepViewModel::class, null, null, argument as vb.b_2)
        // This kind resolves a LocationSearcher, not a view model, and casts the argument to
        // SearchLocationQualifier instead of vb.b_2.
        3 -> a.a_2.d(src as SearchLocationFragment)
            .a(argument as SearchLocationQualifier, LocationSearcher::class, null)
        4 -> La.d.k((src as FragmentOwnerHolder).owner as SearchLocationFragment,
            SearchLocationViewModel::class, null, null, argument as vb.b_2)
        5 -> La.d.k((src as SheetOwnerHolder).owner, PaymentSheetViewModel::class, null, null, argument as vb.b_2)
        6 -> La.d.k(src as ManageDeliveryAddressActivity, ManageDeliveryViewModel::class, null, null,
            argument as vb.b_2)
        7 -> La.d.k((src as FragmentOwnerHolder).owner as ManageDeliveryAddressFragment,
            DeliveryAddressListViewModel::class, null, null, argument as vb.b_2)
        // Kinds 6 and 8 both resolve ManageDeliveryViewModel. Kind 6 uses the activity as owner,
        // while kind 8 invokes a producer and requires its result to be a ViewModelStoreOwner.
        8 -> La.d.k((src as ManageDeliveryOwnerProducer).invoke() as ViewModelStoreOwner,
            ManageDeliveryViewModel::class, null, null, argument as vb.b_2)
        9 -> La.d.k((src as FragmentOwnerHolder).owner as AddCardFullSheetFragment, AddCardViewModel::class,
            null, null, argument as vb.b_2)
        10 -> La.d.k(src as ManagePaymentActivity, ManagePaymentViewModel::class, null, null, argument as vb.b_2)
        11 -> La.d.k((src as FragmentReference).owner as ManagePaymentChannelsFragment,
            ManagePaymentChannelsViewModel::class, null, null, argument as vb.b_2)
        12 -> La.d.k(src as AppointmentOrderActivity, AppointmentOrderViewModel::class, null, null,
            argument as vb.b_2)
        13 -> La.d.k(src as PrescriptionOrderActivity, PrescriptionOrderViewModel::class, null, null,
            argument as vb.b_2)
        14 -> La.d.k(src as HealthConnectActivity, HealthConnectViewModel::class, null, null, argument as vb.b_2)
        // Kinds 14 and 15 resolve the same HealthConnectViewModel class: kind 14 with the activity
        // as owner, kind 15 with a fragment taken from a FragmentReference.
        15 -> La.d.k((src as FragmentReference).owner as HealthConnectFragment, HealthConnectViewModel::class,
            null, null, argument as vb.b_2)
        // Kinds 16, 18 and 25 each resolve SharedSessionViewModel. Each gets its owner by invoking
        // a producer whose result must be a ViewModelStoreOwner.
        16 -> La.d.k((src as MeetDoctorOwnerProducer).invoke() as ViewModelStoreOwner,
            SharedSessionViewModel::class, null, null, argument as vb.b_2)
        17 -> La.d.k(src as MeetDoctorActivity, MeetDoctorViewModel::class, null, null, argument as vb.b_2)
        18 -> La.d.k((src as DoctorFragmentProducer).invoke() as ViewModelStoreOwner,
            SharedSessionViewModel::class, null, null, argument as vb.b_2)
        // Kind 19 uses the producer's owner property directly, while kind 18 invokes the same
        // producer type.
        19 -> La.d.k((src as DoctorFragmentProducer).owner, DoctorSelectionViewModel::class, null, null,
            argument as vb.b_2)
        20 -> La.d.k(src as PrivilegeActivity, PrivilegeViewModel::class, null, null, argument as vb.b_2)
        21 -> La.d.k((src as PrivilegeOwnerHolder).owner, PrivilegeDetailViewModel::class, null, null,
            argument as vb.b_2)
        22 -> {
            val holder = (src as J9.D_2).a
            (holder.a as J9.k).e.j(argument as r9.Q_2, holder.b as t9.e_2)
        }
        23 -> {
            val source = src as L9.k
            val resolver = (source.l.a as J9.k).e
            // The call's result must be an Iterable for this cast to pass. It is then handed on,
            // and that call's result is what this kind returns.
            v8.t_2.L0(resolver.b(source.v, argument as r9.t_2) as Iterable<*>)
        }
        24 -> La.d.k(src as PlaygroundActivity, PlaygroundViewModel::class, null, null, argument as vb.b_2)
        25 -> La.d.k((src as ConsultOwnerProducer).invoke() as ViewModelStoreOwner,
            SharedSessionViewModel::class, null, null, argument as vb.b_2)
        26 -> La.d.k((src as ConsultOwnerProducer).owner, ConsultViewModel::class, null, null, argument as vb.b_2)
        27 -> {
            // The argument's c field is taken to be a no-argument function, and the suppression
            // covers that unchecked cast. The value it returns must pass both the Q9.d and N9.x_2
            // casts.
            @Suppress("UNCHECKED_CAST")
            val type = ((argument as N9.z_2).c as () -> Any?).invoke() as Q9.d
            type as N9.x_2
        }
        28 -> La.d.k(src as ApplicationSettingActivity, ApplicationSettingViewModel::class, null, null,
            argument as vb.b_2)
        else -> La.d.k(src as PrivacySettingActivity, PrivacySettingViewModel::class, null, null,
            argument as vb.b_2)
    }
}
