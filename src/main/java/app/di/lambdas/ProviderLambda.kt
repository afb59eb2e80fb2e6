/*
 * Packs many no-argument lambdas into one class: invoke switches on variant and casts source and
 * parameters to the types that branch expects. Most branches pass an owner, a view-model class,
 * two nulls and parameters cast to Od.c_2 to X.f.r. The owner is an activity, a fragment taken
 * from a dc.i, or something taken from a small owner lambda. A few branches instead work through a
 * k's e member, a cc.z function, a lazy list or com.bumptech.glide.d.e. No cast is checked until
 * invoke runs, so a source or parameters object of the wrong type for its variant throws
 * ClassCastException only at call time.
 */
package app.di.lambdas

import Gb.Q_2
import I8.NavigationViewModel
import S5.ApplicationSettingViewModel
import Yb.F_2
import Yb.k
import Z5.ConsentDetailViewModel
import Z5.ConsentOwnerLambda
import Z5.ConsentViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.playground.PlaygroundViewModel
import app.account.HostScreenViewModel
import app.account.ViewModelOwnerLambda
import com.galvara.legal.ui.consent.ConsentDetailActivity
import com.galvara.legal.ui.consent.ConsentsActivity
import consent.ConsentsViewModel
import com.galvara.payment.ui.DeliveryInformationFragment
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.SearchLocationFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.payment.ui.managePayment.ManagePaymentChannelsFragment
import com.weldalia.elrotra.ui.playground.PlaygroundActivity
import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.TutorialsActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import d9.PrivacySettingViewModel
import app.payment3.DeliveryInformationViewModel
import app.payment3.PaymentFlowViewModel
import app.payment3.PaymentOwnerLambda
import app.payment3.PaymentSheetOwnerLambda
import app.payment3.PaymentSheetViewModel
import app.payment3.PaymentViewModel
import app.payment3.SearchLocationParameters
import app.payment3.SearchLocationViewModel
import e9.TutorialFragment
import e9.TutorialPageViewModel
import e9.TutorialsViewModel
import manageDelivery.ActivityOwnerLambda
import manageDelivery.ManageDeliveryAddressListViewModel
import manageDelivery.ManageDeliveryAddressViewModel
import app.payment.manage.AddCardViewModel
import app.payment.manage.FragmentOwnerLambda
import app.payment.manage.ManagePaymentViewModel
import app.payment.manage.PaymentChannelsViewModel
import app.appointment.tutorial.AppointmentTutorialViewModel
import app.payment.manage.ManagePaymentChannelsViewModel
import kotlin.jvm.internal.Lambda

