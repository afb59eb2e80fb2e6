/*
 * Serves as a no-argument function that returns, according to switchId, a screen, a
 * ViewModelStore, or a ConfigurationManager. Ids come in pairs. The first id of a pair returns the
 * fragment in source. The next id expects source to be another ViewModelStoreProducer wrapping
 * that fragment, and reads that producer's source field directly instead of invoking it. Each id
 * needs a source of the matching type, otherwise the cast throws ClassCastException.
 */
package app.doctor.detail

import activity.detail.ui.ActivityOwnerProducer
import activity.detail.ui.ConsultationOwnerProducer
import activity.detail.ui.HistoryOwnerProducer
import activity.detail.ui.OrderHistoryFragment
import activity.detail.ui.ParentOwnerProducer
import activity.detail.ui.ReceiptOwnerProducer
import activity.detail.ui.SummaryOwnerProducer
import androidx.lifecycle.ViewModelStoreOwner
import app.doctor.profile.DoctorInfoFragment
import app.doctor.profile.DoctorProfileFragment
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment
import com.galvara.doctor.ui.SymptomGatheringFragment
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.activity.ui.ConsultationPharmaActivityFragment
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidPharmaOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PaidPharmaOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PendingApprovalOrderActivityFragment
import injection.ScopeLookup

// Shared producer of view model owners, stores and dependencies, picked by switchId.
class ViewModelStoreProducer(
    val source : Any,
    val switchId : Int
) : Function0<Any> {
    /**
     * The result is typed Any, so the caller must cast it to the owner, store or manager it
     * expects.
     */
    override fun invoke() : Any {
        // Ids outside 0 to 28, including negative ones, fall to the else branch and are treated as
        // a PendingApprovalOrderActivityFragment.
        return when(this.switchId) {
            // The pairs that follow this pattern are 0/1, 4/5, 6/7, 14/15, 17/18, 19/20, 21/22,
            // 25/26 and 27/28.
            0 -> this.source as LegacyAppointmentCalendarFragment
            1 -> ((this.source as ViewModelStoreProducer).source as LegacyAppointmentCalendarFragment).viewModelStore
            // Ids 2, 3, 10 to 13 and 16 take the store from the owner property of another producer
            // type, without invoking it.
            2 -> (this.source as AppointmentOwnerProducer).owner.viewModelStore
            3 -> (this.source as DoctorOwnerProducer).owner.viewModelStore
            4 -> this.source as SymptomGatheringFragment
            5 -> ((this.source as ViewModelStoreProducer).source as SymptomGatheringFragment).viewModelStore
            6 -> this.source as DoctorProfileFragment
            7 -> ((this.source as ViewModelStoreProducer).source as DoctorProfileFragment).viewModelStore
            // Id 8 returns no store. It resolves ConfigurationManager from the fragment's scope,
            // with null passed as the first and third arguments.
            8 -> ScopeLookup.scopeOf(this.source as DoctorInfoFragment).resolve(null, ConfigurationManager::class, null)
            // Id 9 returns the activity's own store.
            9 -> (this.source as ActivityDetailActivity).viewModelStore
            10 -> (this.source as ActivityOwnerProducer).owner.viewModelStore
            11 -> (this.source as ConsultationOwnerProducer).owner.viewModelStore
            12 -> (this.source as SummaryOwnerProducer).owner.viewModelStore
            13 -> (this.source as HistoryOwnerProducer).owner.viewModelStore
            14 -> this.source as ConsultationPharmaActivityFragment
            15 -> ((this.source as ViewModelStoreProducer).source as ConsultationPharmaActivityFragment).viewModelStore
            16 -> (this.source as ReceiptOwnerProducer).owner.viewModelStore
            17 -> this.source as OrderHistoryFragment
            18 -> ((this.source as ViewModelStoreProducer).source as OrderHistoryFragment).viewModelStore
            19 -> this.source as ExpiredUnpaidOrderActivityFragment
            20 -> ((this.source as ViewModelStoreProducer).source as ExpiredUnpaidOrderActivityFragment).viewModelStore
            21 -> this.source as ExpiredUnpaidPharmaOrderActivityFragment
            22 -> ((this.source as ViewModelStoreProducer).source as ExpiredUnpaidPharmaOrderActivityFragment).viewModelStore
            // Ids 23 and 24 are handled the same way. Unlike the other producer cases, they invoke
            // ParentOwnerProducer, and the cast fails unless the result is a ViewModelStoreOwner.
            23 -> ((this.source as ParentOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
            24 -> ((this.source as ParentOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
            25 -> this.source as PaidOrderActivityFragment
            26 -> ((this.source as ViewModelStoreProducer).source as PaidOrderActivityFragment).viewModelStore
            27 -> this.source as PaidPharmaOrderActivityFragment
            28 -> ((this.source as ViewModelStoreProducer).source as PaidPharmaOrderActivityFragment).viewModelStore
            else -> this.source as PendingApprovalOrderActivityFragment
        }
    }
}
