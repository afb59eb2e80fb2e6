/*
 * Zero-argument function whose result depends on classId: most ids read the view model store from
 * a fragment held by an arguments provider, an activity or an accessor, while a few return the
 * owner itself. Ids 4, 16, 23 and 27 return a fragment as the owner. Ids 5, 17, 24 and 28 expect
 * another supplier wrapping that same fragment type and return its store. The owner must match the
 * type its id casts to.
 */
package app.payment.checkout

import address.ManageDeliveryInformationAccessor
import androidx.lifecycle.ViewModelStoreOwner
import app.home2.NavigationViewModel
import com.galvara.payment.ui.DeliveryInformationFragment
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.SearchLocationFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment
import com.weldalia.elrotra.firebase.FirebaseCloudMessaging
import kotlin.jvm.internal.Lambda

/**
 * Shared supplier behind several lazy producers: depending on [classId] it returns
 * the owner itself or the view model store of the owner it wraps.
 */
class OwnerViewModelStoreSupplier(
    @JvmField val owner: Any?,
    @JvmField val classId: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // A mismatched owner and id throws ClassCastException at the cast, and any id not listed,
        // including negatives, takes the else branch.
        return when (classId) {
            0 -> (owner as ArgumentsProvider).fragment.viewModelStore
            1 -> (owner as PaymentChannelGroupArgsProvider).fragment.viewModelStore
            2 -> (owner as CheckoutFragmentAccessor).fragment.viewModelStore
            3 -> (owner as DeliveryAddressFragmentSupplier).fragment.viewModelStore
            4 -> owner as DeliveryInformationFragment
            // Example: a supplier with id 5 whose owner is a supplier holding a
            // DeliveryInformationFragment returns that fragment's viewModelStore.
            5 -> ((owner as OwnerViewModelStoreSupplier).owner as DeliveryInformationFragment).viewModelStore
            6 -> (owner as DeliveryServiceArgsProvider).fragment.viewModelStore
            7 -> (owner as FragmentArgumentsProvider3).fragment.viewModelStore
            8 -> (owner as PaymentActivity).viewModelStore
            9 -> (owner as PaymentChannelsArgsProvider).fragment.viewModelStore
            10 -> (owner as PaymentFailureArgsProvider).fragment.viewModelStore
            11 -> (owner as FragmentArgumentsProvider2).fragment.viewModelStore
            12 -> (owner as FragmentArgumentProvider).fragment.viewModelStore
            13 -> (owner as PaymentTrueMoneyArgumentsProvider).fragment.viewModelStore
            14 -> (owner as PaymentVerificationPollArgsProvider).fragment.viewModelStore
            15 -> (owner as FragmentArgumentsProvider).fragment.viewModelStore
            16 -> owner as SearchLocationFragment
            17 -> ((owner as OwnerViewModelStoreSupplier).owner as SearchLocationFragment).viewModelStore
            18 -> (owner as SelectLocationArgsProvider).fragment.viewModelStore
            19 -> (owner as N9.Q_2).b()
            // Passes the FirebaseCloudMessaging owner to a.a_2.d, then calls a with
            // NavigationViewModel::class and two nulls, returning whatever that yields.
            20 -> a.a_2.d(owner as FirebaseCloudMessaging).a(null, NavigationViewModel::class, null)
            21 -> {
                owner as B9.p
                throw NullPointerException()
            }
            22 -> (owner as ManageDeliveryAddressActivity).viewModelStore
            23 -> owner as ManageDeliveryAddressFragment
            24 -> ((owner as OwnerViewModelStoreSupplier).owner as ManageDeliveryAddressFragment).viewModelStore
            // Invokes the accessor and treats its return value as the store owner, unlike id 26,
            // which reads the accessor's fragment.
            25 -> ((owner as ManageDeliveryInformationAccessor).invoke() as ViewModelStoreOwner).viewModelStore
            26 -> (owner as ManageDeliveryInformationAccessor).fragment.viewModelStore
            27 -> owner as AddCardFullSheetFragment
            28 -> ((owner as OwnerViewModelStoreSupplier).owner as AddCardFullSheetFragment).viewModelStore
            else -> (owner as app.payment.managecard.FragmentArgumentsProvider).fragment.viewModelStore
        }
    }
}
