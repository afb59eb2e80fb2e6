/*
 * Implements a zero-argument function whose body is chosen by index. Most bodies build view-model
 * store producers for the medicine, privilege and agreement tutorial screens; a few produce other
 * values. Odd indices 1 to 19, except 7, turn a fragment into its hosting activity, and each
 * following even index wraps such an OwnerLambda and reads that activity's viewModelStore, so the
 * two are nested to form a store producer. Indices 0, 8, 22 and 27 read an activity's own store
 * directly. Any index not listed, negative ones included, falls to the else branch, which needs an
 * OwnerProducerLambda target.
 */
package app.tutorial.ui

import android.app.PendingIntent
import android.content.Intent
import androidx.lifecycle.ViewModelStoreOwner
import app.common.OwnerHolderLambda
import app.common.StoreOwnerLambda
import app.producer.OwnerProducerLambda
import app.tutorial.privilege.PrivilegeTutorialStepFiveFragment
import app.tutorial.privilege.PrivilegeTutorialStepFourFragment
import app.tutorial.privilege.PrivilegeTutorialStepSixFragment
import app.tutorial.privilege.PrivilegeTutorialStepThreeFragment
import app.tutorial.privilege.PrivilegeTutorialStepTwoFragment
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.galvara.privilege.ui.PrivilegeActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialStepOneFragment
import com.weldalia.elrotra.view.agreementview.AgreementActivity
import kotlin.jvm.internal.Lambda

// The index selects which lambda body runs; target is the value that body captured.
class OwnerLambda(
    val target: Any,
    val index: Int,
) : Lambda<Any>(0), () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (index) {
        // Each branch casts target to the type its index expects; a mismatched pair fails with
        // ClassCastException here, when invoked, not when the object is built.
        0 ->
            (target as MedicineTutorialActivity).viewModelStore

        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        1 ->
            (target as MedicineTutorialStepOneFragment).requireActivity()

        // Example: OwnerLambda(OwnerLambda(stepOneFragment, 1), 2) runs the inner body first,
        // getting the activity, then returns that activity's store.
        2 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        3 ->
            (target as MedicineStepThreeFragment).requireActivity()

        4 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        5 ->
            (target as MedicineStepTwoFragment).requireActivity()

        6 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        7 -> {
            // Only field a of target is used, as the context for both the intent and the
            // PendingIntent.
            val context = (target as k1.r).a
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity may be started from a context
            // that is not an activity.
            val intent = Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With a fixed request code, FLAG_UPDATE_CURRENT makes repeat calls return the same
            // PendingIntent with its extras replaced; FLAG_IMMUTABLE keeps the receiver from
            // filling in the intent and satisfies Android 12's rule that one mutability flag be
            // given.
            PendingIntent.getActivity(
                context,
                1138,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }

        8 ->
            (target as AddPrivilegeTutorialActivity).viewModelStore

        9 ->
            (target as PrivilegeTutorialStepFiveFragment).requireActivity()

        10 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        11 ->
            (target as PrivilegeTutorialStepFourFragment).requireActivity()

        12 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        13 ->
            (target as AddPrivilegeTutorialStepOneFragment).requireActivity()

        14 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        15 ->
            (target as PrivilegeTutorialStepSixFragment).requireActivity()

        16 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        17 ->
            (target as PrivilegeTutorialStepThreeFragment).requireActivity()

        18 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        19 ->
            (target as PrivilegeTutorialStepTwoFragment).requireActivity()

        20 ->
            ((target as OwnerLambda).invoke() as ViewModelStoreOwner).viewModelStore

        21 ->
            (target as StoreOwnerLambda).owner.viewModelStore

        22 ->
            (target as PrivilegeActivity).viewModelStore

        23 ->
            (target as OwnerHolderLambda).owner.viewModelStore

        // The stored computation runs once: f is cleared afterwards, so a second invoke hits the
        // null check and throws AssertionError. If the computation throws, f stays set and a later
        // call retries it.
        24 -> {
            val builtIns = target as mb.k
            val computation = builtIns.f
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val settings = computation.invoke() as mb.i
            builtIns.f = null
            settings
        }

        // b is called as a one-argument function with a fixed argument; a result of another type
        // throws ClassCastException.
        25 ->
            ((target as nb.O_2).b as (Any?) -> Any?).invoke(
                dc.f.a,
            ) as Vb.n

        26 -> {
            val source = target as ob.j_2
            source.a.i(source.b).i()
        }

        27 ->
            (target as AgreementActivity).viewModelStore

        // Only checks that the current value of m is a List; the element type is not checked.
        28 ->
            (target as qb.P).m.value as List<*>

        else ->
            ((target as OwnerProducerLambda).invoke() as ViewModelStoreOwner).viewModelStore
    }
}