// No-argument lambdas chosen by [variant]: descriptor lookups (0, 4, 8, 11)
// and instance lookups for screens and their view models (the rest).
class ProviderLambda(
    @JvmField val variant: Int,
    @JvmField val source: Any?,
    @JvmField val parameters: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * This lambda stores no result, so each call runs its branch again.
     */
    override fun invoke(): Any? {
        // Nothing limits the range: any variant above 28, or a negative one such as -1, falls into
        // else, which behaves like cases 27 and 28.
        return when (variant) {
            0 -> {
                // Source must be an F_2 whose a holds a k in a and an Ib.f in b, and parameters
                // must be a Q_2.
                val context = (source as F_2).a
                (context.a as k).e.S(parameters as Q_2, context.b as Ib.f)
            }
            // Cases 1, 3, 5, 9, 10, 13, 18, 20, 24 and 26 use source itself as the owner, so
            // source must be exactly that activity type.
            1 -> X.f.r(source as ConsentDetailActivity, ConsentDetailViewModel::class, null, null, parameters as Od.c_2)
            // Cases 2, 7, 14, 17 and 25 read the owner lambda's owner field directly. Cases 6, 22,
            // 27, 28 and else call invoke() on the lambda and cast the result to
            // ViewModelStoreOwner, so they fetch the owner again on each call.
            2 -> X.f.r((source as ConsentOwnerLambda).owner, ConsentViewModel::class, null, null, parameters as Od.c_2)
            3 -> X.f.r(source as ConsentsActivity, ConsentsViewModel::class, null, null, parameters as Od.c_2)
            4 -> {
                val descriptor = source as ac.i
                val loader = (descriptor.l_2.a as k).e
                val proto = parameters as Gb.t
                // Whatever d returns for descriptor.v and the Gb.t proto must be an Iterable, or
                // the cast fails before Ja.v.W0 is reached.
                Ja.v.W0(loader.d(descriptor.v, proto) as Iterable<*>)
            }
            5 -> X.f.r(source as PlaygroundActivity, PlaygroundViewModel::class, null, null, parameters as Od.c_2)
            6 -> X.f.r(
                (source as ViewModelOwnerLambda).invoke() as ViewModelStoreOwner,
                NavigationViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            7 -> X.f.r((source as ViewModelOwnerLambda).owner, HostScreenViewModel::class, null, null, parameters as Od.c_2)
            8 -> {
                val type = ((parameters as cc.z).c as Function0<*>).invoke() as fc.d
                // Parameters.c must be a Function0, and its result is cast first to fc.d and then
                // to cc.x. A value of any other type throws here rather than later.
                type as cc.x
            }
            9 -> X.f.r(source as ApplicationSettingActivity, ApplicationSettingViewModel::class, null, null, parameters as Od.c_2)
            10 -> X.f.r(source as PrivacySettingActivity, PrivacySettingViewModel::class, null, null, parameters as Od.c_2)
            11 -> {
                val value = ((source as dc.j_2).e as Lazy<*>).value as List<*>?
                (value ?: emptyList<Any?>()).map { (it as cc.d0_2).w0(parameters as dc.f) }
            }
            // Cases 12, 16, 19, 21 and 23 take the fragment from dc.i's c and cast it to the exact
            // fragment class.
            12 -> X.f.r(
                (source as dc.i).c as DeliveryInformationFragment,
                DeliveryInformationViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            13 -> X.f.r(source as PaymentActivity, PaymentViewModel::class, null, null, parameters as Od.c_2)
            14 -> X.f.r((source as PaymentOwnerLambda).owner, PaymentFlowViewModel::class, null, null, parameters as Od.c_2)
            15 -> {
                // Unlike case 16, this path passes the fragment to com.bumptech.glide.d.e and
                // calls a on its result. Here parameters must be a SearchLocationParameters, not
                // an Od.c_2.
                val scope = com.bumptech.glide.d.e(source as SearchLocationFragment)
                scope.a(null, parameters as SearchLocationParameters, SearchLocationViewModel::class)
            }
            16 -> X.f.r(
                (source as dc.i).c as SearchLocationFragment,
                SearchLocationViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            17 -> X.f.r((source as PaymentSheetOwnerLambda).owner, PaymentSheetViewModel::class, null, null, parameters as Od.c_2)
            18 -> X.f.r(source as TutorialsActivity, TutorialsViewModel::class, null, null, parameters as Od.c_2)
            19 -> X.f.r((source as dc.i).c as TutorialFragment, TutorialPageViewModel::class, null, null, parameters as Od.c_2)
            20 -> X.f.r(
                source as ManageDeliveryAddressActivity,
                ManageDeliveryAddressViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            21 -> X.f.r(
                (source as dc.i).c as ManageDeliveryAddressFragment,
                ManageDeliveryAddressListViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            // This case asks for the same view-model class as case 20, but gets the owner from an
            // ActivityOwnerLambda instead of the activity itself.
            22 -> X.f.r(
                (source as ActivityOwnerLambda).invoke() as ViewModelStoreOwner,
                ManageDeliveryAddressViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            23 -> X.f.r((source as dc.i).c as AddCardFullSheetFragment, AddCardViewModel::class, null, null, parameters as Od.c_2)
            24 -> X.f.r(source as ManagePaymentActivity, ManagePaymentViewModel::class, null, null, parameters as Od.c_2)
            // The owner field must hold a ManagePaymentChannelsFragment; any other owner throws
            // here.
            25 -> X.f.r(
                (source as FragmentOwnerLambda).owner as ManagePaymentChannelsFragment,
                PaymentChannelsViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            // Case 26 uses the activity as owner, while 27, 28 and else get it from a
            // FragmentOwnerLambda. All four ask for AppointmentTutorialViewModel.
            26 -> X.f.r(
                source as AppointmentTutorialActivity,
                AppointmentTutorialViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            27 -> X.f.r(
                (source as FragmentOwnerLambda).invoke() as ViewModelStoreOwner,
                AppointmentTutorialViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            // Cases 27 and 28 match the else branch exactly, so removing either one would still
            // route that variant to the same call.
            28 -> X.f.r(
                (source as FragmentOwnerLambda).invoke() as ViewModelStoreOwner,
                AppointmentTutorialViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
            else -> X.f.r(
                (source as FragmentOwnerLambda).invoke() as ViewModelStoreOwner,
                AppointmentTutorialViewModel::class,
                null,
                null,
                parameters as Od.c_2,
            )
        }
    }
}
