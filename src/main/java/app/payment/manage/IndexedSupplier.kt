/*
 * Builds values on demand: index picks the branch, and source is cast to whatever that branch
 * expects. Most branches return a ViewModelStore or the activity hosting a fragment. Several wrap
 * another IndexedSupplier, so an outer instance reads the ViewModelStore of whatever the inner one
 * returns. Nothing is cached: each invoke repeats the casts and lookups, so a mismatch between
 * index and source type shows up as a ClassCastException only at call time.
 */
package app.payment.manage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.payment.ui.managePayment.ManagePaymentChannelsFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialStepOneFragment

// Shared producer whose result is selected by [index] and built from [source].
class IndexedSupplier(
    @JvmField val source: Any?,
    @JvmField val index: Int
) : () -> Any {

    /**
     * Odd indices from 5 to 27, except 19 to 23, return the fragment's activity through
     * requireActivity, which throws if the fragment is not attached. The even index after each
     * expects a supplier as source, invokes it, and returns the ViewModelStore of the owner it
     * gives.
     */
    override fun invoke(): Any = when (index) {
        0 -> (source as ViewModelStoreOwner).viewModelStore
        1 -> (source as ManagePaymentActivity).viewModelStore
        2 -> source as ManagePaymentChannelsFragment
        // Unlike the chained indices, this reads the inner supplier's source field directly
        // instead of invoking it, so the inner supplier's index plays no part.
        3 -> ((source as IndexedSupplier).source as ManagePaymentChannelsFragment).viewModelStore
        4 -> (source as AppointmentTutorialActivity).viewModelStore
        5 -> (source as Fragment).requireActivity()
        6 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        7 -> (source as Fragment).requireActivity()
        8 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        9 -> (source as AppointmentTutorialStepOneFragment).requireActivity()
        10 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        11 -> (source as Fragment).requireActivity()
        12 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        13 -> (source as Fragment).requireActivity()
        14 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        15 -> (source as Fragment).requireActivity()
        16 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        17 -> (source as Fragment).requireActivity()
        18 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        // 19 to 23 were kotlin-reflect's own suppliers merged into this class; the library keeps
        // its copies, and the app builds none of these indices.
        19, 20, 21, 22, 23 -> throw IllegalArgumentException("No supplier $index")
        24 -> (source as ConsultDoctorTutorialActivity).viewModelStore
        25 -> (source as ConsultDoctorTutorialStepOneFragment).requireActivity()
        26 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        27 -> (source as Fragment).requireActivity()
        28 -> ((source as IndexedSupplier).invoke() as ViewModelStoreOwner).viewModelStore
        else -> {
            // Sum of (value hash xor 127 * name hash), arrays hashed by content
            var result = 0
            // Any other index treats source as a map with String keys. A non-String key throws
            // ClassCastException, a null value throws at the !! below, and an empty map yields 0.
            for (entry in (source as Map<*, *>).entries) {
                val key = entry.key as String
                val value = entry.value
                val valueHash = when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value!!.hashCode()
                }
                // Int arithmetic wraps on overflow, and because entries are added the result does
                // not depend on entry order. For example, the single entry "a" to 1 gives 97 * 127
                // = 12319, and 1 xor 12319 = 12318.
                result += valueHash xor (key.hashCode() * 127)
            }
            result
        }
    }
}
